/*
 * Plain holder of four strings for one brand tile, each with a getter and setter; nothing is
 * checked, so any of them may be null.
 */
package com.miremex.common.bean.search;

/**
 * One hot brand of a category: its names, logo and the URL its search uses.
 */
public class HotCatBrandBean {
	private String strBrandName;
	private String strBrandEngName;
	private String strBrandLogo;
	/**
	 * Kept as raw text; nothing here encodes or parses it before the search uses it.
	 */
	private String strBrandUrl;

	public String getStrBrandName() {
		return strBrandName;
	}

	public void setStrBrandName(String strBrandName) {
		this.strBrandName = strBrandName;
	}

	public String getStrBrandEngName() {
		return strBrandEngName;
	}

	public void setStrBrandEngName(String strBrandEngName) {
		this.strBrandEngName = strBrandEngName;
	}

	public String getStrBrandLogo() {
		return strBrandLogo;
	}

	public void setStrBrandLogo(String strBrandLogo) {
		this.strBrandLogo = strBrandLogo;
	}

	public String getStrBrandUrl() {
		return strBrandUrl;
	}

	public void setStrBrandUrl(String strBrandUrl) {
		this.strBrandUrl = strBrandUrl;
	}

}
