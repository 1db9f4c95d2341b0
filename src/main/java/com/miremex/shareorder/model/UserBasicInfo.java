package com.miremex.shareorder.model;

/**
 * 用户基本信息 (GetUserQueryByUserID)
 */
public class UserBasicInfo {

    private String Nickname;
    private String HeadImage;

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public String getHeadImage() {
        return HeadImage;
    }

    public void setHeadImage(String headImage) {
        HeadImage = headImage;
    }
}
