/*
 * Requests the list of malls for one nation code through the shared list-request base class.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.search.MallBean;
import com.miremex.common.util.nfts.net.base.BaseListNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;

public class GetMallListNetData extends BaseListNet<MallBean>{

	public GetMallListNetData(Context context) 
	{
		super(context, MallBean.class);
	}
	
	public void refresh(int mallNation){
		// Each call builds a fresh parameter set holding only mallNation and then starts a
		// refresh.
		NftsRequestParams params = new NftsRequestParams();
		params.add("mallNation", mallNation);
		setParams(params);
		beginRefresh();
	}

	@Override
	protected String getApi() 
	{
		return "GetMallCatagoryListJson";
	}

}
