/*
 * Wraps the app's server calls and reads app settings from the Android manifest meta-data and
 * package info. A single shared instance from getAppDataHelper holds a context, user and config
 * stores, an API address helper and two HTTP clients. Each request method builds an
 * NftsRequestParams, resolves its endpoint through getUrlWithApi, posts it, then judges the text
 * reply with checkResult, checkResultForJson or isEmptyJson. Results go back either as
 * android.os.Message codes sent to the caller's Handler or as calls on a listener interface. Login
 * and update checks also write into the user and config stores.
 */
package com.miremex.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.miremex.R;
import com.miremex.common.bean.coupon.CouponReturnBean;
import com.miremex.common.bean.usercenter.AppResultBean;
import com.miremex.common.bean.usercenter.OrderSuccessShareCouponApp;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.impl.NftsHttpClient;
import com.miremex.common.util.nfts.net.inter.OnBeanDataListener;
import com.miremex.common.util.nfts.net.inter.OnCheckUpdataListener;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;
import com.miremex.library.ACache;
import com.miremex.library.ConfigUtil;
import com.miremex.library.DebugUtil;
import com.miremex.library.Interface.InfoListDataListener;
import com.miremex.library.Interface.StringDataListener;
import com.miremex.library.RSAUtil;
import com.miremex.library.model.ApplyQuanModel;
import com.miremex.library.model.PromotionModel;
import com.miremex.library.model.QuanModel;
import com.miremex.library.model.UpdateInfoModel;
import com.miremex.usercenter.login.OnLoginListener;
import com.miremex.usercenter.login.OnRequestCodeListener;
import com.miremex.usercenter.register.OnRegisterListener;

import java.util.ArrayList;

public class AppDataHelper {

	/**
	 * Lazily created instance returned by getAppDataHelper; the public constructors can still make
	 * further instances beside it.
	 */
	private static AppDataHelper appdatahelper = null;
	/**
	 * Client used by ListQuery, checkUpdata and the captcha, registration and coupon calls; it
	 * stays null on an instance built with the no-arg constructor.
	 */
	private NftsHttpClient nftsHttpClient = null;
	/**
	 * Shared client for StringQuery, UserUpdate and loginCommon, and the one stopRequestByTag
	 * cancels on; several other methods create their own NftsOKhttpClient per call instead.
	 */
	private NftsOKhttpClient nftsOKhttpClient = null;
	private UserDataUtil userDataUtil;
	private ConfigUtil configUtil;
	private APIUtil apiUtils;
	/**
	 * Static, so every constructor call that takes a context replaces it for all instances, and
	 * the metadata getters read whichever context was set last.
	 */
	private static Context mContext;
	private static int apiCount = 0;
	private final String TAG = "AppDataHelper";


	/**
	 * Reads the MallUrl manifest meta-data entry; the empty default survives only when the package
	 * lookup fails, since a missing key yields null from Bundle.getString.
	 */
	public String getMallUrl(){
		String mallUrl = "";
		try {
			ApplicationInfo appInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
			mallUrl = appInfo.metaData.getString("MallUrl");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return mallUrl;
	}

	/**
	 * Same lookup as getMallUrl for the MallName key.
	 */
	public String getMallName(){
		String mallName = "";
		try {
			ApplicationInfo appInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
			mallName = appInfo.metaData.getString("MallName");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return mallName;
	}

	/**
	 * Same lookup as getMallUrl for the EngMallName key.
	 */
	public String getEngMallName(){
		String engmallName = "";
		try {
			ApplicationInfo appInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
			engmallName = appInfo.metaData.getString("EngMallName");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return engmallName;
	}

	/**
	 * Same lookup for TD_CHANNEL_ID; checkUpdata matches this value against the server's AppStore
	 * field.
	 */
	public String getTalkingDataChannelID(){
		String channelID = "";
		try {
			ApplicationInfo appInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
			channelID = appInfo.metaData.getString("TD_CHANNEL_ID");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return channelID;
	}

	/**
	 * Read with getInt, so a missing key gives 0, as does a failed package lookup; most requests
	 * send it as appID.
	 */
	public int getAppID(){ //应用ID
		int appid = 0;
		try {
			ApplicationInfo appInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
			appid = appInfo.metaData.getInt("APPID");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return appid;
	}

	/**
	 * Read with getInt like getAppID, so a missing key gives 0.
	 */
	public int getClientLanType(){ //客户端语言类型
		int clientLanType = 0;
		try {
			ApplicationInfo appInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
			clientLanType = appInfo.metaData.getInt("ClientLanType");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return clientLanType;
	}

	/**
	 * Joins the app_name string resource and the version name with one space, so version 2.3.1
	 * gives the resource text followed by " 2.3.1"; any exception leaves the built-in default.
	 * Many requests send this as appName.
	 */
	public String getAppName(){
		String appName = "比呀比";
		try {
			appName = mContext.getResources().getString(R.string.app_name) + " " + getVersion();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return appName;
	}

	/**
	 * Installed versionCode, compared in checkUpdata against the server's; 0 if the package lookup
	 * fails.
	 */
	public int getVersionCode() {
		int i = 0;
		try {
			PackageManager manager = mContext.getPackageManager();
			PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
			i = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return i;
	}

	public String getVersion() {
		String versionName = "";
		try {
			PackageManager manager = mContext.getPackageManager();
			PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
			versionName = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	ArrayList<PromotionModel> promotionlist;

	/**
	 * Double-checked locking: the outer null test skips the lock once the instance exists, and the
	 * inner test stops two threads that both saw null from building two instances. Later calls
	 * ignore their context argument.
	 */
	public static AppDataHelper getAppDataHelper(Context context) {
		if (appdatahelper == null) {
			synchronized (AppDataHelper.class) {
				if (appdatahelper == null) {
					appdatahelper = new AppDataHelper(context);
				}
			}
		}
		return appdatahelper;
	}

	/**
	 * Builds every collaborator from the same context and also overwrites the static mContext.
	 */
	public AppDataHelper(Context context) {
		super();
		userDataUtil = new UserDataUtil(context);
		configUtil = new ConfigUtil(context);
		mContext = context;
		apiUtils = APIUtil.getApiUtil(context);
		nftsHttpClient = new NftsHttpClient();
		nftsOKhttpClient = new NftsOKhttpClient();
	}

	/**
	 * Leaves every instance field null, so only methods that read mContext alone, such as the
	 * metadata and version getters, work, and only if an earlier construction set a context.
	 */
	public AppDataHelper() {
		super();
	}

	public UserDataUtil getUserDataUtil() {
		return userDataUtil;
	}

	/**
	 * Posts the parameter map on the shared client and reports through one Message: what 100 with
	 * the body in obj when checkResult accepts it, 101 when it rejects it, 102 on transport
	 * failure.
	 */
	public void StringQuery(NftsRequestParams params, String url, final Handler handler){

		DebugUtil.i("StringQuery-url:", url);
		DebugUtil.i("StringQuery-Params",""+params.toString());

		// Obtained before posting so whichever callback runs fills and sends this same Message.
		final android.os.Message msg = handler.obtainMessage();

		nftsOKhttpClient.post(url, params.getMap(), new TextHttpCallBack() {
			@Override
			public void onSuccess(String s) {
				if (checkResult(s)) {
					msg.obj = s;
					msg.what = 100;
				} else {
					msg.what = 101;
				}
				handler.sendMessage(msg);
			}

			@Override
			public void onFailure() {
				msg.what = 102;
				handler.sendMessage(msg);
			}
		});
	}

	/**
	 * Upload variant: posts the params object itself rather than its map, on a fresh client with
	 * longer timeouts, and only tests that the reply is non-empty, so bodies such as "false" or
	 * "{}" still arrive as 100.
	 */
	public void UpLoad(NftsRequestParams params, String url, final Handler handler){
		DebugUtil.i("StringQuery-Params", "" + params.toString());
		final android.os.Message msg = handler.obtainMessage();
		/**上传10秒超时*/
		NftsOKhttpClient nftsOKhttpClient = new NftsOKhttpClient();
		// Timeouts of 10, 10 and 60 seconds given in milliseconds; they apply to this local client
		// only, so the shared client keeps its own settings.
		nftsOKhttpClient.setTimeOut(10*1000, 10*1000, 60*1000);
		nftsOKhttpClient.post(url, params, new TextHttpCallBack() {
			@Override
			public void onSuccess(String s) {
				if (!TextUtils.isEmpty(s)) {
					msg.obj = s;
					msg.what = 100;
				} else {
					DebugUtil.i("StringQuery-QUERYNULL", "onNull" + s);
					msg.what = 101;
				}
				handler.sendMessage(msg);
			}

			@Override
			public void onFailure() {
				msg.what = 102;
				handler.sendMessage(msg);
			}
		});
	}


	/**
	 * Codes depend on isRefresh: 70 or 73 with the parsed list in obj, 71 or 74 on a parse error
	 * or transport failure, 72 or 75 when checkResultForJson rejects the reply. A refresh that
	 * gets "[]" therefore sends 72.
	 */
	@Deprecated
	public void ListQuery(NftsRequestParams params, String url, final Class modelClass, final boolean isRefresh, final Handler handler){

		final android.os.Message msg = handler.obtainMessage();
		nftsHttpClient.post(url, params, new TextHttpCallBack() {
			@Override
			public void onSuccess(String s) {
				if(checkResultForJson(s)) {
					try {
						// modelClass is a raw Class, so the list's element type depends only on
						// what the caller passes.
						ArrayList templist = (ArrayList) JSON.parseArray(s, modelClass);
						msg.obj = templist;
						if(isRefresh) {
							msg.what = 70;
						} else {
							msg.what = 73;
						}
					} catch (Exception e) {
						if(isRefresh) {
							msg.what = 71;
						} else {
							msg.what = 74;
						}
						e.printStackTrace();
					}
				} else {
					if(isRefresh) {
						msg.what = 72;
					} else {
						msg.what = 75;
					}
				}
				handler.sendMessage(msg);
			}

			@Override
			public void onFailure() {
				if(isRefresh) {
					msg.what = 71;
				} else {
					msg.what = 74;
				}
				handler.sendMessage(msg);
			}
		});
	}

	/**
	 * Listener variant of ListQuery on a fresh client: onComplete always runs first, then one of
	 * success, no-more or timeout on the refresh or load-more side chosen by isRefresh.
	 */
	public void postListQuery(final com.miremex.common.util.nfts.net.base.NftsRequestParams params, final String url, final Class modelClass, final boolean isRefresh, final InfoListDataListener infoListDataListener){

		NftsOKhttpClient nftsOKhttpClient = new NftsOKhttpClient();
		nftsOKhttpClient.post(url, params, new TextHttpCallBack() {
			@Override
			public void onSuccess(String s) {
				infoListDataListener.onComplete();

				// Only the forms isEmptyJson knows (null, "", "null", "[]", "[{}]", "{}") count as
				// no more data; any other body, HTML included, goes on to parseArray.
				if(!AppDataHelper.isEmptyJson(s)) {
					try {
						ArrayList templist = (ArrayList) JSON.parseArray(s,
								modelClass);
						if(isRefresh) {
							infoListDataListener.onRefreshSuccess(templist);
						} else {
							infoListDataListener.onLoadMoreSuccess(templist);
						}
					} catch (Exception e) {
						// A parse failure switches the API address before reporting a timeout; a
						// transport failure in onFailure reports the timeout without switching.
						apiUtils.changeApi();
						if(isRefresh) {
							infoListDataListener.onRefreshTimeout();
						} else {
							infoListDataListener.onLoadMoreTimeout();
						}
						e.printStackTrace();
					}
				} else {
					if(isRefresh) {
						infoListDataListener.onRefreshNoMore();
					} else {
						infoListDataListener.onLoadMoreNoMore();
					}
				}
			}

			@Override
			public void onFailure() {
				infoListDataListener.onComplete();
				if(isRefresh) {
					infoListDataListener.onRefreshTimeout();
				} else {
					infoListDataListener.onLoadMoreTimeout();
				}
			}
		});
	}


	/**
	 * Bridges a fresh client's callbacks to StringDataListener: onQueryComplete first, then
	 * onQuerySuccess when checkResult accepts the body, onQueryEmpty when it rejects it,
	 * onQueryTimeout on transport failure. The Handler-based methods built on it therefore only
	 * see accepted bodies in onQuerySuccess.
	 */
	public void postStringQuery(NftsRequestParams params, String url, final StringDataListener stringDataListener){

		NftsOKhttpClient nftsOKhttpClient = new NftsOKhttpClient();
		nftsOKhttpClient.post(url, params, new TextHttpCallBack() {
			@Override
			public void onSuccess(String s) {
				stringDataListener.onQueryComplete();
				if (AppDataHelper.checkResult(s)) {
					stringDataListener.onQuerySuccess(s);
				} else {
					stringDataListener.onQueryEmpty();
				}
			}

			@Override
			public void onFailure() {
				stringDataListener.onQueryComplete();
				stringDataListener.onQueryTimeout();
			}
		});
	}


	/**
	 * Every request method resolves its endpoint name through this delegate to APIUtil.
	 */
	public String getUrlWithApi(String api) {
       return apiUtils.getUrlWithApi(api);
	}

	/**
	 * Sends the profile fields with an empty headImage plus app and language identifiers. A reply
	 * of "0", "1" or "2" maps to 78, 81 or 82, a rejected reply to 79 and a transport failure to
	 * 80; any other accepted reply is sent with what as obtainMessage left it.
	 */
	public void UserUpdate(String username, String nickname, String email, final Handler handler) {
		final android.os.Message msg = handler.obtainMessage();
		NftsRequestParams params = new NftsRequestParams();
		params.add("userName", username);
		params.add("nickName", nickname);
		params.add("email", email);
		params.add("headImage", "");
		params.add("appID", "" + getAppID());
		params.add("appName", getAppName());
		params.add("clientLanType", "" + getClientLanType());

		nftsOKhttpClient.post(getUrlWithApi("UserUpdateWithAppIDAndAppNameJson"), params.getMap(), new TextHttpCallBack() {
			@Override
			public void onSuccess(String result) {
				if (checkResult(result)) {
					if ("0".equals(result)) {
						msg.what = 78;
					} else if ("1".equals(result)) {
						msg.what = 81;
					}else if ("2".equals(result)) {
						msg.what = 82;
					}
				} else {
					msg.what = 79;
				}
				handler.sendMessage(msg);
			}

			@Override
			public void onFailure() {
				msg.what = 80;
				handler.sendMessage(msg);
			}
		});
	}


	/** 发送综合帖子 **/
	public void postInfo(String userID, String userName, String nickname,
			String postInfoTitle, String commodityUrl, String infoContent,
			int clientLanType, final Handler handler) {
		final android.os.Message msg = handler.obtainMessage();

		final String i_userID = userID;
		final String i_userName = userName;
		final String i_nickname = nickname;
		final String i_postInfoTitle = postInfoTitle;
		final String i_commodityUrl = commodityUrl;
		final String i_infoContent = infoContent;

		NftsRequestParams params = new NftsRequestParams();
		params.add("userID", i_userID);
		params.add("userName", i_userName);
		params.add("nickname", i_nickname);
		params.add("postInfoTitle", i_postInfoTitle);
		params.add("commodityUrl", i_commodityUrl);
		params.add("infoContent", i_infoContent);
		params.add("appID", "" + getAppID());
		params.add("appName", getAppName());
		// Uses the caller's clientLanType argument rather than getClientLanType.
		params.add("clientLanType", "" + clientLanType);

		// Sends 39 with the server reply in obj, 40 on timeout and 41 for an empty or rejected
		// reply; onQueryComplete needs no action here.
		postStringQuery(params, getUrlWithApi("PostInfoInsertWithAppIDAndAppNameJson"), new StringDataListener() {
			@Override
			public void onQuerySuccess(String result) {
				if(!"".equals(result)) {
					msg.obj = result;
					msg.what = 39;
				} else {
					msg.what = 41;
				}
				handler.sendMessage(msg);
			}

			@Override
			public void onQueryTimeout() {
				msg.what = 40;
				handler.sendMessage(msg);
			}

			@Override
			public void onQueryEmpty() {
				msg.what = 41;
				handler.sendMessage(msg);
			}

			@Override
			public void onQueryComplete() {

			}
		});
	}

	/** 获取商家信息以及参加的促销活动，超时时使用缓存 */
	public void getPromotionDataWithMallUrl(final String mallUrl, String infoNation, final Handler handler) {
		// Disk cache holding the last successful raw reply under PromotionDataCache, a single key
		// shared by every mallUrl and infoNation.
		final ACache cache = ACache.get(mContext);
		final String url = getUrlWithApi("GetPromotionsListWithInfoNationJson");
		NftsRequestParams params = new NftsRequestParams();
		params.add("mallUrl", mallUrl);
		params.add("infoNation", infoNation);
		final android.os.Message msg = handler.obtainMessage();

		postStringQuery(params, url, new StringDataListener() {
				@Override
				public void onQuerySuccess(String result) {
					// Fresh data sends 6, and the raw JSON is cached only after parsing has
					// succeeded; a rejected reply sends 7 and leaves the cache as it was.
					if (checkResultForJson(result)) {

						// Also kept in the promotionlist field, so the last result from either
						// path stays on the shared instance.
						promotionlist = (ArrayList<PromotionModel>) JSON
								.parseArray(result, PromotionModel.class);
						msg.what = 6;
						msg.obj = promotionlist;
						cache.put("PromotionDataCache", result);
						handler.sendMessage(msg);
					} else {
						msg.what = 7;
						handler.sendMessage(msg);
					}
				}

				@Override
				public void onQueryTimeout() {
					// On timeout the cached copy is parsed and sent as 700, so the caller can tell
					// stale data from the fresh 6; with no cached text it sends 7.
					String result = cache.getAsString("PromotionDataCache");

					if (result == null || "".equals(result)) {

						msg.what = 7;
						handler.sendMessage(msg);
					} else {

						promotionlist = (ArrayList<PromotionModel>) JSON.parseArray(result, PromotionModel.class);
						msg.what = 700;
						msg.obj = promotionlist;
						handler.sendMessage(msg);
					}
				}

				@Override
				public void onQueryEmpty() {
					msg.what = 7;
					handler.sendMessage(msg);
				}

				@Override
				public void onQueryComplete() {

				}
			});
	}


	/** 积分商城优惠券详情 */
	public void getGiftDetail(String giftID, String giftName, String giftType,
			final Handler handler) {
		// Sends 51 with one QuanModel in obj, or 52 for a rejected reply, an empty reply or a
		// timeout.
		String firstUrl = getUrlWithApi("GetGiftDetailJson");
		final String i_giftID = giftID;
		final String i_giftName = giftName;
		final String i_giftType = giftType;

		NftsRequestParams params = new NftsRequestParams();
		params.add("giftID", i_giftID);
		params.add("giftName", i_giftName);
		params.add("giftType", i_giftType);

		final android.os.Message msg = handler.obtainMessage();

		postStringQuery(params, firstUrl, new StringDataListener() {
			@Override
			public void onQuerySuccess(String result) {
				if (checkResultForJson(result)) {

						ArrayList<QuanModel> list = (ArrayList<QuanModel>) JSON
								.parseArray(result, QuanModel.class);

						// Only the first element is used. The list is assumed to be non-empty
						// because checkResultForJson has passed.
						msg.obj = list.get(0);
						msg.what = 51;

				} else {
					msg.what = 52;
				}
				handler.sendMessage(msg);
			}

			@Override
			public void onQueryTimeout() {
				msg.what = 52;
				handler.sendMessage(msg);
			}

			@Override
			public void onQueryEmpty() {
				msg.what = 52;
				handler.sendMessage(msg);
			}

			@Override
			public void onQueryComplete() {

			}
		});
	}


	// 兑换优惠券
	public void getUserExchangeApply(String userID, String userName,
			String nickname, String giftID, String giftName, String discounts,
			String startTime, String endTime, String giftType,
			String reduceScore, String reduceGold, String mallUrl,
			String mallName, String isPublicGift, final Handler handler) {
		final String i_userID = userID;
		final String i_userName = userName;
		final String i_nickname = nickname;
		final String i_giftID = giftID;
		final String i_giftName = giftName;
		final String i_discounts = discounts;
		final String i_startTime = startTime;
		final String i_endTime = endTime;
		final String i_giftType = giftType;
		final String i_reduceScore = reduceScore;
		final String i_reduceGold = reduceGold;
		final String i_mallUrl = mallUrl;
		final String i_mallName = mallName;
		final String i_isPublicGift = isPublicGift;
		// The mobile field always carries the literal platform name Android.
		final String i_mobile = "Android";

		NftsRequestParams params = new NftsRequestParams();
		params.add("userID", i_userID);
		params.add("userName", i_userName);
		params.add("nickName", i_nickname);
		params.add("giftID", i_giftID);
		params.add("giftName", i_giftName);
		params.add("discounts", i_discounts);
		params.add("startTime", i_startTime);
		params.add("endTime", i_endTime);
		params.add("giftType", i_giftType);
		params.add("reduceScore", i_reduceScore);
		params.add("reduceGold", i_reduceGold);
		params.add("mallUrl", i_mallUrl);
		params.add("mallName", i_mallName);
		params.add("mobile", i_mobile);
		params.add("isPublicGift", i_isPublicGift);

		final android.os.Message msg = handler.obtainMessage();

		// Sends 53 with the parsed ApplyQuanModel in obj, or 54 for a rejected reply, an empty
		// reply or a timeout.
		postStringQuery(params, getUrlWithApi("UserExchangeApplyJson"), new StringDataListener() {
			@Override
			public void onQuerySuccess(String res) {
				if (checkResult(res)) {
					// Unwraps a one-element array so parseObject can read it: [{"a":1}] becomes
					// {"a":1}. Only a leading "[{" and a trailing "}]" are replaced, so a plain
					// object passes through unchanged.
					String result = res.replaceFirst("^\\[\\{", "{").replaceFirst("\\}\\]$", "}");

					ApplyQuanModel am = JSON.parseObject(result,
							ApplyQuanModel.class);

					msg.obj = am;
					msg.what = 53;
				} else {
					msg.what = 54;
				}
				handler.sendMessage(msg);
			}

			@Override
			public void onQueryTimeout() {
				msg.what = 54;
				handler.sendMessage(msg);
			}

			@Override
			public void onQueryEmpty() {
				msg.what = 54;
				handler.sendMessage(msg);
			}

			@Override
			public void onQueryComplete() {

			}
		});
	}

	/**
	 * 重置密码
	 **/
	public void resetPassWord(String usernameoremail, final Handler handler) {
		// Sends the user name or email with clientLanType fixed at "1" rather than
		// getClientLanType.
		String url = getUrlWithApi("ResetPassWordWithClientLanTypeJson");
		final android.os.Message msg = handler.obtainMessage();
		NftsRequestParams params = new NftsRequestParams();
		final String UserNameOrEmail = usernameoremail;
		params.add("UserNameOrEmail", UserNameOrEmail);
		params.add("clientLanType", "1");

		postStringQuery(params, url, new StringDataListener() {
			@Override
			public void onQuerySuccess(String result) {
				if (result.contains("<string xmlns=\"http://tempuri.org/\">")) {
					result = result.substring(result
							.indexOf("<string xmlns=\"http://tempuri.org/\">")
							+ "<string xmlns=\"http://tempuri.org/\">".length(),
							result.indexOf("</string>"));
				}

				if (checkResult(result)) {
					if ("userNull".equals(result)) {
						msg.what = 62;
					} else {
						try {
							String[] resultarr = result.split(",");
							String email = resultarr[0];
							String isok = resultarr[1];

							if ("True".equals(isok)) {
								msg.obj = email;
								msg.what = 61;
							} else {
								msg.what = 63;
							}
						} catch (Exception e) {
							e.printStackTrace();
							msg.what = 63;
						}
					}
				}
				handler.sendMessage(msg);
			}

			@Override
			public void onQueryTimeout() {
				msg.what = 63;
				handler.sendMessage(msg);
			}

			@Override
			public void onQueryEmpty() {
				msg.what = 63;
				handler.sendMessage(msg);
			}

			@Override
			public void onQueryComplete() {

			}
		});
	}

	/**
	 * Asks the server for this package's update record with the listed fields, stores the returned
	 * addresses and splash image in ConfigUtil, then tells the listener whether a newer build
	 * applies. Every listener call is null-checked, so a null listener still applies the config
	 * changes.
	 */
	public void checkUpdata(final OnCheckUpdataListener onCheckUpdataListener) {

		String url = getUrlWithApi("GetAppUpdateInfoWithPackageNameJson");
		NftsRequestParams params = new NftsRequestParams();
		params.add("PackageName", mContext.getPackageName());
		params.add("QueryField", "Version,VersionCode,UpdateTime,UpdateInfo,DownloadUrl,SplashImageUrl,ApiIP,GoApiIP,ForcedUpdate,SetupMD5,SoApi,AppStore,Kz1");
		nftsHttpClient.post(url, params, new TextHttpCallBack() {
			@Override
			public void onSuccess(String s) {
				if (checkResult(s)) {
					try {
						// Only the first record of the returned array is used; any exception here
						// or in the steps below ends in onTimeOut, and onFinish is then not
						// called.
						UpdateInfoModel info = ((ArrayList<UpdateInfoModel>) JSON.parseArray(s, UpdateInfoModel.class)).get(0);
						// ApiIP and SoApi are stored only when non-empty, so an empty value keeps
						// the previous address, while GoApiIP and the splash URL are stored as
						// received.
						if(!TextUtils.isEmpty(info.getApiIP())) {
							configUtil.setApi(info.getApiIP());
						}
						configUtil.setGoApi(info.getGoApiIP());

						if(!TextUtils.isEmpty(info.getSoApi())) {
							configUtil.setSoApi(info.getSoApi());
						}
						configUtil.setSplashImageUrl(info.getSplashImageUrl());

						// An update is offered only if the server versionCode is higher and
						// AppStore contains "All" or this build's TD_CHANNEL_ID. With server 12,
						// installed 11 and AppStore "All" the result is onFindNewVersion; with
						// installed 12 it is onNotFindNewVersion.
						if (info.getVersionCode() > getVersionCode() && (info.getAppStore().contains("All") || info.getAppStore().contains(getTalkingDataChannelID()))) {
							if(onCheckUpdataListener != null) {
								onCheckUpdataListener.onFindNewVersion(info);
							}
						} else {
							if(onCheckUpdataListener != null) {
								onCheckUpdataListener.onNotFindNewVersion();
							}
						}

						// onFinish follows either outcome, so the listener gets the full record
						// even when no update applies.
						if(onCheckUpdataListener != null) {
							onCheckUpdataListener.onFinish(info);
						}
					} catch(Exception e) {
						if(onCheckUpdataListener != null) {
							onCheckUpdataListener.onTimeOut();
						}
					}
				} else {
					// A rejected reply counts as no new version rather than a timeout.
					if(onCheckUpdataListener != null) {
						onCheckUpdataListener.onNotFindNewVersion();
					}
				}
			}

			@Override
			public void onFailure() {
				if(onCheckUpdataListener != null) {
					onCheckUpdataListener.onTimeOut();
				}
			}
		});
	}


	/**
	 * 会员中心读取消息更新状态
	 * @param userID
	 * @param messageType
	 * @param handler
	 */
	public void UserMessageReadStatusUpdate(String userID, final int messageType, final Handler handler){
		NftsRequestParams params = new NftsRequestParams();
		params.add("userID", userID);
		params.add("messageType", messageType + "");
		final android.os.Message msg = handler.obtainMessage();
        postStringQuery(params, getUrlWithApi("UserMessageReadStatusUpdateJson"), new StringDataListener() {

			@Override
			public void onQuerySuccess(String result) {
				//将对应类型的消息数量更新为0
				if("0".equals(result)) {
					// Only the literal reply "0" counts as success. Type 1 clears the system count
					// and type 2 the personal one, and any other type just reports 40; every other
					// reply gives 41.
					if(messageType == 1) {
						userDataUtil.setSysMessageCount(0);
					} else if (messageType == 2){
						userDataUtil.setMineMessageCount(0);
					}
					msg.what = 40;
				} else {
					msg.what = 41;
				}
				handler.sendMessage(msg);
			}

			@Override
			public void onQueryTimeout() {
				msg.what = 41;
				handler.sendMessage(msg);
			}

			@Override
			public void onQueryEmpty() {
				msg.what = 41;
				handler.sendMessage(msg);
			}

			@Override
			public void onQueryComplete() {

			}
		});
	}

	/**
	 * Logs in with a phone number and captcha through loginCommon, which records the login type
	 * "Mobile" on success.
	 */
	public void loginWithMobileNum(String moblieNum, String code, final OnLoginListener loginListener) {
		NftsRequestParams params = new NftsRequestParams();
		params.add("mobile", moblieNum);
		params.add("captcha", code);
		loginCommon(params, getUrlWithApi("MobileLogin "), "Mobile", loginListener);
	}

	/**
	 * The password is encrypted with RSAUtil before it joins the params; loginCommon records the
	 * login type "Acount" on success.
	 */
	public void loginWithAccount(String acount, String password, final OnLoginListener loginListener) {
		NftsRequestParams params = new NftsRequestParams();
		params.add("username", acount);
		params.add("password", RSAUtil.encryptPassword(password));
		loginCommon(params, getUrlWithApi("UserLogin"), "Acount", loginListener);
	}

	/**
	 * onStart fires before the request is posted. A reply that passes checkResultForJson is parsed
	 * as an AppResultBean for onSuccess, and anything else or a transport failure gives onFaild;
	 * the listener may be null.
	 */
	public void requestCode(String mobileNum, int type, final OnRequestCodeListener requestCodeListener) {
		NftsRequestParams params = new NftsRequestParams();
		params.add("mobile", mobileNum);
		params.add("captchaType", type);
		if (requestCodeListener != null) {
			requestCodeListener.onStart();
		}
		nftsHttpClient.post(getUrlWithApi("MobileSendCaptcha"), params, new TextHttpCallBack() {
			@Override
			public void onSuccess(String s) {
				if (checkResultForJson(s)) {
					AppResultBean appResultBean = JSON.parseObject(s, AppResultBean.class);
					if (requestCodeListener != null) {
						requestCodeListener.onSuccess(appResultBean);
					}
				} else {
					if (requestCodeListener != null) {
						requestCodeListener.onFaild();
					}
				}
			}

			@Override
			public void onFailure() {
				if (requestCodeListener != null) {
					requestCodeListener.onFaild();
				}
			}
		});
	}

	/**
	 * Registers with phone, captcha, nickname and encrypted password. Result code 0 goes to
	 * onSuccess and any other code to onFailure with the same model; a rejected reply or transport
	 * failure gives onTimeOut. Unlike loginCommon, nothing is stored in UserDataUtil.
	 */
	public void mobileRegister(String mobileNum, String code, String nickName, String passWord, final OnRegisterListener onRegisterListener) {
		NftsRequestParams params = new NftsRequestParams();
		params.add("mobile", mobileNum);
		params.add("captcha", code);
		params.add("nickname", nickName);
		params.add("password", RSAUtil.encryptPassword(passWord));
		params.add("appID", getAppID());
		params.add("appName", getAppName());

		nftsHttpClient.post(getUrlWithApi("MobileRegister"), params, new TextHttpCallBack() {
			@Override
			public void onSuccess(String s) {
				if (checkResultForJson(s)) {
					UserInfoModel userInfo = JSON.parseObject(s, UserInfoModel.class);
					if (userInfo.getAppResult().getiResultCode() == 0) {
						if (onRegisterListener != null) {
							onRegisterListener.onSuccess(userInfo);
						}
					} else {
						if (onRegisterListener != null) {
							onRegisterListener.onFailure(userInfo);
						}
					}

				} else {
					if (onRegisterListener != null) {
						onRegisterListener.onTimeOut();
					}
				}
			}

			@Override
			public void onFailure() {
				if (onRegisterListener != null) {
					onRegisterListener.onTimeOut();
				}
			}
		});
	}

	/**
	 * Same reply handling as mobileRegister, against the endpoint that sets the password and
	 * nickname by mobile number, and without the app identifiers.
	 */
	public void nickNameComplete(String mobileNum, String code, String nickName, String passWord, final OnRegisterListener onRegisterListener) {
		NftsRequestParams params = new NftsRequestParams();
		params.add("mobile", mobileNum);
		params.add("captcha", code);
		params.add("nickname", nickName);
		params.add("password", RSAUtil.encryptPassword(passWord));

		nftsHttpClient.post(getUrlWithApi("UpdatePwdNicknameByMobile"), params, new TextHttpCallBack() {
			@Override
			public void onSuccess(String s) {
				if (checkResultForJson(s)) {
					UserInfoModel userInfo = JSON.parseObject(s, UserInfoModel.class);
					if (userInfo.getAppResult().getiResultCode() == 0) {
						if (onRegisterListener != null) {
							onRegisterListener.onSuccess(userInfo);
						}
					} else {
						if (onRegisterListener != null) {
							onRegisterListener.onFailure(userInfo);
						}
					}

				} else {
					if (onRegisterListener != null) {
						onRegisterListener.onTimeOut();
					}
				}
			}

			@Override
			public void onFailure() {
				if (onRegisterListener != null) {
					onRegisterListener.onTimeOut();
				}
			}
		});
	}

	/**
	 * Binds a mobile number to an existing user id. There is no reply pre-check, so any exception
	 * while parsing or reading the result code becomes loginTimeout. Success is reported with
	 * login type "Acount" but, unlike loginCommon, the user info is not stored.
	 */
	public void mobileComplete(String userID, String mobile, String code, final OnLoginListener onLoginListener) {
		NftsRequestParams params = new NftsRequestParams();
		params.add("userid", userID);
		params.add("mobile", mobile);
		params.add("captcha", code);

		nftsHttpClient.post(getUrlWithApi("MobileComplete"), params, new TextHttpCallBack() {
			@Override
			public void onSuccess(String s) {
				try {
					UserInfoModel userInfoModel = JSON.parseObject(s, UserInfoModel.class);
					if (userInfoModel.getAppResult().getiResultCode() == 0) {
						if (onLoginListener != null) {
							onLoginListener.loginSuccess(userInfoModel, "Acount");
						}
					} else {
						if (onLoginListener != null) {
							onLoginListener.loginFailed(userInfoModel);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					if (onLoginListener != null) {
						onLoginListener.loginTimeout();
					}
				}
			}

			@Override
			public void onFailure() {
				if (onLoginListener != null) {
					onLoginListener.loginTimeout();
				}
			}
		});
	}

	/**
	 * Refreshes the user record through loginCommon, so a success also stores "UserInfo" as the
	 * login type in place of the earlier one.
	 */
	public void getUserInfo(String userID, String strPwd, final OnLoginListener onLoginListener) {
		NftsRequestParams params = new NftsRequestParams();
		params.add("p_iUserID", userID);
		params.add("p_strPwd", strPwd);
		loginCommon(params, getUrlWithApi("GetUserInfo"), "UserInfo", onLoginListener);
	}

	/**
	 * Shared by the login paths: it appends appID and appName, posts on the shared client, and on
	 * result code 0 saves the login type and user info. A nonzero code gives loginFailed and
	 * stores nothing; a rejected reply or transport failure gives loginTimeout.
	 */
	public void loginCommon(NftsRequestParams params, String url, final String loginType, final OnLoginListener onLoginListener) {
		params.add("appID", getAppID());
		params.add("appName", getAppName());

		nftsOKhttpClient.post(url, params, new TextHttpCallBack() {
			@Override
			public void onSuccess(String s) {
				if (checkResultForJson(s)) {
					UserInfoModel userInfoModel = JSON.parseObject(s, UserInfoModel.class);
					if (userInfoModel.getAppResult().getiResultCode() == 0) {
						if (onLoginListener != null) {
							onLoginListener.loginSuccess(userInfoModel, loginType);
						}
						// Saved after loginSuccess has run, so code inside that callback still
						// reads the previously stored user from UserDataUtil.
						userDataUtil.setLoginType(loginType);
						userDataUtil.setUserInfo(userInfoModel);
					} else {
						if (onLoginListener != null) {
							onLoginListener.loginFailed(userInfoModel);
						}
					}
				} else {
					if (onLoginListener != null) {
						onLoginListener.loginTimeout();
					}
				}
			}

			@Override
			public void onFailure() {
				if (onLoginListener != null) {
					onLoginListener.loginTimeout();
				}
			}
		});
	}

	/**
	 * onComplete comes before every outcome. The first element of the returned array goes to
	 * onSuccess, and a rejected reply is reported as onTimeout rather than onEmpty.
	 */
	public void InviteUserReceiveCoupon(String userID, final OnBeanDataListener<OrderSuccessShareCouponApp> onBeanDataListener) {
		NftsRequestParams params = new NftsRequestParams();
		params.add("UserID", userID);

		nftsHttpClient.post(getUrlWithApi("InviteUserReceiveCoupon"), params, new TextHttpCallBack() {
			@Override
			public void onSuccess(String s) {
				if (onBeanDataListener != null) {
					onBeanDataListener.onComplete();
				}
				if (checkResultForJson(s)) {
					OrderSuccessShareCouponApp orderSuccessShareCouponApp = ((ArrayList<OrderSuccessShareCouponApp>) JSON.parseArray(s, OrderSuccessShareCouponApp.class)).get(0);
					if (onBeanDataListener != null) {
						onBeanDataListener.onSuccess(orderSuccessShareCouponApp);
					}
				} else {
					if (onBeanDataListener != null) {
						onBeanDataListener.onTimeout();
					}
				}
			}

			@Override
			public void onFailure() {
				if (onBeanDataListener != null) {
					onBeanDataListener.onComplete();
				}
				if (onBeanDataListener != null) {
					onBeanDataListener.onTimeout();
				}
			}
		});
	}

	/**
	 * Takes the user id and app password from the stored user, so it expects a user saved by a
	 * login. After onComplete, a rejected reply gives onEmpty and a transport failure gives
	 * onTimeout.
	 */
	public void bindQuan(String couponCode, final OnBeanDataListener<CouponReturnBean> onBeanDataListener) {
		UserInfoModel userInfoModel = userDataUtil.getUserInfo();

		NftsRequestParams params = new NftsRequestParams();
		params.add("couponCode", couponCode);
		params.add("p_iUserID", userInfoModel.getUserID());
		params.add("p_strPwd", userInfoModel.getStrAPPPwd());
		params.add("AppID", getAppID());
		params.add("AppName", getAppName());
		params.add("ClientLanType", getClientLanType());

		nftsHttpClient.post(getUrlWithApi("BindUserAndCouponCode"), params, new TextHttpCallBack() {
			@Override
			public void onSuccess(String s) {
				if (onBeanDataListener != null) {
					onBeanDataListener.onComplete();
				}
				if (checkResultForJson(s)) {
					CouponReturnBean couponReturnBean = JSON.parseObject(s, CouponReturnBean.class);
					if (onBeanDataListener != null) {
						onBeanDataListener.onSuccess(couponReturnBean);
					}
				} else {
					if (onBeanDataListener != null) {
						onBeanDataListener.onEmpty();
					}
				}
			}

			@Override
			public void onFailure() {
				if (onBeanDataListener != null) {
					onBeanDataListener.onComplete();
				}
				if (onBeanDataListener != null) {
					onBeanDataListener.onTimeout();
				}
			}
		});
	}

	/**
	 * Accepts any reply that trims to "true"; otherwise it rejects the exact bodies "", "false",
	 * "null", "{}" and "[{}]" and anything containing "<html". Apart from the trim, the
	 * comparisons are exact, so " false " passes while "false" fails, and "[]" passes here but
	 * fails checkResultForJson.
	 */
	public static boolean checkResult(String result) {
		return "true".equals(result.trim())
				|| (result != null && !"[{}]".equals(result)
						&& !"{}".equals(result) && !""
							.equals(result)
						&& !"false".equals(result)
						&& !result.contains("<html") && !result.equals("null")
						&& !result.matches("^(<html)"));
	}

	/**
	 * Stricter than checkResult: the body must also contain "{" and must not be "[]", so a bare
	 * array or scalar such as "[1,2]" or "0" fails. A reply that trims to "true" still passes
	 * without any object.
	 */
	public static boolean checkResultForJson(String result) {
		return "true".equals(result.trim())
				|| (result != null
				&& !"[]".equals(result)
				&& !"[{}]".equals(result)
				&& !"{}".equals(result)
				&& !"".equals(result)
				&& result.contains("{")
				&& !"false".equals(result)
				&& !result.contains("<html")
				&& !result.equals("null"));
	}

	/**
	 * Used by postListQuery: true for null and the empty forms listed, false for everything else,
	 * including "false" and HTML. Testing null first keeps the later equals calls from running on
	 * null.
	 */
	public static boolean isEmptyJson(String result) {
		return result == null
				|| "[]".equals(result)
				|| "[{}]".equals(result)
				|| "{}".equals(result)
				|| "".equals(result)
				|| result.equals("null");
	}

	/**
	 * Returns Build.VERSION.SDK_INT, the API level of the running platform.
	 */
	public int getAndroidSDKVersion() {
		int version = 0;
		try {
			version = Integer.valueOf(android.os.Build.VERSION.SDK_INT);
		} catch (NumberFormatException e) {

		}
		return version;
	}

	public void cancelRequest() {

	}

	/**
	 * Cancels requests by tag on the shared nftsOKhttpClient.
	 */
	public void stopRequestByTag(Object tag) {
		nftsOKhttpClient.cancel(tag);
	}
}
