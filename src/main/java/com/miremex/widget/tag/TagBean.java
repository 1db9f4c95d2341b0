/*
 * Serializable record for one tag, read and written through fastjson; only its tag text and
 * selection flag drive the tag widgets. TagAdapter shows getTag() and isSelected() for each bean.
 * TagFlowLayout matches getTag() against a clicked view's text and rewrites isSelected() on every
 * bean. The remaining fields are stored values with plain getters and setters and take no part in
 * the widgets' logic.
 */
package com.miremex.widget.tag;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.math.BigDecimal;

public class TagBean implements Serializable{

    /**
     * Separate from Tag, even though the annotations on getTag and setTag bind Tag to a JSON key
     * with this same name.
     */
    private String strCommodityTagName;
    private int iCommodityTagID;
    private String iInfoID;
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
    private String strMallName;
    private String strMallUrl;
    private String strBrandUrl;
    private String strBrandName;
    private String strBrandEngName;
    /**
     * Text shown on the tag and compared with equals by TagFlowLayout to find the bean for a
     * clicked view; a null here makes that comparison throw a NullPointerException.
     */
    private String Tag;
    /**
     * BigDecimal values are stored and returned as given and stay null until set.
     */
    private BigDecimal decTagPrice;
    private BigDecimal decFremdnessFee;
    /**
     * These floats default to 0 until a setter or the JSON reader assigns them.
     */
    private float iCurrency;
    private float iStockCount;
    private BigDecimal decWeight;
    private BigDecimal decVolume;
    private float iShowFlag;
    private float iDeleteFlag;
    /**
     * UI-only state: after each TagFlowLayout.onTagSelected call, only beans whose Tag equals the
     * clicked text can be true.
     */
    private boolean isSelected;

    /**
     * No-argument constructor that lets fastjson create an instance before filling it through the
     * setters; every field starts as null, 0 or false.
     */
    public TagBean(){}

    /**
     * Builds a tag from its text and a selection flag only, leaving every other field at its
     * default. That is enough for TagAdapter and TagFlowLayout, which read nothing else.
     */
    public TagBean(String tag, boolean isSelected){
        this.Tag = tag;
        this.isSelected = isSelected;
    }


    public String getStrCommodityTagName() {
        return strCommodityTagName;
    }

    public void setStrCommodityTagName(String strCommodityTagName) {
        this.strCommodityTagName = strCommodityTagName;
    }

    public int getiCommodityTagID() {
        return iCommodityTagID;
    }

    public void setiCommodityTagID(int iCommodityTagID) {
        this.iCommodityTagID = iCommodityTagID;
    }

    public String getiInfoID() {
        return iInfoID;
    }

    public void setiInfoID(String iInfoID) {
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
     * Returns the stored reference itself; sharing it is harmless because BigDecimal is immutable.
     */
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

    public float getiCurrency() {
        return iCurrency;
    }

    public void setiCurrency(float iCurrency) {
        this.iCurrency = iCurrency;
    }

    public float getiStockCount() {
        return iStockCount;
    }

    public void setiStockCount(float iStockCount) {
        this.iStockCount = iStockCount;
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

    public float getiShowFlag() {
        return iShowFlag;
    }

    public void setiShowFlag(float iShowFlag) {
        this.iShowFlag = iShowFlag;
    }

    public float getiDeleteFlag() {
        return iDeleteFlag;
    }

    public void setiDeleteFlag(float iDeleteFlag) {
        this.iDeleteFlag = iDeleteFlag;
    }

    /**
     * The annotation exposes this property under the JSON key strCommodityTagName instead of the
     * name derived from the getter.
     */
    @JSONField(name = "strCommodityTagName")
    public String getTag() {
        return Tag;
    }

    /**
     * Same key on the setter, so writing and reading JSON use one name for Tag.
     */
    @JSONField(name = "strCommodityTagName")
    public void setTag(String tag) {
        Tag = tag;
    }

    /**
     * Read by TagAdapter.getView to pick the style of each freshly built TagView.
     */
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Called by TagFlowLayout.onTagSelected on every bean, with true only for matching text when
     * selecting. The change becomes visible once the adapter is notified and the views are
     * rebuilt.
     */
    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
