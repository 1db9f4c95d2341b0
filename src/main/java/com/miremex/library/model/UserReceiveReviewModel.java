package com.miremex.library.model;

/**
 * 我收到的回复（GetUserReceiveReviewJson）。
 */
public class UserReceiveReviewModel {
	private int InfoID;//精选Id
	private String InfoTitle;//商品名称
	private String InfoImage;//商品图片
	private String ReviewContent;//回复内容
	private String ReviewTime;//回复时间
	private String NickName;//回复人昵称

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

	public String getNickName() {
		return NickName;
	}

	public void setNickName(String nickName) {
		NickName = nickName;
	}
}
