/*
 * Formats a date with a caller's SimpleDateFormat pattern.
 */
package com.miremex.shareorder.jmodimage.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * The date in a SimpleDateFormat pattern, e.g. "yyyyMMddHHmmss".
     */
    public static String dtFormat(Date date, String pattern) {
        // A fresh formatter on each call shares no state between threads, and Locale.US keeps the
        // digits the same on every device.
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }
}
