/*
 * Request body for adding a product variant to the cart. It carries the tag id and the count on
 * top of the shared app and user data.
 */
package com.miremex.common.bean.post;

import android.content.Context;

public class AddCartBean extends BaseNetBean {
    private int iCommodityTagID;
    private int iCount;

    /**
     * The base constructor fills the shared request data from the Context.
     */
    public AddCartBean(Context ctx) {
        super(ctx);
    }

    public int getiCommodityTagID() {
        return iCommodityTagID;
    }

    public void setiCommodityTagID(int iCommodityTagID) {
        this.iCommodityTagID = iCommodityTagID;
    }

    public int getiCount() {
        return iCount;
    }

    public void setiCount(int iCount) {
        this.iCount = iCount;
    }
}
