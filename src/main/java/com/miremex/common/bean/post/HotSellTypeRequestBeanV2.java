/*
 * Paged hot-sell list request with a category URL. It has no setters that forward to the app
 * block.
 */
package com.miremex.common.bean.post;

import android.content.Context;

/** 热卖列表接口 参数实体 */
public class HotSellTypeRequestBeanV2 extends BaseNetArrayBean {

    public HotSellTypeRequestBeanV2(Context ctx) {
        super(ctx);
    }

    String strCatUrl;

    public String getStrCatUrl() {
        return strCatUrl;
    }

    public void setStrCatUrl(String strCatUrl) {
        this.strCatUrl = strCatUrl;
    }
}
