/*
 * Holds one order as plain data for the bill confirmation page. It covers buyer and consignee
 * contact details, the delivery address as codes and names, status, close, refund and payment
 * flags, and the trader, app, transport line and channel. It also carries the order's cost model,
 * its coupon result, its commodity lines and its transfer line fees. Each member is a field with a
 * getter and setter that store or return the value unchanged, except the coupon array, which its
 * getter builds on first use. No method validates, copies or cross-checks values, so whoever fills
 * the object must keep related fields in agreement, such as the order ID here and in each
 * commodity line.
 */
package com.miremex.common.bean.buying.bill_confirm_page;

import com.miremex.common.bean.coupon.Coupon;
import com.miremex.common.bean.coupon.CouponReturnBean;

import java.util.ArrayList;

/**
 * There is no explicit constructor, so the default one leaves every int field at 0 and every
 * object field at null until a setter runs; a 0 or null read from a getter may just mean the value
 * was never set.
 */
public class Order {
    /**
     * This ID is kept apart from the iOrderID of each OrdersCommodity in listOrdersCommodity;
     * setting one never updates the others.
     */
    private int iOrderID;
    private int iTraderID;
    private String strTraderName;
    private String strMallUrl;
    private String strMallName;
    private int iUserID;
    private String strUserName;
    private String strNickname;
    private String strContacts;//收货人
    private String strMobilePhone;
    /**
     * The ID card number and the front and back image fields are plain strings; nothing in this
     * class checks the number's form or what the image strings refer to.
     */
    private String strIDCardNumber;
    private String strIDCardFrontImage;
    private String strIDCardBackImage;
    /**
     * Each region level (province, city, district) has a code and a name in separate fields, and
     * nothing here checks that a code matches its name.
     */
    private String strProvinceCode;
    private String strProvinceName;
    private String strCityCode;
    private String strCityName;
    private String strDistrictCode;
    private String strDistrictName;
    private String strZipCode;
    private String strAddress;
    private int iStockCount;
    /**
     * The order time is kept as text; this class neither parses nor checks its format.
     */
    private String dtOrderTime;
    /**
     * The numeric status and its description are separate fields that no code here keeps in step,
     * so a caller that changes iOrderStatus must also update strOrderStatusDes if the text is
     * shown.
     */
    private int iOrderStatus;
    private String strOrderStatusDes;
    /**
     * Close type, its description and the close mark follow the same pattern as status: three
     * independent fields with no link enforced between them.
     */
    private int iCloseType;
    private String strCloseTypeDes;
    private String strCloseMark;
    /**
     * The refund, refund type, refund tax, pay and delete values are plain ints; their meaning for
     * each value is not defined in this class, and an unset one reads as 0.
     */
    private int iIsRefund;
    private int iRefundType;
    private int iIsRefundTax;
    private int iIsPay;
    private int iIsDelete;
    private int iSplitOrder;
    private int iTraderRemarkType;
    /**
     * App ID, app name and client language type are each set on their own, with no lookup from the
     * ID to the name.
     */
    private int iAppID;
    private String strAppName;
    private int iClientLanType;
    private String strTraderRemark;
    /**
     * This is null until setModelOrderCost runs, so callers must check it before reading any cost
     * from it.
     */
    private ModelOrderCost modelOrderCost;
    /**
     * The coupon result for the order is held as given and is separate from the mCoupon array
     * below; setting one does not touch the other.
     */
    private CouponReturnBean couponReturn;
    /**
     * Unlike the other fields, this one has no private modifier, so classes in the same package
     * can read or replace the list directly without going through setListOrdersCommodity.
     */
    ArrayList<OrdersCommodity> listOrdersCommodity;
    private int iTransportType;
    /**
     * Transfer line ID and name, and channel ID, name and nickname, are all set independently;
     * changing an ID leaves the matching name as it was.
     */
    private int iTransferLineID;
    private String strTransferLineName;
    private int iChannelID;
    private String strChannelName;
    private String strChannelNickName;
    /**
     * This is null until set; each entry is whatever the caller supplied, and nothing here sums or
     * checks the fees.
     */
    private ArrayList<ModelTransferLineFee> listModelTransferLineFee;


    /**
     * This two-slot coupon holder stays null until getmCoupon or setmCoupon runs.
     */
    private Coupon[] mCoupon=null;

    /**
     * On the first call while mCoupon is null, this builds a two-element array with both slots
     * null and keeps it. Later calls return that same array, so a write such as getmCoupon()[0] =
     * c changes this order: after new Order() and getmCoupon()[1] = c, getmCoupon()[1] returns c.
     */
    public Coupon[] getmCoupon() {
        if(mCoupon==null) {
            mCoupon = new Coupon[2];
            mCoupon[0]=null;
            mCoupon[1]=null;
        }
        return mCoupon;
    }

    /**
     * This stores the array as given, of any length. Passing null makes the next getmCoupon call
     * build a fresh two-slot array. Passing a one-element array makes getmCoupon()[1] throw
     * ArrayIndexOutOfBoundsException.
     */
    public void setmCoupon(Coupon[] mCoupon) {
        this.mCoupon = mCoupon;
    }

    /**
     * Although it is declared among the methods, this is an ordinary instance field like the rest
     * and stays null until setStrOrderInfo runs.
     */
    private String strOrderInfo;

    public int getiSplitOrder() { return iSplitOrder; }

    public void setiSplitOrder(int iSplitOrder) {
        this.iSplitOrder = iSplitOrder;
    }

    public CouponReturnBean getCouponReturn() { return couponReturn; }

    public void setCouponReturn(CouponReturnBean couponReturn) { this.couponReturn = couponReturn; }

    public String getStrOrderInfo() {
        return strOrderInfo;
    }

    public void setStrOrderInfo(String strOrderInfo) {
        this.strOrderInfo = strOrderInfo;
    }

    public int getiOrderID() {
        return iOrderID;
    }

    public void setiOrderID(int iOrderID) {
        this.iOrderID = iOrderID;
    }

    public int getiTraderID() {
        return iTraderID;
    }

    public void setiTraderID(int iTraderID) {
        this.iTraderID = iTraderID;
    }

    public String getStrTraderName() {
        return strTraderName;
    }

    public void setStrTraderName(String strTraderName) {
        this.strTraderName = strTraderName;
    }

    public String getStrMallUrl() {
        return strMallUrl;
    }

    public void setStrMallUrl(String strMallUrl) {
        this.strMallUrl = strMallUrl;
    }

    public String getStrMallName() {
        return strMallName;
    }

    public void setStrMallName(String strMallName) {
        this.strMallName = strMallName;
    }

    public int getiUserID() {
        return iUserID;
    }

    public void setiUserID(int iUserID) {
        this.iUserID = iUserID;
    }

    public String getStrUserName() {
        return strUserName;
    }

    public void setStrUserName(String strUserName) {
        this.strUserName = strUserName;
    }

    public String getStrNickname() {
        return strNickname;
    }

    public void setStrNickname(String strNickname) {
        this.strNickname = strNickname;
    }

    public String getStrContacts() {
        return strContacts;
    }

    public void setStrContacts(String strContacts) {
        this.strContacts = strContacts;
    }

    public String getStrMobilePhone() {
        return strMobilePhone;
    }

    public void setStrMobilePhone(String strMobilePhone) {
        this.strMobilePhone = strMobilePhone;
    }

    public String getStrIDCardNumber() {
        return strIDCardNumber;
    }

    public void setStrIDCardNumber(String strIDCardNumber) {
        this.strIDCardNumber = strIDCardNumber;
    }

    public String getStrIDCardFrontImage() {
        return strIDCardFrontImage;
    }

    public void setStrIDCardFrontImage(String strIDCardFrontImage) {
        this.strIDCardFrontImage = strIDCardFrontImage;
    }

    public String getStrIDCardBackImage() {
        return strIDCardBackImage;
    }

    public void setStrIDCardBackImage(String strIDCardBackImage) {
        this.strIDCardBackImage = strIDCardBackImage;
    }

    public String getStrProvinceCode() {
        return strProvinceCode;
    }

    public void setStrProvinceCode(String strProvinceCode) {
        this.strProvinceCode = strProvinceCode;
    }

    public String getStrProvinceName() {
        return strProvinceName;
    }

    public void setStrProvinceName(String strProvinceName) {
        this.strProvinceName = strProvinceName;
    }

    public String getStrCityCode() {
        return strCityCode;
    }

    public void setStrCityCode(String strCityCode) {
        this.strCityCode = strCityCode;
    }

    public String getStrCityName() {
        return strCityName;
    }

    public void setStrCityName(String strCityName) {
        this.strCityName = strCityName;
    }

    public String getStrDistrictCode() {
        return strDistrictCode;
    }

    public void setStrDistrictCode(String strDistrictCode) {
        this.strDistrictCode = strDistrictCode;
    }

    public String getStrDistrictName() {
        return strDistrictName;
    }

    public void setStrDistrictName(String strDistrictName) {
        this.strDistrictName = strDistrictName;
    }

    public String getStrZipCode() {
        return strZipCode;
    }

    public void setStrZipCode(String strZipCode) {
        this.strZipCode = strZipCode;
    }

    public String getStrAddress() {
        return strAddress;
    }

    public void setStrAddress(String strAddress) {
        this.strAddress = strAddress;
    }

    public int getiStockCount() {
        return iStockCount;
    }

    public void setiStockCount(int iStockCount) {
        this.iStockCount = iStockCount;
    }

    public String getDtOrderTime() {
        return dtOrderTime;
    }

    public void setDtOrderTime(String dtOrderTime) {
        this.dtOrderTime = dtOrderTime;
    }

    public int getiOrderStatus() {
        return iOrderStatus;
    }

    public void setiOrderStatus(int iOrderStatus) {
        this.iOrderStatus = iOrderStatus;
    }

    public String getStrOrderStatusDes() {
        return strOrderStatusDes;
    }

    public void setStrOrderStatusDes(String strOrderStatusDes) {
        this.strOrderStatusDes = strOrderStatusDes;
    }

    public int getiCloseType() {
        return iCloseType;
    }

    public void setiCloseType(int iCloseType) {
        this.iCloseType = iCloseType;
    }

    public String getStrCloseTypeDes() {
        return strCloseTypeDes;
    }

    public void setStrCloseTypeDes(String strCloseTypeDes) {
        this.strCloseTypeDes = strCloseTypeDes;
    }

    public String getStrCloseMark() {
        return strCloseMark;
    }

    public void setStrCloseMark(String strCloseMark) {
        this.strCloseMark = strCloseMark;
    }

    public int getiIsRefund() {
        return iIsRefund;
    }

    public void setiIsRefund(int iIsRefund) {
        this.iIsRefund = iIsRefund;
    }

    public int getiRefundType() {
        return iRefundType;
    }

    public void setiRefundType(int iRefundType) {
        this.iRefundType = iRefundType;
    }

    public int getiIsRefundTax() {
        return iIsRefundTax;
    }

    public void setiIsRefundTax(int iIsRefundTax) {
        this.iIsRefundTax = iIsRefundTax;
    }

    public int getiIsPay() {
        return iIsPay;
    }

    public void setiIsPay(int iIsPay) {
        this.iIsPay = iIsPay;
    }

    public int getiIsDelete() {
        return iIsDelete;
    }

    public void setiIsDelete(int iIsDelete) {
        this.iIsDelete = iIsDelete;
    }

    public int getiTraderRemarkType() {
        return iTraderRemarkType;
    }

    public void setiTraderRemarkType(int iTraderRemarkType) {
        this.iTraderRemarkType = iTraderRemarkType;
    }

    public int getiAppID() {
        return iAppID;
    }

    public void setiAppID(int iAppID) {
        this.iAppID = iAppID;
    }

    public String getStrAppName() {
        return strAppName;
    }

    public void setStrAppName(String strAppName) {
        this.strAppName = strAppName;
    }

    public int getiClientLanType() {
        return iClientLanType;
    }

    public void setiClientLanType(int iClientLanType) {
        this.iClientLanType = iClientLanType;
    }

    public String getStrTraderRemark() {
        return strTraderRemark;
    }

    public void setStrTraderRemark(String strTraderRemark) {
        this.strTraderRemark = strTraderRemark;
    }

    /**
     * This returns the stored object itself, so changes made through it alter this order's cost
     * data.
     */
    public ModelOrderCost getModelOrderCost() {
        return modelOrderCost;
    }

    public void setModelOrderCost(ModelOrderCost modelOrderCost) {
        this.modelOrderCost = modelOrderCost;
    }

    /**
     * This returns the stored list itself, not a copy, or null if none was set, so adding to or
     * removing from the result changes this order.
     */
    public ArrayList<OrdersCommodity> getListOrdersCommodity() {
        return listOrdersCommodity;
    }

    /**
     * The caller's list reference is kept, so later changes the caller makes to that list show up
     * in this order.
     */
    public void setListOrdersCommodity(ArrayList<OrdersCommodity> listOrdersCommodity) {
        this.listOrdersCommodity = listOrdersCommodity;
    }

    public int getiTransportType() {
        return iTransportType;
    }

    public void setiTransportType(int iTransportType) {
        this.iTransportType = iTransportType;
    }

    public int getiTransferLineID() {
        return iTransferLineID;
    }

    public void setiTransferLineID(int iTransferLineID) {
        this.iTransferLineID = iTransferLineID;
    }

    public String getStrTransferLineName() {
        return strTransferLineName;
    }

    public void setStrTransferLineName(String strTransferLineName) {
        this.strTransferLineName = strTransferLineName;
    }

    public int getiChannelID() {
        return iChannelID;
    }

    public void setiChannelID(int iChannelID) {
        this.iChannelID = iChannelID;
    }

    public String getStrChannelName() {
        return strChannelName;
    }

    public void setStrChannelName(String strChannelName) {
        this.strChannelName = strChannelName;
    }

    public String getStrChannelNickName() {
        return strChannelNickName;
    }

    public void setStrChannelNickName(String strChannelNickName) {
        this.strChannelNickName = strChannelNickName;
    }

    /**
     * As with the commodity list, this returns the stored reference, so edits to it are edits to
     * this order.
     */
    public ArrayList<ModelTransferLineFee> getListModelTransferLineFee() {
        return listModelTransferLineFee;
    }

    public void setListModelTransferLineFee(ArrayList<ModelTransferLineFee> listModelTransferLineFee) { this.listModelTransferLineFee = listModelTransferLineFee; }
}
