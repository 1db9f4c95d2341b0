/*
 * Holds one activity entry as a plain mutable record: an ID, a title, two image URLs, an info URL,
 * start and end times and a show flag, each read and written through its own getter and setter
 * with no checks or conversion.
 */
package com.miremex.common.bean;

public class ActivityInfoBean {

	private int iActivityID;
	private String strActivityTitle;
	private String strActivityImageUrl;
	private String strActivityCloseImageUrl;
	private String strInfoUrl;
	/**
	 * Start and end times are kept as raw strings that nothing here parses or compares, so any
	 * format or ordering rule is up to callers.
	 */
	private String dtStartTime;
	private String dtEndTime;
	/**
	 * Stays false until setbShowFlag is called.
	 */
	private boolean bShowFlag;

	public int getiActivityID() {
		return iActivityID;
	}

	public void setiActivityID(int iActivityID) {
		this.iActivityID = iActivityID;
	}

	public String getStrActivityTitle() {
		return strActivityTitle;
	}

	public void setStrActivityTitle(String strActivityTitle) {
		this.strActivityTitle = strActivityTitle;
	}

	public String getStrActivityImageUrl() {
		return strActivityImageUrl;
	}

	public void setStrActivityImageUrl(String strActivityImageUrl) {
		this.strActivityImageUrl = strActivityImageUrl;
	}

	public String getStrActivityCloseImageUrl() {
		return strActivityCloseImageUrl;
	}

	public void setStrActivityCloseImageUrl(String strActivityCloseImageUrl) {
		this.strActivityCloseImageUrl = strActivityCloseImageUrl;
	}

	public String getStrInfoUrl() {
		return strInfoUrl;
	}

	public void setStrInfoUrl(String strInfoUrl) {
		this.strInfoUrl = strInfoUrl;
	}

	public String getDtStartTime() {
		return dtStartTime;
	}

	public void setDtStartTime(String dtStartTime) {
		this.dtStartTime = dtStartTime;
	}

	public String getDtEndTime() {
		return dtEndTime;
	}

	public void setDtEndTime(String dtEndTime) {
		this.dtEndTime = dtEndTime;
	}

	public boolean isbShowFlag() {
		return bShowFlag;
	}

	public void setbShowFlag(boolean bShowFlag) {
		this.bShowFlag = bShowFlag;
	}

}
