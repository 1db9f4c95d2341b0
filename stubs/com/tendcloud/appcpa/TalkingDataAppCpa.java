/*
 * Stand-in for com.tendcloud.appcpa.TalkingDataAppCpa (TalkingData ad tracking SDK, not served by any
 * registry). Records nothing here.
 */
package com.tendcloud.appcpa;

import android.content.Context;

public class TalkingDataAppCpa {
    public static void init(Context context, String appId, String channelId) {
    }

    public static void onLogin(String account) {
    }
}
