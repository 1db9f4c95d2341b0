/*
 * A plain View with just the two standard constructors; it adds no drawing or state of its own, so
 * inflating it in a layout gives an empty view.
 */
package com.miremex.widget.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The wheel picker named by OnWheelChangedListener and OnWheelScrollListener. Nothing in the app
 * builds a wheel or uses those listeners, so only the type is here.
 */
public class WheelView extends View {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
