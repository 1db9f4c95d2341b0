/*
 * Overrides only onMeasure, and the width spec passes through unchanged.
 */
package com.miremex.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView measured at the full height of its rows, for grids placed inside a ScrollView.
 */
public class MyScrollGridView extends GridView {

    public MyScrollGridView(Context context) {
        super(context);
    }

    public MyScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec holds, since its top two bits
        // store the mode. AT_MOST with that size lets all rows be measured, so the grid never
        // scrolls itself.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
