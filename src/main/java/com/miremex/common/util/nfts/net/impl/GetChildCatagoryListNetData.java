/*
 * Loads the child categories under one parent as CategoryBean items from the
 * GetChildCatagoryListJson API.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.search.CategoryBean;
import com.miremex.common.util.nfts.net.base.BaseListNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;

public class GetChildCatagoryListNetData extends BaseListNet<CategoryBean> {

	
	public GetChildCatagoryListNetData(Context mContext) {
		super(mContext, CategoryBean.class);
	}
	
	/**
	 * Each refresh builds new parameters holding only parentUrl, so the list reflects just the
	 * parent passed in this call.
	 */
	public void refresh(String parentUrl){
		NftsRequestParams params = new NftsRequestParams();
		params.add("parentUrl", parentUrl);
		setParams(params);
		beginRefresh();
	}

	
	
	@Override
	protected String getApi() {
		return "GetChildCatagoryListJson";
	}

	

}
