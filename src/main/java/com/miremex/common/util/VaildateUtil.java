/*
 * Two quick string checks, one for phone numbers and one for server replies.
 */
package com.miremex.common.util;

import android.text.TextUtils;

public class VaildateUtil {

    /**
     * Accepts any non-empty string of exactly 11 characters; the characters themselves are not
     * checked.
     */
    public static boolean vaildateMobileNum(String mobileNum) {

        return !TextUtils.isEmpty(mobileNum) && mobileNum.length() == 11;
    }

    public static boolean isJson(String result) {

        // Counts a reply as JSON if it contains "{" and is not "{}", "[{}]", "false", "null" or
        // HTML; e.g. {"a":1} passes.
        return !TextUtils.isEmpty(result)
                && result != null
                && !"[]".equals(result)
                && !"[{}]".equals(result)
                && !"{}".equals(result)
                && !"".equals(result)
                && result.contains("{")
                && !"false".equals(result)
                && !result.contains("<html")
                && !result.equals("null");

    }


}
