/*
 * User block that every request carries as mUser. The id defaults to 0 and the app password to "".
 */
package com.miremex.common.bean.post;

/**
 * User 信息
 * 
 * 
 */
public class UserBean {
	private int iUserID;
	private String strAppPwd = "";

	public int getiUserID() {
		return iUserID;
	}

	public void setiUserID(int iUserID) {
		this.iUserID = iUserID;
	}

	public String getStrAppPwd() {
		return strAppPwd;
	}

	public void setStrAppPwd(String strAppPwd) {
		this.strAppPwd = strAppPwd;
	}

}
