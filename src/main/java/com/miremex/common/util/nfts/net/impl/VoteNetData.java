package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.nfts.net.base.BaseScoreNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;

/**
 * Sends a vote for an info item to the score endpoint.
 */
public class VoteNetData extends BaseScoreNet {

	public VoteNetData(Context mContext) {
		super(mContext);
	}

	public void doVote(int infoID, int lUserID, String strUserName, int voteRate) {

		NftsRequestParams params = new NftsRequestParams();
		params.add("infoID", infoID);
		params.add("userID", lUserID);
		params.add("userName", strUserName);
		params.add("voteRate", voteRate);
		setParams(params);

		getData();

	}

	/**
	 * Votes as the stored user with a fixed rate of 1.
	 */
	public void doVote(int infoID) {
		
		// getUserInfo is used without a null check, so a user must be stored first.
		UserInfoModel model = UserDataUtil.getInstance(mContext)
				.getUserInfo();
		doVote(infoID, model.getiUserID(), model.getUserName(), 1);

	}

	@Override
	protected String getApi() {

		return "VoteJsonV2";
	}

}
