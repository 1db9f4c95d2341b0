/*
 * Wraps the OkHttpUtils library for form GET, form POST and JSON POST requests, passing results to
 * a TextHttpCallBack through MyStringCallback. Timeouts live on the library's single shared
 * client, so setTimeOut on any instance affects every request made afterwards. Each request
 * records its URL in tag; cancel uses it, and failure handling checks it to choose which API host
 * APIUtil switches. After each successful response the client may ask the server for fresh API
 * hosts and store them in ConfigUtil.
 */
package com.miremex.common.util.nfts;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.miremex.common.util.APIUtil;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;
import com.miremex.library.ConfigUtil;
import com.miremex.library.DebugUtil;
import com.miremex.library.model.UpdateInfoModel;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

/**
 * 		基于 OkHttp 的 网络请求的自定义封装
 */

public class NftsOKhttpClient {
	private int connectTimeOut = 10 * 1000;
	private int readTimeOut = 10 * 1000;
	private int writeTimeOut = 10 * 1000;

	private String tag;

	private ConfigUtil configUtil;
	private APIUtil apiUtil;

	private final String TAG = "NftsOKhttpClient";

	public NftsOKhttpClient() {
		connectTimeOut = 10 * 1000;
		readTimeOut = 10 * 1000;
		writeTimeOut = 10 * 1000;

		connectTimeOut = 10 * 1000;
		readTimeOut = 10 * 1000;
		writeTimeOut = 10 * 1000;
		OkHttpClient currentOkHttp = OkHttpUtils.getInstance().getOkHttpClient();
		// Rebuilds the shared client only when its timeouts differ from 10 s, for example after
		// UploadHeadImageBase64 set a 30 s connect limit; otherwise the existing client is kept.
		if (currentOkHttp.readTimeoutMillis() != readTimeOut || currentOkHttp.writeTimeoutMillis() != writeTimeOut || currentOkHttp.connectTimeoutMillis() != connectTimeOut) {
			setTimeOut(readTimeOut, writeTimeOut, connectTimeOut);
		}
		apiUtil = APIUtil.getApiUtil(GlobalContext.getInstance());
		configUtil = ConfigUtil.getInstance(GlobalContext.getInstance());
	}

	public void cancel() {
		OkHttpUtils.getInstance().cancelTag(tag);
	}

	public void cancel(Object tag) {
		if (tag != null) {
			OkHttpUtils.getInstance().cancelTag(tag);
		}
	}

	/**
	 * The parameter order is read, write, connect. Builds a new client with connection retries
	 * turned off and installs it globally in OkHttpUtils.
	 */
	public void setTimeOut(int readTimeOut, int writeTimeOut, int connectTimeOut) {
		OkHttpClient okHttpClient = new OkHttpClient()
				.newBuilder()
				.readTimeout(readTimeOut, TimeUnit.MILLISECONDS)
				.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS)
				.connectTimeout(connectTimeOut, TimeUnit.MILLISECONDS)
				.retryOnConnectionFailure(false)
				.build();
		OkHttpUtils.setClient(okHttpClient);
	}

	/**get 请求
	 * @param url
	 * @param params
	 * @param textHttpCallBack
	 */
	public void get(String url, NftsRequestParams params, TextHttpCallBack textHttpCallBack) {
		Map<String, String> map = new HashMap<>();
		if (params != null) {
			map = params.getMap();
		}
		// Stored so that cancel() can cancel this request by its URL; a later request on the same
		// instance replaces it.
		tag = url;
		OkHttpUtils.get()
				.params(map)
				.url(url)
				.tag(tag)
				.build()
				.execute(new MyStringCallback(textHttpCallBack));
	}

	/**post 请求 入参为NftsRequestParams
	 * @param url
	 * @param nftsRequestParams
	 * @param textHttpCallBack
	 */
	public void post(String url, NftsRequestParams nftsRequestParams, TextHttpCallBack textHttpCallBack) {
		// A null params object is passed on as a null map.
		Map<String, String> params = null;
		if (nftsRequestParams != null) {
			params = nftsRequestParams.getMap();
		}
		post(url, params, textHttpCallBack);
	}

	/**post 请求 入参为Map<String, String> 形式
	 * @param url
	 * @param textHttpCallBack
	 */
	public void post(String url, Map<String, String> params, TextHttpCallBack textHttpCallBack) {
		if(params != null){
			DebugUtil.i(TAG, "url:" + url + "\nparams:" + params.toString());
		}else{
			DebugUtil.i(TAG, "url:" + url + "\nparams:" + "null");
		}
		tag = url;
		OkHttpUtils.post()
				.params(params)
				.url(url)
				.tag(tag)
				.build()
				.execute(new MyStringCallback(textHttpCallBack));
	}

	/**post json 请求 入参为Map<String, String> 形式
	 * @param url
	 * @param textHttpCallBack
	 */
	public void postJson(String url, Map<String, String> params, TextHttpCallBack textHttpCallBack) {
		if(params != null){
			DebugUtil.i(TAG, "url:" + url + "\nparams:" + params.toString());
		}else{
			DebugUtil.i(TAG, "url:" + url + "\nparams:" + "null");
		}
		tag = url;
		String content = null;
		// content ends up as the value of the last key the map yields, so a one-entry map sends
		// exactly that entry's value as the JSON body.
		for(String key:params.keySet()){
			content = params.get(key);
		}
		postJson(url,content,textHttpCallBack);
	}

	/**post json 请求 入参为 String 形式
	 * @param url
	 * @param textHttpCallBack
	 */
	public void postJson(String url, String content, TextHttpCallBack textHttpCallBack) {
		if(content != null){
			DebugUtil.i(TAG, "url:" + url + "\ncontent:" + content);
		}else{
			DebugUtil.i(TAG, "url:" + url + "\ncontent:" + "null");
		}
		// Keeps a tag already set by the map overload or by an earlier request, and sets it to url
		// only when it is empty.
		if(TextUtils.isEmpty(tag)){
			tag = url;
		}
		MediaType JSON = MediaType.parse("application/json; charset=utf-8");
		OkHttpUtils.postString()
				.content(content)
				.mediaType(JSON)
				.url(url)
				.tag(tag)
				.build()
				.execute(new MyStringCallback(textHttpCallBack));
	}


	/**
	 * Bridges library callbacks to TextHttpCallBack. It reads the enclosing instance's tag when
	 * the callback runs, which is the URL of the latest request this instance sent.
	 */
	public class MyStringCallback extends StringCallback {
		private TextHttpCallBack textHttpCallBack;

		public MyStringCallback(TextHttpCallBack textHttpCallBack) {
			this.textHttpCallBack = textHttpCallBack;
		}
		@Override
		public void onError(Call call, Exception e, int id) {
			if (textHttpCallBack != null) {
				textHttpCallBack.onFailure();
			}
			DebugUtil.i(TAG, tag + "\nonFailure:" + e + "\n" + e.getMessage() + " id:" + id);
			// URLs containing "webservice" in any letter case switch the primary API through
			// changeApi, and other URLs switch the V2 API; with no tag, both are switched.
			if (tag != null && tag.toLowerCase().contains("webservice")) {
				apiUtil.changeApi();
			} else if (tag != null) {
				apiUtil.changeApiV2();
			} else {
				apiUtil.changeApi();
				apiUtil.changeApiV2();
			}
		}

		@Override
		public void onResponse(String s, int id) {
			if (textHttpCallBack != null) {
				textHttpCallBack.onSuccess(s);
			}
			DebugUtil.i(tag + "\n" + "\"onSuccess\":" + s + "\nid:" + id);
			// Runs after the caller's onSuccess. For the host query itself, that onSuccess clears
			// the check flag first, so this call does not start another query.
			checkApiInfo();
		}
	}

	public void checkApiInfo() {
		// Queries only while ConfigUtil's flag is set. The flag is cleared only when the query
		// gets a reply, so a failed query is tried again after the next successful response.
		if (configUtil.getISshouldCheckApiInfo()) {
			String QueryField = "ApiIP,GoApiIP,SoApi";
			checkUpdateWithQueryField(QueryField);
		}
	}

	public void checkUpdateWithQueryField(String QueryField) {

		String url = apiUtil.getUrlWithApi("GetAppUpdateInfoWithPackageNameJson");
		NftsRequestParams params = new NftsRequestParams();
		params.add("PackageName", GlobalContext.getInstance().getPackageName());
		params.add("QueryField", QueryField);
		post(url, params, new TextHttpCallBack() {

			@Override
			public void onSuccess(String result) {
				DebugUtil.i(url, "onSuccess:"+result);
				configUtil.setISshouldCheckApiInfo(false);
				try {
					// Takes the first element of the JSON array. An empty array or an unparsable
					// reply throws and is caught below, which leaves the stored hosts unchanged,
					// although the flag is already cleared.
					UpdateInfoModel info = (UpdateInfoModel) ((ArrayList) JSON.parseArray(result, UpdateInfoModel.class)).get(0);
					// ApiIP and SoApi replace stored values only when non-empty, while GoApiIP is
					// stored as received, even when empty.
					if (!TextUtils.isEmpty(info.getApiIP())) {
						configUtil.setApi(info.getApiIP());
					}
					configUtil.setGoApi(info.getGoApiIP());
					if (!TextUtils.isEmpty(info.getSoApi())) {
						configUtil.setApiV2(info.getSoApi());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure() {
			}
		});
	}
}
