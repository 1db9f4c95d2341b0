package com.miremex.common.util.nfts.net.impl;

/**
 * Result codes the server returns for login, registration and mobile verification requests.
 */
public class UserResultCode {
    /**
     * Zero is the only success code; the 1xx codes are input or verification errors and the 2xx
     * codes are duplicates.
     */
    public static final int OK = 0;
    public static final int MOBILE_FORM_INCORRECT = 101;// 手机号格式错误
    public static final int MOBILE_CODE_INCORRECT = 102;// 手机验证码错误
    public static final int MOBILE_SENDCODE_ERROR = 103;// 发送验证码失败 请等待....
    public static final int PASSWORD_ERROR = 104;// 用户名和密码不匹配
    /**
     * The note for this code is the same as for PASSWORD_ERROR.
     */
    public static final int ACCOUNT_INEXIST = 105;// 用户名和密码不匹配
    public static final int MOBILE_INEXIST_ = 106;// 该手机号不存在,请注册
    public static final int MOBILE_ALREADY_EXIST = 201;// 手机号已存在
    public static final int NICKNAME_ALREADY_EXIST = 202;// 昵称已存在
    public static final int USERNAME_ALREADY_EXIST = 203;// 电子邮箱(登录帐号)已存在
    public static final int REGISTER_FAILURE = 500;// 注册失败 请稍后....
}
