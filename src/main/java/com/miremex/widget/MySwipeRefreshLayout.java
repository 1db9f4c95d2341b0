/*
 * Forwards both constructors to the support SwipeRefreshLayout and adds nothing else, so it
 * behaves exactly like that class wherever it is declared.
 */
package com.miremex.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * The app's pull-to-refresh container; callers use the plain SwipeRefreshLayout API.
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    public MySwipeRefreshLayout(Context context) {
        super(context);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
