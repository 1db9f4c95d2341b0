/*
 * Pairs a commodity tag's int ID with its name, both read and written through plain accessors on
 * top of BaseBean.
 */
package com.miremex.common.bean.buying;

import com.miremex.common.bean.BaseBean;

public class CommodityTag extends BaseBean {
    /**
     * The ID stays 0 and the name null until their setters run.
     */
    private int commodityTagID;
    private String commodityTagName;

    public int getCommodityTagID() {
        return commodityTagID;
    }

    public void setCommodityTagID(int commodityTagID) {
        this.commodityTagID = commodityTagID;
    }

    public String getCommodityTagName() {
        return commodityTagName;
    }

    public void setCommodityTagName(String commodityTagName) {
        this.commodityTagName = commodityTagName;
    }
}
