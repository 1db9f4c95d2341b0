/*
 * Immutable: the constructor sets all three fields and only getters follow. Both patterns are kept
 * as source Strings, so each user compiles them itself, and a bad pattern fails only at that
 * point.
 */
package com.miremex.library.model;

/**
 * One URL rule of the in-app router (StaticDataUtil lists): a URL matching urlRegex opens the screen
 * of menuType, with the parameter taken from the URL by paramRegex.
 */
public class RegExpModel {
	private int menuType;
	private String urlRegex;
	private String paramRegex;

	public RegExpModel(int menuType, String urlRegex, String paramRegex) {
		this.menuType = menuType;
		this.urlRegex = urlRegex;
		this.paramRegex = paramRegex;
	}

	public int getMenuType() {
		return menuType;
	}

	public String getUrlRegex() {
		return urlRegex;
	}

	public String getParamRegex() {
		return paramRegex;
	}
}
