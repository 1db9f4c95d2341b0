/*
 * Holds one review entry: the reviewed item's tag, id and title, the order, the reviewing user
 * with nickname and head image, the trader with name, the review text and type, four decimal
 * ratings, a flag status and the review time. Every accessor is a direct field read or write with
 * no conversion or check, so values leave exactly as they were set. Ints default to 0, doubles to
 * 0.0 and Strings to null until set.
 */
package com.miremex.common.bean.infoReview;

public class ReviewInfoListBean {

    private int iCommodityTagID;
    private int iInfoID;
    private String strInfoTitle;
    private int iOrderID;
    private int iUserID;
    /**
     * Nickname and head image are stored next to iUserID, but nothing here ties them to that id;
     * each is set on its own.
     */
    private String strNickname;
    private String strHeadImage;
    private int iTraderID;
    private String strTraderName;
    private String strReviewContent;
    /**
     * iReviewType is a bare int code whose values are not defined here, and any int is accepted.
     */
    private int iReviewType;
    /**
     * The four rating fields are doubles with no bounds enforced, so a rating that was never set
     * reads as 0.0.
     */
    private double decDeliverySpeed;
    private double decLogisticsSpeed;
    private double decService;
    private double decAccordWithDescription;
    /**
     * iFlagStatus is another raw int code, 0 until set.
     */
    private int iFlagStatus;
    /**
     * The review time is kept as a String, so no parsing or format check happens in this bean.
     */
    private String dtReviewTime;

    /**
     * Accessors for i-prefixed ints keep the lowercase i after get or set, for example
     * getiOrderID, and callers must use that exact spelling.
     */
    public int getiCommodityTagID() {
        return iCommodityTagID;
    }

    public void setiCommodityTagID(int iCommodityTagID) {
        this.iCommodityTagID = iCommodityTagID;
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
    public int getiOrderID() {
        return iOrderID;
    }
    public void setiOrderID(int iOrderID) {
        this.iOrderID = iOrderID;
    }
    public int getiUserID() {
        return iUserID;
    }
    public void setiUserID(int iUserID) {
        this.iUserID = iUserID;
    }
    public String getStrNickname() {
        return strNickname;
    }
    public void setStrNickname(String strNickname) {
        this.strNickname = strNickname;
    }
    public String getStrHeadImage() {
        return strHeadImage;
    }
    public void setStrHeadImage(String strHeadImage) {
        this.strHeadImage = strHeadImage;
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
    public String getStrReviewContent() {
        return strReviewContent;
    }
    public void setStrReviewContent(String strReviewContent) {
        this.strReviewContent = strReviewContent;
    }
    public int getiReviewType() {
        return iReviewType;
    }
    public void setiReviewType(int iReviewType) {
        this.iReviewType = iReviewType;
    }
    public double getDecDeliverySpeed() {
        return decDeliverySpeed;
    }
    public void setDecDeliverySpeed(double decDeliverySpeed) {
        this.decDeliverySpeed = decDeliverySpeed;
    }
    public double getDecLogisticsSpeed() {
        return decLogisticsSpeed;
    }
    public void setDecLogisticsSpeed(double decLogisticsSpeed) {
        this.decLogisticsSpeed = decLogisticsSpeed;
    }
    public double getDecService() {
        return decService;
    }
    public void setDecService(double decService) {
        this.decService = decService;
    }
    public double getDecAccordWithDescription() {
        return decAccordWithDescription;
    }
    public void setDecAccordWithDescription(double decAccordWithDescription) {
        this.decAccordWithDescription = decAccordWithDescription;
    }
    public String getDtReviewTime() {
        return dtReviewTime;
    }
    public void setDtReviewTime(String dtReviewTime) {
        this.dtReviewTime = dtReviewTime;
    }
    public int getiFlagStatus() {
        return iFlagStatus;
    }
    public void setiFlagStatus(int iFlagStatus) {
        this.iFlagStatus = iFlagStatus;
    }


}
