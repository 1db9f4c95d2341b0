/*
 * Posts a review on an item together with the author's profile, the app's ID and name, and the
 * client language. It reports the outcome through PostResultCallBack and listens to its own string
 * results. A positive integer reply means success; any other reply, a timeout or an empty result
 * means failure.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.R;
import com.miremex.common.bean.infodetail.InfoDetailModel;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.nfts.AppMetaData;
import com.miremex.common.util.nfts.net.base.BaseStringNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.inter.PostResultCallBack;
import com.miremex.library.model.ReviewModel;

/**
 * 评论网络接口
 */
public class PostInfoReviewNetData extends BaseStringNet {

	/**
	 * Optional; each use is null-checked, so without one the results are discarded.
	 */
	private PostResultCallBack postResultCallBack;

	public void setPostResultCallBack(PostResultCallBack postResultCallBack) {
		this.postResultCallBack = postResultCallBack;
	}

	public PostInfoReviewNetData(Context mContext) {
		super(mContext);
		setOnStringDataListener(this);
	}

	public void send(int infoID, String infoUrl, ReviewModel reviewModel,
			UserInfoModel userinfoModel, int clientLanType) {
		NftsRequestParams params = new NftsRequestParams();
		params.add("infoID", "" + infoID);
		params.add("infoUrl", infoUrl);
		params.add("userID", userinfoModel.getUserID());
		params.add("userName", userinfoModel.getUserName());
		params.add("nickName", userinfoModel.getNickname());
		params.add("userRank", userinfoModel.getUserRank() + "");
		params.add("userHeadImage", userinfoModel.getHeadImage());
		params.add("reviewID", "" + reviewModel.getReviewID());
		params.add("reviewContent", reviewModel.getReviewContent());
		params.add("isGood", reviewModel.getIsGood() + "");
		params.add("isBad", reviewModel.getIsBad() + "");
		params.add("citeReviewID", reviewModel.getCiteReviewID() + "");
		// The app ID comes from AppMetaData for this context and the app name from the app_name
		// string resource; both are read at send time.
		params.add("appID", AppMetaData.getAppMetaData(mContext).getAppID()+"");
		params.add("appName", mContext.getResources().getString(R.string.app_name));
		params.add("clientLanType", clientLanType + "");

		setParams(params);

		getData();
	}

	@Deprecated
	public void send(InfoDetailModel infodetailModel, ReviewModel reviewModel,
			UserInfoModel userinfoModel, int clientLanType) {
		send(infodetailModel.getInfoID(), infodetailModel.getInfoUrl(),
				reviewModel, userinfoModel, clientLanType);
	}

	@Override
	protected String getApi() {
		return "ReviewInfoInsertWithAppIDAndAppNameJson";
	}

	@Override
	public void onQueryComplete() {
	}

	@Override
	public void onQuerySuccess(String result) {
		try {
			// For example, "15" gives success and "0" or "-3" gives failure. "abc" or null throws
			// NumberFormatException, which is handled below as a failure.
			if (Integer.parseInt(result) > 0) {
				if (postResultCallBack != null) {
					postResultCallBack.onSuccess();
				}
			} else {
				if (postResultCallBack != null) {
					postResultCallBack.onFailure();
				}
			}
		} catch (NumberFormatException e) {
			if (postResultCallBack != null) {
				postResultCallBack.onFailure();
			}
			e.printStackTrace();
		}
	}

	@Override
	public void onQueryTimeout() {
		if (postResultCallBack != null) {
			postResultCallBack.onFailure();
		}
	}

	@Override
	public void onQueryEmpty() {
		if (postResultCallBack != null) {
			postResultCallBack.onFailure();
		}
	}

}
