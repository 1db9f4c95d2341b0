/*
 * Submits a follow-up review with a photo post for one order. It sends the user ID and password,
 * the order ID, the text, the review type and four float ratings in one request per send call;
 * BaseScoreNet handles the results.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.util.nfts.net.base.BaseScoreNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;

/**
 * 追评晒单提交接口
 */
public class OrdersCommodityReviewInsertNetData extends BaseScoreNet {

	public OrdersCommodityReviewInsertNetData(Context mContext) {
		super(mContext);
	}

	public void send(int p_iUserID, String p_strPwd, int iOrderID,
			String strReviewContent, int iReviewType,
			float decDeliverySpeed, float decLogisticsSpeed, float decService,
			float decAccordWithDescription) {

		NftsRequestParams params = new NftsRequestParams();

		params.add("p_iUserID", p_iUserID);
		params.add("p_strPwd", p_strPwd);
		params.add("iOrderID", iOrderID);
		params.add("strReviewContent", strReviewContent);
		params.add("iReviewType", iReviewType);
		// The four ratings are sent as strings from Float.toString, so 4.5f becomes "4.5" and 5f
		// becomes "5.0".
		params.add("decDeliverySpeed", "" + decDeliverySpeed);
		params.add("decLogisticsSpeed", "" + decLogisticsSpeed);
		params.add("decService", "" + decService);
		params.add("decAccordWithDescription", "" + decAccordWithDescription);
		
		setParams(params);
		getData();
	}

	@Override
	protected String getApi() {
		return "OrdersCommodityReviewInsertV2";
	}

}
