/*
 * Holds a bill's numeric id and its total price as a double. Both are set by the constructor and
 * can be replaced later through plain setters, with no checks and no derived values.
 */
package com.miremex.common.bean.buying.bill;

import com.miremex.common.bean.BaseBean;

public class Bill extends BaseBean {

    public long getBillId() {
        return billId;
    }

    public Bill(long billId, double billTotalPrice) {
        this.billId = billId;
        this.billTotalPrice = billTotalPrice;
    }

    public void setBillId(long billId) {
        this.billId = billId;
    }


    public double getBillTotalPrice() {
        return billTotalPrice;
    }

    public void setBillTotalPrice(double billTotalPrice) {
        this.billTotalPrice = billTotalPrice;
    }
    private long billId;

    private double billTotalPrice;
}
