/*
 * Plain data holder for one menu entry: the drawable resource id and name that UserMenuAdapter
 * shows in a row, plus a Class reference stored alongside them. The adapter decides which row gets
 * the message badge from the name alone.
 */
package com.miremex.usercenter;

/**
 * 用户个人中心菜单实体类
 */
class UserMenuModel {

    private int menuIconResourceID;
    private Class menuClass;
    private String menuName;

    public UserMenuModel(int menuIconResourceID, Class menuClass, String menuName) {
        this.menuIconResourceID = menuIconResourceID;
        this.menuClass = menuClass;
        this.menuName = menuName;
    }

    public int getMenuIconResourceID() {
        return menuIconResourceID;
    }

    public void setMenuIconResourceID(int menuIconResourceID) {
        this.menuIconResourceID = menuIconResourceID;
    }

    public Class getMenuClass() {
        return menuClass;
    }

    public void setMenuClass(Class menuClass) {
        this.menuClass = menuClass;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }
}
