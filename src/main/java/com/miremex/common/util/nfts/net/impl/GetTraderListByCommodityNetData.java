/*
 * Looks up the traders for a commodity tag, capped at a requested count, through the list-request
 * base class.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.buying.trader.TraderBean;
import com.miremex.common.util.nfts.net.base.BaseListNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;

/**
 * 查询代购商信息
 */

public class GetTraderListByCommodityNetData extends BaseListNet<TraderBean> {

	public GetTraderListByCommodityNetData(Context context) {
		super(context, TraderBean.class);
	}
	
	/**
	 * Both values are added as ints. The request runs as a refresh, so results arrive through the
	 * base class's refresh listener, not as a return value.
	 */
	public void getData(int p_iCommodityTagID, int p_iCount)
	{
		NftsRequestParams params=new NftsRequestParams();
		params.add("p_iCommodityTagID", p_iCommodityTagID);
		params.add("p_iCount",p_iCount);
		setParams(params);
		beginRefresh();
	}

	@Override
	protected String getApi() 
	{
		return "GetTraderListByCommodity";
	}

}
