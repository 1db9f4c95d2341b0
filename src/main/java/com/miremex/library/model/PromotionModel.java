/*
 * Getter/setter holder for one promotion's name, link and image. Nothing is validated, so any
 * field may be null or empty, and users must check before loading the link or image.
 */
package com.miremex.library.model;

/**
 * 商家促销活动（GetPromotionsListWithInfoNationJson），也用作首页轮播图。
 */
public class PromotionModel {
	private String ProName;//活动名称
	private String ProWebsite;//活动链接
	private String ProImage;//活动图片

	public String getProName() {
		return ProName;
	}

	public void setProName(String proName) {
		ProName = proName;
	}

	public String getProWebsite() {
		return ProWebsite;
	}

	public void setProWebsite(String proWebsite) {
		ProWebsite = proWebsite;
	}

	public String getProImage() {
		return ProImage;
	}

	public void setProImage(String proImage) {
		ProImage = proImage;
	}
}
