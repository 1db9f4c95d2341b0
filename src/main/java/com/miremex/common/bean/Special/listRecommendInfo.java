/*
 * Extends NewestOrderCommodityBean with the fields of one recommended info entry: ID, titles,
 * price, image, times, URLs, brand logo and several int status values, each reached through its
 * own getter and setter.
 */
package com.miremex.common.bean.Special;

import com.miremex.common.bean.homeshow.NewestOrderCommodityBean;

public class listRecommendInfo extends NewestOrderCommodityBean {

	private int	iInfoID;
	private	String	strInfoTitle	;
	private	String	strSubtitle	;
	/**
	 * Price is a string, so no arithmetic or rounding happens here and the text comes back exactly
	 * as set.
	 */
	private	String	strCommodityPrice	;
	private	String	strMainImage	;
	/**
	 * Both times are raw strings that nothing here parses or orders.
	 */
	private	String	dtInfoTime	;
	private	String	dtUpdateTime	;
	private int		iIsPurchasing;
	private	String	strInfoUrl	;
	private	String	strCatUrl	;
	/**
	 * The field name starts with a capital, so setBrandLogo assigns it without this; the parameter
	 * brandLogo differs only in case.
	 */
	private	String	BrandLogo	;
	/**
	 * These int fields accept any value, since setters do no range checks, and each stays 0 until
	 * set.
	 */
	private int		infoType;
	private int		btSaleStatus;
	private int		isTop;
	private int		btCountry;
	private mall 	mall;


	public int getBtCountry() {
		return btCountry;
	}
	public void setBtCountry(int btCountry) {
		this.btCountry = btCountry;
	}
	public String getBrandLogo() {
		return BrandLogo;
	}
	public void setBrandLogo(String brandLogo) {
		BrandLogo = brandLogo;
	}
	public int getInfoType() {
		return infoType;
	}
	public void setInfoType(int infoType) {
		this.infoType = infoType;
	}
	public int getBtSaleStatus() {
		return btSaleStatus;
	}
	public void setBtSaleStatus(int btSaleStatus) {
		this.btSaleStatus = btSaleStatus;
	}
	public int getIsTop() {
		return isTop;
	}
	public void setIsTop(int isTop) {
		this.isTop = isTop;
	}
	public String getStrInfoUrl() {
		return strInfoUrl;
	}
	public void setStrInfoUrl(String strInfoUrl) {
		this.strInfoUrl = strInfoUrl;
	}
	public String getStrCatUrl() {
		return strCatUrl;
	}
	public void setStrCatUrl(String strCatUrl) {
		this.strCatUrl = strCatUrl;
	}
	/**
	 * Accessor names keep the field's lowercase prefix, so iInfoID gives getiInfoID; renaming a
	 * field changes the public method name.
	 */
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
	public String getStrSubtitle() {
		return strSubtitle;
	}
	public void setStrSubtitle(String strSubtitle) {
		this.strSubtitle = strSubtitle;
	}
	public String getStrCommodityPrice() {
		return strCommodityPrice;
	}
	public void setStrCommodityPrice(String strCommodityPrice) {
		this.strCommodityPrice = strCommodityPrice;
	}
	public String getStrMainImage() {
		return strMainImage;
	}
	public void setStrMainImage(String strMainImage) {
		this.strMainImage = strMainImage;
	}
	public String getDtInfoTime() {
		return dtInfoTime;
	}
	public void setDtInfoTime(String dtInfoTime) {
		this.dtInfoTime = dtInfoTime;
	}
	public String getDtUpdateTime() {
		return dtUpdateTime;
	}
	public void setDtUpdateTime(String dtUpdateTime) {
		this.dtUpdateTime = dtUpdateTime;
	}
	public int getiIsPurchasing() {
		return iIsPurchasing;
	}
	public void setiIsPurchasing(int iIsPurchasing) {
		this.iIsPurchasing = iIsPurchasing;
	}

	
}
