/*
 * Sends a praise for one item, with the item ID, title and image, the user and the praise value,
 * and always sets InfoType to 3; BaseScoreNet handles the results.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.util.nfts.net.base.BaseScoreNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;

/**
 * 收藏赞 点赞接口
 */
public class InsertPraiseNetData extends BaseScoreNet {

	public InsertPraiseNetData(Context mContext) {
		super(mContext);
	}

	public void send(int InfoID, String InfoTitle, String InfoImage,
			int UserID, int PraiseVal) {
		// A local params object is installed with setParams before getData runs, so each send
		// carries only these six keys.
		NftsRequestParams params = new NftsRequestParams();
		params.add("InfoID", InfoID);
		params.add("InfoTitle", InfoTitle);
		params.add("InfoImage", InfoImage);
		params.add("UserID", UserID);
		/**
		 * 写死为3
		 */
		params.add("InfoType", 3);
		params.add("PraiseVal", PraiseVal);

		setParams(params);
		getData();
	}

	@Override
	protected String getApi() {
		return "InsertPraiseV2";
	}

}
