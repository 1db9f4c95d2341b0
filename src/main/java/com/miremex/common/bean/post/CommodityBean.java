/*
 * One cart line item added through CartCommoditysBean.addCommodity. The variant, trader and
 * quantity ids default to 0. The three coupon strings default to "", so they are never null unless
 * set to null.
 */
package com.miremex.common.bean.post;

/**
 * 添加到购物车商品
 * 
 * 
 */
public class CommodityBean {
	// 实例ID
	private int iCommodityTagID;
	// 商家ID
	private int iTraderID;
	// 自购或代购数量
	private int iQuantity;
	// 品牌抵用券
	private String strFremdnessCoupon = "";
	// 现金抵用券
	private String strCashCoupon = "";
	// 比一比自身抵用券
	private String strBybCoupon = "";

	public int getiCommodityTagID() {
		return iCommodityTagID;
	}

	public void setiCommodityTagID(int iCommodityTagID) {
		this.iCommodityTagID = iCommodityTagID;
	}

	public int getiTraderID() {
		return iTraderID;
	}

	public void setiTraderID(int iTraderID) {
		this.iTraderID = iTraderID;
	}

	public int getiQuantity() {
		return iQuantity;
	}

	public void setiQuantity(int iQuantity) {
		this.iQuantity = iQuantity;
	}

	public String getStrFremdnessCoupon() {
		return strFremdnessCoupon;
	}

	public void setStrFremdnessCoupon(String strFremdnessCoupon) {
		this.strFremdnessCoupon = strFremdnessCoupon;
	}

	public String getStrCashCoupon() {
		return strCashCoupon;
	}

	public void setStrCashCoupon(String strCashCoupon) {
		this.strCashCoupon = strCashCoupon;
	}

	public String getStrBybCoupon() {
		return strBybCoupon;
	}

	public void setStrBybCoupon(String strBybCoupon) {
		this.strBybCoupon = strBybCoupon;
	}

}
