package com.miremex.usercenter.mobilecomplete;

import android.content.Context;

import com.miremex.common.util.AppDataHelper;
import com.miremex.usercenter.login.OnLoginListener;
import com.miremex.usercenter.login.OnRequestCodeListener;

public class UserMobileCompeteModel implements IUserMobileCompleteModel {
    private AppDataHelper appDataHelper;

    public UserMobileCompeteModel(Context mContext) {
        appDataHelper = AppDataHelper.getAppDataHelper(mContext);
    }

    @Override
    public void requestCode(String mobileNum,
                            OnRequestCodeListener requestCodeListener) {
        appDataHelper.requestCode(mobileNum, 4, requestCodeListener);
    }


    @Override
    public void mobileComplete(String userID, String mobileNum,
                               String vaildCode, OnLoginListener onLoginListener) {
        appDataHelper.mobileComplete(userID, mobileNum, vaildCode, onLoginListener);
    }

}
