/*
 * Logs through the Logger library only while the static DEBUG flag is true, and shows short
 * Toasts. Every log method passes only the message to Logger, so its tag argument is not used, and
 * null messages are skipped.
 */
package com.miremex.library;

import android.content.Context;
import android.widget.Toast;

import com.orhanobut.logger.Logger;

public class DebugUtil {
    /**
     * logcat tag
     */
    public static final String TAG = "DebugUtil";

    /**
     * Public and mutable; setDebug and setDEBUG both write it, and it starts as true.
     */
    public static boolean DEBUG = true;

    public static void toast(Context context, String content){
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
    }

    public static void setDebug(boolean isdebug) {
        DEBUG = isdebug;
    }

    public static void v(String tag, String msg) {
        if (DEBUG && msg != null) {
            Logger.v(msg);
        }
    }

    public static void d(String tag, String msg) {
        if (DEBUG && msg != null) {
            Logger.d(msg);
        }
    }

    public static void i(String tag, String msg) {
        if (DEBUG && msg != null) {
            Logger.i(msg);
        }
    }

    public static void i(String msg) {
        // Passes TAG, but i(String,String) does not use the tag.
        i(TAG, msg);
    }

    public static void w(String tag, String msg) {
        if (DEBUG && msg != null) {
            Logger.w(msg);
        }
    }

    public static void e(String tag, String msg) {
        if (DEBUG && msg != null) {
            Logger.e(msg);
        }
    }

    public static boolean isDEBUG() {
        return DEBUG;
    }

    public static void setDEBUG(boolean dEBUG) {
        DEBUG = dEBUG;
    }
}
