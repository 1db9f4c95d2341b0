/*
 * Two strings with a getter and setter each; time stays as sent text and is never parsed, and the
 * class is Serializable so it can pass between screens.
 */
package com.miremex.common.bean.usercenter;

import java.io.Serializable;

/**
 * One logistics step of an order: when it happened and what happened.
 */
public class LogisticsListModel implements Serializable {
	private String time;
	private String content;

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
