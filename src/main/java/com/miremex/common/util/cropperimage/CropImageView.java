/*
 * Draws a bitmap scaled to fit the view, then dims everything around a crop rectangle and outlines
 * it; getCroppedImage applies the same rectangle rule to the bitmap's own pixel size. Both paths
 * go through getCropRect, which only needs bounds, so the on-screen and bitmap regions stay
 * proportional while FIT_CENTER keeps the picture undistorted. mBitmap is set only by
 * setImageBitmap, so a picture given through another setter is drawn but not cropped.
 */
package com.miremex.common.util.cropperimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows a bitmap with a crop rectangle over it: with a fixed aspect ratio, the largest rectangle of
 * that ratio centred in the picture; without one, the whole picture. Outside the rectangle is
 * dimmed. getCroppedImage cuts the same region out of the original bitmap.
 */
public class CropImageView extends ImageView {

    private Bitmap mBitmap;
    /**
     * The ratio is used only when mFixAspectRatio is true and both parts are positive; otherwise
     * the crop is the whole picture.
     */
    private int mAspectRatioX = 1;
    private int mAspectRatioY = 1;
    private boolean mFixAspectRatio;

    private final Paint mBorderPaint = new Paint();
    private final Paint mShadePaint = new Paint();

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FIT_CENTER keeps the picture's proportions, which getCropRect relies on to use one rule
        // for the view and the bitmap.
        setScaleType(ScaleType.FIT_CENTER);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        // 3 dp, turned into pixels by the screen density.
        mBorderPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        mShadePaint.setColor(Color.argb(0x99, 0, 0, 0));
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        mBitmap = bm;
        super.setImageBitmap(bm);
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        mAspectRatioX = aspectRatioX;
        mAspectRatioY = aspectRatioY;
        invalidate();
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        mFixAspectRatio = fixAspectRatio;
        invalidate();
    }

    /** Where the picture is drawn, in view coordinates. */
    private RectF getBitmapRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return new RectF();
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The image matrix places the intrinsic size inside the padded content area, so the
        // padding is added afterwards to reach view coordinates.
        Matrix matrix = getImageMatrix();
        matrix.mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        return rect;
    }

    /**
     * The crop rectangle inside the given picture bounds. The picture is shown without distortion,
     * so the same rule gives the region on screen and the region of the bitmap.
     */
    private RectF getCropRect(RectF bounds) {
        if (!mFixAspectRatio || mAspectRatioX <= 0 || mAspectRatioY <= 0) {
            return new RectF(bounds);
        }
        float ratio = (float) mAspectRatioX / mAspectRatioY;
        float width = bounds.width();
        // Full width is tried first; e.g. bounds 400x300 with ratio 1:1 give height 400, too tall,
        // so height becomes 300 and width 300, and the rectangle is centred at left 50, top 0.
        float height = width / ratio;
        if (height > bounds.height()) {
            height = bounds.height();
            width = height * ratio;
        }
        float left = bounds.centerX() - width / 2;
        float top = bounds.centerY() - height / 2;
        return new RectF(left, top, left + width, top + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getDrawable() == null) {
            return;
        }
        RectF bitmapRect = getBitmapRect();
        RectF crop = getCropRect(bitmapRect);
        // Top and bottom bands span the full width; the side bands cover only the crop's height,
        // so no area is shaded twice and drawn darker.
        canvas.drawRect(bitmapRect.left, bitmapRect.top, bitmapRect.right, crop.top, mShadePaint);
        canvas.drawRect(bitmapRect.left, crop.bottom, bitmapRect.right, bitmapRect.bottom, mShadePaint);
        canvas.drawRect(bitmapRect.left, crop.top, crop.left, crop.bottom, mShadePaint);
        canvas.drawRect(crop.right, crop.top, bitmapRect.right, crop.bottom, mShadePaint);
        canvas.drawRect(crop, mBorderPaint);
    }

    public Bitmap getCroppedImage() {
        if (mBitmap == null) {
            return null;
        }
        RectF crop = getCropRect(new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight()));
        int x = Math.round(crop.left);
        int y = Math.round(crop.top);
        // Rounding can push x plus the width past the bitmap edge, so the width is clamped to what
        // remains and kept at least 1, since createBitmap rejects a zero size.
        int w = Math.max(1, Math.min(mBitmap.getWidth() - x, Math.round(crop.width())));
        int h = Math.max(1, Math.min(mBitmap.getHeight() - y, Math.round(crop.height())));
        return Bitmap.createBitmap(mBitmap, x, y, w, h);
    }
}
