/*
 * Plain holder for app version and update details as listed by its fields. These cover a version
 * number and name, an icon, notes, a download link, two API addresses, a splash image, a release
 * time, a forced-update flag, an MD5 string, a store name and an extension int. Each member only
 * stores or returns its field unchanged. Nothing validates values or relates one field to another,
 * so callers must apply any rules themselves.
 */
package com.miremex.library.model;

public class UpdateInfoModel {
	/**
	 * Held as an int, so it compares numerically, unlike the free-text Version below.
	 */
	private int VersionCode;
 	private String Version;//版本号
 	private String AppIcon;//软件标题图标
 	private String UpdateInfo;//更新信息说明
 	private String DownloadUrl;//下载地址
 	private String GoApiIP;//切换时访问的API地址
 	private String ApiIP;//切换时访问的API地址
 	private String SplashImageUrl;//启动页图片
 	private String UpdateTime;//发布时间
 	private int ForcedUpdate;//0无需强制更新，1必须强制更新
 	/**
 	 * Stored as given; no code here computes a digest or checks one against it.
 	 */
 	private String SetupMD5;
 	private String SoApi;//so文件更新
 	private String AppStore;//应用商店
	private int Kz1;//扩展字段1（整形）

	public int getKz1() {
		return Kz1;
	}

	public void setKz1(int kz1) {
		Kz1 = kz1;
	}

	public String getAppStore() {
		return AppStore;
	}

	public void setAppStore(String appStore) {
		AppStore = appStore;
	}

	public String getSoApi() {
		return SoApi;
	}

	public void setSoApi(String soApi) {
		SoApi = soApi;
	}

	public String getSetupMD5() {
		return SetupMD5;
	}

	public void setSetupMD5(String setupMD5) {
		SetupMD5 = setupMD5;
	}

	/**
	 * Returns the raw int; no check limits it to the two values named in the field comment.
	 */
	public int getForcedUpdate() {
		return ForcedUpdate;
	}

	public void setForcedUpdate(int forcedUpdate) {
		ForcedUpdate = forcedUpdate;
	}

	public String getUpdateTime() {
		return UpdateTime;
	}

	public void setUpdateTime(String updateTime) {
		UpdateTime = updateTime;
	}

	public String getSplashImageUrl() {
		return SplashImageUrl;
	}

	public void setSplashImageUrl(String splashImageUrl) {
		SplashImageUrl = splashImageUrl;
	}

	public String getApiIP() {
		return ApiIP;
	}

	public void setApiIP(String apiIP) {
		ApiIP = apiIP;
	}

	public String getGoApiIP() {
		return GoApiIP;
	}

	public void setGoApiIP(String goApiIP) {
		GoApiIP = goApiIP;
	}

	public String getVersion() {
		return Version;
	}

	public void setVersion(String version) {
		Version = version;
	}

	public int getVersionCode() {
		return VersionCode;
	}

	public void setVersionCode(int versionCode) {
		VersionCode = versionCode;
	}

	public String getAppIcon() {
		return AppIcon;
	}

	public void setAppIcon(String appIcon) {
		AppIcon = appIcon;
	}

	public String getUpdateInfo() {
		return UpdateInfo;
	}

	public void setUpdateInfo(String updateInfo) {
		UpdateInfo = updateInfo;
	}

	public String getDownloadUrl() {
		return DownloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		DownloadUrl = downloadUrl;
	}
}
