/*
 * Adds or removes a praise record for an item of InfoType 3, posting a form to InsertPraise or
 * DelPraise and routing the raw response to a callback. The two methods report through separate
 * callback methods, so one SendLikeOrNotCallback implementation must handle both the send and the
 * delete outcomes. URLs are resolved once, when the lazily created singleton is built, and each
 * call creates its own client and parameters.
 */
package com.miremex.shareorder.net;

import com.miremex.common.util.APIUtil;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;
import com.miremex.library.LogUtils;

public class SendLikeOrNot {
	private static SendLikeOrNot instance;
	private String url_send=APIUtil.getApiUtil(GlobalContext.getInstance()).getUrlWithApi("InsertPraise");
	private String url_del=APIUtil.getApiUtil(GlobalContext.getInstance()).getUrlWithApi("DelPraise");
	public static SendLikeOrNot getInstance(){
		if(instance==null){
			instance=new SendLikeOrNot();
		}
		return instance;
	}
	
	public void sendUseOkHttp(final int userid,int infoID,boolean like,String infoTitle,String infoImage,final SendLikeOrNotCallback callback){
		NftsOKhttpClient client=new NftsOKhttpClient();
		NftsRequestParams params=new NftsRequestParams();
		params.add("InfoID",""+infoID);
		params.add("UserID",""+userid);
		params.add("InfoType","3");
		// Only the insert carries title and image; the delete request sends the ids, the type and
		// the praise value alone.
		params.add("InfoTitle",infoTitle);
		params.add("InfoImage",infoImage);
		// In both methods the boolean becomes PraiseVal "1" for true and "0" for false.
		if(like){
			params.add("PraiseVal","1");
		}else{
			params.add("PraiseVal","0");
		}
		client.post(url_send, params, new TextHttpCallBack() {

			@Override
			public void onSuccess(String result) {
				LogUtils.d(result);
				if (callback != null) {
					// Insert results go to the onSend pair, never to onDelSuccess or onDelFailure.
					callback.onSendSuccess(result);
				}
			}

			@Override
			public void onFailure() {
				if (callback != null) {
					callback.onSendFailure("");
				}
			}
		});
	}

	public void deleteUseOkHttp(final int userid,int infoID,boolean like,final SendLikeOrNotCallback callback){
		NftsOKhttpClient client=new NftsOKhttpClient();
		NftsRequestParams params=new NftsRequestParams();
		params.add("InfoID",""+infoID);
		params.add("UserID",""+userid);
		params.add("InfoType","3");
		if(like){
			params.add("PraiseVal","1");
		}else{
			params.add("PraiseVal","0");
		}
		client.post(url_del, params, new TextHttpCallBack() {

			@Override
			public void onSuccess(String result) {
				LogUtils.d(result);
				if (callback != null) {
					callback.onDelSuccess(result);
				}
			}

			@Override
			public void onFailure() {
				if (callback != null) {
					// Delete failures arrive through onDelFailure as an empty message.
					callback.onDelFailure("");
						
				}
			}
		});
	}
	
	public interface SendLikeOrNotCallback {
		public abstract void onSendSuccess(String jsonString);
		public abstract void onSendFailure(String errorMsg);
		public abstract void onDelSuccess(String jsonString);
		public abstract void onDelFailure(String errorMsg);
	}

}
