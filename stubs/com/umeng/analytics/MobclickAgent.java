/*
 * Stand-in for com.umeng.analytics.MobclickAgent (umeng analytics; the served 6.0.1 lacks
 * updateOnlineConfig, which the app calls). Analytics record nothing here.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {
    public static void updateOnlineConfig(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}
