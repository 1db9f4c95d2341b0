/*
 * Paged user-order request that adds an order status and an order id, both 0 unless set.
 */
package com.miremex.common.bean.post;

import android.content.Context;

/**
 * 用户订单请求类
 * 
 * 
 */
public class UserOrderBean extends BaseNetArrayBean {
	private int iOrderStatus;
	private int iOrderID;

	public UserOrderBean(Context ctx) {
		super(ctx);
	}

	public int getiOrderStatus() {
		return iOrderStatus;
	}

	public void setiOrderStatus(int iOrderStatus) {
		this.iOrderStatus = iOrderStatus;
	}

	public int getiOrderID() {
		return iOrderID;
	}

	public void setiOrderID(int iOrderID) {
		this.iOrderID = iOrderID;
	}
}
