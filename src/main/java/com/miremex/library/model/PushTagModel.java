/*
 * Pairs a display name with a tag value as plain Strings. There is no logic, and unset fields are
 * null.
 */
package com.miremex.library.model;

/**
 * 推送订阅标签（R.string.pushtag_data）。
 */
public class PushTagModel {
	private String MenuName;//标签名称
	private String MenuUrl;//标签值

	public String getMenuName() {
		return MenuName;
	}

	public void setMenuName(String menuName) {
		MenuName = menuName;
	}

	public String getMenuUrl() {
		return MenuUrl;
	}

	public void setMenuUrl(String menuUrl) {
		MenuUrl = menuUrl;
	}
}
