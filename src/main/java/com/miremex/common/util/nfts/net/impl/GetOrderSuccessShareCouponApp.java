/*
 * Requests the share-coupon data for one user and order after a successful order.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.usercenter.OrderSuccessShareCouponApp;
import com.miremex.common.util.nfts.net.base.BaseListNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;

public class GetOrderSuccessShareCouponApp extends BaseListNet<OrderSuccessShareCouponApp>{

	public GetOrderSuccessShareCouponApp(Context context)
	{
		super(context, OrderSuccessShareCouponApp.class);
	}

	@Override
	protected String getApi() 
	{
		return "OrderSuccessShareCouponApp";
	}
	
	/**
	 * Writes both IDs, as the given strings, into a new parameter object stored in the inherited
	 * params field, then starts a refresh.
	 */
	public void getData(String UserID,String OrderID)
	{
		params=new NftsRequestParams();
		params.add("UserID", UserID);
		params.add("OrderID", OrderID);
		beginRefresh();
	}


}
