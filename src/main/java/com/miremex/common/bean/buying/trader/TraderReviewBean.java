/*
 * Plain holder of one review that is filled field by field through its setters; nothing is parsed
 * or checked here.
 */
package com.miremex.common.bean.buying.trader;

/**
 * A buyer's review of a trader. iReviewType: 1 好评, 2 中评, 3 差评.
 */
public class TraderReviewBean {
	/**
	 * Stored as given: a value other than 1, 2 or 3 passes through unchanged, and a review whose
	 * type was never set reads 0.
	 */
	private int iReviewType;
	private String strNickname;
	private String strHeadImage;
	private String strReviewContent;
	/**
	 * The time stays as text and is never parsed into a date, so comparing two reviews by it
	 * compares strings.
	 */
	private String dtReviewTime;

	public int getiReviewType() {
		return iReviewType;
	}

	public void setiReviewType(int iReviewType) {
		this.iReviewType = iReviewType;
	}

	public String getStrNickname() {
		return strNickname;
	}

	public void setStrNickname(String strNickname) {
		this.strNickname = strNickname;
	}

	public String getStrHeadImage() {
		return strHeadImage;
	}

	public void setStrHeadImage(String strHeadImage) {
		this.strHeadImage = strHeadImage;
	}

	public String getStrReviewContent() {
		return strReviewContent;
	}

	public void setStrReviewContent(String strReviewContent) {
		this.strReviewContent = strReviewContent;
	}

	public String getDtReviewTime() {
		return dtReviewTime;
	}

	public void setDtReviewTime(String dtReviewTime) {
		this.dtReviewTime = dtReviewTime;
	}

}
