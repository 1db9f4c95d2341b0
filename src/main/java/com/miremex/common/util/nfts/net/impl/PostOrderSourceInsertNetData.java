/*
 * Submits an order-source list in one request. The whole list travels as the single caller-built
 * string ordercarlist, and the reply is parsed as BaseNetDataObjectBean.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.util.nfts.net.base.BaseNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.bean.BaseNetDataObjectBean;

/**
 * 提交订单来源列表
 */
public class PostOrderSourceInsertNetData extends BaseNet<BaseNetDataObjectBean> {

	public PostOrderSourceInsertNetData(Context mContext) {
		super(mContext, BaseNetDataObjectBean.class);
	}

	public void post(String ordercarlist) {
		NftsRequestParams params = new NftsRequestParams();
		params.add("ordercarlist", ordercarlist);

		setParams(params);
		getData();
	}

	@Override
	protected String getApi() {
		return "OrderSourceInsert";
	}

}
