/*
 * Asks the GetCartCount API for the number of items in a user's cart and turns the string reply
 * into one of three outcomes. The instance registers itself as its own string listener, so
 * onQuerySuccess parses the reply. A positive count goes to onSuccess, and zero, negative or
 * unparsable text goes to onEmpty. Timeouts and empty replies both go to onFailure.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.util.nfts.net.base.BaseStringNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;

public class GetCartCountNetData extends BaseStringNet {
	private CartCountCallBack cartCountCallBack;

	public void setCartCountCallBack(CartCountCallBack cartCountCallBack) {
		this.cartCountCallBack = cartCountCallBack;
	}

	public GetCartCountNetData(Context mContext) {
		super(mContext);
		// Registering itself routes the base class's string results into the onQuery methods
		// below.
		setOnStringDataListener(this);
	}

	public void getData(String userID, String strPwd) {
		NftsRequestParams params = new NftsRequestParams();
		params.add("p_iUserID", userID);
		params.add("p_strPwd", strPwd);
		setParams(params);
		super.getData();
	}

	@Override
	protected String getApi() {
		return "GetCartCount";
	}

	@Override
	public void onQuerySuccess(String t) {
		// Starting at 0 means a reply such as "abc" that fails to parse lands in the empty branch
		// instead of throwing.
		int cartCount = 0;
		try {
			cartCount = Integer.parseInt(t);
		} catch(NumberFormatException e) {
			e.printStackTrace();
		}
		if (cartCount > 0) {
			// 购物车存在
			if (cartCountCallBack != null) {
				cartCountCallBack.onSuccess(cartCount);
			}
		} else {
			// 购物车不存在
			if (cartCountCallBack != null) {
				cartCountCallBack.onEmpty();
			}
		} 
		
	}

	@Override
	public void onQueryTimeout() {
		if (cartCountCallBack != null) {
			cartCountCallBack.onFailure();
		}
	}

	@Override
	public void onQueryComplete() {

	}

	/**
	 * An empty reply is reported as a failure, unlike a parsed count of zero, which is reported as
	 * an empty cart.
	 */
	@Override
	public void onQueryEmpty() {
		if (cartCountCallBack != null) {
			cartCountCallBack.onFailure();
		}
	}
	
	public interface CartCountCallBack {
		// 请求成功: 获取到的购物车数量
		void onSuccess(int cartCount);
		// 请求失败
		void onFailure();
		// 请求成功: 当前购物车不存在
		void onEmpty();
	}
}
