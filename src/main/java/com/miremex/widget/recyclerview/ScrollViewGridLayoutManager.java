/*
 * Measures a grid with the given span count without laying it out: it binds and measures each item
 * through the recycler, then gives the summed height to the RecyclerView. With auto-measure off,
 * RecyclerView calls this onMeasure; an exact height falls back to the default measure.
 */
package com.miremex.widget.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Grid layout manager for a RecyclerView inside a ScrollView (or another list): unless the
 * RecyclerView has a fixed height, it measures every item and makes the RecyclerView as tall as all
 * the rows together, so the outer view does the scrolling. A plain GridLayoutManager only fills the
 * height the parent hints at.
 */
public class ScrollViewGridLayoutManager extends GridLayoutManager {

    private final Rect decorInsets = new Rect();

    public ScrollViewGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // False makes RecyclerView hand measuring to onMeasure below.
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
        int spanCount = getSpanCount();
        // E.g. 1080 px wide with no padding and 3 spans gives 360 px cells.
        int cellWidth = (width - getPaddingLeft() - getPaddingRight()) / spanCount;
        int itemCount = state.getItemCount();

        int height = getPaddingTop() + getPaddingBottom();
        // Rows are taken as spanCount consecutive items, so with 7 items and 3 spans the rows
        // start at 0, 3 and 6, and the last row holds one item.
        for (int rowStart = 0; rowStart < itemCount; rowStart += spanCount) {
            int rowHeight = 0;
            for (int i = rowStart; i < rowStart + spanCount && i < itemCount; i++) {
                // A row is as tall as its tallest item.
                rowHeight = Math.max(rowHeight, measureItemHeight(recycler, i, cellWidth));
            }
            height += rowHeight;
        }
        if (heightMode == View.MeasureSpec.AT_MOST) {
            // AT_MOST caps the total at the parent's limit; UNSPECIFIED, as inside a ScrollView,
            // keeps the full sum.
            height = Math.min(height, View.MeasureSpec.getSize(heightSpec));
        }
        setMeasuredDimension(width, height);
    }

    private int measureItemHeight(RecyclerView.Recycler recycler, int position, int cellWidth) {
        // Binds a view for the position; recycleView below returns it to the pool for layout to
        // reuse.
        View view = recycler.getViewForPosition(position);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        calculateItemDecorationsForChild(view, decorInsets);
        int horizontal = lp.leftMargin + lp.rightMargin + decorInsets.left + decorInsets.right;
        int vertical = lp.topMargin + lp.bottomMargin + decorInsets.top + decorInsets.bottom;
        int childWidthSpec = ViewGroup.getChildMeasureSpec(
                View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY), horizontal, lp.width);
        // An unspecified height lets a wrap-content item report its natural height.
        int childHeightSpec = ViewGroup.getChildMeasureSpec(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), vertical, lp.height);
        view.measure(childWidthSpec, childHeightSpec);
        // Margins and decoration insets are added back so that row heights include them.
        int height = view.getMeasuredHeight() + vertical;
        recycler.recycleView(view);
        return height;
    }
}
