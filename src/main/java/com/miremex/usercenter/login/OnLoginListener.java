package com.miremex.usercenter.login;

import com.miremex.common.bean.usercenter.UserInfoModel;

/**
 * Login outcome callbacks; loginFailed receives a model whose AppResult carries the code and
 * message.
 */
public interface OnLoginListener {
    void loginSuccess(UserInfoModel userInfoModel, String loginType);
    void loginFailed(UserInfoModel userInfoModel);
    void loginTimeout();
}
