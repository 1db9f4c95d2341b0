/*
 * Fetches one order's details by order ID and parses the response as an OrderModel.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.post.UserOrderBean;
import com.miremex.common.bean.usercenter.OrderModel;
import com.miremex.common.util.nfts.net.base.BaseObjectNetV2;

/**
 * 获取订单详情信息
 */
public class GetOrderDetailByOrderIDNetData extends BaseObjectNetV2<OrderModel> {

	
	public GetOrderDetailByOrderIDNetData(Context context) {
		super(context, OrderModel.class);
	}

	@Override
	protected String getApi() 
	{
		return "GetOrdersByOrderID";
	}
	
	/**
	 * The order ID is wrapped in a UserOrderBean built from the context and serialized to JSON as
	 * the request body. The inherited no-argument getData then sends it.
	 */
	public void getData(int iOrderID)
	{
		UserOrderBean userOrderBean=new UserOrderBean(this.mContext);
		userOrderBean.setiOrderID(iOrderID);
		setParams(userOrderBean.toJsonString());
		getData();
	}
}
