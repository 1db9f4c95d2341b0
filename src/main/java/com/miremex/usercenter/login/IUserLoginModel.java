/*
 * Login back-end contract: account or mobile-code login reports through OnLoginListener, and code
 * requests report through OnRequestCodeListener.
 */
package com.miremex.usercenter.login;

public interface IUserLoginModel {
    void loginWithAcount(String acount, String password, OnLoginListener loginListener);
    void loginWithMobileNum(String moblieNum, String code, OnLoginListener loginListener);
    void requestCode(String mobileNum, OnRequestCodeListener onRequestCodeListener);
}
