/*
 * Requests the price of a bill with coupons applied and reduces the list response to a single
 * Order delivered through OrderCallBack. getData serializes the request bean as parameters, starts
 * a refresh, then installs an array callback. That callback maps refresh success to the first
 * order and maps a timeout or a no-more result to a failure message. The load-more callbacks do
 * nothing, since only a refresh is started here.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;
import android.text.TextUtils;

import com.miremex.R;
import com.miremex.common.bean.buying.bill_confirm_page.BillPriceConfirmRequestBean;
import com.miremex.common.bean.buying.bill_confirm_page.Order;
import com.miremex.common.util.nfts.net.base.BaseArrayNetV3;
import com.miremex.common.util.nfts.net.inter.ArrayNetDataCallBackV2;

import java.util.List;

public class GetOrderPriceWithCouponNetData extends BaseArrayNetV3<Order> {



	/**
	 * Receives the outcome of getData. onComplete arrives separately from onSuccess or onFailure.
	 */
	public interface OrderCallBack{
		void onComplete();
		void onFailure(String message);
		void  onSuccess(Order order);
	}

	private OrderCallBack orderCallBack;

	public void setOrderCallBack(OrderCallBack orderCallBack)
	{
		this.orderCallBack=orderCallBack;
	}

	public GetOrderPriceWithCouponNetData(Context mContext) {
		super(mContext, Order.class);
	}

	@Override
	protected String getApi() {
		return  "GetOrderPriceWithCoupon";
	}
	
	public void getData(BillPriceConfirmRequestBean billPriceConfirmRequestBean)
	{
		setParams(billPriceConfirmRequestBean.toJsonString());
		beginRefresh();
		setArrayNetDataCallBack(new ArrayNetDataCallBackV2<Order>() {
			@Override
			public void onRefreshSuccess(List<Order> orders) {
				// A null list is reported as a failure with the generic string resource rather
				// than being passed on.
				if (orders!=null)
				{
					if(orderCallBack!=null)orderCallBack.onSuccess(orders.get(0));
				}else {
					if(orderCallBack!=null)orderCallBack.onFailure(mContext.getResources().getString(R.string.wangluobugeili));
				}
			}

			@Override
			public void onRefreshTimeout() {
				// Prefers the message held by the base request and falls back to the generic
				// string resource when that message is empty.
				String str=getMessage();
				if(TextUtils.isEmpty(str))
				{
					str=mContext.getResources().getString(R.string.wangluobugeili);
				}
				if(orderCallBack!=null) orderCallBack.onFailure(str);
			}

			// A refresh that yields no orders is reported as a failure with the same generic
			// string resource.
			@Override
			public void onRefreshNoMore() {
				if(orderCallBack!=null)orderCallBack.onFailure(mContext.getResources().getString(R.string.wangluobugeili));
			}

			@Override
			public void onLoadMoreSuccess(List<Order> lst) {

			}

			@Override
			public void onLoadMoreTimeout() {

			}

			@Override
			public void onLoadMoreNoMore() {

			}

			@Override
			public void onComplete() {
				if(orderCallBack!=null)orderCallBack.onComplete();
			}
		});
	}

}
