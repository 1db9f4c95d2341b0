/*
 * Holds one hot commodity like HotCommoditysBean, but each field name carries a type prefix (i,
 * str, dec, bt, dt, double). The two classes differ in a few fields. Here the order id is an int
 * and the hot degree is a double. This class adds order status and rank, and has no sales or row
 * number. Every method is a plain getter or setter with no checks.
 */
package com.miremex.common.bean.homeshow;

public class HotCommoditysBeanV2 {


	/**
	 * The ids and counters are ints that start at 0 until set.
	 */
	private int iInfoid;
	/**
	 * Here the order id is a number, unlike the text OrderID in HotCommoditysBean.
	 */
	private int iOrderID;
	private String strInfoTitle;
	private String strCatName;
	private String strCatUrl;
	private String strMainImage;
	/**
	 * The price as display text, kept apart from the dec-prefixed doubles.
	 */
	private String strCommodityPrice;
	/**
	 * The dec-prefixed prices are doubles that start at 0.0. No setter checks that the minimum is
	 * at most the maximum.
	 */
	private double decOrginalPriceRMB;
	private double decMaxPriceRMB;
	private double decMinPriceRMB;
	/**
	 * One String; nothing here splits it into separate images.
	 */
	private String strImageArray;
	private String strMallUrl;
	private String strMallName;
	/**
	 * The bt-prefixed fields are stored as plain ints with no range checks.
	 */
	private int btCountry;
	private String strCommodityUrl;
	private String strCommoditySourceUrl;
	private String strRedirectUrl;
	private String strSourceUrl;
	/**
	 * The dt-prefixed times stay as raw strings and are never parsed.
	 */
	private String dtInfoTime;
	private int btIsPurchasing;
	private String dtUpdateTime;
	/**
	 * A double here, while HotCommoditysBean keeps the hot degree as an int.
	 */
	private  double doubleHotDegree;
	/**
	 * A plain int; the class gives no meaning to its values.
	 */
	private int iOrderStatus;
	/**
	 * A plain int set only through setiRank; nothing checks it against other rows.
	 */
	private int iRank;

	/**
	 * The accessors keep the lower-case prefix after get and set, as in getiInfoid and
	 * setiOrderID.
	 */
	public int getiInfoid() {
		return iInfoid;
	}

	public void setiInfoid(int iInfoid) {
		this.iInfoid = iInfoid;
	}

	public int getiOrderID() {
		return iOrderID;
	}

	public void setiOrderID(int iOrderID) {
		this.iOrderID = iOrderID;
	}

	public String getStrInfoTitle() {
		return strInfoTitle;
	}

	public void setStrInfoTitle(String strInfoTitle) {
		this.strInfoTitle = strInfoTitle;
	}

	public String getStrCatName() {
		return strCatName;
	}

	public void setStrCatName(String strCatName) {
		this.strCatName = strCatName;
	}

	public String getStrCatUrl() {
		return strCatUrl;
	}

	public void setStrCatUrl(String strCatUrl) {
		this.strCatUrl = strCatUrl;
	}

	public String getStrMainImage() {
		return strMainImage;
	}

	public void setStrMainImage(String strMainImage) {
		this.strMainImage = strMainImage;
	}

	public String getStrCommodityPrice() {
		return strCommodityPrice;
	}

	public void setStrCommodityPrice(String strCommodityPrice) {
		this.strCommodityPrice = strCommodityPrice;
	}

	public double getDecOrginalPriceRMB() {
		return decOrginalPriceRMB;
	}

	public void setDecOrginalPriceRMB(double decOrginalPriceRMB) {
		this.decOrginalPriceRMB = decOrginalPriceRMB;
	}

	public double getDecMaxPriceRMB() {
		return decMaxPriceRMB;
	}

	public void setDecMaxPriceRMB(double decMaxPriceRMB) {
		this.decMaxPriceRMB = decMaxPriceRMB;
	}

	public double getDecMinPriceRMB() {
		return decMinPriceRMB;
	}

	public void setDecMinPriceRMB(double decMinPriceRMB) {
		this.decMinPriceRMB = decMinPriceRMB;
	}

	public String getStrImageArray() {
		return strImageArray;
	}

	public void setStrImageArray(String strImageArray) {
		this.strImageArray = strImageArray;
	}

	public String getStrMallUrl() {
		return strMallUrl;
	}

	public void setStrMallUrl(String strMallUrl) {
		this.strMallUrl = strMallUrl;
	}

	public String getStrMallName() {
		return strMallName;
	}

	public void setStrMallName(String strMallName) {
		this.strMallName = strMallName;
	}

	public int getBtCountry() {
		return btCountry;
	}

	public void setBtCountry(int btCountry) {
		this.btCountry = btCountry;
	}

	public String getStrCommodityUrl() {
		return strCommodityUrl;
	}

	public void setStrCommodityUrl(String strCommodityUrl) {
		this.strCommodityUrl = strCommodityUrl;
	}

	public String getStrCommoditySourceUrl() {
		return strCommoditySourceUrl;
	}

	public void setStrCommoditySourceUrl(String strCommoditySourceUrl) {
		this.strCommoditySourceUrl = strCommoditySourceUrl;
	}

	public String getStrRedirectUrl() {
		return strRedirectUrl;
	}

	public void setStrRedirectUrl(String strRedirectUrl) {
		this.strRedirectUrl = strRedirectUrl;
	}

	public String getStrSourceUrl() {
		return strSourceUrl;
	}

	public void setStrSourceUrl(String strSourceUrl) {
		this.strSourceUrl = strSourceUrl;
	}

	public String getDtInfoTime() {
		return dtInfoTime;
	}

	public void setDtInfoTime(String dtInfoTime) {
		this.dtInfoTime = dtInfoTime;
	}

	public int getBtIsPurchasing() {
		return btIsPurchasing;
	}

	public void setBtIsPurchasing(int btIsPurchasing) {
		this.btIsPurchasing = btIsPurchasing;
	}

	public String getDtUpdateTime() {
		return dtUpdateTime;
	}

	public void setDtUpdateTime(String dtUpdateTime) {
		this.dtUpdateTime = dtUpdateTime;
	}

	public double getDoubleHotDegree() {
		return doubleHotDegree;
	}

	public void setDoubleHotDegree(double doubleHotDegree) {
		this.doubleHotDegree = doubleHotDegree;
	}

	public int getiOrderStatus() {
		return iOrderStatus;
	}

	public void setiOrderStatus(int iOrderStatus) {
		this.iOrderStatus = iOrderStatus;
	}

	public int getiRank() {
		return iRank;
	}

	public void setiRank(int iRank) {
		this.iRank = iRank;
	}

}
