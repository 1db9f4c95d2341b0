/*
 * One static method; it reads the path from Environment on every call and caches nothing.
 */
package com.miremex.library;

import android.os.Environment;

import java.io.File;

/**
 * Root of the external storage, ending in a separator so callers can append "Miremex/...".
 */
public class PathUtil {

    public static String getSDPath() {
        return Environment.getExternalStorageDirectory().getPath() + File.separator;
    }
}
