package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.R;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.nfts.AppMetaData;
import com.miremex.common.util.nfts.net.base.BaseScoreNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.library.model.ReviewModel;

/**
 * Sends a new review for one info item, together with the posting user, the app and the client
 * language, to the score endpoint.
 */
public class ReviewInfoInsertNetData extends BaseScoreNet {

	public ReviewInfoInsertNetData(Context mContext) {
		super(mContext);
	}

	public void send(int infoID, String infoUrl, ReviewModel reviewModel,
			UserInfoModel userinfoModel, int clientLanType) {

		NftsRequestParams params = new NftsRequestParams();

		// Integer and rank values are turned into strings with + "", so a null field from a model
		// shows up as the text "null", not as a missing parameter.
		params.add("infoID", infoID + "");
		params.add("infoUrl", infoUrl);

		// userinfoModel and reviewModel are read without a null check, so both must be non-null or
		// send throws before any request is made.
		params.add("userID", userinfoModel.getUserID());
		params.add("userName", userinfoModel.getUserName());
		params.add("nickName", userinfoModel.getNickname());
		params.add("userRank", userinfoModel.getUserRank() + "");
		params.add("userHeadImage", userinfoModel.getHeadImage());

		params.add("reviewID", reviewModel.getReviewID() + "");
		params.add("reviewContent", reviewModel.getReviewContent());
		params.add("isGood", reviewModel.getIsGood() + "");
		params.add("isBad", reviewModel.getIsBad() + "");
		params.add("citeReviewID", reviewModel.getCiteReviewID() + "");

		// The app ID comes from the app's metadata and the app name from the app_name string
		// resource, both read through the context given to the constructor.
		params.add("appID",
				AppMetaData.getAppMetaData(mContext).getAppID() + "");
		params.add("appName", mContext.getResources()
				.getString(R.string.app_name));
		params.add("clientLanType", clientLanType + "");
		setParams(params);

		getData();

	}

	@Override
	protected String getApi() {

		return "ReviewInfoInsertWithAppIDAndAppNameJsonV2";
	}

}
