/*
 * Two-String holder for one quoted floor, carried in ReviewModel's ReplyList. There is no logic,
 * and unset fields are null.
 */
package com.miremex.library.model;

/**
 * 评论下引用的楼层回复。
 */
public class ReplyModel {
	private String FloorNickname;//楼层昵称
	private String FloorReviewContent;//楼层内容

	public String getFloorNickname() {
		return FloorNickname;
	}

	public void setFloorNickname(String floorNickname) {
		FloorNickname = floorNickname;
	}

	public String getFloorReviewContent() {
		return FloorReviewContent;
	}

	public void setFloorReviewContent(String floorReviewContent) {
		FloorReviewContent = floorReviewContent;
	}
}
