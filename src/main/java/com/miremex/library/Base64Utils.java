/*
 * Turns raw bytes into a Base64 string through android.util.Base64; callers must handle the
 * declared Exception.
 */
package com.miremex.library;

import android.util.Base64;

/**
 * Base64 for image uploads (avatar, ID card, share-order photos): one line, no breaks.
 */
public class Base64Utils {

    public static String encode(byte[] data) throws Exception {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
