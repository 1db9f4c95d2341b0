/*
 * Reads picture sizes and EXIF rotation with BitmapFactory and ExifInterface, decodes a file at
 * reduced size and turned upright, and writes bitmaps to disk. The methods are independent and
 * keep no state, and streams are closed through IOUtil.
 */
package com.miremex.shareorder.imagepick.util;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import com.miremex.shareorder.util.ShareOrderConst;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap helpers for the square crop screen.
 */
public class ImageUtils {

    /**
     * Long side over short side of the picture behind the URI (1 for a square), read from its
     * header only. The crop screen scales the picture by it so the short side fills the square.
     */
    public static float getImageRadio(ContentResolver resolver, Uri uri) throws FileNotFoundException {
        // A missing URI target throws FileNotFoundException to the caller; once opened, the stream
        // is closed even if decoding fails.
        InputStream in = resolver.openInputStream(uri);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        try {
            BitmapFactory.decodeStream(in, null, opts);
        } finally {
            IOUtil.closeStream(in);
        }
        int w = opts.outWidth;
        int h = opts.outHeight;
        // Unreadable headers leave the sizes non-positive, and the ratio falls back to 1.
        if (w <= 0 || h <= 0) {
            return 1f;
        }
        // A 4000 x 3000 picture gives 4000 / 3000 = 1.33, and the portrait 3000 x 4000 gives the
        // same.
        return (float) Math.max(w, h) / Math.min(w, h);
    }

    /**
     * Decodes the file subsampled so it fits within maxWidth x maxHeight (by powers of two), then
     * turns it upright as its EXIF orientation says.
     */
    public static Bitmap decodeBitmapWithOrientationMax(String path, int maxWidth, int maxHeight) {
        int degree = readDegree(path);
        // A picture that will be turned by 90 or 270 degrees must fit the swapped box.
        if (degree == 90 || degree == 270) {
            int t = maxWidth;
            maxWidth = maxHeight;
            maxHeight = t;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int sample = 1;
        // The sample doubles while halving once more would still leave a side at or above its
        // limit. For 4000 x 3000 with limits 1000 x 1000 it goes 1, 2, 4 and decodes at 1000 x
        // 750. Each side ends below twice its limit.
        while (opts.outWidth / (sample * 2) >= maxWidth || opts.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        // A failed decode returns null, and an upright picture skips the rotated copy.
        if (bitmap == null || degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap can hand back the same bitmap, and that bitmap must not be recycled.
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * Only the three plain rotations count; mirrored or unknown orientations, and unreadable
     * files, give 0.
     */
    private static int readDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * Writes the bitmap to path in the share-order image format (ShareOrderConst), creating the
     * folder.
     */
    public static void saveToFile(String path, Bitmap bitmap) throws IOException {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            // Quality 100 is passed; formats without lossy compression ignore it.
            bitmap.compress(ShareOrderConst.BITMAP_COMPRESS_FORMAT, 100, out);
            out.flush();
        } finally {
            IOUtil.closeStream(out);
        }
    }
}
