/*
 * Paged hot-sell ranking request that adds a category URL string.
 */
package com.miremex.common.bean.post;

import android.content.Context;

/**
 * 熱賣排行榜请求
 * 
 * 
 */
public class HotSellBean extends BaseNetArrayBean {
	private String strCatUrl;

	public String getStrCatUrl() {
		return strCatUrl;
	}

	public void setStrCatUrl(String strCatUrl) {
		this.strCatUrl = strCatUrl;
	}

	public HotSellBean(Context ctx) {
		super(ctx);
	}
}
