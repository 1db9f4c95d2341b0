/*
 * Plain data holder for one cart line: int ID fields for the line, user, trader, tag and info
 * item, name and URL strings for the cat, parent, pro, mall and brand groups, a country pair, and
 * numeric weight, volume, quantity and fee values. It has only the default constructor, so every
 * field starts at null, 0 or 0.0 until its setter runs. Nothing checks or links the fields to one
 * another; each setter stores its argument as given.
 */
package com.miremex.common.bean.usercenter;

public class CartCommodity {

    /**
     * Unlike decWeight and decVolume, the price is kept as a String, so callers must parse it
     * before doing arithmetic and must handle null when it was never set.
     */
    private String decCommodityPrice;
    private double decWeight;

    private double decVolume;
    /**
     * No range check: zero, negative or very large quantities are stored as given.
     */
    private int iQuantity;
    /**
     * An int rather than a boolean, so code reading it has to compare against specific values; the
     * default is 0.
     */
    private int iIsInvalid;

    /**
     * Accessor names keep the field's lowercase prefix letter right after get or set
     * (getiCartCommodityID), so anything that maps properties by accessor name must use that exact
     * spelling.
     */
    public int getiCartCommodityID() {
        return iCartCommodityID;
    }

    public void setiCartCommodityID(int iCartCommodityID) {
        this.iCartCommodityID = iCartCommodityID;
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



    /**
     * strNickname is independent of strUserName; setting one leaves the other as it was.
     */
    private String strNickname;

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

    public String getStrMainImage() {
        return strMainImage;
    }

    public void setStrMainImage(String strMainImage) {
        this.strMainImage = strMainImage;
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

    /**
     * A double like weight and volume, so sums of fees can carry binary rounding error, while the
     * price is a String.
     */
    public double getDecFremdnessFee() {
        return decFremdnessFee;
    }

    public void setDecFremdnessFee(double decFremdnessFee) {
        this.decFremdnessFee = decFremdnessFee;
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

    /**
     * Returns the stored String unchanged, with no formatting applied; iCurrency is a separate
     * field that this getter ignores.
     */
    public String getDecCommodityPrice() {
        return decCommodityPrice;
    }

    public void setDecCommodityPrice(String decCommodityPrice) {
        this.decCommodityPrice = decCommodityPrice;
    }

    public double getDecWeight() {
        return decWeight;
    }

    public void setDecWeight(double decWeight) {
        this.decWeight = decWeight;
    }

    public double getDecVolume() {
        return decVolume;
    }

    public void setDecVolume(double decVolume) {
        this.decVolume = decVolume;
    }

    public int getiQuantity() {
        return iQuantity;
    }

    /**
     * Stores any int; nothing ties the quantity to price, weight or volume totals.
     */
    public void setiQuantity(int iQuantity) {
        this.iQuantity = iQuantity;
    }

    public int getiIsInvalid() {
        return iIsInvalid;
    }

    public void setiIsInvalid(int iIsInvalid) {
        this.iIsInvalid = iIsInvalid;
    }

    /**
     * The cart time is a String, so ordering or comparing times needs parsing first.
     */
    public String getDtCartTime() {
        return dtCartTime;
    }

    public void setDtCartTime(String dtCartTime) {
        this.dtCartTime = dtCartTime;
    }

    /**
     * These fields are declared after their accessors; Java resolves them regardless of order, and
     * none has an initializer, so all start at null or 0.
     */
    private String strUserName;
    private int iTraderID;
    private String strTraderName;
    private int iCommodityTagID;
    private String strCommodityTagName;
    private int iInfoID;
    private String strInfoTitle;
    private String strCatUrl;
    private String strCatName;
    private String strCatEngName;
    private String strParentUrl;
    private String strParentName;
    private String strParentEngName;
    private String strProUrl;
    private String strProName;
    private String strProEngName;
    private String strMainImage;
    /**
     * iCountry and strCountryName are set separately; nothing keeps the number and the name
     * consistent.
     */
    private int iCountry;
    private String strCountryName;
    /**
     * Stored separately from the price string; setting one does not change the other.
     */
    private int iCurrency;
    private double decFremdnessFee;
    private String strMallName;
    private String strMallUrl;
    private String strBrandUrl;
    private String strBrandName;
    private String strBrandEngName;
    /**
     * Stays 0 until set, so a 0 cannot be told apart from a value that was never assigned.
     */
    private int iCartCommodityID;
    private int iUserID;

    /**
     * Kept as text; the setter enforces no format.
     */
    private String dtCartTime;



}
