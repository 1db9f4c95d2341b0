/*
 * ImageView used as a focusable button: it shows the android:src drawable, or a default flat
 * drawable, and darkens the image while pressed. Only the two-argument constructor sets
 * focusability and the image.
 */
package com.miremex.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.miremex.R;

public class NeosImageButton extends ImageView {
    private static final int[] ATTRS = new int[]{
            android.R.attr.src
    };

    private int textColor = 0xFFFFFFFF;
    private int colorOfFilter = 0x44000000;
    private int src;

    public NeosImageButton(Context context) {
        super(context);
    }

    public NeosImageButton(Context context, AttributeSet attrs) {

        super(context, attrs);
        setFocusable(true);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {

        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        // Falls back to the default drawable when src is missing or is not a resource reference.
        src = a.getResourceId(0, R.drawable.miremex_button_background_flat_remote);
        a.recycle();

        setImageResource(src);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (pressed) {
            // Unlike the background filters in the flat buttons, this filters only the image
            // content, not the view's background.
            setColorFilter(colorOfFilter, PorterDuff.Mode.SRC_ATOP);
            invalidate();
        } else {
            clearColorFilter();
            invalidate();
        }
    }
}
