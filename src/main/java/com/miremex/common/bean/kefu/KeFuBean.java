/*
 * Plain holder for one customer-service contact: its id, name, contact code, avatar or number,
 * online flag, per-platform redirect URLs and type. No setter checks its input, so iKefuType and
 * iStatus keep whatever integer is stored, even outside the documented codes.
 */
package com.miremex.common.bean.kefu;

/**
 * 客服实体
 *
 */
public class KeFuBean {
    //客服ID
    private int iKefuID;
    //客服名称
    private String strNickName;
    //微信、QQ号、电话
    private String strCode;
    //微信、QQ图像、手机号码
    private String strAvatars;
    //是否开通在线
    private int iStatus;
    //android跳转URL
    private String strAndroidRedirectUrl;
    //IOS跳转URL
    private String strIOSRedirectUrl;
    //客服类型    12-微信  11-QQ  10-电话
    private int iKefuType;

    public int getiKefuID() {
        return iKefuID;
    }

    public void setiKefuID(int iKefuID) {
        this.iKefuID = iKefuID;
    }

    public String getStrNickName() {
        return strNickName;
    }

    public void setStrNickName(String strNickName) {
        this.strNickName = strNickName;
    }

    public String getStrCode() {
        return strCode;
    }

    public void setStrCode(String strCode) {
        this.strCode = strCode;
    }

    public String getStrAvatars() {
        return strAvatars;
    }

    public void setStrAvatars(String strAvatars) {
        this.strAvatars = strAvatars;
    }

    /**
     * Raw online flag. No meaning is given to its values here.
     */
    public int getiStatus() {
        return iStatus;
    }

    public void setiStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public String getStrAndroidRedirectUrl() {
        return strAndroidRedirectUrl;
    }

    public void setStrAndroidRedirectUrl(String strAndroidRedirectUrl) {
        this.strAndroidRedirectUrl = strAndroidRedirectUrl;
    }

    public String getStrIOSRedirectUrl() {
        return strIOSRedirectUrl;
    }

    public void setStrIOSRedirectUrl(String strIOSRedirectUrl) {
        this.strIOSRedirectUrl = strIOSRedirectUrl;
    }

    /**
     * Returned as stored. Nothing maps or checks it against the 10, 11 and 12 codes.
     */
    public int getiKefuType() {
        return iKefuType;
    }

    public void setiKefuType(int iKefuType) {
        this.iKefuType = iKefuType;
    }
}
