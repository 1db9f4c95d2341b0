/*
 * Holds the body of the POST request sent when payment details are filled in. It carries
 * order-level coupon lists, an address number and an order car list as strings, plus a list of
 * per-commodity entries. It extends BaseNetBean and hands an Android Context to its constructor,
 * so an instance can only be built where a Context is at hand. All state is plain fields reached
 * through getters and setters; nothing is validated or derived.
 */
package com.miremex.common.bean.buying.bill_confirm_page;

import android.content.Context;

import com.miremex.common.bean.post.BaseNetBean;

import java.util.ArrayList;

/**
 * 支付的时候填写支付信息的POST请求参数数据结构
 */

public class BillPriceConfirmRequestBean extends BaseNetBean{

    /**
     * The three order-level coupon lists are single strings, not collections, and stay null until
     * set, unlike the per-commodity coupon strings, which start empty.
     */
    private String strFremdnessCouponList;
    private String strBybCouponList;
    private String strCashCouponList;
    /**
     * A primitive int, so it is 0 when never set.
     */
    private int iAddressNumber;
    private String strOrderCarlist;


    /**
     * Passes the Context straight to BaseNetBean and initialises nothing here, so listCommodity
     * stays null until setListCommodity is called.
     */
    public BillPriceConfirmRequestBean(Context context) {
        super(context);
    }

    public String getStrFremdnessCouponList() {
        return strFremdnessCouponList;
    }

    public void setStrFremdnessCouponList(String strFremdnessCouponList) {
        this.strFremdnessCouponList = strFremdnessCouponList;
    }

    public String getStrBybCouponList() {
        return strBybCouponList;
    }

    public void setStrBybCouponList(String strBybCouponList) {
        this.strBybCouponList = strBybCouponList;
    }

    public String getStrCashCouponList() {
        return strCashCouponList;
    }

    public void setStrCashCouponList(String strCashCouponList) {
        this.strCashCouponList = strCashCouponList;
    }

    public int getiAddressNumber() {
        return iAddressNumber;
    }

    public void setiAddressNumber(int iAddressNumber) {
        this.iAddressNumber = iAddressNumber;
    }

    public String getStrOrderCarlist() {
        return strOrderCarlist;
    }

    public void setStrOrderCarlist(String strOrderCarlist) {
        this.strOrderCarlist = strOrderCarlist;
    }

    public ArrayList<Commodity> getListCommodity() {
        return listCommodity;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in this request.
     */
    public void setListCommodity(ArrayList<Commodity> listCommodity) {
        this.listCommodity = listCommodity;
    }

    /**
     * One order line: transfer line, tag and trader IDs, a quantity, and three coupon strings of
     * its own, each defaulting to an empty string rather than null.
     */
    public static class Commodity{
        private int iTransferLineID;

        public int getiTransferLineID() {
            return iTransferLineID;
        }

        public void setiTransferLineID(int iTransferLineID) {
            this.iTransferLineID = iTransferLineID;
        }

        public int getiCommodityTagID() {
            return iCommodityTagID;
        }

        public void setiCommodityTagID(int iCommodityTagID) {
            this.iCommodityTagID = iCommodityTagID;
        }

        public int getiTraderID() {
            return iTraderID;
        }

        public void setiTraderID(int iTraderID) {
            this.iTraderID = iTraderID;
        }

        public int getiQuantity() {
            return iQuantity;
        }

        public void setiQuantity(int iQuantity) {
            this.iQuantity = iQuantity;
        }

        private int iCommodityTagID;
        private int iTraderID;
        private int iQuantity;
        private String strFremdnessCoupon = "";
        private String strCashCoupon = "";
        private String strBybCoupon = "";

        public String getStrFremdnessCoupon() {
            return strFremdnessCoupon;
        }

        public void setStrFremdnessCoupon(String strFremdnessCoupon) {
            this.strFremdnessCoupon = strFremdnessCoupon;
        }

        public String getStrCashCoupon() {
            return strCashCoupon;
        }

        public void setStrCashCoupon(String strCashCoupon) {
            this.strCashCoupon = strCashCoupon;
        }

        public String getStrBybCoupon() {
            return strBybCoupon;
        }

        public void setStrBybCoupon(String strBybCoupon) {
            this.strBybCoupon = strBybCoupon;
        }



        /**
         * Prints tag, trader, quantity and the three coupon strings; iTransferLineID is not part
         * of the output.
         */
        @Override
        public String toString() {
            return "Commodity{" +
                    "iCommodityTagID=" + iCommodityTagID +
                    ", iTraderID=" + iTraderID +
                    ", iQuantity=" + iQuantity +
                    ", strFremdnessCoupon='" + strFremdnessCoupon + '\'' +
                    ", strCashCoupon='" + strCashCoupon + '\'' +
                    ", strBybCoupon='" + strBybCoupon + '\'' +
                    '}';
        }
    }

    /**
     * Package-private, so classes in this package can read or replace the list without going
     * through the accessors.
     */
    ArrayList<Commodity> listCommodity;

    /**
     * Prints only the commodity list, each entry through Commodity.toString, under the label
     * BillPriceConfirmBean; a null list prints as null.
     */
    @Override
    public String toString() {
        return "BillPriceConfirmBean{" +
                "listCommodity=" + listCommodity +
                '}';
    }

}
