/*
 * Draws a separate header view over the top of a ListView and moves it as the list scrolls. The
 * header is measured and laid out alongside the list but is never added as a child. It is
 * positioned by hand and painted in dispatchDraw after the rows, so it sits on top of them.
 * controlPinnedHeader asks the adapter, when it implements PinnedHeaderAdapter, which state
 * applies to a row, lets the adapter fill the header, shifts it, and records whether to draw it.
 * onLayout reruns it for the first visible row so the header stays right after every layout pass.
 */
package com.miremex.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView that keeps the current section's header drawn over its top edge. The adapter
 * (a PinnedHeaderAdapter) fills the header for the first visible row and says whether it is gone,
 * shown, or being pushed up by the next section; the adapter's scroll listener calls
 * controlPinnedHeader with the first visible row.
 */
public class PinnedHeaderListView extends ListView {

    public interface PinnedHeaderAdapter {
        /** 0: header gone, 1: header shown, 2: header pushed up by the next section. */
        int getPinnedHeaderState(int position);

        void configurePinnedHeader(View headerView, int position, int alpha);
    }

    /**
     * These values must match the states returned by getPinnedHeaderState; any other value leaves
     * visibility unchanged and only invalidates.
     */
    private static final int PINNED_HEADER_GONE = 0;
    private static final int PINNED_HEADER_VISIBLE = 1;
    private static final int PINNED_HEADER_PUSHED_UP = 2;

    private View mHeaderView;
    private boolean mHeaderViewVisible;
    /**
     * The header size comes from onMeasure, so the header can't be placed before the first measure
     * pass; visibility is decided by controlPinnedHeader and read by dispatchDraw.
     */
    private int mHeaderViewWidth;
    private int mHeaderViewHeight;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The view drawn as the pinned header; without one, controlPinnedHeader has nothing to show.
     */
    public void setPinnedHeaderView(View view) {
        mHeaderView = view;
        if (mHeaderView != null) {
            // The fading edge is switched off once a header is set; setting the header back to
            // null does not turn it on again.
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            // The header is measured after the list, with the same specs the list received, so it
            // can take up to the list's width.
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
            mHeaderViewWidth = mHeaderView.getMeasuredWidth();
            mHeaderViewHeight = mHeaderView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mHeaderView != null) {
            mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
            // Re-applying the state after every layout keeps the header in step when rows change
            // without a scroll event.
            controlPinnedHeader(getFirstVisiblePosition());
        }
    }

    public void controlPinnedHeader(int position) {
        ListAdapter adapter = getAdapter();
        if (mHeaderView == null || !(adapter instanceof PinnedHeaderAdapter)) {
            return;
        }
        PinnedHeaderAdapter headerAdapter = (PinnedHeaderAdapter) adapter;
        switch (headerAdapter.getPinnedHeaderState(position)) {
            case PINNED_HEADER_GONE:
                mHeaderViewVisible = false;
                break;
            case PINNED_HEADER_VISIBLE:
                headerAdapter.configurePinnedHeader(mHeaderView, position, 255);
                // The header is laid out again only when it is not already at the top, which skips
                // needless layout calls.
                if (mHeaderView.getTop() != 0) {
                    mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
                }
                mHeaderViewVisible = true;
                break;
            case PINNED_HEADER_PUSHED_UP:
                // The next section's first row pushes the header up and fades it as it goes.
                View firstView = getChildAt(0);
                // With no child rows there is nothing to measure against, so the visibility flag
                // is left as it was.
                if (firstView == null) {
                    break;
                }
                int bottom = firstView.getBottom();
                int y;
                int alpha;
                // Example: header height 60 and the first row's bottom at 45 give y = -15 and
                // alpha = 255 * 45 / 60 = 191; a bottom of 60 or more leaves the header in place
                // and opaque.
                if (bottom < mHeaderViewHeight) {
                    y = bottom - mHeaderViewHeight;
                    alpha = 255 * (mHeaderViewHeight + y) / mHeaderViewHeight;
                } else {
                    y = 0;
                    alpha = 255;
                }
                headerAdapter.configurePinnedHeader(mHeaderView, position, alpha);
                if (mHeaderView.getTop() != y) {
                    mHeaderView.layout(0, y, mHeaderViewWidth, mHeaderViewHeight + y);
                }
                mHeaderViewVisible = true;
                break;
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeaderViewVisible) {
            // Drawn after the children so the header covers the top row.
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }
}
