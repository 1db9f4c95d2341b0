/*
 * Both constructors run init to set marquee mode, and the focus override lets the marquee start.
 */
package com.miremex.library.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One-line TextView that scrolls text too long to fit, without needing focus: it reports itself
 * focused, which is what starts a TextView marquee.
 */
public class MarqueTextView extends TextView {

    public MarqueTextView(Context context) {
        super(context);
        init();
    }

    public MarqueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee without end.
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        // Always true, so every instance scrolls at the same time, whichever view really holds
        // focus.
        return true;
    }
}
