/*
 * Fills an ImageView with a square, centre-cropped thumbnail of a local file or URI. It does this
 * either through Picasso, resizing to size by size, or by decoding the file directly with a sample
 * size.
 */
package com.miremex.shareorder.imagepick.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;

public class ImageLoader {

    public static void loadImage(Context context, ImageView iv, String filePath, int size) {
        Picasso.with(context).load(new File(filePath))
                .resize(size, size)
                .centerCrop()
                .into(iv);
    }

    public static void loadImage(Context context, ImageView iv, Uri uri, int size) {
        Picasso.with(context).load(uri)
                .resize(size, size)
                .centerCrop()
                .into(iv);
    }

    public static void rawLoadThumbFromFile(String filePath, ImageView iv, int size) {
        // 1. 原生生成bitmap
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opt);
        // The sample size is the integer ratio of the longer side to the target, e.g. a 4000-pixel
        // side with size 300 gives 13; images no larger than size decode at full size.
        int largeSide = opt.outWidth > opt.outHeight ? opt.outWidth : opt.outHeight;
        if (largeSide > size) {
            opt.inSampleSize = largeSide / size;
        }
        opt.inJustDecodeBounds = false;
        Bitmap bm = BitmapFactory.decodeFile(filePath, opt);

        // 2. 设置缩放模式
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // 3. 渲染bm
        iv.setImageBitmap(bm);

    }

    public static void clearCache(Context context) {
    }
}
