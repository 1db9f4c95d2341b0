/*
 * Loads the cart's commodity rows as CartCommodity items from the CartCommodityListQuery API,
 * keyed by the user ID and password passed to refresh.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.usercenter.CartCommodity;
import com.miremex.common.util.nfts.net.base.BaseListNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;

public class GetCartCommodityList extends BaseListNet<CartCommodity> {
	
	public GetCartCommodityList(Context mContext) {
		super(mContext, CartCommodity.class);
	}
	public void refresh(String p_iUserID, String p_strPwd) {
		// A new params object on each call means values from an earlier refresh never carry over.
		params = new NftsRequestParams();
		params.add("p_iUserID", p_iUserID);
		params.add("p_strPwd", p_strPwd);
		beginRefresh();
	}
	
	@Override
	protected String getApi() {
		return "CartCommodityListQuery";
	}
}
