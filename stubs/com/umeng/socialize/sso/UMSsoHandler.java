/*
 * Stand-in for com.umeng.socialize.sso.UMSsoHandler (umeng social SDK 4.x): a platform's sign-in and share
 * handler. Nothing here calls an outside app, so adding one to the SDK changes nothing and no
 * activity result ever comes back to it.
 */
package com.umeng.socialize.sso;

import android.content.Intent;

public abstract class UMSsoHandler {
    protected String mTargetUrl;

    public void addToSocialSDK() {
    }

    public void setTargetUrl(String url) {
        mTargetUrl = url;
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
