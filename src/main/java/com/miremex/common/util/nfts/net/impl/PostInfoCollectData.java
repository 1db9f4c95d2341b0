/*
 * Adds an item to a user's favourites and reports the outcome through InfoCollectCallBack. The
 * instance registers itself as its own string listener. The server's reply therefore arrives in
 * onQuerySuccess, onQueryTimeout or onQueryEmpty, which map it to success, already collected or
 * failure.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.nfts.net.base.BaseStringNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;

public class PostInfoCollectData extends BaseStringNet {

	public interface InfoCollectCallBack {
		/**
		 * 收藏失败
		 */
		void infoCollectFailure();

		/**
		 * 收藏成功
		 */
		void infoCollectSuccess();

		/**
		 * 已经收藏
		 */
		void infoCollectAlready();
	}

	/**
	 * Optional; every use is null-checked, so with no callback set the results are dropped.
	 */
	private InfoCollectCallBack infoCollectCallBack;

	public void setInfoCollectCallBack(InfoCollectCallBack infoCollectCallBack) {
		this.infoCollectCallBack = infoCollectCallBack;
	}

	public PostInfoCollectData(Context mContext) {
		super(mContext);
		setOnStringDataListener(this);
	}

	public void send(UserInfoModel userInfoModel, int infoID) {
		NftsRequestParams params = new NftsRequestParams();
		// infoID is sent as a string, so 42 becomes "42"; userInfoModel is dereferenced, so it
		// must not be null.
		params.add("infoID", "" + infoID);
		params.add("userID", userInfoModel.getUserID());
		params.add("userName", userInfoModel.getUserName());

		setParams(params);
		getData();
	}

	@Override
	protected String getApi() {
		return "SetCollectInfoJson";
	}

	@Override
	public void onQueryComplete() {
	}

	@Override
	public void onQuerySuccess(String result) {
		// 0=收藏成功 1=已经收藏
		if ("0".equals(result)) {
			if (infoCollectCallBack != null)
				infoCollectCallBack.infoCollectSuccess();
		} else if ("1".equals(result)) {
			if (infoCollectCallBack != null)
				infoCollectCallBack.infoCollectAlready();
		}
	}

	@Override
	public void onQueryTimeout() {
		if (infoCollectCallBack != null)
			infoCollectCallBack.infoCollectFailure();
	}

	@Override
	public void onQueryEmpty() {
		if (infoCollectCallBack != null)
			infoCollectCallBack.infoCollectFailure();
	}

}
