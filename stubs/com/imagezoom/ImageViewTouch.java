/*
 * Stand-in for com.imagezoom.ImageViewTouch, a copy of sephiroth's ImageViewTouch 1.0.5 under its own
 * package (not served by any registry). It hands on to the served it.sephiroth imagezoom 2.3.0, which
 * does the zooming, panning and taps (setImageBitmap(Bitmap, Matrix, float, float), getScale,
 * getBitmapRect, setSingleTapListener and OnImageViewTouchSingleTapListener are inherited). What differs:
 * 1.0.5 shows a picture without an initial matrix at its own size (DisplayType.NONE), where 2.3.0 fits
 * bigger ones into the view.
 */
package com.imagezoom;

import android.content.Context;
import android.util.AttributeSet;

public class ImageViewTouch extends it.sephiroth.android.library.imagezoom.ImageViewTouch {

    public ImageViewTouch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewTouch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScaleType = DisplayType.NONE;
    }
}
