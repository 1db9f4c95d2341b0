/*
 * Describes one user-center menu cell built by one of three constructors: icon and title with a
 * numeric menu type, icon and title with a target Class, or a blank placeholder. Fields a
 * constructor does not set keep their defaults, so intentClass is null in the type variant and
 * menuType is 0 in the Class variant.
 */
package com.miremex.common.bean.usercenter;

public class UserCenterMenuBean
{
	private int iconResId;
	private String displayTitle;
	private Class intentClass;
	private int menuType;

	public UserCenterMenuBean(int iconResId, String displayTitle,int menuType){
		this.iconResId = iconResId;
		this.displayTitle = displayTitle;
		this.menuType = menuType;
	}
	public UserCenterMenuBean(int iconResId, String displayTitle,Class intentClass){
		this.iconResId = iconResId;
		this.displayTitle = displayTitle;
		this.intentClass = intentClass;
	}
	public UserCenterMenuBean(boolean isBlank){
		this.isBlank = isBlank;
	}
	/**
	 * Field initializers run before any constructor body, so this false is applied first and the
	 * boolean constructor's value then replaces it.
	 */
	private boolean isBlank = false;

	public int getIconResId() {
		return iconResId;
	}

	public void setIconResId(int iconResId) {
		this.iconResId = iconResId;
	}

	public String getDisplayTitle() {
		return displayTitle;
	}

	public void setDisplayTitle(String displayTitle) {
		this.displayTitle = displayTitle;
	}

	public Class getIntentClass() {
		return intentClass;
	}

	public void setIntentClass(Class intentClass) {
		this.intentClass = intentClass;
	}

	public boolean isBlank() {
		return isBlank;
	}

	public void setBlank(boolean isBlank) {
		this.isBlank = isBlank;
	}

	public int getMenuType() {
		return menuType;
	}

	public void setMenuType(int menuType) {
		this.menuType = menuType;
	}
}
