/*
 * Fetches one page of comments for the item identified by SSID by posting a form to the
 * GetReviewAndFloodInfoJson endpoint, and hands the raw response text, unparsed, to a
 * caller-supplied callback. One lazily created instance holds the endpoint URL. Each getItem call
 * builds its own HTTP client and parameter set, so calls share no request state.
 */
package com.miremex.shareorder.net;

import com.miremex.common.util.APIUtil;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;
import com.miremex.library.LogUtils;

public class GetShareOrderCommentListBySSID {
	private static GetShareOrderCommentListBySSID instance;

	public static GetShareOrderCommentListBySSID getInstance(){
		if(instance==null){
			instance=new GetShareOrderCommentListBySSID();
		}
		return instance;
	}
	
	/**
	 * Resolved once, when the single instance is constructed, and reused by every later request.
	 */
	private String url=APIUtil.getApiUtil(GlobalContext.getInstance()).getUrlWithApi("GetReviewAndFloodInfoJson");
	
	@SuppressWarnings("deprecation")
	public void getItem(final int SSID,int page,int pageSize,final GetShareOrderCommentListCallback callback){
		NftsOKhttpClient client=new NftsOKhttpClient();
		NftsRequestParams params=new NftsRequestParams();
		// Each int is sent as its decimal text, so SSID 42 becomes "42"; InfoType is always the
		// fixed value 3.
		params.add("SSID",""+SSID);
		params.add("Page",""+page);
		params.add("PageSize",""+pageSize);
		params.add("InfoType","3");
		client.post(url, params, new TextHttpCallBack() {

			@Override
			public void onSuccess(String result) {
				LogUtils.d(result);
				if (callback != null) {
					callback.onSuccess(result);
				}
			}

			@Override
			public void onFailure() {
				// Failure carries no detail: the callback always receives an empty message, and a
				// null callback silently drops the outcome.
				if (callback != null) {
					callback.onFailure("");
				}
			}
		});
	}
	
	public interface GetShareOrderCommentListCallback {
		public abstract void onSuccess(String jsonString);

		public abstract void onFailure(String errorMsg);
	}
	

}
