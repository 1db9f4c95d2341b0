/*
 * Saves and reads UTF-8 strings as files in an "ACache" folder inside the app's cache dir, one
 * file per key. get makes the folder on first use and each instance only remembers it; put
 * overwrites the key's whole file, and getAsString reads it back in full. I/O errors are printed
 * and swallowed, so a failed put is silent and a failed read returns null.
 */
package com.miremex.library;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A small string cache on disk: one file per key under the app's cache dir, kept until the system
 * clears the cache. AppDataHelper keeps the last promotion reply here to replay it on a timeout.
 */
public class ACache {

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static ACache get(Context ctx) {
        File dir = new File(ctx.getCacheDir(), "ACache");
        if (!dir.exists()) {
            // The result of mkdirs is not checked; if the folder cannot be made, later writes
            // throw and are caught in put.
            dir.mkdirs();
        }
        return new ACache(dir);
    }

    private File fileOf(String key) {
        // The file name is the key's hashCode in decimal, e.g. "ab" gives 3105, so keys with equal
        // hash codes share one file.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    public void put(String key, String value) {
        OutputStream out = null;
        try {
            // FileOutputStream truncates an existing file, so a new value fully replaces the old
            // one.
            out = new FileOutputStream(fileOf(key));
            out.write(value.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Null when nothing was put under the key.
     */
    public String getAsString(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Reads in 4096-byte chunks until read returns -1, so values of any length come back
            // whole.
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
