/*
 * Stand-in for com.umeng.socialize.bean.SocializeConfig (umeng social SDK 4.x), the object
 * UMSocialService.getConfig() returns. The stand-in shows no toasts or location and never starts an
 * outside app for sign-in, so no SSO handler ever waits on an activity result.
 */
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {
    public void closeToast() {
    }

    public void setDefaultShareLocation(boolean share) {
    }

    /**
     * Drops the handler; umeng's getSsoHandler would return it by request code.
     */
    public void setSsoHandler(UMSsoHandler handler) {
    }

    /** No sign-in activity is started here, so no handler answers any request code. */
    public UMSsoHandler getSsoHandler(int requestCode) {
        return null;
    }
}
