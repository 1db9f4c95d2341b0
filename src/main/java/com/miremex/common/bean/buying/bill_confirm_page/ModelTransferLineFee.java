/*
 * Describes one transfer line option. It holds an ID and name, category and transport company
 * names and URLs, a country code and name, and three weight figures. It also holds a channel with
 * its type, a status, a tax flag, a description, an icon path and an arrival time range. A mutable
 * isSelected flag sits beside these fields, and each instance can carry a ModelOrderCost with the
 * cost breakdown for that line. Like ModelOrderCost, it only stores values; nothing here computes
 * fees from the weights or keeps the selection unique across a list of lines.
 */
package com.miremex.common.bean.buying.bill_confirm_page;

import java.math.BigDecimal;

public class ModelTransferLineFee {
    /**
     * A primitive boolean, so a new instance starts unselected. If only one line may be chosen,
     * the code holding the list must clear the others.
     */
    private boolean isSelected;
    private int iTransferLineID;
    private String strTransferLineName;
    private String strCatUrl;
    private String strCatName;
    private String strCatEngName;
    private String strTransportCompanyUrl;
    private String strTransportCompanyName;
    /**
     * Stored as an int and 0 when unset.
     */
    private int btCountry;
    private String strCountryName;
    /**
     * These BigDecimal figures start as null, and no method here combines them, so any freight
     * worked out from them is done by the caller.
     */
    private BigDecimal decFirstHeavy;
    private BigDecimal decFirstHeavyPrice;
    private BigDecimal decContinuedHeavy;
    private int iChannelID;
    private String strChannelName;
    /**
     * A numeric code whose display text lives in strChannelTypeName; the two are set separately
     * and nothing checks that they match, the same as iChannelID and strChannelName.
     */
    private int iChannelType;
    private String strChannelTypeName;
    private int iStatus;

    /**
     * setModelOrderCost stores the argument as is, so changes a caller later makes to that
     * ModelOrderCost are visible through this line.
     */
    private ModelOrderCost modelOrderCost;
    /**
     * An int rather than a boolean, 0 when unset; this class attaches no meaning to its values.
     */
    private int iIsPayTax;
    private String strTransferLineDesc;
    private String strTransferLineIconPath;

    /**
     * Kept as one preformatted string, so no date arithmetic or range check happens here.
     */
    private String strArrivalTimeRang;

    public String getStrArrivalTimeRang() {
        return strArrivalTimeRang;
    }

    public void setStrArrivalTimeRang(String strArrivalTimeRang) {
        this.strArrivalTimeRang = strArrivalTimeRang;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The setter drops the is prefix while the getter keeps it, which follows the JavaBean rule
     * for boolean properties, so bean tools see one property named selected.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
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
    public int getBtCountry() {
        return btCountry;
    }
    public void setBtCountry(int btCountry) {
        this.btCountry = btCountry;
    }
    public String getStrCountryName() {
        return strCountryName;
    }
    public void setStrCountryName(String strCountryName) {
        this.strCountryName = strCountryName;
    }
    public BigDecimal getDecFirstHeavy() {
        return decFirstHeavy;
    }
    public void setDecFirstHeavy(BigDecimal decFirstHeavy) {
        this.decFirstHeavy = decFirstHeavy;
    }
    public BigDecimal getDecFirstHeavyPrice() {
        return decFirstHeavyPrice;
    }
    public void setDecFirstHeavyPrice(BigDecimal decFirstHeavyPrice) {
        this.decFirstHeavyPrice = decFirstHeavyPrice;
    }
    public BigDecimal getDecContinuedHeavy() {
        return decContinuedHeavy;
    }
    public void setDecContinuedHeavy(BigDecimal decContinuedHeavy) {
        this.decContinuedHeavy = decContinuedHeavy;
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
    public int getiChannelType() {
        return iChannelType;
    }
    public void setiChannelType(int iChannelType) {
        this.iChannelType = iChannelType;
    }
    public String getStrChannelTypeName() {
        return strChannelTypeName;
    }
    public void setStrChannelTypeName(String strChannelTypeName) {
        this.strChannelTypeName = strChannelTypeName;
    }
    public int getiStatus() {
        return iStatus;
    }
    public void setiStatus(int iStatus) {
        this.iStatus = iStatus;
    }
    /**
     * Returns the same ModelOrderCost instance that was set, or null if none was, so callers must
     * check before reading amounts.
     */
    public ModelOrderCost getModelOrderCost() {
        return modelOrderCost;
    }
    public void setModelOrderCost(ModelOrderCost modelOrderCost) {
        this.modelOrderCost = modelOrderCost;
    }
    public int getiIsPayTax() {
        return iIsPayTax;
    }
    public void setiIsPayTax(int iIsPayTax) {
        this.iIsPayTax = iIsPayTax;
    }

    public String getStrTransferLineDesc() {
        return strTransferLineDesc;
    }

    public void setStrTransferLineDesc(String strTransferLineDesc) {
        this.strTransferLineDesc = strTransferLineDesc;
    }

    public String getStrTransferLineIconPath() {
        return strTransferLineIconPath;
    }

    public void setStrTransferLineIconPath(String strTransferLineIconPath) {
        this.strTransferLineIconPath = strTransferLineIconPath;
    }
}
