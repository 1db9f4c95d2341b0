/*
 * Posts a request that removes the chosen cart entries for a user and reports the plain-text reply
 * through a two-method callback. One lazily created instance is reused, and each send builds fresh
 * parameters, looks up the endpoint through AppDataHelper and posts them as a form map.
 */
package com.miremex.common.util.net_data;

import android.content.Context;

import com.miremex.common.util.APIUtil;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;
import com.miremex.library.DebugUtil;

/**
 * 删除购物车中的商品接口
 */
public class CancelCart {
	private static Context context = GlobalContext.getInstance();
	private static CancelCart instance = null;

	/**
	 * Holds the endpoint address; send replaces this APIUtil value with the AppDataHelper lookup
	 * before every post.
	 */
	String url = APIUtil.getApiUtil(GlobalContext.getInstance()).getUrlWithApi("CancelCart");

	private CancelCart() {
		super();
	}

	/**
	 * Creates the instance on the first call and returns that same object afterwards.
	 */
	public static CancelCart getInstance() {
		if (instance == null) {
			instance = new CancelCart();
		}
		return instance;
	}

	/**
	 * 
	 * @param p_iUserID
	 *            用户ID
	 * @param p_strPwd
	 *            密码
	 * @param CartIDList
	 *            选择的CartID列表
	 * @param cancelCartCallback
	 *            结果回调
	 */
	public void send(String p_iUserID, String p_strPwd, String CartIDList,
			final CancelCartCallback cancelCartCallback) {
		NftsOKhttpClient nftsOKhttpClient = new NftsOKhttpClient();
		MyRequestParams params = new MyRequestParams();
		params.addBodyParameter("p_iUserID", p_iUserID);
		params.addBodyParameter("p_strPwd", p_strPwd);
		params.addBodyParameter("CartIDList", CartIDList);
		url = AppDataHelper.getAppDataHelper(context).getUrlWithApi("CancelCart");

		DebugUtil.i("CancelCart", url);
		nftsOKhttpClient.post( url, params.getParams().getMap(), new TextHttpCallBack() {

			@Override
			public void onSuccess(String responseInfo) {
				String result = responseInfo;
				// The server answers with bare text: "true" leads to onSuccess, "false" to onFail,
				// and any other body produces no callback at all.
				if ("true".equals(result)) {
					if (cancelCartCallback != null)
						cancelCartCallback.onSuccess();
				} else if ("false".equals(result)) {
					cancelCartCallback.onFail("删除失败");
				}
			}

			@Override
			public void onFailure() {
				// A transport failure reaches the caller as onFail with a network-error message.
				if (cancelCartCallback != null)
					cancelCartCallback.onFail("网络连接失败");

			}
		});
	}

	public interface CancelCartCallback {
		public void onSuccess();

		public void onFail(String msgInfo);
	}
}
