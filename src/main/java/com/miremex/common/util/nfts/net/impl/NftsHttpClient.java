/*
 * Thin wrapper over NftsOKhttpClient for form POSTs. It logs each successful response with its URL
 * through DebugUtil and forwards success or failure to the caller's callback.
 */
package com.miremex.common.util.nfts.net.impl;

import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;
import com.miremex.library.DebugUtil;

public class NftsHttpClient {
	private NftsOKhttpClient nftsOKhttpClient;
	private final String TAG;
	/**
	 * Stored only; the underlying client receives a timeout only when setTimeout is called.
	 */
	private int timeout = 50000;
	public NftsHttpClient() {
		TAG = "NftsHttpClient";
		nftsOKhttpClient = new NftsOKhttpClient();
	}
	
	public void setTimeout(int timeout) {
		this.timeout = timeout;
		// The first two values are fixed at 5000; only the third follows the argument.
		nftsOKhttpClient.setTimeOut(5000,5000,timeout);
	}

	public void post(final String url, NftsRequestParams params, final TextHttpCallBack textHttpCallBack) {
		// With null params no request is made and neither callback runs; a null callback is
		// allowed, and the result is then dropped.
		if (params != null) {
			nftsOKhttpClient.post(url, params,new TextHttpCallBack() {
				
				@Override
				public void onSuccess(String response) {
					DebugUtil.i(TAG, "url:"+url +"\nonSuccess:"+response);
					if (textHttpCallBack != null) {
						textHttpCallBack.onSuccess(response);
					}
				}
				
				@Override
				public void onFailure() {
					if (textHttpCallBack != null) {
						textHttpCallBack.onFailure();
					}
				}
			});
		}
	}
}
