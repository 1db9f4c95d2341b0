package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.nfts.net.base.BaseStringNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;

/**
 * Marks all of the logged-in user's messages of one type as read.
 */
public class UserMessageReadStatusUpdateNetData extends BaseStringNet {

	private UserDataUtil userDataUtil;

	public UserMessageReadStatusUpdateNetData(Context mContext) {
		super(mContext);
		this.userDataUtil = UserDataUtil.getInstance(mContext);
	}

	public void setUserMessageReadStatusTrue(int messageType) {
		// Sends nothing when no user is logged in.
		if (userDataUtil.isLogin()) {

			NftsRequestParams params = new NftsRequestParams();
			params.add("userID", userDataUtil.getUserID());
			params.add("messageType", messageType);
			setParams(params);
			getData();
		}

	}

	@Override
	protected String getApi() {
		return "UserMessageReadStatusUpdateJson";
	}

	/**
	 * Every result is ignored, so callers get no word of success or failure.
	 */
	@Override
	public void onQuerySuccess(String result) {

	}

	@Override
	public void onQueryTimeout() {

	}

	@Override
	public void onQueryEmpty() {

	}

	@Override
	public void onQueryComplete() {

	}

}
