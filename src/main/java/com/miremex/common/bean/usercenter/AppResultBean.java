/*
 * Plain holder of the result fields; it is Serializable without a serialVersionUID, so the stream
 * id follows the class shape and changes when a field is added.
 */
package com.miremex.common.bean.usercenter;

import java.io.Serializable;

/**
 * Result of an account call (login, register, phone code): iResultCode 0 means success,
 * otherwise strResultDescription says why. strPhoneValidUrl is the image captcha to show when one is asked for.
 */
public class AppResultBean implements Serializable {
	/**
	 * A bean that was never filled also reads 0 here, which looks like success.
	 */
	private int iResultCode;
	private String strResultDescription;
	private String strPhoneValidUrl;

	public int getiResultCode() {
		return iResultCode;
	}

	public void setiResultCode(int iResultCode) {
		this.iResultCode = iResultCode;
	}

	public String getStrResultDescription() {
		return strResultDescription;
	}

	public void setStrResultDescription(String strResultDescription) {
		this.strResultDescription = strResultDescription;
	}

	public String getStrPhoneValidUrl() {
		return strPhoneValidUrl;
	}

	public void setStrPhoneValidUrl(String strPhoneValidUrl) {
		this.strPhoneValidUrl = strPhoneValidUrl;
	}

}
