/*
 * Carries the cost breakdown of an order as a serializable bean: discount amounts next to coupon
 * strings, total and commodity prices, fees, tax figures, a currency code, an exchange rate and
 * transport cost. Each accessor copies one field in or out unchanged, and no field is derived from
 * another, so the total is never recomputed from its parts. All amounts and the exchange rate are
 * strings, while iCurrency is an int.
 */
package com.miremex.common.bean.usercenter;

import java.io.Serializable;

public class OrderCostModel implements Serializable {

    /**
     * Each dec discount field is followed by a str coupon field, but the class does not link them,
     * so clearing one leaves the other in place.
     */
    private String decDiscounts;
    private String decFremdnessDiscounts;
    private String strFremdnessCoupon;
    private String decCashDiscounts;
    private String strCashCoupon;
    private String decBybDiscounts;
    private String strBybCoupon;
    /**
     * Stored exactly as given; nothing here sums commodity price, fees, tax and transport, so
     * after changing any part the caller must set this total again.
     */
    private String decTotalPrice;
    private String decCommodityPrice;
    private String decFremdnessFee;
    private String decPurchasingFee;
    /**
     * decRealTax and decTax are independent strings; setting one never updates the other.
     */
    private String decRealTax;
    /**
     * Int code defaulting to 0, while decExchangeRate is text, so converting an amount means
     * parsing both outside this class.
     */
    private int iCurrency;
    private String decExchangeRate;
    private String decTransportCost;
    private String decTax;
    
    
	public String getDecRealTax() {
		return decRealTax;
	}
	public void setDecRealTax(String decRealTax) {
		this.decRealTax = decRealTax;
	}
	public String getDecDiscounts() {
		return decDiscounts;
	}
	public void setDecDiscounts(String decDiscounts) {
		this.decDiscounts = decDiscounts;
	}
	public String getDecFremdnessDiscounts() {
		return decFremdnessDiscounts;
	}
	public void setDecFremdnessDiscounts(String decFremdnessDiscounts) {
		this.decFremdnessDiscounts = decFremdnessDiscounts;
	}
	public String getStrFremdnessCoupon() {
		return strFremdnessCoupon;
	}
	public void setStrFremdnessCoupon(String strFremdnessCoupon) {
		this.strFremdnessCoupon = strFremdnessCoupon;
	}
	public String getDecCashDiscounts() {
		return decCashDiscounts;
	}
	public void setDecCashDiscounts(String decCashDiscounts) {
		this.decCashDiscounts = decCashDiscounts;
	}
	public String getStrCashCoupon() {
		return strCashCoupon;
	}
	public void setStrCashCoupon(String strCashCoupon) {
		this.strCashCoupon = strCashCoupon;
	}
	public String getDecBybDiscounts() {
		return decBybDiscounts;
	}
	public void setDecBybDiscounts(String decBybDiscounts) {
		this.decBybDiscounts = decBybDiscounts;
	}
	public String getStrBybCoupon() {
		return strBybCoupon;
	}
	public void setStrBybCoupon(String strBybCoupon) {
		this.strBybCoupon = strBybCoupon;
	}
	public String getDecTotalPrice() {
		return decTotalPrice;
	}
	public void setDecTotalPrice(String decTotalPrice) {
		this.decTotalPrice = decTotalPrice;
	}
	public String getDecCommodityPrice() {
		return decCommodityPrice;
	}
	public void setDecCommodityPrice(String decCommodityPrice) {
		this.decCommodityPrice = decCommodityPrice;
	}
	public String getDecFremdnessFee() {
		return decFremdnessFee;
	}
	public void setDecFremdnessFee(String decFremdnessFee) {
		this.decFremdnessFee = decFremdnessFee;
	}
	public String getDecPurchasingFee() {
		return decPurchasingFee;
	}
	public void setDecPurchasingFee(String decPurchasingFee) {
		this.decPurchasingFee = decPurchasingFee;
	}
	public int getiCurrency() {
		return iCurrency;
	}
	public void setiCurrency(int iCurrency) {
		this.iCurrency = iCurrency;
	}
	public String getDecExchangeRate() {
		return decExchangeRate;
	}
	public void setDecExchangeRate(String decExchangeRate) {
		this.decExchangeRate = decExchangeRate;
	}
	public String getDecTransportCost() {
		return decTransportCost;
	}
	public void setDecTransportCost(String decTransportCost) {
		this.decTransportCost = decTransportCost;
	}
	public String getDecTax() {
		return decTax;
	}
	public void setDecTax(String decTax) {
		this.decTax = decTax;
	}
    
}
