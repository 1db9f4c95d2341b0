/*
 * Forwards every register, nickname-completion and code request unchanged to the shared
 * AppDataHelper obtained for the given context. The helper does the actual work and reports
 * results through the listener passed in; this class keeps no state besides that helper.
 */
package com.miremex.usercenter.register;

import android.content.Context;

import com.miremex.common.util.AppDataHelper;
import com.miremex.usercenter.login.OnRequestCodeListener;

public class UserRegisterModel implements IUserRegisterModel {

    AppDataHelper appDataHelper;

    public UserRegisterModel(Context mContext) {
        appDataHelper = AppDataHelper.getAppDataHelper(mContext);
    }

    @Override
    public void requestCode(String mobileNum,int codeType, OnRequestCodeListener requestCodeListener) {
        appDataHelper.requestCode(mobileNum,codeType, requestCodeListener);
    }

    @Override
    public void register(String mobileNum, String code, String nickName, String passWord, OnRegisterListener onRegisterListener) {
        appDataHelper.mobileRegister(mobileNum, code, nickName, passWord, onRegisterListener);
    }

    @Override
    public void nickNameComplete(String mobileNum, String code, String nickName, String passWord, OnRegisterListener onRegisterListener) {
        appDataHelper.nickNameComplete(mobileNum, code, nickName, passWord, onRegisterListener);
    }
}
