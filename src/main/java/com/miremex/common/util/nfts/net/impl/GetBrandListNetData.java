/*
 * Fetches the whole brand list as BrandBean items from the GetBrandList API with a single refresh
 * call.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.search.BrandBean;
import com.miremex.common.util.nfts.net.base.BaseListNet;

public class GetBrandListNetData extends BaseListNet<BrandBean>{
	/**
	 * 获取品牌列表
	 * @param mContext
	 */
	public GetBrandListNetData(Context mContext) {
		super(mContext, BrandBean.class);
	}

	@Override
	protected String getApi() {
		return "GetBrandList";
	}

	public void refresh(){
		// Passing null means this request carries no parameters, so there is no paging or filter.
		setParams(null);
		beginRefresh();
	}
}
