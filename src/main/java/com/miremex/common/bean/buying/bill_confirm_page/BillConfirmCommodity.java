/*
 * Describes one commodity line on the bill-confirm page: product, category, brand, mall, trader,
 * country and currency data, weight, volume, and cart and order ids. It also carries a quantity,
 * title, id, image, price and tag that fastjson maps to the JSON keys iQuantity, strInfoTitle,
 * iInfoID, strMainImage, decCommodityPrice and strCommodityTagName. The class doubles as its own
 * Comparator, ordering lines by mall name and then by trader name. Sorting a list with any
 * instance, for example Collections.sort(list, new BillConfirmCommodity()), therefore groups lines
 * of the same mall and trader next to each other. Quantity defaults to 1, and the price is a
 * double while weights, volumes and fees are BigDecimal.
 */
package com.miremex.common.bean.buying.bill_confirm_page;

import com.alibaba.fastjson.annotation.JSONField;
import com.miremex.common.bean.buying.cart.BaseCartItemBean;

import java.math.BigDecimal;
import java.util.Comparator;

/**
 * compare reads only its two arguments and never this, so any instance, including an empty one,
 * can act as the comparator.
 */
public class BillConfirmCommodity extends BaseCartItemBean implements Comparator<BillConfirmCommodity> {
    /**
     * Defaults to false. The getter is isEditable and the setter is setIsEditable, and neither
     * carries a JSONField annotation.
     */
    private boolean isEditable;
    public boolean isEditable() {
        return isEditable;
    }

    public void setIsEditable(boolean isEditable) {
        this.isEditable = isEditable;
    }

    private String iUserID;
    private String strUserName;
    private String strNickname;
    /**
     * An int here, but a String in BillConfirmCategory; converting between the two is up to the
     * caller.
     */
    private int iTraderID;
    private int iCommodityTagID;
    private String strTraderName;
    private String strCatUrl;
    private String strCatName;
    private String strCatEngName;
    private String strParentUrl;
    private String strParentName;
    private String strParentEngName;
    private String strProUrl;
    private String strProName;
    private String strProEngName;
    private String strMallUrl;
    private int iCountry;
    private String strCountryName;
    private int iCurrency;
    /**
     * A separate value from decFremdnessFee below. Each has its own getter and setter, and nothing
     * links them.
     */
    private BigDecimal decFremdnes;
    private String strMallName;
    private String strBrandUrl;
    private String strBrandName;
    private String strBrandEngName;
    private BigDecimal decWeight;
    private BigDecimal decVolume;
    private String dtCartTime;
    /**
     * Defaults to 0 when it is never set, so 0 cannot be told apart from "no cart line".
     */
    private int iCartCommodityID;

    public int getiOrdersCommodityID() {
        return iOrdersCommodityID;
    }

    public void setiOrdersCommodityID(int iOrdersCommodityID) {
        this.iOrdersCommodityID = iOrdersCommodityID;
    }

    /**
     * Package-private, like iOrderID, decFremdnessFee, iIsReview, order and ordersLogistics.
     * Classes in the same package can change these fields directly, bypassing the setters.
     */
    int iOrdersCommodityID;

    public int getiOrderID() {
        return iOrderID;
    }

    public void setiOrderID(int iOrderID) {
        this.iOrderID = iOrderID;
    }

    int iOrderID;

    public BigDecimal getDecFremdnessFee() {
        return decFremdnessFee;
    }

    public void setDecFremdnessFee(BigDecimal decFremdnessFee) {
        this.decFremdnessFee = decFremdnessFee;
    }

    /**
     * Null until set. Nothing sums it into BillConfirmOrderCost.decFremdnessFee.
     */
    BigDecimal decFremdnessFee;

    public int getiIsReview() {
        return iIsReview;
    }

    public void setiIsReview(int iIsReview) {
        this.iIsReview = iIsReview;
    }

    int iIsReview;

    /**
     * Leaves every reference field null and every int at 0, except count, which its initializer
     * sets to 1.
     */
    public BillConfirmCommodity() {
    }

    /**
     * Sets no quantity, so count keeps its initial value of 1 and infoID stays 0.
     */
    public BillConfirmCommodity(String mainImage, String infoTitle, double commodityPrice, String CommodityTag) {
        this.mainImage = mainImage;
        this.infoTitle = infoTitle;
        this.commodityPrice = commodityPrice;
        this.commodityTag = CommodityTag;
    }

    /**
     * Stores count without checks, so 0 or a negative quantity is kept as given.
     */
    public BillConfirmCommodity(String mainImage, String infoTitle, double commodityPrice, String commodityTag, int count) {
        this.mainImage = mainImage;
        this.infoTitle = infoTitle;
        this.commodityPrice = commodityPrice;
        this.commodityTag = commodityTag;
        this.count = count;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getOrdersLogistics() {
        return ordersLogistics;
    }

    public void setOrdersLogistics(String ordersLogistics) {
        this.ordersLogistics = ordersLogistics;
    }

    /**
     * order and ordersLogistics are plain Strings held as set; no method here parses them.
     */
    String order;
    String ordersLogistics;

    public int getiCartCommodityID() {
        return iCartCommodityID;
    }

    public void setiCartCommodityID(int iCartCommodityID) {
        this.iCartCommodityID = iCartCommodityID;
    }

    public String getiUserID() {
        return iUserID;
    }

    public void setiUserID(String iUserID) {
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

    public int getiCommodityTagID() {
        return iCommodityTagID;
    }

    public void setiCommodityTagID(int iCommodityTagID) {
        this.iCommodityTagID = iCommodityTagID;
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

    public int getiCurrency() {
        return iCurrency;
    }

    public void setiCurrency(int iCurrency) {
        this.iCurrency = iCurrency;
    }

    public BigDecimal getDecFremdnes() {
        return decFremdnes;
    }

    public void setDecFremdnes(BigDecimal decFremdnes) {
        this.decFremdnes = decFremdnes;
    }

    public String getStrMallName() {
        return strMallName;
    }

    public void setStrMallName(String strMallName) {
        this.strMallName = strMallName;
    }

    public String getStrMallUrl() {
        return strMallUrl;
    }

    public void setStrMallUrl(String strMallUrl) {
        this.strMallUrl = strMallUrl;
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

    public String getDtCartTime() {
        return dtCartTime;
    }

    public void setDtCartTime(String dtCartTime) {
        this.dtCartTime = dtCartTime;
    }

    /**
     * Starts at 1. Objects from the no-argument or four-argument constructor, and JSON without an
     * iQuantity key, therefore report a quantity of 1, not 0.
     */
    @JSONField(name = "iQuantity")
    private int count = 1;
    @JSONField(name = "strInfoTitle")
    private String infoTitle;
    @JSONField(name = "iInfoID")
    private int infoID;
    @JSONField(name = "strMainImage")
    private String mainImage;
    /**
     * A double, unlike the BigDecimal amounts around it, so sums can carry binary rounding: 0.1 +
     * 0.2 evaluates to 0.30000000000000004.
     */
    @JSONField(name = "decCommodityPrice")
    private double commodityPrice;
    @JSONField(name = "strCommodityTagName")
    private String commodityTag;

    /**
     * This repeats the field's JSON key so that property-based serialization uses iQuantity; keep
     * the field, getter and setter annotations identical.
     */
    @JSONField(name = "iQuantity")
    public int getCount() {
        return count;
    }

    /**
     * Reads iQuantity during deserialization. A missing key leaves the initial value of 1 in
     * place.
     */
    @JSONField(name = "iQuantity")
    public void setCount(int count) {
        this.count = count;
    }

    @JSONField(name = "strInfoTitle")
    public String getInfoTitle() {
        return infoTitle;
    }

    @JSONField(name = "strInfoTitle")
    public void setInfoTitle(String infoTitle) {
        this.infoTitle = infoTitle;
    }

    @JSONField(name = "iInfoID")
    public int getInfoID() {
        return infoID;
    }

    @JSONField(name = "iInfoID")
    public void setInfoID(int infoID) {
        this.infoID = infoID;
    }

    /**
     * getMainImage and setMainImage both map to strMainImage, even though the setter is declared
     * further down.
     */
    @JSONField(name = "strMainImage")
    public String getMainImage() {
        return mainImage;
    }

    @JSONField(name = "strCommodityTagName")
    public String getCommodityTag() {
        return commodityTag;
    }

    @JSONField(name = "strCommodityTagName")
    public void setCommodityTag(String commodityTag) {
        this.commodityTag = commodityTag;
    }

    @JSONField(name = "strMainImage")
    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    /**
     * Returns the stored double unchanged, with no rounding to currency precision.
     */
    @JSONField(name = "decCommodityPrice")
    public double getCommodityPrice() {
        return commodityPrice;
    }

    @JSONField(name = "decCommodityPrice")
    public void setCommodityPrice(double commodityPrice) {
        this.commodityPrice = commodityPrice;
    }

    /**
     * Orders by mall name, then by trader name. Null names throw NullPointerException. Equal mall
     * and trader names give 0.
     */
    @Override
    public int compare(BillConfirmCommodity lhs, BillConfirmCommodity rhs) {
        // String.compareTo orders by UTF-16 code units, so uppercase letters sort before lowercase
        // ones: "Zara" comes before "apple". A null mall name on either side throws before any
        // result is returned.
        if (lhs.getStrMallName().compareTo(rhs.getStrMallName()) < 0) {
            // Mall differences come back as exactly -1 or 1, but the trader step returns
            // compareTo's raw value. For example, "Bo" against "Al" gives 1, and "Al" against
            // "Alex" gives -2 from the length difference, so callers should test only the sign.
            return -1;
        } else {
            // Repeats the same comparison, which gives the same sign as before. This branch
            // therefore returns 1 exactly when the first test found the mall names not smaller,
            // and not equal.
            if (lhs.getStrMallName().compareTo(rhs.getStrMallName()) > 0) {
                // Lines with equal mall and trader names compare as 0, so a stable sort such as
                // List.sort keeps them in their original relative order.
                return 1;
            } else {
                // Only reached when mall names compare equal; the trader names decide, and equal
                // ones give 0.
                return lhs.getStrTraderName().compareTo(rhs.getStrTraderName());
            }
        }
    }
}
