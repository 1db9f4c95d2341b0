/*
 * Loads one user's share-order posts for a channel as pages of CollectionShareOrderListBean. The
 * listeners are fixed at construction. refresh stores UserID and InfoType and starts from page 1.
 * loadMore repeats the request with those stored values and with the page counters held by the
 * base class.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.usercenter.CollectionShareOrderListBean;
import com.miremex.common.util.nfts.net.base.BaseShareOrderListNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.inter.OnLoadMoreListDataListener;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;

/**
 * 获取个人晒单信息
 */
public class GetUserCollectionShareOrder extends
		BaseShareOrderListNet<CollectionShareOrderListBean> {

	private String UserID;
	private int InfoType;
	
	public GetUserCollectionShareOrder(Context mContext,
			OnRefreshListDataListener onRefreshListDataListener,
			OnLoadMoreListDataListener onLoadMoreListDataListener) {
		super(mContext, CollectionShareOrderListBean.class);
		setOnLoadMoreListDataListener(onLoadMoreListDataListener);
		setOnRefreshListDataListener(onRefreshListDataListener);
	}

	public void refresh(String UserID, int InfoType) {
		this.UserID = UserID;
		this.InfoType = InfoType;

		// Resetting to 1 makes every refresh start at the first page; loadMore sends the current
		// pageIndex unchanged, and this class never advances it.
		pageIndex = 1;
		params = new NftsRequestParams();
		params.add("Page", pageIndex);
		params.add("PageSize", pageSize);
		params.add("UserID", UserID);
		params.add("InfoType", InfoType);
		beginRefresh();
	}

	/**
	 * 加载更多
	 */
	public void loadMore() {
		params = new NftsRequestParams();
		params.add("Page", pageIndex);
		params.add("PageSize", pageSize);
		params.add("UserID", UserID);
		params.add("InfoType", InfoType);
		beginLoadMore();
	}

	@Override
	protected String getApi() {
		return "GetCollectInfoByUserID";
	}

}
