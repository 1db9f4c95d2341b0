/*
 * Fetches the consult data from GetTraderKefuListJson for one trader ID and parses it as a
 * ConsultBean.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.kefu.ConsultBean;
import com.miremex.common.util.nfts.net.base.BaseBeanNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;

public class GetTraderKefuListNetData extends BaseBeanNet<ConsultBean> {

	public GetTraderKefuListNetData(Context context) {
		super(context, ConsultBean.class);
	}

	@Override
	protected String getApi() 
	{
		return "GetTraderKefuListJson";
	}
	
	/**
	 * The trader ID is added as an int under TraderID before the inherited getData sends it.
	 */
	public void getData(int TraderID)
	{
		NftsRequestParams params=new NftsRequestParams();
		params.add("TraderID", TraderID);
		setParams(params);
		getData();
	}

}
