/*
 * Value holder for one share target: an int type code, a display name and an int icon ID, all set
 * together by the constructor and changeable later through setters.
 */
package com.miremex.common.bean.share;

public class ShareItemBean  {

    public ShareItemBean(int sharePlatformType,String sharePlatformName,int sharePlatformIconID){
        this.sharePlatformType = sharePlatformType;
        this.sharePlatformName = sharePlatformName;
        this.sharePlatformIconID = sharePlatformIconID;
    }
    /**
     * None of these fields has an initializer, so the constructor's values are the only ones they
     * hold until a setter runs.
     */
    private int sharePlatformType;
    private String  sharePlatformName;
    private int  sharePlatformIconID;

    public int getSharePlatformType() {
        return sharePlatformType;
    }

    public void setSharePlatformType(int sharePlatformType) {
        this.sharePlatformType = sharePlatformType;
    }

    public String getSharePlatformName() {
        return sharePlatformName;
    }

    public void setSharePlatformName(String sharePlatformName) {
        this.sharePlatformName = sharePlatformName;
    }

    public int getSharePlatformIconID() {
        return sharePlatformIconID;
    }

    public void setSharePlatformIconID(int sharePlatformIconID) {
        this.sharePlatformIconID = sharePlatformIconID;
    }
}
