/*
 * Stand-in for com.umeng.socialize.controller.UMServiceFactory (umeng social SDK 4.x).
 */
package com.umeng.socialize.controller;

import com.umeng.socialize.bean.RequestType;

public class UMServiceFactory {
    public static UMSocialService getUMSocialService(String descriptor) {
        return getUMSocialService(descriptor, RequestType.SOCIAL);
    }

    public static UMSocialService getUMSocialService(String descriptor, RequestType type) {
        return new UMSocialService(descriptor, type);
    }
}
