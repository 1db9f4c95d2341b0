/*
 * Writes bitmaps as JPEG files into a Pictures folder under the app's files directory, and
 * measures or clears files there. getAppExCardPath picks the base folder, using external storage
 * when it is available, and both saveBitmap forms build on it; the one-argument form names the
 * file from the clock. getFileSize walks folders recursively through sizeOf and converts the byte
 * total into the requested unit.
 */
package com.miremex.common.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Files the app writes for itself: photos on their way to crop or upload, the downloaded update.
 */
public class FileUtils {

    /**
     * Unit codes for getFileSize; any other value, such as 0, makes it return plain bytes.
     */
    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    /**
     * The app's own folder on external storage (Android/data/&lt;package&gt;/files), or its internal
     * files folder when external storage is not available.
     */
    public static String getAppExCardPath(Context context) {
        // getExternalFilesDir returns null when shared storage is not mounted, so the internal
        // folder is the fallback and the result is never null.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * The bitmap scaled to exactly width x height.
     */
    public static Bitmap compressBitmap(Bitmap bitmap, int width, int height) {
        // Width and height are used as given, so the aspect ratio is not kept; true asks for
        // filtered scaling.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Saves the bitmap as a JPEG under a new name (the current time in milliseconds).
     */
    public static File saveBitmap(Context context, Bitmap bitmap) {
        // Two saves in the same millisecond get the same name, and the second overwrites the
        // first.
        return saveBitmap(context, bitmap, String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Saves the bitmap as "name.jpg" in the app's picture folder, replacing a file of that name;
     * null when it cannot be written.
     */
    public static File saveBitmap(Context context, Bitmap bitmap, String name) {
        File dir = new File(getAppExCardPath(context), "Pictures");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // If mkdirs failed, opening the stream throws FileNotFoundException, which is an
        // IOException, so the method returns null.
        File file = new File(dir, name + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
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
     * Deletes the files directly inside the directory (not sub-folders, not the directory itself).
     */
    public static void deleteFilesByDirectory(File directory) {
        if (directory != null && directory.exists() && directory.isDirectory()) {
            File[] files = directory.listFiles();
            if (files != null) {
                for (File item : files) {
                    // File.delete also removes a sub-folder that is empty; a sub-folder that is
                    // not empty stays, and each failure is ignored.
                    item.delete();
                }
            }
        }
    }

    /**
     * Size of a file, or of everything in a folder, in the unit sizeType names (SIZETYPE_B .. _GB).
     */
    public static double getFileSize(int sizeType, String filePath) {
        // A null path or a missing file counts as 0 bytes; for example, 1536 bytes with
        // SIZETYPE_KB gives 1.5.
        long size = filePath == null ? 0 : sizeOf(new File(filePath));
        switch (sizeType) {
            case SIZETYPE_KB:
                return size / 1024d;
            case SIZETYPE_MB:
                return size / (1024d * 1024d);
            case SIZETYPE_GB:
                return size / (1024d * 1024d * 1024d);
            default:
                return size;
        }
    }

    private static long sizeOf(File file) {
        if (file.isDirectory()) {
            long total = 0;
            // listFiles gives null for a folder it cannot read, and that folder then adds nothing
            // to the total.
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    total += sizeOf(f);
                }
            }
            return total;
        }
        return file.length();
    }
}
