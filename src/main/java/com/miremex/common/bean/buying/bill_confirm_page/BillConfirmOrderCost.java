/*
 * Holds one order's cost breakdown as BigDecimal amounts plus an int currency code. Nothing is
 * computed or cross-checked, so decTotalPrice is whatever was set, even when the other amounts add
 * up differently.
 */
package com.miremex.common.bean.buying.bill_confirm_page;

import java.math.BigDecimal;

public class BillConfirmOrderCost {

    public BigDecimal getDecDiscounts() {
        return decDiscounts;
    }

    public void setDecDiscounts(BigDecimal decDiscounts) {
        this.decDiscounts = decDiscounts;
    }

    /**
     * Package-private with no initializer. It is null until set, and same-package code can change
     * it without calling the setter.
     */
    BigDecimal decDiscounts;
    public BigDecimal getDecTotalPrice() {
        return decTotalPrice;
    }

    public void setDecTotalPrice(BigDecimal decTotalPrice) {
        this.decTotalPrice = decTotalPrice;
    }

    /**
     * Null until setDecTotalPrice is called; no constructor other than the default exists to fill
     * it.
     */
    private BigDecimal decTotalPrice;
    private BigDecimal decCommodityPrice;
    private BigDecimal decFremdnessFee;
    private BigDecimal decPurchasingFee;
    /**
     * Defaults to 0 when it is never set.
     */
    private int iCurrency;
    /**
     * Stored only. No amount in this class is multiplied by it or converted with it.
     */
    private BigDecimal decExchangeRate;
    private BigDecimal decTransportCost;

    public BigDecimal getDecTax() {
        return decTax;
    }

    public void setDecTax(BigDecimal decTax) {
        this.decTax = decTax;
    }

    /**
     * A separate amount from decTotalPrice. Setting the tax does not change the total.
     */
    private BigDecimal decTax;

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

}
