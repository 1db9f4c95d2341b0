/*
 * Loads a user's orders, filtered by order status, as pages of OrderModel. refresh sends the user
 * ID, password and status, and remembers all three. loadMore resends the remembered three with the
 * new page index and size that the caller passes.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.usercenter.OrderModel;
import com.miremex.common.util.nfts.net.base.BaseListNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;

/**
 * 获取用户订单列表
 *
 */
public class GetUserOrderList extends BaseListNet<OrderModel>{

	public GetUserOrderList(Context mContext) {
		super(mContext, OrderModel.class);
	}

	/**
	 * Copied from the last refresh; loadMore reads only these three fields and none of its own
	 * arguments for them.
	 */
	private int p_iOrderStatus;
	private String p_iUserID;
	private String p_strPwd;

	/**
	 * 
	 * @param iOrderStatus
	 *            订单状态，0 获取所有订单
	 * @param iPageIndex
	 *            页码
	 * @param iPageSize
	 *            单页大小
	 * 
	 */
	public void refresh(String iUserID, String strPwd, int iOrderStatus,
			int iPageIndex, int iPageSize) {
		params = new NftsRequestParams();
		p_iUserID = iUserID;
		p_strPwd = strPwd;
		p_iOrderStatus = iOrderStatus;
		params.add("p_iUserID", iUserID);
		params.add("p_strPwd", strPwd);
		params.add("p_iOrderStatus", iOrderStatus);
		// The page index and size are sent as strings, so 2 becomes "2", while the status is added
		// as an int.
		params.add("p_iPageIndex", "" + iPageIndex);
		params.add("p_iPageSize", "" + iPageSize);
		beginRefresh();
	}

	/**
	 * 
	 * @param iPageIndex
	 *            页码
	 * @param iPageSize
	 *            单页大小
	 */
	public void loadMore(int iPageIndex, int iPageSize) {
		params = new NftsRequestParams();
		params.add("p_iUserID", p_iUserID);
		params.add("p_strPwd", p_strPwd);
		params.add("p_iOrderStatus", p_iOrderStatus);
		params.add("p_iPageIndex", "" + iPageIndex);
		params.add("p_iPageSize", "" + iPageSize);
		beginLoadMore();
	}

	@Override
	protected String getApi() {
		return "UserOrderList";
	}

	
}
