/*
 * Decides whether a notification marker should show: it is true when a new app version exists or
 * when either the system or the personal message count stored by UserDataUtil is above zero.
 */
package com.miremex.common.util;

import android.content.Context;

import com.miremex.library.ConfigUtil;

public class NotificationUtil {

    /**
     * Both helpers are built from the context of the first call and reused after that.
     */
    private static ConfigUtil config = null;
    private static UserDataUtil userdata = null;

    public static boolean hasNewVersion(Context context){
        if (config == null)
            config = new ConfigUtil(context);
        return config.hasNewVersion();
    }

    public static boolean isShow(Context context){
        if (userdata == null)
            userdata = new UserDataUtil(context);
        return hasNewVersion(context) || userdata.getMessageCount().getSystemMessageCount() > 0 ||
                userdata.getMessageCount().getMineMessageCount() > 0;
    }
}
