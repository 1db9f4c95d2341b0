/*
 * Regex lookup for pulling a value out of a URL or other text.
 */
package com.miremex.library;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RedirectUtil {

    /**
     * The first text in s that matches regex (the whole match), or "" when there is none.
     */
    public static String GetParamFromUrl(String regex, String s) {
        if (s == null) {
            return "";
        }
        // The pattern is compiled on each call, and a bad regex throws PatternSyntaxException.
        // find searches anywhere in s.
        Matcher matcher = Pattern.compile(regex).matcher(s);
        return matcher.find() ? matcher.group() : "";
    }
}
