package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.usercenter.UserMessageCountBean;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.nfts.net.base.BaseNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.bean.BaseNetDataObjectBean;
import com.miremex.common.util.nfts.net.inter.BaseNetCallBack;

/**
 * Queries the number of unread messages and acts as its own base callback, passing results on to
 * an optional UserMessageCountCallBack.
 */
public class UserMessageCountQueryForNoReadJsonNetData extends
		BaseNet<BaseNetDataObjectBean> implements
		BaseNetCallBack<BaseNetDataObjectBean> {

	private UserMessageCountCallBack userMessageCountCallBack;

	public void setUserMessageCountCallBack(
			UserMessageCountCallBack userMessageCountCallBack) {
		this.userMessageCountCallBack = userMessageCountCallBack;
	}

	private UserDataUtil userDataUtil;

	public UserMessageCountQueryForNoReadJsonNetData(Context mContext) {
		super(mContext, BaseNetDataObjectBean.class);
		userDataUtil = UserDataUtil.getInstance(mContext);
		// Registering this object as the callback sends base results through the overrides below.
		setBaseNetCallBack(this);
	}

	/**
	 * Does nothing when no user is logged in, so neither success nor failure is reported in that
	 * case.
	 */
	public void getUserMessageCount() {
		if (userDataUtil.isLogin()) {
			NftsRequestParams params = new NftsRequestParams();
			params.add("iUserID", userDataUtil.getUserID());
			setParams(params);
			getData();
		}
	}

	@Override
	protected String getApi() {

		return "UserMessageCountQueryForNoReadJson";
	}

	@Override
	public void onSuccess(BaseNetDataObjectBean t) {
		// The listener is optional; with none set, the result is dropped.
		if (userMessageCountCallBack != null) {
			// The generic object bean is converted into a UserMessageCountBean here, so listeners
			// get the typed count.
			userMessageCountCallBack.onSuccess((UserMessageCountBean) t
					.getJsonObject(UserMessageCountBean.class));

		}

	}

	@Override
	public void onFailure() {
		if (userMessageCountCallBack != null) {
			userMessageCountCallBack.onFailure();

		}

	}

	/**
	 * Empty and complete results are ignored, so the listener hears only success or failure.
	 */
	@Override
	public void onEmpty() {

	}

	@Override
	public void onComplete() {

	}

	public interface UserMessageCountCallBack {
		public void onSuccess(UserMessageCountBean number);

		public void onFailure();
	}
}
