/*
 * Holds one menu row: a name, a description and an int ID, all set together in the constructor.
 */
package com.miremex.common.bean.usercenter;

public class AboutModel  {
    public AboutModel(String menuName,String menuDes,int menuID) {
        MenuName = menuName;
        MenuDes = menuDes;
        MenuID = menuID;
    }


    private String MenuName;
    private String MenuDes;
    private int MenuID;

    public String getMenuName() {
        return MenuName;
    }

    /**
     * Setter parameters share the capitalised field names and shadow them, so the this. prefix is
     * needed; the constructor's lowercase parameters need none.
     */
    public void setMenuName(String MenuName) {
        this.MenuName = MenuName;
    }

    public String getMenuDes() {
        return MenuDes;
    }

    public void setMenuDes(String MenuDes) {
        this.MenuDes = MenuDes;
    }

    public int getMenuID() {
        return MenuID;
    }

    public void setMenuID(int MenuID) {
        this.MenuID = MenuID;
    }
}
