/*
 * Stand-in for com.umeng.socialize.sso.UMQQSsoHandler (umeng social SDK 4.x): QQ sign-in and share.
 */
package com.umeng.socialize.sso;

import android.app.Activity;

public class UMQQSsoHandler extends UMSsoHandler {
    public UMQQSsoHandler(Activity activity, String appId, String appKey) {
    }
}
