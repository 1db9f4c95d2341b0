/*
 * Decodes a picture from a content Uri on a background task and then writes an edited bitmap to a
 * file. Loading first reads only the picture's bounds, picks a power-of-two sample size from them,
 * and then decodes again at that size. The result is handed to the callback on the UI thread, and
 * only when decoding succeeded.
 */
package com.miremex.shareorder.jmodimage.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import com.miremex.shareorder.util.ShareOrderConst;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the picture being edited (full and small, off the UI thread) and writes the edited one.
 */
public class ImageUtils {

    /** Longest side of the picture that is edited and saved. */
    private static final int MAX_SIDE = 1024;
    /** Longest side of the copy the filter thumbnails are drawn from. */
    private static final int SMALL_SIDE = 200;

    public interface LoadImageCallback {
        void callback(Bitmap result);
    }

    public static void asyncLoadImage(Context context, Uri imageUri, LoadImageCallback callback) {
        new LoadImageTask(context, imageUri, MAX_SIDE, callback).execute();
    }

    public static void asyncLoadSmallImage(Context context, Uri imageUri, LoadImageCallback callback) {
        new LoadImageTask(context, imageUri, SMALL_SIDE, callback).execute();
    }

    /**
     * Decodes the picture subsampled (by powers of two) so its longest side is at most maxSide
     * times two; null when it cannot be read.
     */
    private static Bitmap decode(Context context, Uri uri, int maxSide) {
        // The stream is opened twice because the first pass with inJustDecodeBounds only fills
        // outWidth and outHeight, and the second pass then decodes the pixels.
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            InputStream in = context.getContentResolver().openInputStream(uri);
            try {
                BitmapFactory.decodeStream(in, null, opts);
            } finally {
                in.close();
            }
            int sample = 1;
            // The sample doubles while halving again would still leave a side of at least maxSide.
            // For a 4000x3000 picture with maxSide 1024, 4000/2 = 2000 keeps going and 4000/4 =
            // 1000 stops, so the sample is 2 and the result is 2000x1500. With 200 the sample is
            // 16, giving 250x187.
            while (Math.max(opts.outWidth, opts.outHeight) / (sample * 2) >= maxSide) {
                sample *= 2;
            }
            opts.inJustDecodeBounds = false;
            opts.inSampleSize = sample;
            in = context.getContentResolver().openInputStream(uri);
            try {
                return BitmapFactory.decodeStream(in, null, opts);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static class LoadImageTask extends AsyncTask<Void, Void, Bitmap> {
        private final Context context;
        private final Uri uri;
        private final int maxSide;
        private final LoadImageCallback callback;

        LoadImageTask(Context context, Uri uri, int maxSide, LoadImageCallback callback) {
            // The task keeps the application context, so it does not hold on to an activity while
            // it decodes.
            this.context = context.getApplicationContext();
            this.uri = uri;
            this.maxSide = maxSide;
            this.callback = callback;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            return decode(context, uri, maxSide);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // When decoding fails the callback never runs, so callers get no failure signal.
            if (bitmap != null) {
                callback.callback(bitmap);
            }
        }
    }

    /**
     * Writes the bitmap to filePath in the share-order image format, creating the folder.
     */
    public static void rawSaveFile(String filePath, Bitmap bitmap) throws IOException {
        File file = new File(filePath);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            // Missing parent folders are made first; if the file still cannot be opened,
            // FileOutputStream throws IOException to the caller.
            dir.mkdirs();
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            // Quality 100 is used whatever format ShareOrderConst sets.
            bitmap.compress(ShareOrderConst.BITMAP_COMPRESS_FORMAT, 100, out);
            out.flush();
        } finally {
            out.close();
        }
    }
}
