/*
 * Holds one listing for display as plain mutable state: an id, a type code, a title, a main image,
 * a price string, a pair of RMB price bounds and a nested MallBean. Each getter returns its field
 * unchanged and each setter overwrites it, with no validation and no link between fields.
 */
package com.miremex.common.bean.homeshow;

public class NewestOrderBean {

    /**
     * The min and max RMB prices are separate doubles that default to 0.0, and nothing here keeps
     * min <= max.
     */
    private double decMinPriceRMB;
    private String strCommodityPrice;
    private int infoType;
    private int iInfoID;
    private double decMaxPriceRMB;
    /**
     * Title and image start as empty strings, so a reader that never sets them gets "" rather than
     * null; the price string and mall start null.
     */
    private String strInfoTitle ="";
    private String strMainImage ="";
    private MallBean mall;


    public double getDecMaxPriceRMB() {
        return decMaxPriceRMB;
    }
    public void setDecMaxPriceRMB(double decMaxPriceRMB) {
        this.decMaxPriceRMB = decMaxPriceRMB;
    }

    public String getStrCommodityPrice() {
        return strCommodityPrice;
    }
    public void setStrCommodityPrice(String strCommodityPrice) {
        this.strCommodityPrice = strCommodityPrice;
    }
    public int getInfoType() {
        return infoType;
    }
    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }
    public double getDecMinPriceRMB() {
        return decMinPriceRMB;
    }
    public void setDecMinPriceRMB(double decMinPriceRMB) {
        this.decMinPriceRMB = decMinPriceRMB;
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
    public String getStrMainImage() {
        return strMainImage;
    }
    public void setStrMainImage(String strMainImage) {
        this.strMainImage = strMainImage;
    }


    public MallBean getMall() {
        return mall;
    }
    public void setMall(MallBean mall) {
        this.mall = mall;
    }


}
