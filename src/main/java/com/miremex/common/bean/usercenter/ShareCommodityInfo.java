/*
 * All six fields are set once in the constructor and have no setters; only infoID and mainImage
 * can be read back, and being Serializable lets the object ride in an Intent extra.
 */
package com.miremex.common.bean.usercenter;

import java.io.Serializable;

/**
 * A commodity the user picked to link to a share-order photo; handed back to the photo editor in
 * the result Intent.
 */
public class ShareCommodityInfo implements Serializable {
	private int infoID;
	private String title;
	private String mainImage;
	private String price;
	private String mallName;
	private String mallUrl;

	public ShareCommodityInfo(int infoID, String title, String mainImage, String price, String mallName, String mallUrl) {
		this.infoID = infoID;
		this.title = title;
		this.mainImage = mainImage;
		this.price = price;
		this.mallName = mallName;
		this.mallUrl = mallUrl;
	}

	public int getInfoID() {
		return infoID;
	}

	public String getMainImage() {
		return mainImage;
	}
}
