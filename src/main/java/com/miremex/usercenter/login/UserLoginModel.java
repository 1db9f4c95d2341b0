/*
 * Thin model that forwards each login and code request to the AppDataHelper shared for the given
 * context. It keeps no other state.
 */
package com.miremex.usercenter.login;

import android.content.Context;

import com.miremex.common.util.AppDataHelper;

public class UserLoginModel implements IUserLoginModel {

    private AppDataHelper appDataHelper;

    public UserLoginModel(Context mContext){
        appDataHelper = AppDataHelper.getAppDataHelper(mContext);
    }

    @Override
    public void loginWithAcount(String acount, String password, OnLoginListener loginListener) {
        appDataHelper.loginWithAccount(acount,password,loginListener);
    }

    @Override
    public void loginWithMobileNum(String moblieNum, String code, OnLoginListener loginListener) {
        appDataHelper.loginWithMobileNum(moblieNum,code, loginListener);
    }

    @Override
    public void requestCode(String mobileNum, OnRequestCodeListener requestCodeListener) {
        // The fixed 2 is passed through as given; the presenter's own code request uses the same
        // value.
        appDataHelper.requestCode(mobileNum, 2, requestCodeListener);
    }
}
