/*
 * Holds one commodity line of an order as a plain serializable bean: ids linking it to its order,
 * tag and info, display fields for category, parent, country and brand, quantity and review flag,
 * and return-related fields. Every accessor reads or writes exactly one field with no validation
 * or conversion, so values leave exactly as they arrived. Most amounts, weight and volume are kept
 * as strings, while decChinaPrice alone is a BigDecimal, so callers doing arithmetic must parse
 * the strings themselves. The ordersLogistics field nests an OrderLogisticModel, whose list setter
 * reverses the list it is given.
 */
package com.miremex.common.bean.usercenter;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 订单商品信息
 * @ClassName: OrderCommodityListModel
 */
public class OrderCommodityListModel implements Serializable {

    /**
     * This is the only amount typed as a number in this class; it reads null until set, unlike the
     * int fields, which read 0.
     */
    public BigDecimal getDecChinaPrice() {
        return decChinaPrice;
    }

    /**
     * Stores the reference as passed; BigDecimal is immutable, so the caller keeping the same
     * object cannot change the stored amount later.
     */
    public void setDecChinaPrice(BigDecimal decChinaPrice) {
        this.decChinaPrice = decChinaPrice;
    }

    /**
     * Returned as a raw int; nothing in this class restricts it to particular values, and an unset
     * flag reads 0.
     */
    public int getiIsRefundCommodity() {
        return iIsRefundCommodity;
    }

    public void setiIsRefundCommodity(int iIsRefundCommodity) {
        this.iIsRefundCommodity = iIsRefundCommodity;
    }

    /**
     * The numeric type is kept apart from strCancelTypeDes and strCancelRemark, and this class
     * does not keep them in step, so setting one leaves the others unchanged.
     */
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

    /**
     * Returns the nested object itself, not a copy, so changes made through it show up in this
     * commodity; null until set.
     */
    public OrderLogisticModel getOrdersLogistics() {
        return ordersLogistics;
    }

    /**
     * Stores the reference without copying; any reversal of its logistics list happens in that
     * model's own setter, not here.
     */
    public void setOrdersLogistics(OrderLogisticModel ordersLogistics) {
        this.ordersLogistics = ordersLogistics;
    }

    /**
     * The same pair of int ids, iOrdersCommodityID and iOrderID, is also declared in
     * OrderLogisticModel; this class does not check that the two agree.
     */
    private int iOrdersCommodityID;
    private int iOrderID;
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
    private int iCountry;
    private String strCountryName;
    private String strMainImage;
    private String strBrandUrl;
    private String strBrandName;
    private String strBrandEngName;
    /**
     * Price, fee, weight and volume are held as text, so no rounding or scale is applied and an
     * empty or non-numeric value is stored unchanged; a price set as "12.50" comes back as that
     * same string.
     */
    private String decCommodityPrice;
    private String decFremdnessFee;
    private String decWeight;
    private String decVolume;
    /**
     * Plain int with no lower-bound check; 0 is both the default and a storable value, so it
     * cannot tell an unset quantity from a real zero.
     */
    private int iQuantity;
    private int iIsReview;
    private BigDecimal decChinaPrice;//境内价格
    private int iIsRefundCommodity; //商品是否可退货
    private int iCancelType; //退货类型 
    private String strCancelTypeDes;//退货原因描述
    private String strCancelRemark; //退货说明
    private OrderLogisticModel ordersLogistics;//退货物流
    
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
    /**
     * Hands back the stored text as is; no parsing happens, so a malformed value only fails where
     * a caller converts it.
     */
    public String getDecCommodityPrice() {
        return decCommodityPrice;
    }
    public void setDecCommodityPrice(String decCommodityPrice) {
        this.decCommodityPrice = decCommodityPrice;
    }
    public String getDecFremdnessFee() {
        return decFremdnessFee;
    }
    public void setDecFremdnessFee(String decFremdnessFee) {
        this.decFremdnessFee = decFremdnessFee;
    }
    public String getDecWeight() {
        return decWeight;
    }
    public void setDecWeight(String decWeight) {
        this.decWeight = decWeight;
    }
    public String getDecVolume() {
        return decVolume;
    }
    public void setDecVolume(String decVolume) {
        this.decVolume = decVolume;
    }
    /**
     * Unrelated to any total count held elsewhere; nothing here adds quantities across lines.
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
    
}
