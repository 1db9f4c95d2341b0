/*
 * Adds nothing to ProgressBar: both constructors pass straight to the superclass, so any look
 * beyond the default must come from the attributes passed in.
 */
package com.miremex.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Round, indeterminate progress ring (the image zoom dialog shows it while the picture loads).
 */
public class RoundProgressBar extends ProgressBar {

    public RoundProgressBar(Context context) {
        super(context);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
