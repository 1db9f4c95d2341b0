/*
 * Plain data holder for one collected item: the posting user's ID, account, nickname and head
 * image, the info item's ID, title, time, type, image, URL and price, plus a separate UserID and
 * UserName, a collect time, an order value and a boolean flag. It has only the default
 * constructor, so values arrive through the setters and nothing validates or links them.
 */
package com.miremex.common.bean.usercenter;

public class CollectionShareOrderBean{

    /**
     * PostUserID	晒单人ID
     PostUserName	账户
     PostNickName	昵称
     PostHeadImage	头像
     */
    private int PostUserID;

    public int getPostUserID() {
        return PostUserID;
    }

    /**
     * The parameter differs in case from the field PostUserID, so the plain assignment reaches the
     * field without this.
     */
    public void setPostUserID(int postUserID) {
        PostUserID = postUserID;
    }

    public String getPostUserName() {
        return PostUserName;
    }

    public void setPostUserName(String postUserName) {
        PostUserName = postUserName;
    }

    public String getPostNickName() {
        return PostNickName;
    }

    public void setPostNickName(String postNickName) {
        PostNickName = postNickName;
    }

    /**
     * The backing field postHeadImage starts lowercase unlike its Post siblings, yet the accessors
     * use the same getPost and setPost naming.
     */
    public String getPostHeadImage() {
        return postHeadImage;
    }

    public void setPostHeadImage(String postHeadImage) {
        this.postHeadImage = postHeadImage;
    }

    private String PostUserName;
    private String PostNickName;
    private String postHeadImage;
    private int ColInfoID;
    private int InfoID;
    private String InfoTitle;
    /**
     * Times are kept as strings, so sorting by them compares text unless they are parsed.
     */
    private String InfoTime;
    private int InfoType;
    private String InfoImage;
    private String InfoUrl;
    /**
     * Price is a String and stays null until set, so callers must check it before parsing.
     */
    private String CommodityPrice;
    private int UserID;
    private String UserName;
    private String CollectTime;
    private int Orderby;
    /**
     * Defaults to false; its accessor is isStatusFlag, not getStatusFlag.
     */
    private boolean StatusFlag;

    public int getColInfoID() {
        return ColInfoID;
    }

    /**
     * The parameter shares the field's name and shadows it, so this. is required; without it the
     * parameter would be assigned to itself and the field left unchanged.
     */
    public void setColInfoID(int ColInfoID) {
        this.ColInfoID = ColInfoID;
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

    public String getInfoTime() {
        return InfoTime;
    }

    public void setInfoTime(String InfoTime) {
        this.InfoTime = InfoTime;
    }

    public int getInfoType() {
        return InfoType;
    }

    public void setInfoType(int InfoType) {
        this.InfoType = InfoType;
    }

    public String getInfoImage() {
        return InfoImage;
    }

    public void setInfoImage(String InfoImage) {
        this.InfoImage = InfoImage;
    }

    public String getInfoUrl() {
        return InfoUrl;
    }

    public void setInfoUrl(String InfoUrl) {
        this.InfoUrl = InfoUrl;
    }

    public String getCommodityPrice() {
        return CommodityPrice;
    }

    public void setCommodityPrice(String CommodityPrice) {
        this.CommodityPrice = CommodityPrice;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int UserID) {
        this.UserID = UserID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getCollectTime() {
        return CollectTime;
    }

    public void setCollectTime(String CollectTime) {
        this.CollectTime = CollectTime;
    }

    public int getOrderby() {
        return Orderby;
    }

    public void setOrderby(int Orderby) {
        this.Orderby = Orderby;
    }

    public boolean isStatusFlag() {
        return StatusFlag;
    }

    public void setStatusFlag(boolean StatusFlag) {
        this.StatusFlag = StatusFlag;
    }
}
