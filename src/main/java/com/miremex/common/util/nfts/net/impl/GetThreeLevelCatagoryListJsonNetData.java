/*
 * Fetches the third-level categories below a parent category URL and keeps the raw array envelope
 * as the result type.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.util.nfts.net.base.BaseNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.bean.BaseNetDataArrayBean;

public class GetThreeLevelCatagoryListJsonNetData extends BaseNet<BaseNetDataArrayBean> {

	
	public GetThreeLevelCatagoryListJsonNetData(Context context) {
		super(context,BaseNetDataArrayBean.class);
	}


	@Override
	protected String getApi() 
	{
		return "GetThreeLevelCatagoryListJson";
	}

	/**
	 * Sends the parent URL unchanged under parentUrl before the inherited getData runs the
	 * request.
	 */
	public void getData(String parentUrl)
	{
		NftsRequestParams params=new NftsRequestParams();
		params.add("parentUrl",parentUrl);
		setParams(params);
		getData();
	}
}
