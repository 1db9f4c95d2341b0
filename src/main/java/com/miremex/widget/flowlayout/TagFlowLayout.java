/*
 * Turns a TagAdapter's items into checkable TagView children, one per position and in order, so a
 * child's index equals its adapter position. changeAdapter rebuilds everything on setAdapter and
 * on every change notice from the adapter, reading the enabled and preselected positions after
 * each getView. A tap goes to onTagTapped, which asks the click listener first, then updates the
 * selected set and the children, and finally reports a copy of the set.
 */
package com.miremex.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

/**
 * Shows a TagAdapter's tags in rows and keeps which of them are selected. A tap on an enabled tag
 * checks it, or unchecks it if it was checked; taps on tags the adapter did not enable do nothing.
 * Single choice is the default (the attribute rows of the commodity picker rely on one value per
 * row without setting it): checking a tag then unchecks the one checked before. A tag view that
 * handles its own clicks keeps them, and this layout leaves its selection alone.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        /**
         * Called before the selection changes; isCheck is whether the tag is being checked.
         * Returning true keeps the layout from changing the selection.
         */
        boolean onTagClick(View view, int position, FlowLayout parent, boolean isCheck);

        /**
         * In single choice, the checked tag moved from preIndex (-1 for none) to currentIndex.
         */
        void onIndexChange(int preIndex, int currentIndex);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter mTagAdapter;
    private boolean singleChoice = true;
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnTagClickListener mOnTagClickListener;
    private OnSelectListener mOnSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSingleChoice(boolean singleChoice) {
        this.singleChoice = singleChoice;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // Registers before the first build so that later notifyDataChanged or refresh calls
        // rebuild this layout; the adapter must not be null.
        mTagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    /**
     * Rebuilds every tag; the selection becomes the adapter's.
     */
    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        // The local selection is rebuilt from the adapter's checked set, so checks made by taps
        // are lost on a rebuild unless the adapter was told about them.
        mSelectedView.clear();
        TagAdapter adapter = mTagAdapter;
        // Must come before the loop, since getView reports the enabled tags again on each build.
        adapter.clearEnablePositions();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));

            TagView tagViewContainer = new TagView(getContext());
            // The tag view mirrors its container's states, such as checked and enabled, so its
            // selectors follow the container.
            tagView.setDuplicateParentStateEnabled(true);
            // Margin-aware params from the adapter's view move to the container; otherwise the
            // container wraps its content with 5dp margins on every side, e.g. 15 px at density 3.
            if (tagView.getLayoutParams() instanceof MarginLayoutParams) {
                tagViewContainer.setLayoutParams(tagView.getLayoutParams());
            } else {
                MarginLayoutParams lp = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, getResources().getDisplayMetrics());
                lp.setMargins(margin, margin, margin, margin);
                tagViewContainer.setLayoutParams(lp);
            }
            // The tag view fills its container, and the container is what receives taps and holds
            // the checked state.
            tagViewContainer.addView(tagView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            addView(tagViewContainer);

            // getView has just reported whether tag i is enabled and whether it starts selected.
            tagViewContainer.setEnabled(adapter.isEnabled(i));
            if (adapter.getPreCheckedList().contains(i)) {
                tagViewContainer.setChecked(true);
                mSelectedView.add(i);
            }

            // Copied into a final local so that each listener keeps its own iteration's position.
            final int position = i;
            tagViewContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagTapped(position);
                }
            });
        }
    }

    private void onTagTapped(int position) {
        // Taps on disabled positions are dropped before the listener hears of them.
        if (!mTagAdapter.isEnabled(position)) {
            return;
        }
        TagView tag = (TagView) getChildAt(position);
        boolean isCheck = !tag.isChecked();
        if (mOnTagClickListener != null
                && mOnTagClickListener.onTagClick(tag.getTagView(), position, this, isCheck)) {
            return;
        }
        // The click listener may have rebuilt the tags (notifyDataChanged), so the state is read
        // again from the current children.
        if (isCheck) {
            if (!mSelectedView.contains(position)) {
                int preIndex = -1;
                // E.g. with {2} selected, tapping 4 unchecks 2, selects 4 and reports
                // onIndexChange(2, 4); in multiple choice the other tags stay checked and no index
                // change is reported.
                if (singleChoice) {
                    for (int selected : mSelectedView) {
                        preIndex = selected;
                        setChildChecked(selected, false);
                    }
                    mSelectedView.clear();
                }
                mSelectedView.add(position);
                setChildChecked(position, true);
                if (singleChoice && mOnTagClickListener != null) {
                    mOnTagClickListener.onIndexChange(preIndex, position);
                }
            }
        } else if (mSelectedView.remove(position)) {
            // Reached by tapping a checked tag, which is unchecked even in single choice, so the
            // selection can end up empty.
            setChildChecked(position, false);
        }
        if (mOnSelectListener != null) {
            // The listener gets a copy, so it cannot change the layout's own set.
            mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
        }
    }

    private void setChildChecked(int position, boolean checked) {
        View child = getChildAt(position);
        // Positions without a TagView child, e.g. one past the last tag, are ignored.
        if (child instanceof TagView) {
            ((TagView) child).setChecked(checked);
        }
    }
}
