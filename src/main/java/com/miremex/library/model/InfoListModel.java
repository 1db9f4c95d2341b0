/*
 * Serializable data holder for one listed item: identifiers, a title with English variants, price
 * text plus three RMB price numbers, and image, mall, brand and link strings, along with int
 * flags. Every member is a plain getter or setter that stores or returns its field unchanged. None
 * of them validates, converts or links fields, so calls can come in any order and give the same
 * state. Because it is Serializable, a whole instance can pass through Java serialization.
 */
package com.miremex.library.model;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, Java derives one from the class shape. Adding, removing or
 * retyping a field therefore stops instances serialized before the change from being read back.
 */
public class InfoListModel implements Serializable{
	/**
	 * Unset fields keep Java defaults: 0 for ints such as this one, 0.0 for doubles and null for
	 * strings. A getter therefore cannot tell a real zero from a value never set.
	 */
	private int Country;//国家
	private int InfoID;//精选Id
	private String InfoTitle;//名称
	/**
	 * Price is kept here as free text, apart from the numeric RMB fields below; nothing keeps the
	 * text and the numbers in step.
	 */
	private String CommodityPrice;//价格
	private String MainImage;//图片地址
	private String MallName;//商城名称
	private String BrightUrl;//bright图片地址
	private String BrightName;//bright文件名
	private String BrandUrl;
	private String BrandName;
	/**
	 * This and Country are separate ints; no code here maps one to the other.
	 */
	private int InfoNation;
	private int InfoReview;
	private String UpdateTime;//更新时间
	private String InfoUrl;//商品地址
	private int InfoType;//类型
	/**
	 * Flag fields like this are plain ints with no range check, so any value set is returned as
	 * is.
	 */
	private int IsTop;//是否置顶
	private String InfoTime;//发布时间
	private int SaleStatus;//销售状态
	/**
	 * IsGood and IsBad are strings, unlike the int flags around them, so callers compare them as
	 * text.
	 */
	private String IsGood;
	private String IsBad;
	/**
	 * Plain doubles, so these prices are binary floating-point values; nothing rounds them or
	 * enforces min <= original <= max.
	 */
	private double OrginalPriceRMB;
	private double MaxPriceRMB;
	private double MinPriceRMB;
	private int IsPurchasing;
	private String CatUrl;
	private String MallUrl;
	private String EngInfoTitle;
	private String EngPrice;
	private String EngContent;
	private String EngMallName;

	public int getCountry() {
		return Country;
	}

	public void setCountry(int country) {
		Country = country;
	}

	public double getOrginalPriceRMB() {
		return OrginalPriceRMB;
	}

	public void setOrginalPriceRMB(double orginalPriceRMB) {
		OrginalPriceRMB = orginalPriceRMB;
	}

	public double getMaxPriceRMB() {
		return MaxPriceRMB;
	}

	public void setMaxPriceRMB(double maxPriceRMB) {
		MaxPriceRMB = maxPriceRMB;
	}

	public double getMinPriceRMB() {
		return MinPriceRMB;
	}

	public void setMinPriceRMB(double decMinPriceRMB) {
		MinPriceRMB = decMinPriceRMB;
	}

	public String getBrandUrl() {
		return BrandUrl;
	}

	public void setBrandUrl(String brandUrl) {
		BrandUrl = brandUrl;
	}

	public String getBrandName() {
		return BrandName;
	}

	public void setBrandName(String brandName) {
		BrandName = brandName;
	}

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

	public String getCatUrl() {
		return CatUrl;
	}

	public void setCatUrl(String catUrl) {
		CatUrl = catUrl;
	}

	public String getMallUrl() {
		return MallUrl;
	}

	public void setMallUrl(String mallUrl) {
		MallUrl = mallUrl;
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

	public int getInfoType() {
		return InfoType;
	}

	public void setInfoType(int infoType) {
		InfoType = infoType;
	}

	public int getIsTop() {
		return IsTop;
	}

	public void setIsTop(int isTop) {
		IsTop = isTop;
	}

	public String getInfoTime() {
		return InfoTime;
	}

	public void setInfoTime(String infoTime) {
		InfoTime = infoTime;
	}

	public int getSaleStatus() {
		return SaleStatus;
	}

	public void setSaleStatus(int saleStatus) {
		SaleStatus = saleStatus;
	}

	public String getIsGood() {
		return IsGood;
	}

	public void setIsGood(String isGood) {
		IsGood = isGood;
	}

	public String getIsBad() {
		return IsBad;
	}

	public void setIsBad(String isBad) {
		IsBad = isBad;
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

	public String getMallName() {
		return MallName;
	}

	public void setMallName(String mallName) {
		MallName = mallName;
	}

	public String getBrightUrl() {
		return BrightUrl;
	}

	public void setBrightUrl(String brightUrl) {
		BrightUrl = brightUrl;
	}

	public String getBrightName() {
		return BrightName;
	}

	public void setBrightName(String brightName) {
		BrightName = brightName;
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

	public String getInfoUrl() {
		return InfoUrl;
	}

	public void setInfoUrl(String infoUrl) {
		InfoUrl = infoUrl;
	}

	public String getEngMallName() {
		return EngMallName;
	}

	public void setEngMallName(String engMallName) {
		EngMallName = engMallName;
	}
}
