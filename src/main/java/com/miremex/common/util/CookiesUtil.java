/*
 * Writes two cookies into the shared WebView cookie store, or clears the store. Each public method
 * creates the sync manager first and ends with flush, so the change reaches storage on every
 * Android version.
 */
package com.miremex.common.util;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * WebView cookies that carry the signed-in user (name and app password) to the mall's web pages.
 */
public class CookiesUtil {

    private static final String SITE_URL = "http://m.shop.example";
    private static final String COOKIE_DOMAIN = ".shop.example";

    @SuppressWarnings("deprecation")
    public static void synUserCookies(Context context, String userName, String appPwd) {
        // Pre-Lollipop, this has to run before CookieSyncManager.getInstance, which flush relies
        // on there.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(SITE_URL, cookie("UserName", userName));
        cookieManager.setCookie(SITE_URL, cookie("APPPwd", appPwd));
        flush();
    }

    @SuppressWarnings("deprecation")
    public static void clearCookies(Context context) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, removal runs asynchronously with no callback, so cookies may still
            // be present just after this returns.
            cookieManager.removeAllCookies(null);
        } else {
            cookieManager.removeAllCookie();
        }
        flush();
    }

    private static String cookie(String name, String value) {
        String encoded;
        try {
            // A null value becomes an empty cookie; "a b", for example, is sent as "a+b", the form
            // URLEncoder produces.
            encoded = URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encoded = value;
        }
        // The leading-dot domain lets every subdomain receive the cookie, and path=/ covers all of
        // its pages.
        return name + "=" + encoded + "; domain=" + COOKIE_DOMAIN + "; path=/";
    }

    @SuppressWarnings("deprecation")
    private static void flush() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }
}
