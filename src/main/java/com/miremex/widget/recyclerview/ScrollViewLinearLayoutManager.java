/*
 * Measures a vertical list by binding and measuring every item through the recycler and adding up
 * their heights, instead of filling only the height the parent offers. With auto-measure off,
 * RecyclerView calls this onMeasure; an exact height uses the default measure.
 */
package com.miremex.widget.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Vertical list layout manager for a RecyclerView inside a ScrollView (or another list): unless
 * the RecyclerView has a fixed height, it measures every item and makes the RecyclerView as tall
 * as all of them together, so the outer view does the scrolling.
 */
public class ScrollViewLinearLayoutManager extends LinearLayoutManager {

    private final Rect decorInsets = new Rect();

    public ScrollViewLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // False hands measuring to onMeasure below.
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        if (heightMode == View.MeasureSpec.EXACTLY) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        int width = View.MeasureSpec.getSize(widthSpec);
        // Each item is measured at the full width inside the padding.
        int itemWidth = width - getPaddingLeft() - getPaddingRight();
        int height = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < state.getItemCount(); i++) {
            // E.g. 4 items of 100 px with 10 px of top and bottom padding give 420.
            height += measureItemHeight(recycler, i, itemWidth);
        }
        if (heightMode == View.MeasureSpec.AT_MOST) {
            // Under AT_MOST with a 300 px limit that becomes 300, while UNSPECIFIED keeps 420.
            height = Math.min(height, View.MeasureSpec.getSize(heightSpec));
        }
        setMeasuredDimension(width, height);
    }

    private int measureItemHeight(RecyclerView.Recycler recycler, int position, int itemWidth) {
        // Binds the item's view; recycleView returns it afterwards so the recycler can reuse it.
        View view = recycler.getViewForPosition(position);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        calculateItemDecorationsForChild(view, decorInsets);
        int horizontal = lp.leftMargin + lp.rightMargin + decorInsets.left + decorInsets.right;
        int vertical = lp.topMargin + lp.bottomMargin + decorInsets.top + decorInsets.bottom;
        int childWidthSpec = ViewGroup.getChildMeasureSpec(
                View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY), horizontal, lp.width);
        // The height is unspecified so that wrap-content items measure to their content.
        int childHeightSpec = ViewGroup.getChildMeasureSpec(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), vertical, lp.height);
        view.measure(childWidthSpec, childHeightSpec);
        // Vertical margins and decoration insets count toward the item's height.
        int height = view.getMeasuredHeight() + vertical;
        recycler.recycleView(view);
        return height;
    }
}
