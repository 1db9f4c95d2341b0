/*
 * Reads values from the app's manifest meta-data and package info, and fills the app and user
 * fields of a request bean. The ApplicationInfo is held in a static field shared by every
 * instance. getAppMetaData builds a new instance whenever either the instance or that field is
 * null, so a failed lookup is tried again on the next call. Missing keys follow Bundle defaults:
 * null for strings, 0 for ints, false for booleans.
 */
package com.miremex.common.util.nfts;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.miremex.R;
import com.miremex.common.bean.post.AppBean;
import com.miremex.common.bean.post.BaseNetBean;
import com.miremex.common.bean.post.UserBean;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.UserDataUtil;

/**
 *		核心 数据类
 */
public class AppMetaData {
	private static AppMetaData appMetaData = null;
	private static ApplicationInfo appInfo;
	private Context mContext;

	public static AppMetaData getAppMetaData(Context context) {
		if ( appMetaData == null ||  appInfo == null) {
			appMetaData = new AppMetaData(context);
		}
		return appMetaData;
	}

	/**
	 * Overwrites the static appInfo for all instances; on NameNotFoundException it keeps the
	 * previous value, which is null on first use.
	 */
	public AppMetaData(Context c) {
		this.mContext = c;
		try {
			appInfo = c.getPackageManager().getApplicationInfo(c.getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**微信分享
	 */
	public String weixin_AppID() {
		return appInfo.metaData.getString("WEIXIN_AppID");
	}

	public String weixin_AppSecret() {
		return appInfo.metaData.getString("WEIXIN_AppSecret");
	}

	public String qq_AppKey() {
		// Read with getInt and turned into decimal text, so an absent key yields "0".
		int key = appInfo.metaData.getInt("QQ_AppKey");
		return key+"";
	}

	public String qq_AppSecret() {
		return appInfo.metaData.getString("QQ_AppSecret");
	}


    public String amazon_AppKey() {
		return appInfo.metaData.getString("AMAZON_ASSOCIATE_APPLICATION_KEY");
	}

	public boolean canUseQuan() {
		return appInfo.metaData.getBoolean("CanUseQuan");
	}

	public boolean isChildApp() {
		return appInfo.metaData.getBoolean("IsChildApp");
	}

	public String miremexDownLoadUrl() {
		return appInfo.metaData.getString("MiremexDownLoadUrl");
	}

	public int getAppID() {
		return appInfo.metaData.getInt("APPID");
	}

	public String getAppName() {
		return mContext.getResources().getString(R.string.app_name);
	}

	/**
	 * Returns the manifest versionName, or an empty string when the package lookup fails.
	 */
	public String getVersion() {
		String version = "";
		try {
			PackageManager manager = mContext.getPackageManager();
			PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
			version = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return  version;
	}
	public String mallUrl() {
		return  appInfo.metaData.getString("MallUrl");
	}
	public String country() {
		// Read as an int and returned as text, giving "0" when the key is absent.
		int c = appInfo.metaData.getInt("Country");
		return c+"";
	}

	/**
	 * Sets the app part on every call: the name is the app name, a space, then the version, and
	 * the client language type is fixed at 1. The user part carries the id and app password only
	 * when UserDataUtil reports a login; otherwise it is set to null, so a reused bean drops
	 * earlier credentials.
	 */
	public void fillBaseData(BaseNetBean baseNetBean) {
		// 填充APP 信息
		AppBean appBean = new AppBean();
		appBean.setiAppID(getAppID());
		appBean.setStrAppName(getAppName() + " " + getVersion());
		appBean.setiClientLanType(1);
		appBean.setStrAppVersion(getVersion());
		baseNetBean.setmApp(appBean);
		// 填充 用户信息
		UserDataUtil userDataUtil = UserDataUtil.getInstance(mContext);
		if (userDataUtil.isLogin()) {
			UserInfoModel userInfoModel = userDataUtil.getUserInfo();
			UserBean userBean = new UserBean();
			userBean.setiUserID(userInfoModel.getiUserID());
			userBean.setStrAppPwd(userInfoModel.getStrAPPPwd());
			baseNetBean.setmUser(userBean);
		} else {
			// 因为没登陆 所以才走的这, 用户没信息
			baseNetBean.setmUser(null);
		}
	}

}
