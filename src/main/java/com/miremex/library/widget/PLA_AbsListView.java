/*
 * Abstract ViewGroup with pass-through constructors and a nested LayoutParams type. onLayout is
 * left to subclasses.
 */
package com.miremex.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Base of the multi-column (waterfall) list. The list itself is not part of this app; only its
 * LayoutParams are used (TopicView sets them on itself), so only those are here.
 */
public abstract class PLA_AbsListView extends ViewGroup {

    public PLA_AbsListView(Context context) {
        super(context);
    }

    public PLA_AbsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {

        /**
         * Takes only width and height, in pixels or as MATCH_PARENT or WRAP_CONTENT.
         */
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
