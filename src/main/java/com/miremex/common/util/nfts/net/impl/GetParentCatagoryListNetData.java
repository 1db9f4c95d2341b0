/*
 * Loads the top-level category list from an endpoint that takes no parameters.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.search.CategoryBean;
import com.miremex.common.util.nfts.net.base.BaseListNet;

public class GetParentCatagoryListNetData extends BaseListNet<CategoryBean>{

	public GetParentCatagoryListNetData(Context context) {
		super(context, CategoryBean.class);
	}
	
	/**
	 * Sets the parameters to null before refreshing, because this request sends none.
	 */
	public void refresh(){
		setParams(null);
		beginRefresh();
	}

	@Override
	protected String getApi() 
	{
		return "GetParentCatagoryListJson";
	}
}
