/*
 * Turns a String into Base64 text of its UTF-8 bytes and back. Both methods pass null through
 * unchanged and return their input as it came when a step fails.
 */
package com.miremex.library;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * Encoding for values kept in SharedPreferences (ConfigUtil, UserDataUtil): enCode and deCode are a
 * matched pair, Base64 over UTF-8.
 */
public class BaseUtil {

    public static String enCode(String str) {
        if (str == null) {
            return null;
        }
        try {
            return Base64.encodeToString(str.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            return str;
        }
    }

    public static String deCode(String str) {
        if (str == null) {
            return null;
        }
        try {
            // Malformed Base64 makes decode throw IllegalArgumentException, which is caught here,
            // so a value that was never encoded comes back as it was.
            return new String(Base64.decode(str, Base64.NO_WRAP), "UTF-8");
        } catch (Exception e) {
            return str;
        }
    }
}
