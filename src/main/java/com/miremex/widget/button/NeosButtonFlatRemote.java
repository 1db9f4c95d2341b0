package com.miremex.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.Button;

import com.miremex.R;

/**
 * Button with white text whose background is android:background when that attribute is a resource,
 * or a default flat drawable otherwise. The background darkens with the same translucent black
 * filter while pressed and while disabled. The one-argument constructor skips all of this.
 */
public class NeosButtonFlatRemote extends Button {
    private static final int[] ATTRS = new int[]{
            android.R.attr.background
    };

    private int textColor = 0xFFFFFFFF;
    private int colorOfFilter = 0x44000000;
    private int resBackground;

    public NeosButtonFlatRemote(Context context) {
        super(context);
    }

    public NeosButtonFlatRemote(Context context, AttributeSet attrs) {

        super(context, attrs);

        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        setTextColor(textColor);

        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        // getResourceId returns the default drawable when the attribute is missing or is not a
        // resource reference, such as a literal colour.
        resBackground = a.getResourceId(0, R.drawable.miremex_button_background_flat_remote);
        a.recycle();

        setBackgroundResource(resBackground);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (pressed) {
            getBackground().setColorFilter(colorOfFilter, PorterDuff.Mode.SRC_ATOP);
            invalidate();
        } else {
            getBackground().clearColorFilter();
            invalidate();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Calls super first so the enabled state is set before the filter is chosen. A disabled
        // button keeps the darkening until it is re-enabled.
        super.setEnabled(enabled);
        if (!enabled) {
            getBackground().setColorFilter(colorOfFilter, PorterDuff.Mode.SRC_ATOP);
            invalidate();
        } else {
            getBackground().clearColorFilter();
            invalidate();
        }
    }
}
