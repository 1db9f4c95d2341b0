/*
 * Pager whose own touch handling is switched off; paging still works whenever code sets the
 * current item.
 */
package com.miremex.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that does not follow swipes: pages change only through setCurrentItem, which the tab
 * bars and tab strips call.
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting leaves every touch to the views on the page.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Reporting each touch as unhandled means a drag never moves the pager.
        return false;
    }
}
