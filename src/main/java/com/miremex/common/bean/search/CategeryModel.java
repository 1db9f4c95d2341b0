/*
 * Plain holder for one menu entry: title, URL, name, type and icon ID, filled either through
 * setters or by the four-argument constructor.
 */
package com.miremex.common.bean.search;

public class CategeryModel {
    private String MenuTitle;
    private String MenuUrl;
    private String MenuName;
    private int MenuType;
    /**
     * Neither constructor sets this field, so it stays 0 until setMenuIconId is called.
     */
    private int MenuIconId;

    public int getMenuIconId() {
        return MenuIconId;
    }

    public void setMenuIconId(int MenuIconId) {
        this.MenuIconId = MenuIconId;
    }

    /**
     * Leaves every string null and both ints 0, for callers that fill the fields through setters.
     */
    public CategeryModel() {
    }
    public CategeryModel(String menuTitle, String menuUrl, String menuName, int menuType) {
        this.MenuTitle = menuTitle;
        this.MenuUrl = menuUrl;
        this.MenuName = menuName;
        this.MenuType = menuType;
    }

    public String getMenuTitle() {
        return MenuTitle;
    }

    public void setMenuTitle(String menuTitle) {
        this.MenuTitle = menuTitle;
    }

    public String getMenuUrl() {
        return MenuUrl;
    }

    public void setMenuUrl(String menuUrl) {
        this.MenuUrl = menuUrl;
    }

    public String getMenuName() {
        return MenuName;
    }

    public void setMenuName(String menuName) {
        this.MenuName = menuName;
    }

    public int getMenuType() {
        return MenuType;
    }

    public void setMenuType(int menuType) {
        this.MenuType = menuType;
    }
}
