/*
 * Plain record for one item entry with title, price text, image, mall name, time, a numeric RMB
 * price range and a type code, exposed through getters and setters.
 */
package com.miremex.shareorder.model;

public class GoodInfo {
    private int InfoID;
    private String InfoTitle;
    /**
     * Price kept as text, separate from the numeric MinPriceRMB and MaxPriceRMB; no code keeps
     * them consistent or checks that min is not above max.
     */
    private String CommodityPrice;
    private String MainImage;
    private String MallName;
    private String InfoTime;
    private double MinPriceRMB;
    private double MaxPriceRMB;
    private int InfoType;

    public int getInfoType() {
        return InfoType;
    }

    /**
     * The parameter name differs from the field's, so no this. qualifier is needed.
     */
    public void setInfoType(int infoType) {
        InfoType = infoType;
    }

    public int getInfoID() {
        return InfoID;
    }

    public void setInfoID(int InfoID) {
        this.InfoID = InfoID;
    }

    public String getInfoTitle() {
        return InfoTitle;
    }

    public void setInfoTitle(String InfoTitle) {
        this.InfoTitle = InfoTitle;
    }

    public String getCommodityPrice() {
        return CommodityPrice;
    }

    public void setCommodityPrice(String CommodityPrice) {
        this.CommodityPrice = CommodityPrice;
    }

    public String getMainImage() {
        return MainImage;
    }

    public void setMainImage(String MainImage) {
        this.MainImage = MainImage;
    }

    public String getMallName() {
        return MallName;
    }

    public void setMallName(String MallName) {
        this.MallName = MallName;
    }

    public String getInfoTime() {
        return InfoTime;
    }

    public void setInfoTime(String InfoTime) {
        this.InfoTime = InfoTime;
    }

    public double getMaxPriceRMB() {
        return MaxPriceRMB;
    }

    public void setMaxPriceRMB(double MaxPriceRMB) {
        this.MaxPriceRMB = MaxPriceRMB;
    }

    public double getMinPriceRMB() {
        return MinPriceRMB;
    }

    public void setMinPriceRMB(double MinPriceRMB) {
        this.MinPriceRMB = MinPriceRMB;
    }

    /**
     * Leaves out MinPriceRMB, MaxPriceRMB and InfoType, so output from this method does not show
     * them.
     */
    @Override
    public String toString() {
        return "GoodInfo{" +
                "InfoID=" + InfoID +
                ", InfoTitle='" + InfoTitle + '\'' +
                ", CommodityPrice='" + CommodityPrice + '\'' +
                ", MainImage='" + MainImage + '\'' +
                ", MallName='" + MallName + '\'' +
                ", InfoTime='" + InfoTime + '\'' +
                '}';
    }
}
