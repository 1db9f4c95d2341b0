/*
 * Pages through the newest ordered commodities, sending the inherited page index and size with
 * every request.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.homeshow.NewestOrderCommodityBean;
import com.miremex.common.util.nfts.net.base.BaseListNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;

public class GetNewOrdersCommodityList extends BaseListNet<NewestOrderCommodityBean>{

	public GetNewOrdersCommodityList(Context context)
	{
		super(context, NewestOrderCommodityBean.class);
	}

	@Override
	protected String getApi() {
		
		return "GetNewOrdersCommodityList";
	}
	
	
	/**
	 * refresh and loadMore build identical parameters and differ only in calling beginRefresh or
	 * beginLoadMore. Neither method changes pageIndex here, so the value the base class holds at
	 * call time is the value sent.
	 */
	public void refresh() {
		
		NftsRequestParams params = new NftsRequestParams();
		params.add("iPageIndex", this.pageIndex);
		params.add("iPageSize", this.pageSize);
		setParams(params);
		beginRefresh();
	}
	
	public void loadMore()
	{
		NftsRequestParams params = new NftsRequestParams();
		params.add("iPageIndex", this.pageIndex);
		params.add("iPageSize", this.pageSize);
		setParams(params);
		beginLoadMore();
	}
	

}
