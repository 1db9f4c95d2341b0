/*
 * Plain holder of one commodity row, with a getter and setter per field and no logic;
 * strCommodityPrice keeps the price as text, while the three RMB prices are numbers the screen
 * formats itself.
 */
package com.miremex.common.bean.homeshow;

/**
 * A commodity as the newest-order and recommendation lists send it: title, image, prices
 * and the mall it comes from. The RMB prices are 0 when unknown; the price text is then shown as sent.
 */
public class NewestOrderCommodityBean {
	private int iInfoID;
	private String strInfoTitle;
	private String strMainImage;
	private String strCommodityPrice;
	/**
	 * Prices are doubles, so sums can pick up binary rounding (0.1 + 0.2 gives
	 * 0.30000000000000004); format them to two decimals before showing them.
	 */
	private double decMinPriceRMB;
	private double decMaxPriceRMB;
	private double decOrginalPriceRMB;
	/**
	 * btCountry, btSaleStatus, iIsPurchasing and InfoType are plain ints taken as sent; nothing
	 * here gives their values meaning or checks their range.
	 */
	private int btCountry;
	private int btSaleStatus;
	private int iIsPurchasing;
	private int InfoType;
	/**
	 * Null until set, so code that reads the mall's name or URL has to check it first.
	 */
	private MallBean mall;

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

	public String getStrCommodityPrice() {
		return strCommodityPrice;
	}

	public void setStrCommodityPrice(String strCommodityPrice) {
		this.strCommodityPrice = strCommodityPrice;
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

	public double getDecOrginalPriceRMB() {
		return decOrginalPriceRMB;
	}

	public void setDecOrginalPriceRMB(double decOrginalPriceRMB) {
		this.decOrginalPriceRMB = decOrginalPriceRMB;
	}

	public int getBtCountry() {
		return btCountry;
	}

	public void setBtCountry(int btCountry) {
		this.btCountry = btCountry;
	}

	public int getBtSaleStatus() {
		return btSaleStatus;
	}

	public void setBtSaleStatus(int btSaleStatus) {
		this.btSaleStatus = btSaleStatus;
	}

	public int getiIsPurchasing() {
		return iIsPurchasing;
	}

	public void setiIsPurchasing(int iIsPurchasing) {
		this.iIsPurchasing = iIsPurchasing;
	}

	public int getInfoType() {
		return InfoType;
	}

	public void setInfoType(int InfoType) {
		this.InfoType = InfoType;
	}

	public MallBean getMall() {
		return mall;
	}

	public void setMall(MallBean mall) {
		this.mall = mall;
	}

}
