/*
 * Holds one commodity line of an order. It covers the category, parent and product links and
 * names, country, brand, prices, fee, weight, volume, quantity, review, refund and cancel flags,
 * coupon text and source links. It also holds an inner OrdersLogistics with the shipment numbers
 * and times for this line. Every method stores or returns a field unchanged, with no arithmetic,
 * validation or copying. OrdersLogistics and its LogisticsInfo are non-static inner classes, so a
 * logistics object must be created from an existing OrdersCommodity and a LogisticsInfo from an
 * existing OrdersLogistics.
 */
package com.miremex.common.bean.buying.bill_confirm_page;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Only the default constructor exists: int fields start at 0, BigDecimal and String fields at
 * null, and ordersLogistics at null until setOrdersLogistics runs.
 */
public class OrdersCommodity {
    /**
     * These two IDs identify this line and its order. The fields of the same name inside
     * OrdersLogistics are separate copies, and no setter updates the other.
     */
    private int iOrdersCommodityID;
    private int iOrderID;
    private int iCommodityTagID;
    private String strCommodityTagName;
    private int iInfoID;
    private String strInfoTitle;
    /**
     * Category, parent and product each come as a URL, a name and an English name, set one at a
     * time with no check that the three agree.
     */
    private String strCatUrl;
    private String strCatName;
    private String strCatEngName;
    private String strParentUrl;
    private String strParentName;
    private String strParentEngName;
    private String strProUrl;
    private String strProName;
    private String strProEngName;
    /**
     * The numeric country and its name are stored separately; setting iCountry does not look up or
     * change strCountryName.
     */
    private int iCountry;
    private String strCountryName;
    private String strMainImage;
    private String strBrandUrl;
    private String strBrandName;
    private String strBrandEngName;
    /**
     * Prices, fee, weight and volume use BigDecimal, so sums need add or multiply rather than +.
     * Comparisons need compareTo rather than equals when scales differ: new
     * BigDecimal("2.0").equals(new BigDecimal("2.00")) is false, while compareTo returns 0. All
     * are null until set.
     */
    private BigDecimal decChinaPrice;
    private BigDecimal decCommodityPrice;
    private BigDecimal decFremdnessFee;
    private BigDecimal decWeight;
    private BigDecimal decVolume;
    /**
     * The quantity is an int; nothing in this class multiplies it by a price, so a line total such
     * as decCommodityPrice.multiply(BigDecimal.valueOf(iQuantity)) is left to the caller and fails
     * if the price is still null.
     */
    private int iQuantity;

    /**
     * The review, refund and cancel flags are ints whose values get no meaning here;
     * strCancelTypeDes and strCancelRemark are text set independently of iCancelType.
     */
    private int iIsReview;
    private int iIsRefundCommodity;
    private int iCancelType;
    private String strCancelTypeDes;
    private String strCancelRemark;
    /**
     * Coupon details for this line are plain strings, unlike the Coupon objects held on Order, and
     * no code here parses them.
     */
    private String strCommodityFremdnessCoupon;
    private String strCommodityCashCoupon;
    private String strCommodityBybCoupon;
    /**
     * This stays null until set, so callers must check it before reading any tracking number or
     * time.
     */
    private OrdersLogistics ordersLogistics;
    /**
     * The source URL and content source URL are two independent strings; setting one leaves the
     * other unchanged.
     */
    private String strSourceURL;
    private String strContentSourceURL;
    /**
     * This returns the stored reference; since BigDecimal is immutable, sharing it cannot change
     * this line's price.
     */
    public BigDecimal getDecChinaPrice() {
        return decChinaPrice;
    }

    public void setDecChinaPrice(BigDecimal decChinaPrice) {
        this.decChinaPrice = decChinaPrice;
    }

    public int getiOrdersCommodityID() {
        return iOrdersCommodityID;
    }

    public void setiOrdersCommodityID(int iOrdersCommodityID) {
        this.iOrdersCommodityID = iOrdersCommodityID;
    }

    public int getiOrderID() {
        return iOrderID;
    }

    public void setiOrderID(int iOrderID) {
        this.iOrderID = iOrderID;
    }

    public int getiCommodityTagID() {
        return iCommodityTagID;
    }

    public void setiCommodityTagID(int iCommodityTagID) {
        this.iCommodityTagID = iCommodityTagID;
    }

    public String getStrCommodityTagName() {
        return strCommodityTagName;
    }

    public void setStrCommodityTagName(String strCommodityTagName) {
        this.strCommodityTagName = strCommodityTagName;
    }

    public int getiInfoID() {
        return iInfoID;
    }

    public void setiInfoID(int iInfoID) {
        this.iInfoID = iInfoID;
    }

    public String getStrInfoTitle() {
        return strInfoTitle;
    }

    public void setStrInfoTitle(String strInfoTitle) {
        this.strInfoTitle = strInfoTitle;
    }

    public String getStrCatUrl() {
        return strCatUrl;
    }

    public void setStrCatUrl(String strCatUrl) {
        this.strCatUrl = strCatUrl;
    }

    public String getStrCatName() {
        return strCatName;
    }

    public void setStrCatName(String strCatName) {
        this.strCatName = strCatName;
    }

    public String getStrCatEngName() {
        return strCatEngName;
    }

    public void setStrCatEngName(String strCatEngName) {
        this.strCatEngName = strCatEngName;
    }

    public String getStrParentUrl() {
        return strParentUrl;
    }

    public void setStrParentUrl(String strParentUrl) {
        this.strParentUrl = strParentUrl;
    }

    public String getStrParentName() {
        return strParentName;
    }

    public void setStrParentName(String strParentName) {
        this.strParentName = strParentName;
    }

    public String getStrParentEngName() {
        return strParentEngName;
    }

    public void setStrParentEngName(String strParentEngName) {
        this.strParentEngName = strParentEngName;
    }

    public String getStrProUrl() {
        return strProUrl;
    }

    public void setStrProUrl(String strProUrl) {
        this.strProUrl = strProUrl;
    }

    public String getStrProName() {
        return strProName;
    }

    public void setStrProName(String strProName) {
        this.strProName = strProName;
    }

    public String getStrProEngName() {
        return strProEngName;
    }

    public void setStrProEngName(String strProEngName) {
        this.strProEngName = strProEngName;
    }

    public int getiCountry() {
        return iCountry;
    }

    public void setiCountry(int iCountry) {
        this.iCountry = iCountry;
    }

    public String getStrCountryName() {
        return strCountryName;
    }

    public void setStrCountryName(String strCountryName) {
        this.strCountryName = strCountryName;
    }

    public String getStrMainImage() {
        return strMainImage;
    }

    public void setStrMainImage(String strMainImage) {
        this.strMainImage = strMainImage;
    }

    public String getStrBrandUrl() {
        return strBrandUrl;
    }

    public void setStrBrandUrl(String strBrandUrl) {
        this.strBrandUrl = strBrandUrl;
    }

    public String getStrBrandName() {
        return strBrandName;
    }

    public void setStrBrandName(String strBrandName) {
        this.strBrandName = strBrandName;
    }

    public String getStrBrandEngName() {
        return strBrandEngName;
    }

    public void setStrBrandEngName(String strBrandEngName) {
        this.strBrandEngName = strBrandEngName;
    }

    public BigDecimal getDecCommodityPrice() {
        return decCommodityPrice;
    }

    public void setDecCommodityPrice(BigDecimal decCommodityPrice) {
        this.decCommodityPrice = decCommodityPrice;
    }

    public BigDecimal getDecFremdnessFee() {
        return decFremdnessFee;
    }

    public void setDecFremdnessFee(BigDecimal decFremdnessFee) {
        this.decFremdnessFee = decFremdnessFee;
    }

    public BigDecimal getDecWeight() {
        return decWeight;
    }

    public void setDecWeight(BigDecimal decWeight) {
        this.decWeight = decWeight;
    }

    public BigDecimal getDecVolume() {
        return decVolume;
    }

    public void setDecVolume(BigDecimal decVolume) {
        this.decVolume = decVolume;
    }

    /**
     * An unset quantity reads as 0, the same as an explicit zero.
     */
    public int getiQuantity() {
        return iQuantity;
    }

    public void setiQuantity(int iQuantity) {
        this.iQuantity = iQuantity;
    }

    public int getiIsReview() {
        return iIsReview;
    }

    public void setiIsReview(int iIsReview) {
        this.iIsReview = iIsReview;
    }

    public int getiIsRefundCommodity() {
        return iIsRefundCommodity;
    }

    public void setiIsRefundCommodity(int iIsRefundCommodity) {
        this.iIsRefundCommodity = iIsRefundCommodity;
    }

    public int getiCancelType() {
        return iCancelType;
    }

    public void setiCancelType(int iCancelType) {
        this.iCancelType = iCancelType;
    }

    public String getStrCancelTypeDes() {
        return strCancelTypeDes;
    }

    public void setStrCancelTypeDes(String strCancelTypeDes) {
        this.strCancelTypeDes = strCancelTypeDes;
    }

    public String getStrCancelRemark() {
        return strCancelRemark;
    }

    public void setStrCancelRemark(String strCancelRemark) {
        this.strCancelRemark = strCancelRemark;
    }

    public String getStrCommodityFremdnessCoupon() {
        return strCommodityFremdnessCoupon;
    }

    public void setStrCommodityFremdnessCoupon(String strCommodityFremdnessCoupon) {
        this.strCommodityFremdnessCoupon = strCommodityFremdnessCoupon;
    }

    public String getStrCommodityCashCoupon() {
        return strCommodityCashCoupon;
    }

    public void setStrCommodityCashCoupon(String strCommodityCashCoupon) {
        this.strCommodityCashCoupon = strCommodityCashCoupon;
    }

    public String getStrCommodityBybCoupon() {
        return strCommodityBybCoupon;
    }

    public void setStrCommodityBybCoupon(String strCommodityBybCoupon) { this.strCommodityBybCoupon = strCommodityBybCoupon; }

    /**
     * This returns the stored logistics object itself, so setters called on the result change this
     * line's logistics data.
     */
    public OrdersLogistics getOrdersLogistics() { return ordersLogistics; }

    /**
     * Any OrdersLogistics is accepted, including one created from another OrdersCommodity; that
     * object's hidden outer reference then still points at the other line, not this one.
     */
    public void setOrdersLogistics(OrdersLogistics ordersLogistics) { this.ordersLogistics = ordersLogistics; }

    /**
     * As a non-static inner class, this is created with commodity.new OrdersLogistics(), which
     * ties it to that commodity for its lifetime. Its own iOrdersCommodityID and iOrderID shadow
     * the outer fields, so inside this class the plain names mean these copies and the outer ones
     * need OrdersCommodity.this.
     */
    public class OrdersLogistics{
        private int  iOrdersCommodityID;
        private int  iOrderID;
        private String strFremdnessOrderID;
        /**
         * The XML logistics info is kept as one string; this class neither parses it nor fills
         * logisticsInfoList from it, so the two can disagree.
         */
        private String xmlLogisticsInfo;
        /**
         * Three name-and-number pairs follow: strFremdness, strInternational and strDomestic, each
         * with its Number field. Each value is set on its own, so updating a name leaves its
         * number unchanged.
         */
        private String strFremdness;
        private String strFremdnessNumber;
        private String strInternational;
        private String strInternationalNumber;
        /**
         * This is separate from Order's iTransferLineID, and nothing here copies one into the
         * other.
         */
        private int iTransferLineID;
        /**
         * The transport company URL, name and tracking number are independent strings, with no
         * check that they belong together.
         */
        private String strTransportCompanyUrl;
        private String strTransportCompanyName;
        private String strTransportNumber;
        private String strDomestic;
        private String strDomesticNumber;
        /**
         * The logistics and forecast times are strings, with no parsing and no check that one
         * comes before the other.
         */
        private String dtLogisticsTime;
        private String dtForecastTime;
        /**
         * This is null until setLogisticsInfoList runs; an empty list and a null list are
         * different states to callers.
         */
        private ArrayList<LogisticsInfo> logisticsInfoList;

        /**
         * This returns the stored list itself, so adding entries through it changes this logistics
         * object.
         */
        public ArrayList<LogisticsInfo> getLogisticsInfoList() {
            return logisticsInfoList;
        }

        public void setLogisticsInfoList(ArrayList<LogisticsInfo> logisticsInfoList) {
            this.logisticsInfoList = logisticsInfoList;
        }

        /**
         * This class declares no members, so list entries carry no data beyond their identity.
         * Being a non-static inner class, each entry needs an OrdersLogistics to be created, as
         * logistics.new LogisticsInfo().
         */
        public class LogisticsInfo{
        }

        public int getiOrdersCommodityID() {
            return iOrdersCommodityID;
        }

        public void setiOrdersCommodityID(int iOrdersCommodityID) {
            this.iOrdersCommodityID = iOrdersCommodityID;
        }

        public int getiOrderID() {
            return iOrderID;
        }

        public void setiOrderID(int iOrderID) {
            this.iOrderID = iOrderID;
        }

        public String getStrFremdnessOrderID() {
            return strFremdnessOrderID;
        }

        public void setStrFremdnessOrderID(String strFremdnessOrderID) {
            this.strFremdnessOrderID = strFremdnessOrderID;
        }

        public String getXmlLogisticsInfo() {
            return xmlLogisticsInfo;
        }

        public void setXmlLogisticsInfo(String xmlLogisticsInfo) {
            this.xmlLogisticsInfo = xmlLogisticsInfo;
        }

        public String getStrFremdness() {
            return strFremdness;
        }

        public void setStrFremdness(String strFremdness) {
            this.strFremdness = strFremdness;
        }

        public String getStrFremdnessNumber() {
            return strFremdnessNumber;
        }

        public void setStrFremdnessNumber(String strFremdnessNumber) {
            this.strFremdnessNumber = strFremdnessNumber;
        }

        public String getStrInternational() {
            return strInternational;
        }

        public void setStrInternational(String strInternational) {
            this.strInternational = strInternational;
        }

        public String getStrInternationalNumber() {
            return strInternationalNumber;
        }

        public void setStrInternationalNumber(String strInternationalNumber) {
            this.strInternationalNumber = strInternationalNumber;
        }

        public int getiTransferLineID() {
            return iTransferLineID;
        }

        public void setiTransferLineID(int iTransferLineID) {
            this.iTransferLineID = iTransferLineID;
        }

        public String getStrTransportCompanyUrl() {
            return strTransportCompanyUrl;
        }

        public void setStrTransportCompanyUrl(String strTransportCompanyUrl) {
            this.strTransportCompanyUrl = strTransportCompanyUrl;
        }

        public String getStrTransportCompanyName() {
            return strTransportCompanyName;
        }

        public void setStrTransportCompanyName(String strTransportCompanyName) {
            this.strTransportCompanyName = strTransportCompanyName;
        }

        public String getStrTransportNumber() {
            return strTransportNumber;
        }

        public void setStrTransportNumber(String strTransportNumber) {
            this.strTransportNumber = strTransportNumber;
        }

        public String getStrDomestic() {
            return strDomestic;
        }

        public void setStrDomestic(String strDomestic) {
            this.strDomestic = strDomestic;
        }

        public String getStrDomesticNumber() {
            return strDomesticNumber;
        }

        public void setStrDomesticNumber(String strDomesticNumber) {
            this.strDomesticNumber = strDomesticNumber;
        }

        public String getDtLogisticsTime() {
            return dtLogisticsTime;
        }

        public void setDtLogisticsTime(String dtLogisticsTime) {
            this.dtLogisticsTime = dtLogisticsTime;
        }

        public String getDtForecastTime() {
            return dtForecastTime;
        }

        public void setDtForecastTime(String dtForecastTime) {
            this.dtForecastTime = dtForecastTime;
        }
    }

        /**
         * Despite the deeper indentation, these four methods come after OrdersLogistics closes, so
         * they belong to OrdersCommodity and read its own strSourceURL, not a logistics field.
         */
        public String getStrSourceURL() {
            return strSourceURL;
        }

        public void setStrSourceURL(String strSourceURL) {
            this.strSourceURL = strSourceURL;
        }

        /**
         * This reads strContentSourceURL, which is kept apart from strSourceURL; neither setter
         * touches the other field.
         */
        public String getStrContentSourceURL() {
            return strContentSourceURL;
        }

        public void setStrContentSourceURL(String strContentSourceURL) {
            this.strContentSourceURL = strContentSourceURL;
        }
}
