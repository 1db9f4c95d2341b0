/*
 * Stand-in for cn.jpush.android.api.BasicPushNotificationBuilder (JPush SDK): the style of push
 * notifications (status-bar icon, Notification flags and defaults).
 */
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
