/*
 * Custom view that paints its content twice, first in the off colour and then in the on colour,
 * with each pass clipped to its own share of the width so that a tab can be partly selected. The
 * setters store state and invalidate, and onDraw reads all of it on every frame; drawContent lays
 * out the icon and title from the current size on each pass instead of caching positions. The
 * drawing mode is a bit set changed through enableDrawingMode and disableDrawingMode, and it
 * starts with only the centred title on.
 */
package com.miremex.widget.TabStrip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * One tab of NsAnimTabStrip: a title (and, in icon mode, an icon above it) drawn grey, with the
 * "on" colour laid over part of the tab. The drawing alpha (0..1) is how much of the tab's width
 * is lit, so during a swipe the lit part slides from one tab into the next: with
 * setRightInLeftOut(true) it is anchored at the left edge (the tab being swiped in from its left
 * neighbour), otherwise at the right edge.
 * <p>
 * Drawing modes are bit flags. NsAnimTabStrip turns icon mode on with 7 and the plain centred
 * title off with 16; the bit meanings below are this class's own.
 */
public class NeosAnimTab extends View {

    private static final int MODE_ICON = 1;
    private static final int MODE_ICON_ON = 2;
    private static final int MODE_TITLE_UNDER_ICON = 4;
    private static final int MODE_TITLE_CENTRED = 16;

    private int drawingMode = MODE_TITLE_CENTRED;

    private String title = "";
    private int colorOn = 0xFF666666;
    /**
     * The off colour has no setter, so unlit content is always this grey.
     */
    private int colorOff = 0xFF999999;
    private Bitmap icon;
    private float drawingAlpha = 0f;
    private boolean rightInLeftOut = false;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private final Rect iconRect = new Rect();

    public NeosAnimTab(Context context) {
        this(context, null);
    }

    public NeosAnimTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
        invalidate();
    }

    public void setTextSize(int unit, float size) {
        textPaint.setTextSize(TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics()));
        invalidate();
    }

    public void setColorOn(int color) {
        this.colorOn = color;
        invalidate();
    }

    public void enableDrawingMode(int mode) {
        // Ors bits into the mode, e.g. 16 | 7 gives 23: icon, tinted icon, title under the icon
        // and centred title.
        drawingMode |= mode;
        invalidate();
    }

    public void disableDrawingMode(int mode) {
        drawingMode &= ~mode;
        invalidate();
    }

    public void setIconResId(int resId) {
        // Resource id 0 clears the icon, which stops icon drawing even while icon mode is on.
        this.icon = resId == 0 ? null : BitmapFactory.decodeResource(getResources(), resId);
        invalidate();
    }

    public void setCurrent(boolean current) {
        setDrawingAlpha(current ? 1f : 0f);
    }

    public void setRightInLeftOut(boolean rightInLeftOut) {
        // Does not invalidate; the new side takes effect on the next redraw, such as the one
        // setDrawingAlpha triggers.
        this.rightInLeftOut = rightInLeftOut;
    }

    public void setDrawingAlpha(float alpha) {
        // Clamped to 0..1 so the lit width never goes negative or past the tab; e.g. 1.4 draws as
        // fully lit.
        this.drawingAlpha = Math.max(0f, Math.min(1f, alpha));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        // E.g. width 100 and alpha 0.3 give 30 lit pixels: with rightInLeftOut the lit part is
        // columns 0..30 and 30..100 stay grey; otherwise 70..100 are lit and 0..70 stay grey.
        int litWidth = (int) (width * drawingAlpha);

        // Unlit part.
        canvas.save();
        if (rightInLeftOut) {
            canvas.clipRect(litWidth, 0, width, getHeight());
        } else {
            canvas.clipRect(0, 0, width - litWidth, getHeight());
        }
        drawContent(canvas, colorOff, false);
        canvas.restore();

        // Lit part.
        if (litWidth > 0) {
            canvas.save();
            if (rightInLeftOut) {
                canvas.clipRect(0, 0, litWidth, getHeight());
            } else {
                canvas.clipRect(width - litWidth, 0, width, getHeight());
            }
            drawContent(canvas, colorOn, true);
            canvas.restore();
        }
    }

    private void drawContent(Canvas canvas, int color, boolean lit) {
        textPaint.setColor(color);
        // Measured on every pass because the title and text size can change between frames; the
        // bounds supply both the centring offset and the heights used below.
        textPaint.getTextBounds(title, 0, title.length(), textBounds);
        int textX = (getWidth() - textBounds.width()) / 2;

        if ((drawingMode & MODE_ICON) != 0 && icon != null) {
            // The icon gets two thirds of the smaller of the width and the height left after the
            // text; e.g. 90x120 with 20 px text gives min(90, 100) * 2 / 3 = 60, placed at left 15
            // and top 20.
            int iconSize = Math.min(getWidth(), getHeight() - textBounds.height()) * 2 / 3;
            int left = (getWidth() - iconSize) / 2;
            int top = (getHeight() - textBounds.height() - iconSize) / 2;
            iconRect.set(left, top, left + iconSize, top + iconSize);
            // Without MODE_ICON_ON the icon does not change when lit.
            if (!lit || (drawingMode & MODE_ICON_ON) != 0) {
                Paint iconPaint = new Paint();
                if (lit) {
                    // SRC_IN fills the icon's shape with the on colour; this line is reached only
                    // on the lit pass with MODE_ICON_ON set, while the unlit pass draws the icon
                    // in its own colours.
                    iconPaint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
                }
                canvas.drawBitmap(icon, null, iconRect, iconPaint);
            }
            if ((drawingMode & MODE_TITLE_UNDER_ICON) != 0) {
                // The baseline sits one text height below the icon, e.g. 80 + 20 = 100 in the
                // example above.
                canvas.drawText(title, textX, iconRect.bottom + textBounds.height(), textPaint);
            }
        }
        if ((drawingMode & MODE_TITLE_CENTRED) != 0) {
            // drawText takes a baseline, so putting it half a text height below the middle roughly
            // centres the glyphs.
            int textY = (getHeight() + textBounds.height()) / 2;
            canvas.drawText(title, textX, textY, textPaint);
        }
    }
}
