/*
 * Plain holder of three strings with one getter and setter each; all are null until set and
 * nothing checks them.
 */
package com.miremex.common.bean.buying.trader;

/**
 * A trader (merchant): short name, logo and the help text shown beside its customer service.
 */
public class TraderBean {
	private String ShortTradeName;
	private String Logo;
	private String strKefuHelp;

	public String getShortTradeName() {
		return ShortTradeName;
	}

	public void setShortTradeName(String ShortTradeName) {
		this.ShortTradeName = ShortTradeName;
	}

	public String getLogo() {
		return Logo;
	}

	public void setLogo(String Logo) {
		this.Logo = Logo;
	}

	public String getStrKefuHelp() {
		return strKefuHelp;
	}

	public void setStrKefuHelp(String strKefuHelp) {
		this.strKefuHelp = strKefuHelp;
	}

}
