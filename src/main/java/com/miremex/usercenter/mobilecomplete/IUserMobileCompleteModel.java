package com.miremex.usercenter.mobilecomplete;

import com.miremex.usercenter.login.OnLoginListener;
import com.miremex.usercenter.login.OnRequestCodeListener;

public interface IUserMobileCompleteModel {
    public void requestCode(String mobileNum, OnRequestCodeListener onRequestCodeListener);

    public void mobileComplete(String userID, String mobileNum, String vaildCode, OnLoginListener onLoginListener);
}
