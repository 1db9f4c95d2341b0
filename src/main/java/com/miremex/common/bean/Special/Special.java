/*
 * Carries one topic's fields between the server reply and the screens, with a getter and setter
 * per field and no logic of its own. Nothing is validated or defaulted, so until set the ints read
 * 0 and the strings and the list read null.
 */
package com.miremex.common.bean.Special;

import java.util.List;

/**
 * A special topic (专题): its own name, images and level, the parent it belongs to, and the
 * commodities recommended in it. SpecialInfo (the detail reply of one topic) extends it.
 */
public class Special {
	/**
	 * The topic id is stored exactly as given; the client-built constructor takes whatever id its
	 * caller passes.
	 */
	private int iSpecialID;
	private String strSpecialName;
	private String strSpecialImage;
	private String strSpecialIcon;
	private String strSpecialDetailImage;
	private String strSpecialContent;
	private int iParentSpecialID;
	private String strParentSpecialName;
	private int btSpecialType;
	// 1 = a second-level topic (opens its commodities), 2 = a first-level topic (opens its sub-topics)
	private int btSpecialLevel;
	/**
	 * The getter hands out this very list, not a copy, so adding or removing items through it
	 * changes this topic; the setter likewise keeps the caller's list itself.
	 */
	private List<listRecommendInfo> listRecommendInfo;

	public Special() {

	}

	/**
	 * A topic built on the client, such as the "more topics" entry at the end of a topic row.
	 */
	public Special(String strSpecialName, int iSpecialID, String strSpecialImage, int btSpecialLevel) {
		// Only these four fields are set here; btSpecialType, the parent fields, the detail texts
		// and listRecommendInfo stay 0 or null, so code that shows such an entry must not rely on
		// them.
		this.strSpecialName = strSpecialName;
		this.iSpecialID = iSpecialID;
		this.strSpecialImage = strSpecialImage;
		this.btSpecialLevel = btSpecialLevel;
	}

	public int getiSpecialID() {
		return iSpecialID;
	}

	public void setiSpecialID(int iSpecialID) {
		this.iSpecialID = iSpecialID;
	}

	public String getStrSpecialName() {
		return strSpecialName;
	}

	public void setStrSpecialName(String strSpecialName) {
		this.strSpecialName = strSpecialName;
	}

	public String getStrSpecialImage() {
		return strSpecialImage;
	}

	public void setStrSpecialImage(String strSpecialImage) {
		this.strSpecialImage = strSpecialImage;
	}

	public String getStrSpecialIcon() {
		return strSpecialIcon;
	}

	public void setStrSpecialIcon(String strSpecialIcon) {
		this.strSpecialIcon = strSpecialIcon;
	}

	public String getStrSpecialDetailImage() {
		return strSpecialDetailImage;
	}

	public void setStrSpecialDetailImage(String strSpecialDetailImage) {
		this.strSpecialDetailImage = strSpecialDetailImage;
	}

	public String getStrSpecialContent() {
		return strSpecialContent;
	}

	public void setStrSpecialContent(String strSpecialContent) {
		this.strSpecialContent = strSpecialContent;
	}

	public int getiParentSpecialID() {
		return iParentSpecialID;
	}

	public void setiParentSpecialID(int iParentSpecialID) {
		this.iParentSpecialID = iParentSpecialID;
	}

	public String getStrParentSpecialName() {
		return strParentSpecialName;
	}

	public void setStrParentSpecialName(String strParentSpecialName) {
		this.strParentSpecialName = strParentSpecialName;
	}

	public int getBtSpecialType() {
		return btSpecialType;
	}

	public void setBtSpecialType(int btSpecialType) {
		this.btSpecialType = btSpecialType;
	}

	public int getBtSpecialLevel() {
		return btSpecialLevel;
	}

	public void setBtSpecialLevel(int btSpecialLevel) {
		this.btSpecialLevel = btSpecialLevel;
	}

	public List<listRecommendInfo> getListRecommendInfo() {
		return listRecommendInfo;
	}

	public void setListRecommendInfo(List<listRecommendInfo> listRecommendInfo) {
		this.listRecommendInfo = listRecommendInfo;
	}

}
