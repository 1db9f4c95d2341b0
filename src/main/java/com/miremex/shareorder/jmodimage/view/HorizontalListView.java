/*
 * A horizontal AdapterView that scrolls by drag and fling and reuses rows. mNextX is the requested
 * scroll position and mCurrentX the laid-out one, and each layout pass works from dx = mCurrentX -
 * mNextX. It drops children that scroll out, adds rows from the adapter on either side, and then
 * places them all from mDisplayOffset. Removed children wait in a queue to be handed back to the
 * adapter as convertView. A GestureDetector moves mNextX or starts the Scroller, and each change
 * asks for a new layout.
 */
package com.miremex.shareorder.jmodimage.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 横向排列子项的列表, 可拖动和快速滑动, 子项移出屏幕后回收再用; 单击子项触发OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

	private ListAdapter mAdapter;
	/** 屏幕左边之外的最后一项的位置 */
	private int mLeftViewIndex = -1;
	/** 屏幕右边之外的第一项的位置 */
	private int mRightViewIndex = 0;
	/**
	 * The scroll position the current children were laid out for.
	 */
	private int mCurrentX;
	/**
	 * The scroll position the next layout pass should show, clamped there to 0..mMaxX.
	 */
	private int mNextX;
	/**
	 * This stays unbounded until the last item has been added once, so a drag can keep going until
	 * the end is first seen.
	 */
	private int mMaxX = Integer.MAX_VALUE;
	/** 第一个可见子项左边相对于本视图左边的偏移 */
	private int mDisplayOffset = 0;
	private final Scroller mScroller;
	private final GestureDetector mGesture;
	/**
	 * Views removed while scrolling wait here and are passed to getView as convertView; poll gives
	 * null when the queue is empty, and the adapter then builds a new view.
	 */
	private final Queue<View> mRemovedViewQueue = new LinkedList<View>();
	private boolean mDataChanged = false;

	private final DataSetObserver mDataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			// Only a flag is set here; onLayout rebuilds the children later and keeps the scroll
			// position.
			mDataChanged = true;
			invalidate();
			requestLayout();
		}

		@Override
		public void onInvalidated() {
			// An invalidated data set drops the children and scroll position at once.
			reset();
			invalidate();
			requestLayout();
		}
	};

	public HorizontalListView(Context context) {
		this(context, null);
	}

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(context);
		mGesture = new GestureDetector(context, mOnGesture);
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (mAdapter != null) {
			// The old adapter stops notifying this view, so its later changes don't trigger
			// layouts here.
			mAdapter.unregisterDataSetObserver(mDataObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null) {
			mAdapter.registerDataSetObserver(mDataObserver);
		}
		reset();
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	private void reset() {
		// Returns to the state before the first layout: no item left of the screen, the next item
		// to add is position 0, and scrolling starts at 0.
		mLeftViewIndex = -1;
		mRightViewIndex = 0;
		mDisplayOffset = 0;
		mCurrentX = 0;
		mNextX = 0;
		mMaxX = Integer.MAX_VALUE;
		mScroller.forceFinished(true);
		mRemovedViewQueue.clear();
		// In-layout removal avoids asking for another layout while onLayout is running.
		removeAllViewsInLayout();
	}

	private void addAndMeasureChild(View child, int viewPos) {
		ViewGroup.LayoutParams params = child.getLayoutParams();
		if (params == null) {
			// Without layout params a child gets wrap-content width and full height.
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}
		addViewInLayout(child, viewPos, params, true);
		int widthSpec = params.width > 0
				? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST);
		int heightSpec = params.height > 0
				? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(getHeight(), params.height == ViewGroup.LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
		child.measure(widthSpec, heightSpec);
	}

	@Override
	protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (mAdapter == null) {
			return;
		}
		// After a data change every child is rebuilt, but mNextX takes the old position so the
		// list does not jump back to the start.
		if (mDataChanged) {
			// 数据变了: 保留滚动位置, 重新排列子项
			int oldCurrentX = mCurrentX;
			reset();
			mNextX = oldCurrentX;
			mDataChanged = false;
		}
		// While a fling runs, its current position replaces the requested one.
		if (mScroller.computeScrollOffset()) {
			mNextX = mScroller.getCurrX();
		}
		// Hitting either end stops the fling so it does not keep pushing past the edge.
		if (mNextX <= 0) {
			mNextX = 0;
			mScroller.forceFinished(true);
		}
		if (mNextX >= mMaxX) {
			mNextX = mMaxX;
			mScroller.forceFinished(true);
		}

		// A positive mNextX change makes dx negative, moving the content left. For example,
		// scrolling from 0 to 40 gives dx = -40.
		int dx = mCurrentX - mNextX;
		// The order matters: old children are dropped first, the gaps are filled from both sides,
		// and then everything is placed using the updated mDisplayOffset.
		removeNonVisibleItems(dx);
		fillList(dx);
		positionItems(dx);
		mCurrentX = mNextX;

		// While the Scroller is still running, a new layout is posted for each frame, which is
		// what makes the fling animate.
		if (!mScroller.isFinished()) {
			post(new Runnable() {
				@Override
				public void run() {
					requestLayout();
				}
			});
		}
	}

	private void fillList(int dx) {
		int edge = 0;
		// New rows on the right start at the last child's right edge, or at 0 when there are no
		// children.
		View child = getChildAt(getChildCount() - 1);
		if (child != null) {
			edge = child.getRight();
		}
		fillListRight(edge, dx);

		edge = 0;
		child = getChildAt(0);
		if (child != null) {
			edge = child.getLeft();
		}
		fillListLeft(edge, dx);
	}

	private void fillListRight(int rightEdge, int dx) {
		// Rows are added until the right edge, after the pending shift, reaches this view's width
		// or the adapter runs out.
		while (rightEdge + dx < getWidth() && mRightViewIndex < mAdapter.getCount()) {
			View child = mAdapter.getView(mRightViewIndex, mRemovedViewQueue.poll(), this);
			addAndMeasureChild(child, -1);
			rightEdge += child.getMeasuredWidth();
			if (mRightViewIndex == mAdapter.getCount() - 1) {
				// Adding the last item fixes the scroll limit. For example, with a 500 px view,
				// five 150 px items and mCurrentX 0, the right edge reaches 750, so mMaxX = 250.
				mMaxX = Math.max(0, mCurrentX + rightEdge - getWidth());
			}
			mRightViewIndex++;
		}
		// An empty adapter allows no scrolling.
		if (mAdapter.getCount() == 0) {
			mMaxX = 0;
		}
	}

	private void fillListLeft(int leftEdge, int dx) {
		// Rows before the first child are added while its left edge, after the shift, is still
		// past 0; mLeftViewIndex stays -1 at the start, so this stops at position 0.
		while (leftEdge + dx > 0 && mLeftViewIndex >= 0) {
			View child = mAdapter.getView(mLeftViewIndex, mRemovedViewQueue.poll(), this);
			addAndMeasureChild(child, 0);
			leftEdge -= child.getMeasuredWidth();
			mLeftViewIndex--;
			// The offset moves left by each added row so the first child still starts at
			// mDisplayOffset.
			mDisplayOffset -= child.getMeasuredWidth();
		}
	}

	private void removeNonVisibleItems(int dx) {
		View child = getChildAt(0);
		// A child is dropped once its right edge, after the shift, is at or left of 0. Its width
		// is added to the offset so the next child becomes the first at the right place.
		while (child != null && child.getRight() + dx <= 0) {
			mDisplayOffset += child.getMeasuredWidth();
			mRemovedViewQueue.offer(child);
			removeViewInLayout(child);
			mLeftViewIndex++;
			child = getChildAt(0);
		}
		child = getChildAt(getChildCount() - 1);
		// A child is dropped once its left edge, after the shift, is at or past this view's width,
		// and it will be added again when scrolled back.
		while (child != null && child.getLeft() + dx >= getWidth()) {
			mRemovedViewQueue.offer(child);
			removeViewInLayout(child);
			mRightViewIndex--;
			child = getChildAt(getChildCount() - 1);
		}
	}

	private void positionItems(int dx) {
		if (getChildCount() > 0) {
			// dx is applied to the offset only here, so children are laid out edge to edge from
			// the shifted offset.
			mDisplayOffset += dx;
			int left = mDisplayOffset;
			for (int i = 0; i < getChildCount(); i++) {
				View child = getChildAt(i);
				int childWidth = child.getMeasuredWidth();
				child.layout(left, 0, left + childWidth, child.getMeasuredHeight());
				left += childWidth;
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The gesture detector sees every event even when a child handled it, so drags that start
		// on a child still scroll.
		boolean handled = super.dispatchTouchEvent(ev);
		handled |= mGesture.onTouchEvent(ev);
		return handled;
	}

	private final GestureDetector.OnGestureListener mOnGesture = new GestureDetector.SimpleOnGestureListener() {

		@Override
		public boolean onDown(MotionEvent e) {
			// A touch stops a running fling at its current position.
			mScroller.forceFinished(true);
			// Returning true on down keeps the rest of the gesture coming to this view.
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			synchronized (HorizontalListView.this) {
				// The velocity is negated because a finger moving right scrolls toward smaller x;
				// the fling is bounded to 0..mMaxX.
				mScroller.fling(mNextX, 0, (int) -velocityX, 0, 0, mMaxX, 0, 0);
			}
			requestLayout();
			return true;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			if (getParent() != null && Math.abs(distanceX) > Math.abs(distanceY)) {
				// 横向拖动时不让外面的ScrollView拦截
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			synchronized (HorizontalListView.this) {
				// distanceX is the finger's change from the previous event and is positive when
				// moving left, which scrolls forward.
				mNextX += (int) distanceX;
			}
			requestLayout();
			return true;
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			for (int i = 0; i < getChildCount(); i++) {
				View child = getChildAt(i);
				if (e.getX() >= child.getLeft() && e.getX() < child.getRight()
						&& e.getY() >= child.getTop() && e.getY() < child.getBottom()) {
					// Child i sits just after mLeftViewIndex. For example, mLeftViewIndex 2 and
					// the third child (i = 2) give position 5.
					int position = mLeftViewIndex + 1 + i;
					performItemClick(child, position, mAdapter.getItemId(position));
					return true;
				}
			}
			return false;
		}
	};
}
