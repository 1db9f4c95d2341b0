/*
 * Requests a page of praise entries for an InfoID from the GetPraise endpoint and forwards the raw
 * response text to a callback. Unlike the comment request, the info type and praise value come
 * from the caller rather than being fixed. Every argument is passed through unchanged as decimal
 * text.
 */
package com.miremex.shareorder.net;

import com.miremex.common.util.APIUtil;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;
import com.miremex.library.LogUtils;

public class GetShareOrderLikeListBySSID {
	private static GetShareOrderLikeListBySSID instance;

	public static GetShareOrderLikeListBySSID getInstance(){
		if(instance==null){
			instance=new GetShareOrderLikeListBySSID();
		}
		return instance;
	}
	
	private String url=APIUtil.getApiUtil(GlobalContext.getInstance()).getUrlWithApi("GetPraise");
	
	@SuppressWarnings("deprecation")
	public void getItemUseOkHttp(final int INFOID,int Page,int PageSize,int InfoType,int PraiseVal,final GetShareOrderLikeListCallback callback){
		NftsOKhttpClient client=new NftsOKhttpClient();
		NftsRequestParams params=new NftsRequestParams();
		// INFOID goes out under the key InfoID. With Page 2 and PageSize 20 the form carries "2"
		// and "20", with no check on their range.
		params.add("InfoID",""+INFOID);
		params.add("Page",""+Page);
		params.add("PageSize",""+PageSize);
		params.add("InfoType",""+InfoType);
		params.add("PraiseVal",""+PraiseVal);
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
				// Failures reach the callback as an empty message; with no callback they are
				// dropped.
				if (callback != null) {
					callback.onFailure("");
				}
			}
		});
	}
	
	public interface GetShareOrderLikeListCallback {
		public abstract void onSuccess(String jsonString);

		public abstract void onFailure(String errorMsg);
	}
	

}
