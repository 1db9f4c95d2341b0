/*
 * Two strings with a getter and setter each; the empty subclass mall reuses them unchanged, so a
 * change here changes both.
 */
package com.miremex.common.bean.homeshow;

/**
 * The mall a commodity is sold by, as the server nests it under "mall".
 */
public class MallBean {
	private String strMallName;
	private String strMallUrl;

	public String getStrMallName() {
		return strMallName;
	}

	public void setStrMallName(String strMallName) {
		this.strMallName = strMallName;
	}

	public String getStrMallUrl() {
		return strMallUrl;
	}

	public void setStrMallUrl(String strMallUrl) {
		this.strMallUrl = strMallUrl;
	}

}
