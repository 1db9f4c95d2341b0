/*
 * Stand-in for com.umeng.socialize.media.UMImage (umeng social SDK 4.x): a shared image, by URL or by
 * drawable resource.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private String mUrl;
    private int mResId;

    public UMImage(Context context, String url) {
        mUrl = url;
    }

    public UMImage(Context context, int resId) {
        mResId = resId;
    }
}
