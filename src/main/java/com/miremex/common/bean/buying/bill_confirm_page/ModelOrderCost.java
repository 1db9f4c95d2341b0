/*
 * Holds the cost breakdown of an order as exact BigDecimal amounts, with a currency code and a
 * discount name. The amounts are freight and tax (both quoted and really payable), balance,
 * discounts, total, commodity price, fees and exchange rate. Each of three discount kinds is kept
 * as an amount paired with a coupon string. The class only stores what it is given: no amount is
 * computed here or checked against another, so a total matches its parts only if callers keep it
 * so.
 */
package com.miremex.common.bean.buying.bill_confirm_page;

import java.math.BigDecimal;

public class ModelOrderCost {
    private String strDiscountName;         // 优惠名称
    private int iCurrency;                  // 币种
    /**
     * Every BigDecimal field starts as null, not zero, so passing an unset amount to BigDecimal
     * methods such as add throws a NullPointerException.
     */
    private BigDecimal decTransportCost;    // 运费
    private BigDecimal decTax;              // 税费
    /**
     * Stored independently of decTransportCost and decTax. For example, 20.00 quoted and 15.00 to
     * pay can sit side by side, and nothing here derives one from the other.
     */
    private BigDecimal decRealTransportCost;// 真实需要付运费
    private BigDecimal decRealTax;          // 真实需要付税费
    private BigDecimal decBalance;          // 余额
    private BigDecimal decDiscounts;        // 优惠金额
    private BigDecimal decTotalPrice;       // 总金额

    private BigDecimal decCommodityPrice;   // 商品价格
    private BigDecimal decFremdnessFee;     // 海外仓手续费
    private BigDecimal decPurchasingFee;    // 代购费
    /**
     * If a caller multiplies 10.00 by a rate of 6.5, BigDecimal.multiply returns 65.000, whose
     * scale is the sum of both scales, so results may need setScale before display.
     */
    private BigDecimal decExchangeRate;     // 汇率

    /**
     * Each discount kind keeps its amount and its coupon string in separate fields with separate
     * setters, so setting one never clears or updates the other.
     */
    private BigDecimal decFremdnessDiscounts;   // 海外仓拒收险金额
    private String strFremdnessCoupon;          // 海外仓拒收险单号

    private BigDecimal decCashDiscounts;    // 现金券金额
    private String strCashCoupon;           // 现金券单号

    private BigDecimal decBybDiscounts;     // 比优币金额
    private String strBybCoupon;            // 比优币单号

    public String getStrDiscountName() {
        return strDiscountName;
    }
    public void setStrDiscountName(String strDiscountName) {
        this.strDiscountName = strDiscountName;
    }
    /**
     * Returns the stored reference; BigDecimal is immutable, so sharing it cannot change this
     * object's value.
     */
    public BigDecimal getDecTotalPrice() {
        return decTotalPrice;
    }
    public void setDecTotalPrice(BigDecimal decTotalPrice) {
        this.decTotalPrice = decTotalPrice;
    }
    public BigDecimal getDecCommodityPrice() {
        return decCommodityPrice;
    }
    public void setDecCommodityPrice(BigDecimal decCommodityPrice) {
        this.decCommodityPrice = decCommodityPrice;
    }
    public BigDecimal getDecFremdnessFee() {
        return decFremdnessFee;
    }
    public void setDecFremdnessFee(BigDecimal decFremdnessFee) {
        this.decFremdnessFee = decFremdnessFee;
    }
    public BigDecimal getDecPurchasingFee() {
        return decPurchasingFee;
    }
    public void setDecPurchasingFee(BigDecimal decPurchasingFee) {
        this.decPurchasingFee = decPurchasingFee;
    }
    public int getiCurrency() {
        return iCurrency;
    }
    public void setiCurrency(int iCurrency) {
        this.iCurrency = iCurrency;
    }
    public BigDecimal getDecExchangeRate() {
        return decExchangeRate;
    }
    public void setDecExchangeRate(BigDecimal decExchangeRate) {
        this.decExchangeRate = decExchangeRate;
    }
    public BigDecimal getDecTransportCost() {
        return decTransportCost;
    }
    public void setDecTransportCost(BigDecimal decTransportCost) {
        this.decTransportCost = decTransportCost;
    }
    public BigDecimal getDecTax() {
        return decTax;
    }
    public void setDecTax(BigDecimal decTax) {
        this.decTax = decTax;
    }

    public BigDecimal getDecRealTransportCost() {
        return decRealTransportCost;
    }

    public void setDecRealTransportCost(BigDecimal decRealTransportCost) {
        this.decRealTransportCost = decRealTransportCost;
    }

    public BigDecimal getDecRealTax() {
        return decRealTax;
    }

    public void setDecRealTax(BigDecimal decRealTax) {
        this.decRealTax = decRealTax;
    }

    public BigDecimal getDecBalance() {
        return decBalance;
    }
    public void setDecBalance(BigDecimal decBalance) {
        this.decBalance = decBalance;
    }
    public BigDecimal getDecDiscounts() {
        return decDiscounts;
    }
    public void setDecDiscounts(BigDecimal decDiscounts) {
        this.decDiscounts = decDiscounts;
    }

    public BigDecimal getDecFremdnessDiscounts() {
        return decFremdnessDiscounts;
    }

    public void setDecFremdnessDiscounts(BigDecimal decFremdnessDiscounts) {
        this.decFremdnessDiscounts = decFremdnessDiscounts;
    }

    public String getStrFremdnessCoupon() {
        return strFremdnessCoupon;
    }

    public void setStrFremdnessCoupon(String strFremdnessCoupon) {
        this.strFremdnessCoupon = strFremdnessCoupon;
    }

    public BigDecimal getDecCashDiscounts() {
        return decCashDiscounts;
    }

    public void setDecCashDiscounts(BigDecimal decCashDiscounts) {
        this.decCashDiscounts = decCashDiscounts;
    }

    public String getStrCashCoupon() {
        return strCashCoupon;
    }

    public void setStrCashCoupon(String strCashCoupon) {
        this.strCashCoupon = strCashCoupon;
    }

    public BigDecimal getDecBybDiscounts() {
        return decBybDiscounts;
    }

    public void setDecBybDiscounts(BigDecimal decBybDiscounts) {
        this.decBybDiscounts = decBybDiscounts;
    }

    public String getStrBybCoupon() {
        return strBybCoupon;
    }

    public void setStrBybCoupon(String strBybCoupon) {
        this.strBybCoupon = strBybCoupon;
    }
}
