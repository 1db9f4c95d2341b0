/*
 * Wraps Picasso requests so each load picks a placeholder that also serves as the error picture,
 * then optionally changes caching or size before calling into. Every URL method goes through
 * request, so an empty URL never reaches Picasso as a string; the resource method calls Picasso
 * directly.
 */
package com.miremex.common.util.nfts;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.miremex.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Loads pictures into ImageViews through Picasso (memory and disk cache). Until a picture is there,
 * and when it fails or the URL is empty, the view shows the default picture (or the placeholder
 * the caller names).
 */
public class ImageLoader {

    private static final int DEFAULT_IMAGE = R.drawable.ic_miremex_default_not_load;

    private final Context mContext;

    private ImageLoader(Context context) {
        mContext = context;
    }

    public static ImageLoader getImageLoader(Context context) {
        // A new loader on each call; it holds only the context, and Picasso.with returns the
        // shared Picasso instance.
        return new ImageLoader(context);
    }

    /** An empty URL would make Picasso throw; null shows the placeholder instead. */
    private RequestCreator request(String url, int placeholder) {
        return Picasso.with(mContext)
                .load(TextUtils.isEmpty(url) ? null : url)
                .placeholder(placeholder)
                .error(placeholder);
    }

    /**
     * Returns this loader, so loads can be chained.
     */
    public ImageLoader loadImage(String url, ImageView imageView) {
        request(url, DEFAULT_IMAGE).into(imageView);
        return this;
    }

    public ImageLoader loadImage(int resId, ImageView imageView) {
        // Unlike the URL methods, no placeholder or error picture is set here.
        Picasso.with(mContext).load(resId).into(imageView);
        return this;
    }

    /**
     * Always fetches the picture again: skips the memory and disk caches and does not store it.
     */
    public void loadImageNoCache(String url, ImageView imageView) {
        // The memory policies skip reading and writing the memory cache; the network policies do
        // the same for the HTTP disk cache.
        request(url, DEFAULT_IMAGE)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                .into(imageView);
    }

    public void loadImageWithPlaceholderImage(String url, int placeholderResId, ImageView imageView) {
        request(url, placeholderResId).into(imageView);
    }

    /**
     * Scaled to the size of two dimension resources, cropped to fill it.
     */
    public void loadImageWithDimenSize(String url, ImageView imageView, int widthResId, int heightResId) {
        // resizeDimen reads the two dimension resources as pixel sizes; centerCrop needs a resize
        // first and scales the picture to cover the box, trimming what overflows.
        request(url, DEFAULT_IMAGE).resizeDimen(widthResId, heightResId).centerCrop().into(imageView);
    }

    /**
     * Scaled to width x height pixels, cropped to fill it.
     */
    public void loadImageWithSize(String url, ImageView imageView, int width, int height) {
        request(url, DEFAULT_IMAGE).resize(width, height).centerCrop().into(imageView);
    }
}
