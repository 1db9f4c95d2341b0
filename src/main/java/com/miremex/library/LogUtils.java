/*
 * Two static log methods share generateTag, which reads the call stack to name the tag.
 */
package com.miremex.library;

import android.util.Log;

/**
 * Logcat helper; the tag is the simple name of the calling class. Debug lines are written only while
 * allowD is set (GlobalContext sets it from its debug flag); errors are always written.
 */
public class LogUtils {

    public static boolean allowD = true;

    private static String generateTag() {
        // Index 0 is generateTag, 1 is d or e, and 2 is their caller. Calling generateTag from any
        // other depth would name the wrong class.
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String className = caller.getClassName();
        // Nested and anonymous classes keep their $ suffix; for example, com.a.Main$1 gives
        // Main$1.
        return className.substring(className.lastIndexOf(".") + 1);
    }

    public static void d(String content) {
        if (!allowD) {
            return;
        }
        Log.d(generateTag(), content);
    }

    public static void e(String content) {
        Log.e(generateTag(), content);
    }
}
