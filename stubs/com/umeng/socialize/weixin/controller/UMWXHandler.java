/*
 * Stand-in for com.umeng.socialize.weixin.controller.UMWXHandler (umeng social SDK 4.x): WeChat chat or,
 * with setToCircle(true), Moments.
 */
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.sso.UMSsoHandler;

public class UMWXHandler extends UMSsoHandler {
    private String mTitle;
    private boolean mToCircle;

    public UMWXHandler(Context context, String appId, String appSecret) {
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setToCircle(boolean toCircle) {
        mToCircle = toCircle;
    }

    public void showCompressToast(boolean show) {
    }
}
