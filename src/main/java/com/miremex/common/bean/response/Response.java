/*
 * Holds a success flag and an error message, converting the flag from text.
 */
package com.miremex.common.bean.response;

import com.miremex.common.bean.usercenter.BaseBean;

public class Response extends BaseBean {

	private boolean bool;

	private String errormessage;

	public boolean isBool() {
		return bool;
	}

	/**
	 * Only "true", in any letter case, yields true; null or any other text yields false.
	 */
	public void setBool(String bool) {
		this.bool = Boolean.parseBoolean(bool);
	}

	public String getErrormessage() {
		return errormessage;
	}

	public void setErrormessage(String errormessage) {
		this.errormessage = errormessage;
	}

}
