/*
 * Shows a short-duration toast of the given text in the given context.
 */
package com.miremex.common.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast shorthand.
 */
public class T {

    public static void showShort(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
