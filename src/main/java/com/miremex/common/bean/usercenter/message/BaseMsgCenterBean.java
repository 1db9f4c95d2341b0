/*
 * Holds four display values (a view type, an icon resource ID, a title and an arrow flag) as
 * public fields with matching getters and setters, so callers may use either.
 */
package com.miremex.common.bean.usercenter.message;

public class BaseMsgCenterBean {
	public int viewType;
	public int iconID;
	public String title;
	public boolean isShowArrow;

	/**
	 * Leaves every field at the Java default: 0, 0, null and false.
	 */
	public BaseMsgCenterBean(){

	}

	public BaseMsgCenterBean(int viewType, int iconID, String title,
			boolean isShowArrow) {
		super();
		this.viewType = viewType;
		this.iconID = iconID;
		this.title = title;
		this.isShowArrow = isShowArrow;
	}

	public int getViewType() {
		return viewType;
	}

	public void setViewType(int viewType) {
		this.viewType = viewType;
	}

	public int getIconID() {
		return iconID;
	}

	public void setIconID(int iconID) {
		this.iconID = iconID;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public boolean isShowArrow() {
		return isShowArrow;
	}

	public void setShowArrow(boolean isShowArrow) {
		this.isShowArrow = isShowArrow;
	}

}
