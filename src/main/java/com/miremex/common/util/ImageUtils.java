/*
 * Saves a bitmap as a JPEG at a path the caller chooses and has the media scanner index it.
 * getTempFileName supplies time-based names for such paths.
 */
package com.miremex.common.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Saving pictures the user keeps (ImageZoomDialog's "save").
 */
public class ImageUtils {

    /**
     * A file name from the current time, e.g. "20160302_141516_123".
     */
    public static String getTempFileName() {
        // Locale.US keeps the digits ASCII whatever the device language; names repeat only within
        // the same millisecond.
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
    }

    /**
     * Writes the bitmap as a JPEG of the given quality to filePath (creating its folder) and tells
     * the media scanner, so the picture shows up in the gallery.
     */
    public static void saveImageToSD(Context ctx, String filePath, Bitmap bitmap, int quality) throws IOException {
        File file = new File(filePath);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream out = new FileOutputStream(file);
        // The stream is closed even when compress throws, and the exception then reaches the
        // caller, so the scan broadcast is sent only after a complete write.
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
        } finally {
            out.close();
        }
        ctx.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
