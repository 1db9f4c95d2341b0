/*
 * Checks whether an app is installed by its package name: getPackageInfo throws
 * NameNotFoundException when no such package exists, and that becomes false.
 */
package com.miremex.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class SystemUtils {

    /**
     * Whether an app with this package name is installed, e.g. "com.tencent.mm" before offering
     * WeChat login.
     */
    public static boolean isApkInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
