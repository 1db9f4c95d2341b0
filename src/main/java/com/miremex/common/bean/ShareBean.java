/*
 * Bundles a link, a title, content and an image given either as a URL or as an int resource; the
 * two constructors decide which image form is filled in.
 */
package com.miremex.common.bean;

/**
 * 分享内容控制类,内容包括(分享的url,分享图片,分享内容,分享标题)
 * 
 */
public class ShareBean {

	/**
	 * 分享链接（跳转的url值）
	 */
	private String ShareUrl;
	/**
	 * 分享图片
	 */
	private String shreImageUrl;

	/**
	 * Set only by the second constructor or setShareImageRes; after the first constructor it stays
	 * 0.
	 */
	private int shareImageRes;
	/**
	 * 分享内容
	 */
	private String ShareContent;
	/**
	 * 分享标题
	 */
	private String ShareTitle;

	public ShareBean(String shareUrl, String shreImageUrl, String shareContent,
			String shareTitle) {
		ShareUrl = shareUrl;
		this.shreImageUrl = shreImageUrl;
		ShareContent = shareContent;
		ShareTitle = shareTitle;
	}

	/**
	 * Leaves shreImageUrl unset, so after this constructor getShreImageUrl returns null until its
	 * setter is called.
	 */
	public ShareBean(String shareUrl, int shareImageRes, String shareContent,
			String shareTitle) {
		ShareUrl = shareUrl;
		ShareContent = shareContent;
		ShareTitle = shareTitle;
		this.shareImageRes = shareImageRes;
	}

	public String getShareUrl() {
		return ShareUrl;
	}

	public void setShareUrl(String shareUrl) {
		ShareUrl = shareUrl;
	}

	public String getShreImageUrl() {
		return shreImageUrl;
	}

	public void setShreImageUrl(String shreImageUrl) {
		this.shreImageUrl = shreImageUrl;
	}

	public String getShareContent() {
		return ShareContent;
	}

	public void setShareContent(String shareContent) {
		ShareContent = shareContent;
	}

	public String getShareTitle() {
		return ShareTitle;
	}

	public void setShareTitle(String shareTitle) {
		ShareTitle = shareTitle;
	}

	public int getShareImageRes() {
		return shareImageRes;
	}

	public void setShareImageRes(int shareImageRes) {
		this.shareImageRes = shareImageRes;
	}

}
