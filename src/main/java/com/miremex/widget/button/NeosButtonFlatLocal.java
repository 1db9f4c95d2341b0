/*
 * Button with white text and a flat background that darkens while pressed, using a translucent
 * black SRC_ATOP colour filter. Only the two-argument constructor applies the text colour and
 * background; the one-argument one leaves the Button defaults.
 */
package com.miremex.widget.button;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.Button;

import com.miremex.R;

public class NeosButtonFlatLocal extends Button {

    private int textColor = 0xFFFFFFFF;
    private int colorOfFilter = 0x44000000;

    public NeosButtonFlatLocal(Context context) {
        super(context);
    }


    public NeosButtonFlatLocal(Context context, AttributeSet attrs) {
        super(context, attrs);

        setDefaultAttrs();
    }

    private void setDefaultAttrs() {
        setTextColor(textColor);
        setBackgroundResource(R.drawable.miremex_button_background_flat_local);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (pressed) {
            // SRC_ATOP tints only the background's drawn pixels, so transparent areas stay clear.
            // The filter is removed again on release.
            getBackground().setColorFilter(colorOfFilter, PorterDuff.Mode.SRC_ATOP);
            invalidate();
        } else {
            getBackground().clearColorFilter();
            invalidate();
        }
    }
}
