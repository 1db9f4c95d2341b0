/*
 * Holds the detail of one listing as mutable fields: ids, titles and content in two languages,
 * prices as strings and as RMB doubles, mall and redirect links, user and editor names, vote,
 * review and hit counts, and sale and display flags. setInfoDataResult fills a subset of these in
 * one call from an InfoDetailModelV32.InfoData.InfoDataResult. The Eng-prefixed strings,
 * BrightName, IsTop, Subtitle, InfoTime, InfoUrl, InfoCollection and HitCount are changed only
 * through their own setters. The class implements Serializable, and its fields are ints, doubles
 * and Strings.
 */
package com.miremex.common.bean.infodetail;

import java.io.Serializable;

public class InfoDetailModel implements Serializable {
    /**
     * Named codes for the IsPurchasing field; that field is a raw int that accepts any number and
     * defaults to 0, which matches neither code.
     */
    public static final int ISPURCHASING = 1;
    public static final int ISNOTPURCHASING = 2;

    /**
     * Country and InfoNation are separate ints, and both are filled from bt-prefixed source
     * getters in setInfoDataResult.
     */
    private int Country;
    /**
     * Original, minimum and maximum RMB prices default to 0.0, and nothing keeps min <= max or
     * relates them to the CommodityPrice string.
     */
    private double decOriginalPriceRMB;
    private double decMinPriceRMB;
    private double decMaxPriceRMB;
    public int getCountry() {
        return Country;
    }

    public void setCountry(int country) {
        Country = country;
    }

    public double getDecOriginalPriceRMB() {
        return decOriginalPriceRMB;
    }

    public void setDecOriginalPriceRMB(double decOriginalPriceRMB) {
        this.decOriginalPriceRMB = decOriginalPriceRMB;
    }

    public double getDecMinPriceRMB() {
        return decMinPriceRMB;
    }

    public void setDecMinPriceRMB(double decMinPriceRMB) {
        this.decMinPriceRMB = decMinPriceRMB;
    }

    public double getDecMaxPriceRMB() {
        return decMaxPriceRMB;
    }

    public void setDecMaxPriceRMB(double decMaxPriceRMB) {
        this.decMaxPriceRMB = decMaxPriceRMB;
    }

    /**
     * BrightName, IsTop, the Eng-prefixed strings, InfoTime and InfoUrl are not written by
     * setInfoDataResult, so they keep whatever values they had before it runs.
     */
    private String BrightName;
    private int IsPurchasing;
    private int HomeShow;
    private int IsTop;
    private String EngInfoTitle;
    private String EngPrice;
    private String EngContent;
    private String EngMallName;
    private int InfoType;
    private String MallUrl;
    private String InfoTime;
    private String InfoUrl;
    public String getBrightName() {
        return BrightName;
    }

    public void setBrightName(String brightName) {
        BrightName = brightName;
    }

    /**
     * InfoNation is declared further down with the second group of fields; field order has no
     * effect on these accessors.
     */
    public int getInfoNation() {
        return InfoNation;
    }

    public void setInfoNation(int infoNation) {
        InfoNation = infoNation;
    }

    public int getIsPurchasing() {
        return IsPurchasing;
    }

    public void setIsPurchasing(int isPurchasing) {
        IsPurchasing = isPurchasing;
    }

    public int getHomeShow() {
        return HomeShow;
    }

    public void setHomeShow(int homeShow) {
        HomeShow = homeShow;
    }

    public int getIsTop() {
        return IsTop;
    }

    public void setIsTop(int isTop) {
        IsTop = isTop;
    }

    public String getEngInfoTitle() {
        return EngInfoTitle;
    }

    public void setEngInfoTitle(String engInfoTitle) {
        EngInfoTitle = engInfoTitle;
    }

    public String getEngPrice() {

        return EngPrice;
    }

    public void setEngPrice(String engPrice) {
        EngPrice = engPrice;
    }

    public String getEngContent() {
        return EngContent;
    }

    public void setEngContent(String engContent) {
        EngContent = engContent;
    }

    public String getMallUrl() {
        return MallUrl;
    }

    public void setMallUrl(String mallUrl) {
        MallUrl = mallUrl;
    }

    public String getInfoTime() {
        return InfoTime;
    }

    public void setInfoTime(String infoTime) {
        InfoTime = infoTime;
    }

    public String getInfoUrl() {
        return InfoUrl;
    }

    public void setInfoUrl(String infoUrl) {
        InfoUrl = infoUrl;
    }

    public int getInfoID() {
        return InfoID;
    }

    public void setInfoID(int infoID) {
        InfoID = infoID;
    }

    public String getInfoTitle() {
        return InfoTitle;
    }

    public void setInfoTitle(String infoTitle) {
        InfoTitle = infoTitle;
    }

    public String getSubtitle() {
        return Subtitle;
    }

    public void setSubtitle(String subtitle) {
        Subtitle = subtitle;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public String getEditorName() {
        return EditorName;
    }

    public void setEditorName(String editorName) {
        EditorName = editorName;
    }

    public String getCommodityPrice() {
        return CommodityPrice;
    }

    public void setCommodityPrice(String commodityPrice) {
        CommodityPrice = commodityPrice;
    }

    public String getMainImage() {
        return MainImage;
    }

    public void setMainImage(String mainImage) {
        MainImage = mainImage;
    }

    public String getInfoContent() {
        return InfoContent;
    }

    public void setInfoContent(String infoContent) {
        InfoContent = infoContent;
    }

    public String getMallName() {
        return MallName;
    }

    public void setMallName(String mallName) {
        MallName = mallName;
    }

    public String getRedirectUrl() {
        return RedirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        RedirectUrl = redirectUrl;
    }

    public int getIsGood() {
        return IsGood;
    }

    public void setIsGood(int isGood) {
        IsGood = isGood;
    }

    public int getIsBad() {
        return IsBad;
    }

    public void setIsBad(int isBad) {
        IsBad = isBad;
    }

    public int getInfoCollection() {
        return InfoCollection;
    }

    public void setInfoCollection(int infoCollection) {
        InfoCollection = infoCollection;
    }

    public int getInfoReview() {
        return InfoReview;
    }

    public void setInfoReview(int infoReview) {
        InfoReview = infoReview;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public int getSaleStatus() {
        return SaleStatus;
    }

    public void setSaleStatus(int saleStatus) {
        SaleStatus = saleStatus;
    }

    public int getHitCount() {
        return HitCount;
    }

    public void setHitCount(int hitCount) {
        HitCount = hitCount;
    }

    public String getCatUrl() {
        return CatUrl;
    }

    public void setCatUrl(String catUrl) {
        CatUrl = catUrl;
    }

    private int InfoID; // 商品ID
    private String InfoTitle;
    private String Subtitle;
    private String Nickname;
    private String EditorName;
    private String CommodityPrice;
    private String MainImage; // 商品图片
    private String InfoContent;
    private String MallName;
    private String RedirectUrl; // 跳转的链接
    private int IsGood;
    private int IsBad;
    /**
     * InfoCollection and HitCount are skipped by setInfoDataResult, so only their setters change
     * them.
     */
    private int InfoCollection;
    private int InfoReview; // 评论数
    private String UpdateTime;
    private int InfoNation;

    private int SaleStatus;
    private int HitCount;// 浏览量
    private String CatUrl;

    /**
     * Copies values from the source in a fixed order through the public setters, so a change to
     * any of those setters also applies here. The user, editor and mall objects are dereferenced
     * without a null check, so if any of them is null a NullPointerException stops the copy
     * partway, and fields set earlier keep their new values. For example, with a null editor,
     * InfoID, InfoTitle and Nickname are already replaced while every later field keeps its old
     * value. Subtitle is never read from the source.
     */
    public void setInfoDataResult(InfoDetailModelV32.InfoData.InfoDataResult infoDataResult){
        this.setInfoID(infoDataResult.getiInfoID());
        this.setInfoTitle(infoDataResult.getStrInfoTitle());
        this.setNickname(infoDataResult.getUser().getStrNickname());
        this.setEditorName(infoDataResult.getEditor().getStrNickname());
        this.setCommodityPrice(infoDataResult.getStrCommodityPrice());
        this.setDecMinPriceRMB(infoDataResult.getDecMinPriceRMB());
        this.setDecMaxPriceRMB(infoDataResult.getDecMaxPriceRMB());
        this.setMainImage(infoDataResult.getStrMainImage());
        this.setInfoContent(infoDataResult.getStrInfoContent());
        // Mall url and mall name both come from the mall object, which is fetched twice.
        this.setMallUrl(infoDataResult.getMall().getStrMallUrl());
        this.setMallName(infoDataResult.getMall().getStrMallName());
        this.setRedirectUrl(infoDataResult.getStrRedirectUrl());
        this.setInfoType(infoDataResult.getInfoType());
        this.setHomeShow(infoDataResult.getHomeShow());
        this.setIsGood(infoDataResult.getiIsGood());
        this.setIsBad(infoDataResult.getiIsBad());
        this.setIsPurchasing(infoDataResult.getiIsPurchasing());
        this.setCatUrl(infoDataResult.getStrCatUrl());
        this.setInfoReview(infoDataResult.getiInfoReview());
        this.setDecOriginalPriceRMB(infoDataResult.getDecOrginalPriceRMB());
        this.setUpdateTime(infoDataResult.getDtUpdateTime());
        // Country, InfoNation and SaleStatus come from bt-prefixed getters and are stored as ints.
        this.setCountry(infoDataResult.getBtCountry());
        this.setInfoNation(infoDataResult.getBtInfoNation());
        this.setSaleStatus(infoDataResult.getBtSaleStatus());
    }
    /**
     * EngMallName is set only by this setter, never by setInfoDataResult.
     */
    public String getEngMallName() {
        return EngMallName;
    }

    public void setEngMallName(String engMallName) {
        EngMallName = engMallName;
    }

    /**
     * InfoType is written by setInfoDataResult from the source's getInfoType and is otherwise a
     * raw int code.
     */
    public int getInfoType() {
        return InfoType;
    }
    public void setInfoType(int infoType) {
        InfoType = infoType;
    }

}
