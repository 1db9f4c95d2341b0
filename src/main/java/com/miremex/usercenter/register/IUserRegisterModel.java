/*
 * Contract the presenter uses to submit a new registration, complete a nickname for a mobile
 * account, or request a verification code, with results delivered through listeners.
 */
package com.miremex.usercenter.register;

import com.miremex.usercenter.login.OnRequestCodeListener;

public interface IUserRegisterModel {
    void register(String mobileNum, String code, String nickName, String passWord, OnRegisterListener onRegisterListener);

    void nickNameComplete(String mobileNum, String code, String nickName, String passWord, OnRegisterListener onRegisterListener);

    void requestCode(String mobileNum,int codeType, OnRequestCodeListener requestCodeListener);
}
