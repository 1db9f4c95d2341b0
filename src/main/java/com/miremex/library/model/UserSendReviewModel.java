/*
 * Getter/setter holder that is also the base of UserReceiveReviewModel, so a field added here
 * appears there too.
 */
package com.miremex.library.model;

/**
 * 我发表的评论（GetUserReviewJson）。
 */
public class UserSendReviewModel {
	/**
	 * An int, so it reads 0 until set.
	 */
	private int InfoID;//精选Id
	private String InfoTitle;//商品名称
	private String InfoImage;//商品图片
	private String ReviewContent;//评论内容
	/**
	 * Kept as a String; this class parses no dates.
	 */
	private String ReviewTime;//评论时间

	public int getInfoID() {
		return InfoID;
	}

	public void setInfoID(int infoID) {
		InfoID = infoID;
	}

	public String getInfoTitle() {
		return InfoTitle;
	}

	public void setInfoTitle(String infoTitle) {
		InfoTitle = infoTitle;
	}

	public String getInfoImage() {
		return InfoImage;
	}

	public void setInfoImage(String infoImage) {
		InfoImage = infoImage;
	}

	public String getReviewContent() {
		return ReviewContent;
	}

	public void setReviewContent(String reviewContent) {
		ReviewContent = reviewContent;
	}

	public String getReviewTime() {
		return ReviewTime;
	}

	public void setReviewTime(String reviewTime) {
		ReviewTime = reviewTime;
	}
}
