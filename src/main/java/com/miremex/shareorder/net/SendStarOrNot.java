/*
 * Posts a collect request for an item to the CollectInfoInsertOrDel endpoint and forwards the raw
 * response text to a callback. The form carries no add or remove flag, only the item id, the fixed
 * InfoType 3, and the user's id and name. The URL is resolved once, when the lazily created
 * singleton is built.
 */
package com.miremex.shareorder.net;

import com.miremex.common.util.APIUtil;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;
import com.miremex.library.LogUtils;

public class SendStarOrNot {
	private static SendStarOrNot instance;
	private String url=APIUtil.getApiUtil(GlobalContext.getInstance()).getUrlWithApi("CollectInfoInsertOrDel");
	
	
	public static SendStarOrNot getInstance(){
		if(instance==null){
			instance=new SendStarOrNot();
		}
		return instance;
	}
	
	@SuppressWarnings("deprecation")
	public void sendUseOkHttp(int userid,String username,final int ssid,final SendStarOrNotCallback callback){
		NftsOKhttpClient client=new NftsOKhttpClient();
		NftsRequestParams params=new NftsRequestParams();
		// The ssid argument is sent under the key InfoID, as its decimal text.
		params.add("InfoID",""+ssid);
		params.add("InfoType","3");
		params.add("UserID",""+userid);
		params.add("UserName",username);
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
				// A null callback drops the result; otherwise failure arrives as an empty message.
				if (callback != null) {
					callback.onFailure("");
				}
			}
		});
	}

	
	public interface SendStarOrNotCallback {
		public abstract void onSuccess(String jsonString);

		public abstract void onFailure(String errorMsg);
	}

}
