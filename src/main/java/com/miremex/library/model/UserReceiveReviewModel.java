/*
 * Inherits all five fields of UserSendReviewModel and adds one String, with its getter and setter.
 */
package com.miremex.library.model;

/**
 * 我收到的回复（GetUserReceiveReviewJson）: the fields of a sent review plus who replied.
 */
public class UserReceiveReviewModel extends UserSendReviewModel {
	private String NickName;//回复人昵称

	public String getNickName() {
		return NickName;
	}

	public void setNickName(String nickName) {
		NickName = nickName;
	}
}
