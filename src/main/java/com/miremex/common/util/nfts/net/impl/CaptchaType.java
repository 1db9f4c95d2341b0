package com.miremex.common.util.nfts.net.impl;

/**
 * 验证码
 */
public class CaptchaType {
    /**
     * 一般验证码
     */
    public static final int COMMON = 0;
    /**
     * 注册验证码
     */
    public static final int REGISTER = 1;
    /**
     * 登陆验证码
     */
    public static final int LOGIN = 2;
    /**
     * 重设密码验证码
     */
    public static final int RESETPASSWORD = 3;
    /**
     * 完善手机验证码
     */
    public static final int MOBILECOMPLETE = 4;
}
