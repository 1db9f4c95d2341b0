/*
 * Extends the shared user view with password and nickname input and registration outcome
 * callbacks.
 */
package com.miremex.usercenter.register;

import com.miremex.common.base.usercenter.IBaseUserView;

public interface IUserRegisterUserView extends IBaseUserView {
    String getPassword();

    String getNickname();

    void RegisterSuccess();

    void RegisterTimeOut();
}
