/*
 * Client identity block that every BaseNetBean carries as mApp. The language type and app id
 * default to 0. The name and version strings start as "", so they are non-null even when never
 * set.
 */
package com.miremex.common.bean.post;

/**
 * App信息
 * 
 * 
 */
public class AppBean {
	// 移动客户端语言类型,1简体中文,2繁體中文,3English
	private int iClientLanType;

	// 客户端版本，目前可以固定为1
	private int iAppID;
	// 客户端名称AliAppBackground,Android，iPhone
	private String strAppName = "";
	// 移动端版本
	private String strAppVersion = "";

	public int getiClientLanType() {
		return iClientLanType;
	}

	public void setiClientLanType(int iClientLanType) {
		this.iClientLanType = iClientLanType;
	}

	public int getiAppID() {
		return iAppID;
	}

	public void setiAppID(int iAppID) {
		this.iAppID = iAppID;
	}

	public String getStrAppName() {
		return strAppName;
	}

	public void setStrAppName(String strAppName) {
		this.strAppName = strAppName;
	}

	public String getStrAppVersion() {
		return strAppVersion;
	}

	public void setStrAppVersion(String strAppVersion) {
		this.strAppVersion = strAppVersion;
	}

}
