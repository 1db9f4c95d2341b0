/*
 * Pages through hot-sell tags for one category from the GetHotCommoditysType API, reading
 * HotSellTagBean items from the reply's infolist field. refreshData stores the category and
 * restarts at page 1. loadMoreData reuses the stored category.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.Special.HotSellTagBean;
import com.miremex.common.bean.post.HotSellTypeRequestBean;
import com.miremex.common.util.nfts.net.base.BaseObject2ArrayNetV3;

public class GetHotCommoditysType extends BaseObject2ArrayNetV3<HotSellTagBean> {
	
	/**
	 * It starts as an empty string rather than null, and each refreshData replaces it for later
	 * loadMoreData calls.
	 */
	String catUrl="";
	public GetHotCommoditysType(Context mContext) {
		super(mContext, "infolist", HotSellTagBean.class);
	}
	
	@Override
	protected String getApi() {
		return "GetHotCommoditysType";
	}

	public void refreshData(String catUrl) {
		this.catUrl = catUrl;
		// The body is built from a HotSellTypeRequestBean, and the page index is reset to 1 before
		// it is copied into the bean.
		HotSellTypeRequestBean hotSellBean = new HotSellTypeRequestBean(mContext);
		pageIndex = 1;
		hotSellBean.setiPageIndex(pageIndex);
		hotSellBean.setiPageSize(pageSize);
		hotSellBean.setStrCatUrl(catUrl);
		setParams(hotSellBean.toJsonString());
		beginRefresh();
	}

	public void loadMoreData() {
		HotSellTypeRequestBean hotSellBean = new HotSellTypeRequestBean(mContext);
		hotSellBean.setiPageIndex(pageIndex);
		hotSellBean.setiPageSize(pageSize);
		hotSellBean.setStrCatUrl(catUrl);
		setParams(hotSellBean.toJsonString());
		beginLoadMore();
	}

}
