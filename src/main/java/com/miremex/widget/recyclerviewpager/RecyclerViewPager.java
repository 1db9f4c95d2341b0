/*
 * Turns a RecyclerView into a pager. A SnapHelper attached to the view pulls the nearest page into
 * place when a scroll ends, and mCurrentPosition remembers the page last reported. Both the idle
 * end of a scroll and scrollToPosition go through notifyPageChanged, which fires the listeners
 * only when the position differs from the remembered one. getCurrentPosition finds the page under
 * the middle of the view by measuring the laid-out children. RecyclerViewPagerAdapter reads
 * isLoopEnabled through package access to choose its item count, so a change of looping has to
 * refresh the adapter.
 */
package com.miremex.widget.recyclerviewpager;

import android.content.Context;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView whose pages (items as large as the view, see RecyclerViewPagerAdapter) snap into
 * place when a scroll ends. With setSinglePageFling(true) a fling moves at most one page. When a
 * scroll settles on another page, or scrollToPosition jumps to one, the OnPageChangedListeners hear
 * the old and new positions. With looping on (the default) the adapter repeats its items without
 * end, so positions keep growing while paging forward.
 */
public class RecyclerViewPager extends RecyclerView {

    public interface OnPageChangedListener {
        void OnPageChanged(int oldPosition, int newPosition);
    }

    /**
     * Listeners in the order they were added; a listener added twice hears each change twice.
     */
    private final List<OnPageChangedListener> mOnPageChangedListeners = new ArrayList<>();
    private SnapHelper mSnapHelper;
    private boolean mLoopEnabled = true;
    /**
     * The last position passed to listeners; notifyPageChanged compares against it, so settling
     * again on the same page stays silent.
     */
    private int mCurrentPosition = 0;

    public RecyclerViewPager(Context context) {
        super(context);
        setSinglePageFling(false);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSinglePageFling(false);
    }

    public void setSinglePageFling(boolean singlePageFling) {
        // Detaches the old helper first so only one SnapHelper handles this view's flings; the
        // support library's SnapHelper throws if the view already has a fling listener.
        if (mSnapHelper != null) {
            mSnapHelper.attachToRecyclerView(null);
        }
        mSnapHelper = singlePageFling ? new PagerSnapHelper() : new LinearSnapHelper();
        mSnapHelper.attachToRecyclerView(this);
    }

    public void setmLoopEnabled(boolean loopEnabled) {
        // No change means no full adapter refresh.
        if (this.mLoopEnabled == loopEnabled) {
            return;
        }
        this.mLoopEnabled = loopEnabled;
        // The wrapping adapter's item count depends on this flag (Integer.MAX_VALUE or the real
        // count), so it must recount and rebind.
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    boolean isLoopEnabled() {
        return mLoopEnabled;
    }

    /**
     * The adapter position of the page nearest the middle of the view; before any page is laid
     * out, the last page settled on.
     */
    public int getCurrentPosition() {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null || getChildCount() == 0) {
            return mCurrentPosition;
        }
        boolean horizontal = layoutManager.canScrollHorizontally();
        int center = horizontal ? getWidth() / 2 : getHeight() / 2;
        int position = mCurrentPosition;
        int nearest = Integer.MAX_VALUE;
        // Example, horizontal and 1080 wide (center 540), mid-scroll: a child spanning -300..780
        // has center 240 and distance 300; the next, 780..1860, has center 1320 and distance 780;
        // the first child's position wins.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childCenter = horizontal ? (child.getLeft() + child.getRight()) / 2 : (child.getTop() + child.getBottom()) / 2;
            int distance = Math.abs(childCenter - center);
            if (distance < nearest) {
                nearest = distance;
                position = getChildAdapterPosition(child);
            }
        }
        // A child that is leaving or not yet bound reports NO_POSITION; in that case the
        // remembered page stands.
        return position == NO_POSITION ? mCurrentPosition : position;
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        // Reports the jump at once without waiting for layout; a later settle on the same position
        // stays silent because mCurrentPosition already matches.
        notifyPageChanged(position);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only when motion has fully stopped, after the snap settle, so listeners hear one change
        // per page turn rather than one per frame.
        if (state == SCROLL_STATE_IDLE) {
            notifyPageChanged(getCurrentPosition());
        }
    }

    private void notifyPageChanged(int newPosition) {
        if (newPosition == mCurrentPosition) {
            return;
        }
        int oldPosition = mCurrentPosition;
        mCurrentPosition = newPosition;
        // Iterates over a copy so a listener can add or clear listeners during its callback
        // without a ConcurrentModificationException.
        for (OnPageChangedListener listener : new ArrayList<>(mOnPageChangedListeners)) {
            listener.OnPageChanged(oldPosition, newPosition);
        }
    }

    public void addOnPageChangedListener(OnPageChangedListener listener) {
        mOnPageChangedListeners.add(listener);
    }

    public void clearOnPageChangedListeners() {
        mOnPageChangedListeners.clear();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        // A new adapter starts at its first page.
        mCurrentPosition = 0;
    }
}
