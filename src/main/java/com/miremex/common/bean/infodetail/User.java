package com.miremex.common.bean.infodetail;

/**
 * Holds only a nickname string, which starts null, behind a plain getter and setter.
 */
public class User {
    private String strNickname;

    public String getStrNickname() {
        return strNickname;
    }

    public void setStrNickname(String strNickname) {
        this.strNickname = strNickname;
    }
}
