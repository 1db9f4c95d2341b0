/*
 * Represents one chat entry, made of a date, its text, an avatar URL and a local-user flag, all
 * set together by the single constructor and changeable later.
 */
package com.miremex.common.bean;

import java.util.Date;

public class TalkingBean extends BaseBean {
	// 日期
	private Date date;
	// 内容
	private String content;
	// 用户头像
	private String urlIcon;
	// 是否为本地用户
	private boolean isLocalUser;

	public TalkingBean(Date date, String content, String urlIcon, boolean isLocalUser) {
		super();
		// The Date reference is stored as passed, not copied, so later changes to that Date object
		// show up here.
		this.date = date;
		this.content = content;
		this.urlIcon = urlIcon;
		this.isLocalUser = isLocalUser;
	}

	public boolean isLocalUser() {
		return isLocalUser;
	}

	public void setIsLocalUser(boolean isLocalUser) {
		this.isLocalUser = isLocalUser;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getUrlIcon() {
		return urlIcon;
	}

	public void setUrlIcon(String urlIcon) {
		this.urlIcon = urlIcon;
	}

}
