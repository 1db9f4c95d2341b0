/*
 * Outcome callback for register and nickname-completion requests: success, failure or timeout.
 */
package com.miremex.usercenter.register;

import com.miremex.common.bean.usercenter.UserInfoModel;

public interface OnRegisterListener {
    void onSuccess(UserInfoModel userInfoModel);

    void onFailure(UserInfoModel userLoginInfo);

    void onTimeOut();
}
