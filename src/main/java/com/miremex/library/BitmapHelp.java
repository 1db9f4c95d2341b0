/*
 * Image helpers for picked photos. getimage reads only the file's bounds first, picks a
 * whole-number sample size from the longer side, decodes at that size and hands the result to
 * compressImage, which steps the JPEG quality down. getRealPathFromURI turns a gallery URI into a
 * file path, and readPictureDegree reads the EXIF rotation; the three do not call each other.
 */
package com.miremex.library;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Prepares photos for upload: getimage scales a file down to about 480x800 and then lowers the JPEG
 * quality until it is under 100 KB.
 */
public class BitmapHelp {

    private static final float MAX_WIDTH = 480f;
    private static final float MAX_HEIGHT = 800f;
    private static final int MAX_KB = 100;

    public static Bitmap getimage(String srcPath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Bounds-only pass, so no pixels are allocated. If the file cannot be read, the sizes are
        // not positive and be stays 1.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, opts);
        int w = opts.outWidth;
        int h = opts.outHeight;
        int be = 1;
        // Landscape and square images are limited by width, portrait ones by height. For example,
        // 1920x1080 gives be = (int)(1920/480) = 4, and 1080x1920 gives (int)(1920/800) = 2. The
        // cast truncates, so the result can stay above the target.
        if (w >= h && w > MAX_WIDTH) {
            be = (int) (w / MAX_WIDTH);
        } else if (w < h && h > MAX_HEIGHT) {
            be = (int) (h / MAX_HEIGHT);
        }
        if (be <= 0) {
            be = 1;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = be;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, opts);
        // null when the file is not a decodable image.
        if (bitmap == null) {
            return null;
        }
        return compressImage(bitmap);
    }

    private static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Size is compared in whole KB by integer division, so up to 100 KB plus 1023 bytes counts
        // as fitting. Quality goes 100, 90, ... 10 and stops at 10 even if the JPEG is still too
        // large.
        while (baos.toByteArray().length / 1024 > MAX_KB && quality > 10) {
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // Decoding the last JPEG bytes gives a Bitmap with the same dimensions as image, now
        // carrying the lower-quality pixels.
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    /**
     * The file path behind a content:// image URI from the gallery; a file:// URI gives its path.
     */
    public static String getRealPathFromURI(Uri contentUri, Activity activity) {
        if ("file".equals(contentUri.getScheme())) {
            return contentUri.getPath();
        }
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = activity.getContentResolver().query(contentUri, proj, null, null, null);
        // query may return null; an empty result also ends in null through moveToFirst.
        if (cursor == null) {
            return null;
        }
        try {
            // Throws IllegalArgumentException if the provider has no DATA column; the finally
            // block still closes the cursor.
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            return cursor.moveToFirst() ? cursor.getString(columnIndex) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * The rotation in degrees (0, 90, 180, 270) that the photo's EXIF orientation asks for.
     */
    public static int readPictureDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotations are mapped. Normal, flipped and transposed
            // orientations leave 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }
}
