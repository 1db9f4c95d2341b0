/*
 * Request body for verifying a third-party OAuth login. It carries the platform's open id, union
 * id, platform name, nickname and source as strings. Each one is null until its setter is called.
 */
package com.miremex.common.bean.post;

import android.content.Context;

public class AppOAuthVerifyLoginBean extends BaseNetBean {
	private String strOpenID;
	private String strPlatform;
	private String strPlatformNickname;
	private String strSource;
	private String strUnionID;

	/**
	 * The base constructor fills the shared app and user blocks from the Context before any OAuth
	 * field is set.
	 */
	public AppOAuthVerifyLoginBean(Context ctx) {
		super(ctx);
	}

	public String getStrOpenID() {
		return strOpenID;
	}

	public void setStrOpenID(String strOpenID) {
		this.strOpenID = strOpenID;
	}

	public String getStrPlatform() {
		return strPlatform;
	}

	public void setStrPlatform(String strPlatform) {
		this.strPlatform = strPlatform;
	}

	public String getStrPlatformNickname() {
		return strPlatformNickname;
	}

	public void setStrPlatformNickname(String strPlatformNickname) {
		this.strPlatformNickname = strPlatformNickname;
	}

	public String getStrSource() {
		return strSource;
	}

	public void setStrSource(String strSource) {
		this.strSource = strSource;
	}

	public String getStrUnionID() {
		return strUnionID;
	}

	public void setStrUnionID(String strUnionID) {
		this.strUnionID = strUnionID;
	}
}
