/*
 * Stand-in for com.tencent.mm.sdk.openapi.WXAPIFactory (the old WeChat SDK package; the served opensdk
 * uses another one).
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI(context);
    }
}
