/*
 * Treats null, empty and whitespace-only strings alike as null.
 */
package com.miremex.shareorder.jmodimage.util;

public class StringUtil {

    public static boolean isNull(String s) {
        return s == null || "".equals(s.trim());
    }
}
