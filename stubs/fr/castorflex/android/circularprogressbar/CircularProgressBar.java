/*
 * Stand-in for fr.castorflex.android.circularprogressbar.CircularProgressBar (castorflex
 * SmoothProgressBar library, not served by any registry): an indeterminate ProgressBar showing an arc
 * that turns while the bar is visible. ProgressBar starts and stops the drawable as visibility changes.
 */
package fr.castorflex.android.circularprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CircularProgressBar extends ProgressBar {

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    /**
     * The attrs go only to ProgressBar here; the library's bar also reads its cpb_ attributes
     * (color, stroke width, speeds) from them, while this one always uses a 4dp stroke and one
     * fixed color.
     */
    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminateDrawable(new ArcDrawable(4 * context.getResources().getDisplayMetrics().density));
        setIndeterminate(true);
    }

    /** A 270-degree arc turning once a second. */
    private static class ArcDrawable extends Drawable implements Animatable, Runnable {
        private static final long FRAME_MS = 16;
        private static final float DEGREES_PER_MS = 360f / 1000f;

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mBounds = new RectF();
        private final float mStrokeWidth;
        private float mAngle;
        private long mLastFrame;
        private boolean mRunning;

        ArcDrawable(float strokeWidth) {
            mStrokeWidth = strokeWidth;
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setStrokeWidth(strokeWidth);
            mPaint.setColor(0xff33b5e5);
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            float inset = mStrokeWidth / 2f + 0.5f;
            float size = Math.min(bounds.width(), bounds.height());
            float left = bounds.exactCenterX() - size / 2f;
            float top = bounds.exactCenterY() - size / 2f;
            mBounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
        }

        @Override
        public void draw(Canvas canvas) {
            // The sweep stays at 270 degrees and only the start angle moves; the library's arc
            // grows and shrinks as it turns.
            canvas.drawArc(mBounds, mAngle, 270f, false, mPaint);
        }

        @Override
        public void start() {
            if (mRunning) {
                return;
            }
            mRunning = true;
            mLastFrame = SystemClock.uptimeMillis();
            scheduleSelf(this, mLastFrame + FRAME_MS);
        }

        @Override
        public void stop() {
            mRunning = false;
            unscheduleSelf(this);
        }

        @Override
        public boolean isRunning() {
            return mRunning;
        }

        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            mAngle = (mAngle + (now - mLastFrame) * DEGREES_PER_MS) % 360f;
            mLastFrame = now;
            invalidateSelf();
            if (mRunning) {
                scheduleSelf(this, now + FRAME_MS);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
