/*
 * Carries one order group for the bill-confirm page: customer identity and ID-card data, delivery
 * address codes and names, order status flags, a list of BillConfirmCommodity lines, a
 * BillConfirmOrderCost, coupons and several BigDecimal amounts. fastjson reads and writes the JSON
 * keys strTraderName and strMallName into the fields TraderName and MallName through JSONField
 * annotations placed on each field and on its getter and setter. The three constructors fill
 * different subsets of state, and only the no-argument one allocates the coupon array. No method
 * computes anything: totals, discounts and the commodity list are stored exactly as given and
 * never checked against each other.
 */
package com.miremex.common.bean.buying.bill_confirm_page;

import com.alibaba.fastjson.annotation.JSONField;
import com.miremex.common.bean.buying.cart.BaseCartItemBean;
import com.miremex.common.bean.coupon.Coupon;

import java.math.BigDecimal;
import java.util.List;

public class BillConfirmCategory extends BaseCartItemBean {
    /**
     * The i-, dt- and str-prefixed fields are all Strings, including ids, counts, flags and times.
     * Callers parse them themselves, and no format or range check happens here.
     */
    private String iOrderStatus;
    private String iOrderID;
    private String strUserName;
    private String strNickname;
    private String iUserID;
    private String strAddress;
    private String iStockCount;
    private String iCloseType;
    private String iIsRefund;
    private String iTraderID;
    private String dtOrderTime;
    private String strCityName;
    private String strCloseMark;
    private String iIsDelete;
    /**
     * Both ID-card image fields and the card number are stored as set, with no validation; a null
     * or empty value passes through unchanged.
     */
    private String strIDCardBackImage;
    private String strIDCardFrontImage;
    private String strIDCardNumber;
    private String iIsPay;
    private String strZipCode;
    private String strProvinceCode;
    private String strCityCode;
    private String strContacts;
    private String strProvinceName;
    private String strMobilePhone;
    private String strDistrictName;
    private String strMallUrl;
    private String iRefundType;
    private String strDistrictCode;
    /**
     * Starts null. Only the no-argument constructor replaces it with a two-slot array, so an
     * object built with either name-taking constructor returns null from getCoupon until setCoupon
     * is called.
     */
    private Coupon[] mCoupon = null;
    /**
     * Null until setListOrdersCommodity is called, because no constructor fills it.
     */
    private List<BillConfirmCommodity> listOrdersCommodity;
    /**
     * Returns the category-level discount. It is a separate value from
     * BillConfirmOrderCost.decDiscounts, and nothing here keeps the two in step.
     */
    public BigDecimal getDecDiscounts() {
        return decDiscounts;
    }

    public void setDecDiscounts(BigDecimal decDiscounts) {
        this.decDiscounts = decDiscounts;
    }

    private BigDecimal decDiscounts;
    /**
     * The Java name differs from the JSON key. This annotation, together with the matching ones on
     * getTraderName and setTraderName, makes fastjson use strTraderName, so all three should
     * change together if the key is renamed.
     */
    @JSONField(name = "strTraderName")
    private String TraderName;
    /**
     * Mapped to the JSON key strMallName in the same way as TraderName; keep the field, getter and
     * setter annotations identical.
     */
    @JSONField(name = "strMallName")
    private String MallName;
    /**
     * fastjson normally builds objects through a no-argument constructor when one exists, so
     * deserialized instances start with the two-slot coupon array unless the JSON supplies
     * coupons.
     */
    public BillConfirmCategory() {
        // The length of two is fixed only here, and both slots start empty. setCoupon can later
        // install an array of any length, or null.
        mCoupon = new Coupon[2];
        mCoupon[0] = null;
        mCoupon[1] = null;
    }
    /**
     * Sets only the two names. Every amount, the commodity list, modelOrderCost and the coupon
     * array stay null.
     */
    public BillConfirmCategory(String MallName, String TraderName) {
        this.TraderName = TraderName;
        this.MallName = MallName;
    }
    /**
     * Stores the four amounts as passed. totalCost is not derived from the other three, so with
     * 100, 20 and 5 a caller passing 120 still gets 120 back from getTotalCost.
     */
    public BillConfirmCategory(String MallName, String TraderName, BigDecimal commoditiesPrice, BigDecimal internationalYunfei, BigDecimal platfomShouxu, BigDecimal totalCost) {
        this.TraderName = TraderName;
        this.MallName = MallName;
        this.commoditiesPrice = commoditiesPrice;
        this.internationalYunfei = internationalYunfei;
        this.platfomShouxu = platfomShouxu;
        this.totalCost = totalCost;
    }

    private BigDecimal commoditiesPrice;

    private BigDecimal internationalYunfei;

    private BigDecimal platfomShouxu;

    /**
     * Independent of modelOrderCost.getDecTotalPrice(); either can be set without the other
     * changing.
     */
    private BigDecimal totalCost;
    /**
     * Null until setModelOrderCost, since no constructor creates it.
     */
    private BillConfirmOrderCost modelOrderCost;

    /**
     * Returns the stored array itself, so writing into its slots changes this object's coupons.
     */
    public Coupon[] getCoupon() {
        return mCoupon;
    }

    /**
     * Keeps the caller's array reference rather than a copy, so later changes by the caller show
     * up here. Passing null makes getCoupon return null.
     */
    public void setCoupon(Coupon[] coupon) {
        mCoupon = coupon;
    }

    public String getStrOrderInfo() {
        return strOrderInfo;
    }

    public void setStrOrderInfo(String strOrderInfo) {
        this.strOrderInfo = strOrderInfo;
    }

    private String strOrderInfo;


    /**
     * Returns the order id as a String, while BillConfirmCommodity.getiOrderID returns an int.
     * Matching the two needs a conversion: Integer.parseInt("42") gives 42 and throws
     * NumberFormatException on null or non-numeric text.
     */
    public String getiOrderID() {
        return iOrderID;
    }

    public void setiOrderID(String iOrderID) {
        this.iOrderID = iOrderID;
    }

    /**
     * A String here, but an int in BillConfirmCommodity. Comparing trader ids across the two
     * classes needs the same kind of conversion as the order id.
     */
    public String getiTraderID() {
        return iTraderID;
    }

    public void setiTraderID(String iTraderID) {
        this.iTraderID = iTraderID;
    }

    public String getStrMallUrl() {
        return strMallUrl;
    }

    public void setStrMallUrl(String strMallUrl) {
        this.strMallUrl = strMallUrl;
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

    /**
     * The stock count is text, so arithmetic on it requires parsing first; an empty string fails
     * Integer.parseInt.
     */
    public String getiStockCount() {
        return iStockCount;
    }

    public void setiStockCount(String iStockCount) {
        this.iStockCount = iStockCount;
    }

    public String getDtOrderTime() {
        return dtOrderTime;
    }

    public void setDtOrderTime(String dtOrderTime) {
        this.dtOrderTime = dtOrderTime;
    }

    public String getiOrderStatus() {
        return iOrderStatus;
    }

    public void setiOrderStatus(String iOrderStatus) {
        this.iOrderStatus = iOrderStatus;
    }

    public String getiCloseType() {
        return iCloseType;
    }

    public void setiCloseType(String iCloseType) {
        this.iCloseType = iCloseType;
    }

    public String getStrCloseMark() {
        return strCloseMark;
    }

    public void setStrCloseMark(String strCloseMark) {
        this.strCloseMark = strCloseMark;
    }

    public String getiIsRefund() {
        return iIsRefund;
    }

    public void setiIsRefund(String iIsRefund) {
        this.iIsRefund = iIsRefund;
    }

    public String getiRefundType() {
        return iRefundType;
    }

    public void setiRefundType(String iRefundType) {
        this.iRefundType = iRefundType;
    }

    public String getiIsPay() {
        return iIsPay;
    }

    public void setiIsPay(String iIsPay) {
        this.iIsPay = iIsPay;
    }

    public String getiIsDelete() {
        return iIsDelete;
    }

    public void setiIsDelete(String iIsDelete) {
        this.iIsDelete = iIsDelete;
    }

    public BillConfirmOrderCost getModelOrderCost() {
        return modelOrderCost;
    }

    public void setModelOrderCost(BillConfirmOrderCost modelOrderCost) {
        this.modelOrderCost = modelOrderCost;
    }

    /**
     * Returns the live list reference, so adding to or removing from it changes this category's
     * commodity lines.
     */
    public List<BillConfirmCommodity> getListOrdersCommodity() {
        return listOrdersCommodity;
    }

    public void setListOrdersCommodity(List<BillConfirmCommodity> listOrdersCommodity) {
        this.listOrdersCommodity = listOrdersCommodity;
    }

    /**
     * Product subtotal as set by the six-argument constructor or this setter. It is not summed
     * from listOrdersCommodity.
     */
    public BigDecimal getCommoditiesPrice() {
        return commoditiesPrice;
    }

    public void setCommoditiesPrice(BigDecimal commoditiesPrice) {
        this.commoditiesPrice = commoditiesPrice;
    }

    public BigDecimal getInternationalYunfei() {
        return internationalYunfei;
    }

    public void setInternationalYunfei(BigDecimal internationalYunfei) {
        this.internationalYunfei = internationalYunfei;
    }

    public BigDecimal getPlatfomShouxu() {
        return platfomShouxu;
    }

    public void setPlatfomShouxu(BigDecimal platfomShouxu) {
        this.platfomShouxu = platfomShouxu;
    }

    public BigDecimal getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(BigDecimal totalCost) {
        this.totalCost = totalCost;
    }

    /**
     * This repeats the field's key so that getter-based serialization also writes strTraderName
     * rather than a name taken from the method.
     */
    @JSONField(name = "strTraderName")
    public String getTraderName() {
        return TraderName;
    }

    /**
     * Setter-based deserialization also reads strTraderName through this annotation.
     */
    @JSONField(name = "strTraderName")
    public void setTraderName(String traderName) {
        TraderName = traderName;
    }

    /**
     * Keeps serialization under strMallName, matching the field annotation.
     */
    @JSONField(name = "strMallName")
    public String getMallName() {
        return MallName;
    }

    /**
     * Lets deserialization fill MallName from strMallName.
     */
    @JSONField(name = "strMallName")
    public void setMallName(String mallName) {
        MallName = mallName;
    }
}
