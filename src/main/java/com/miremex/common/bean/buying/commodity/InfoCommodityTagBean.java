/*
 * Describes one purchasable variant of a product: its tag ID and name, an attribute column kept
 * both as a raw string and as a fastjson JSONObject, mall and brand details, prices, fee, currency
 * code, weight and volume. CommodityTagSelectBean reads decChinaPrice, decTagPrice and
 * decFremdnessFee from each entry of its variant list to work out the price and fee ranges.
 */
package com.miremex.common.bean.buying.commodity;

import com.alibaba.fastjson.JSONObject;
import com.miremex.common.bean.usercenter.BaseBean;

import java.math.BigDecimal;

public class InfoCommodityTagBean extends BaseBean {
    private int iCommodityTagID;
    private String strCommodityTagName;
    private String strAttributeTagCol;
    private String strMainImage;
    private String strMallName;
    private String strMallUrl;
    private String strBrandUrl;
    private String strBrandName;
    private String strBrandEngName;
    /**
     * The fallback price: CommodityTagSelectBean reads it only for variants whose decChinaPrice
     * rounds to 0.
     */
    private BigDecimal decTagPrice;
    /**
     * Must be non-null for every entry passed to CommodityTagSelectBean.setInfoCommodityTagList,
     * which rounds it to two places for the fee range.
     */
    private BigDecimal decFremdnessFee;
    private int iCurrency;
    /**
     * Weight and volume are Strings here while CartCommodity keeps them as BigDecimal.
     */
    private String decWeight;
    private String decVolume;
    /**
     * A value that rounds to 0 at two decimals counts as no China price in CommodityTagSelectBean,
     * and switches its RMB flag off when this is the first variant.
     */
    private BigDecimal decChinaPrice;

    public JSONObject getAttributeTagColJson() {
        return AttributeTagColJson;
    }

    public BigDecimal getDecChinaPrice() {
        return decChinaPrice;
    }

    public void setDecChinaPrice(BigDecimal decChinaPrice) {
        this.decChinaPrice = decChinaPrice;
    }
    private String strInfoTitle;

    public String getStrInfoTitle() {
        return strInfoTitle;
    }

    public void setStrInfoTitle(String strInfoTitle) {
        this.strInfoTitle = strInfoTitle;
    }

    public void setAttributeTagColJson(JSONObject attributeTagColJson) {
        AttributeTagColJson = attributeTagColJson;
    }

    /**
     * Separate from strAttributeTagCol: neither setter updates the other, so code that changes the
     * raw string must also set the parsed object if both are read.
     */
    private JSONObject AttributeTagColJson;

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

    public String getStrAttributeTagCol() {
        return strAttributeTagCol;
    }

    public void setStrAttributeTagCol(String strAttributeTagCol) {
        this.strAttributeTagCol = strAttributeTagCol;
    }

    public String getStrMainImage() {
        return strMainImage;
    }

    public void setStrMainImage(String strMainImage) {
        this.strMainImage = strMainImage;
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

    public BigDecimal getDecTagPrice() {
        return decTagPrice;
    }

    public void setDecTagPrice(BigDecimal decTagPrice) {
        this.decTagPrice = decTagPrice;
    }

    public BigDecimal getDecFremdnessFee() {
        return decFremdnessFee;
    }

    public void setDecFremdnessFee(BigDecimal decFremdnessFee) {
        this.decFremdnessFee = decFremdnessFee;
    }

    public int getiCurrency() {
        return iCurrency;
    }

    public void setiCurrency(int iCurrency) {
        this.iCurrency = iCurrency;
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
}
