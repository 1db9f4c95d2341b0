/*
 * Plain data holder for a mall name, mall URL and trader name plus four money amounts (goods
 * price, international freight, platform fee, total), with two constructors that fill different
 * sets of fields.
 */
package com.miremex.common.bean.buying.cart;

public class CartCategory extends BaseCartItemBean {
	private String MallName;//商城名称
	private String MallUrl;
	private String TraderName;//商家名称
	private double commoditiesPrice;//宝贝金额
	private double internationalYunfei;//国际运费
	private double platfomShouxu;//平台手续费
	/**
	 * Stored exactly as given by the constructor or setter; nothing in this class adds the other
	 * three amounts into it, so callers keep it consistent themselves.
	 */
	private double totalCost;//总额
	
	public double getCommoditiesPrice() {
		return commoditiesPrice;
	}
	public void setCommoditiesPrice(double commoditiesPrice) {
		this.commoditiesPrice = commoditiesPrice;
	}
	public double getInternationalYunfei() {
		return internationalYunfei;
	}
	public void setInternationalYunfei(double internationalYunfei) {
		this.internationalYunfei = internationalYunfei;
	}
	public double getPlatfomShouxu() {
		return platfomShouxu;
	}
	public void setPlatfomShouxu(double platfomShouxu) {
		this.platfomShouxu = platfomShouxu;
	}
	public double getTotalCost() {
		return totalCost;
	}
	public void setTotalCost(double totalCost) {
		this.totalCost = totalCost;
	}
	/**
	 * Fills both names and all four amounts but leaves MallUrl null.
	 */
	public CartCategory(String MallName,String TraderName,double commoditiesPrice,double internationalYunfei,double platfomShouxu,double totalCost) {
		this.TraderName = TraderName;
		this.MallName = MallName;
		this.commoditiesPrice = commoditiesPrice;
		this.internationalYunfei = internationalYunfei;
		this.platfomShouxu = platfomShouxu;
		this.totalCost = totalCost;
	}

	/**
	 * Fills the names and the URL only; the four amounts stay at 0.0 until their setters run.
	 */
	public CartCategory(String MallName, String TraderName, String mallUrl) {
		super();
		this.TraderName = TraderName;
		this.MallName = MallName;
		MallUrl = mallUrl;
	}


	public String getMallUrl() {
		return MallUrl;
	}

	public void setMallUrl(String mallUrl) {
		MallUrl = mallUrl;
	}

	public String getTraderName() {
		return TraderName;
	}

	public void setTraderName(String traderName) {
		TraderName = traderName;
	}

	public String getMallName() {
		return MallName;
	}

	public void setMallName(String mallName) {
		MallName = mallName;
	}

}
