/*
 * Stand-in for com.umeng.analytics.AnalyticsConfig (umeng analytics). Analytics record nothing here.
 */
package com.umeng.analytics;

public class AnalyticsConfig {
    public static void enableEncrypt(boolean enable) {
    }
}
