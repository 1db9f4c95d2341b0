/*
 * Loads a single item by SSID and user id from one of two endpoints and passes the raw response
 * text to a callback. The toRead flag picks GetShareShoppingInfoBySSIDToRead instead of
 * GetShareShoppingInfoBySSID. Both URLs are resolved once, when the lazily created singleton is
 * built, while each call gets a fresh client and parameters.
 */
package com.miremex.shareorder.net;

import com.miremex.common.util.APIUtil;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;
import com.miremex.library.LogUtils;

public class GetShareOrderItemBySSID {
	private static GetShareOrderItemBySSID instance;

	public static GetShareOrderItemBySSID getInstance(){
		if(instance==null){
			instance=new GetShareOrderItemBySSID();
		}
		return instance;
	}
	
	private String url=APIUtil.getApiUtil(GlobalContext.getInstance()).getUrlWithApi("GetShareShoppingInfoBySSID");
	private String urlToRead=APIUtil.getApiUtil(GlobalContext.getInstance()).getUrlWithApi("GetShareShoppingInfoBySSIDToRead");
	
	@SuppressWarnings("deprecation")
	public void getItemUseOkHttp(int userid,final int SSID,boolean toRead,final GetShareOrderItemCallback callback){
		NftsOKhttpClient client=new NftsOKhttpClient();
		NftsRequestParams params=new NftsRequestParams();
		params.add("SSID",""+SSID);
		params.add("UserID",""+userid);
		// Both branches overwrite this initial empty value, so the post always goes to one of the
		// two resolved URLs.
		String urlStr="";
		if(toRead){
			urlStr=urlToRead;
		}else{
			urlStr=url;
		}
		client.post(urlStr, params, new TextHttpCallBack() {

			@Override
			public void onSuccess(String result) {
				LogUtils.d(result);
				// A null callback is allowed; the result is then only logged.
				if (callback != null) {
					callback.onSuccess(result);
				}
			}

			@Override
			public void onFailure() {
				// The callback gets an empty error string rather than a cause.
				if (callback != null) {
					callback.onFailure("");
				}
			}
		});
	}
	
	public interface GetShareOrderItemCallback {
		public abstract void onSuccess(String jsonString);

		public abstract void onFailure(String errorMsg);
	}
	

}
