/*
 * Getter/setter holder for one review. Numeric fields are ints, so an unset one reads 0.
 * ReviewFloor and ReviewTime stay Strings, and ReplyList is null until set.
 */
package com.miremex.library.model;

import java.util.List;

/**
 * 商品评论（GetInfoReviewWithClientLanTypeJson），发表评论时也用它带内容。
 */
public class ReviewModel {
	private int ReviewID;//评论ID
	private String ReviewContent;//评论内容
	/**
	 * IsGood and IsBad are stored as given; this class does no counting or toggling.
	 */
	private int IsGood;
	private int IsBad;
	/**
	 * Holds 0, the int default, until it is set.
	 */
	private int CiteReviewID;//引用的评论ID
	private int UserID;
	private String UserName;
	private String NickName;//昵称
	private String UserHeadImage;//头像
	/**
	 * Kept as a String; no date parsing happens here.
	 */
	private String ReviewTime;//评论时间
	/**
	 * A String, so compare it with equals("0"), not == 0. It is null when unset.
	 */
	private String ReviewFloor;//楼层，"0"为不显示
	/**
	 * null, not empty, until setReplyList is called. The list is stored by reference, not copied.
	 */
	private List<ReplyModel> ReplyList;//引用的楼层

	public int getReviewID() {
		return ReviewID;
	}

	public void setReviewID(int reviewID) {
		ReviewID = reviewID;
	}

	public String getReviewContent() {
		return ReviewContent;
	}

	public void setReviewContent(String reviewContent) {
		ReviewContent = reviewContent;
	}

	public int getIsGood() {
		return IsGood;
	}

	public void setIsGood(int isGood) {
		IsGood = isGood;
	}

	public int getIsBad() {
		return IsBad;
	}

	public void setIsBad(int isBad) {
		IsBad = isBad;
	}

	public int getCiteReviewID() {
		return CiteReviewID;
	}

	public void setCiteReviewID(int citeReviewID) {
		CiteReviewID = citeReviewID;
	}

	public int getUserID() {
		return UserID;
	}

	public void setUserID(int userID) {
		UserID = userID;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	public String getNickName() {
		return NickName;
	}

	public void setNickName(String nickName) {
		NickName = nickName;
	}

	public String getUserHeadImage() {
		return UserHeadImage;
	}

	public void setUserHeadImage(String userHeadImage) {
		UserHeadImage = userHeadImage;
	}

	public String getReviewTime() {
		return ReviewTime;
	}

	public void setReviewTime(String reviewTime) {
		ReviewTime = reviewTime;
	}

	public String getReviewFloor() {
		return ReviewFloor;
	}

	public void setReviewFloor(String reviewFloor) {
		ReviewFloor = reviewFloor;
	}

	public List<ReplyModel> getReplyList() {
		return ReplyList;
	}

	public void setReplyList(List<ReplyModel> replyList) {
		ReplyList = replyList;
	}
}
