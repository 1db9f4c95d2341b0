/*
 * Plain holder for one settings-list entry: an ID, an icon value, a label, an optional target
 * class and a menu flag, all set through the constructors and setters.
 */
package com.miremex.usercenter;

public class SettingMenuModel {
	
	private int menuID;
	private int menuIcon;
	private String menuName;
	/**
	 * Boxed, so it can hold null when null is passed in; isMenu() then returns null rather than
	 * false.
	 */
	private Boolean isMenu;

	/**
	 * Left null by the four-argument constructor.
	 */
	private Class menuClass;
	/**
	 * @param isMenu 是否为菜单
	 */
	public SettingMenuModel(int menuID,int menuIcon,String menuName,Boolean isMenu){
		this.menuID = menuID;
		this.menuIcon = menuIcon;
		this.menuName = menuName;
		this.isMenu = isMenu;
	}
	
	public SettingMenuModel(int menuID,int menuIcon,String menuName,Class menuClass,Boolean isMenu){
		this.menuID = menuID;
		this.menuIcon = menuIcon;
		this.menuName = menuName;
		this.menuClass = menuClass;
		this.isMenu = isMenu;
	}
	
	public int getMenuID() {
		return menuID;
	}
	public void setMenuID(int menuID) {
		this.menuID = menuID;
	}
	public int getMenuIcon() {
		return menuIcon;
	}
	public void setMenuIcon(int menuIcon) {
		this.menuIcon = menuIcon;
	}
	public String getMenuName() {
		return menuName;
	}
	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}
	public Boolean isMenu() {
		return isMenu;
	}
	public void setIsMenu(Boolean isMenu) {
		this.isMenu = isMenu;
	}

	public Class getMenuClass() {
		return menuClass;
	}

	public void setMenuClass(Class menuClass) {
		this.menuClass = menuClass;
	}

}
