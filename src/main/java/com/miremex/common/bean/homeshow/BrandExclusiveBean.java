/*
 * Holds one brand block's data for both the home list and the detail page. The only behaviour is
 * in the constructor, which fixes the row type through the BaseHomeBean super constructor; every
 * other member is a field with a getter and a setter, null or 0 until set.
 */
package com.miremex.common.bean.homeshow;

import com.miremex.common.bean.Special.listRecommendInfo;

import java.util.List;

/**
 * A brand-exclusive block (精品推荐) on the home screen and its detail page: the brand's
 * title, images and text, and the commodities recommended under it.
 */
public class BrandExclusiveBean extends BaseHomeBean {
	private int iBrandExclusiveID;
	private String strBrandExclusiveTitle;
	private String strBrandName;
	private String strBrandImage;
	private String strBrandDetailImage;
	private String strBrandContent;
	/**
	 * Same element type as Special's list; the getter returns this list itself, so edits made
	 * through it change the bean.
	 */
	private List<listRecommendInfo> listRecommendInfo;

	/** On the home list each one is an exclusive row (HomeShowAdapterV3 lays them out by this type). */
	public BrandExclusiveBean() {
		// Every instance gets the exclusive row type here, and nothing in this class changes it
		// afterward.
		super(ViewType_ExclusiveView);
	}

	public int getiBrandExclusiveID() {
		return iBrandExclusiveID;
	}

	public void setiBrandExclusiveID(int iBrandExclusiveID) {
		this.iBrandExclusiveID = iBrandExclusiveID;
	}

	public String getStrBrandExclusiveTitle() {
		return strBrandExclusiveTitle;
	}

	public void setStrBrandExclusiveTitle(String strBrandExclusiveTitle) {
		this.strBrandExclusiveTitle = strBrandExclusiveTitle;
	}

	public String getStrBrandName() {
		return strBrandName;
	}

	public void setStrBrandName(String strBrandName) {
		this.strBrandName = strBrandName;
	}

	public String getStrBrandImage() {
		return strBrandImage;
	}

	public void setStrBrandImage(String strBrandImage) {
		this.strBrandImage = strBrandImage;
	}

	public String getStrBrandDetailImage() {
		return strBrandDetailImage;
	}

	public void setStrBrandDetailImage(String strBrandDetailImage) {
		this.strBrandDetailImage = strBrandDetailImage;
	}

	public String getStrBrandContent() {
		return strBrandContent;
	}

	public void setStrBrandContent(String strBrandContent) {
		this.strBrandContent = strBrandContent;
	}

	public List<listRecommendInfo> getListRecommendInfo() {
		return listRecommendInfo;
	}

	public void setListRecommendInfo(List<listRecommendInfo> listRecommendInfo) {
		this.listRecommendInfo = listRecommendInfo;
	}

}
