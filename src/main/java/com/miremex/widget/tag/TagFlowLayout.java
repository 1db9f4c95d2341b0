/*
 * Flow layout that mirrors a TagAdapter as TagView children and keeps single-choice selection over
 * the adapter's TagBeans. setAdapter registers an observer, so every notifyDataSetChanged clears
 * and recreates all children. A TagView inside this layout reports clicks to onTagSelected. That
 * method rewrites every bean's flag and notifies the adapter, which replaces the clicked view with
 * a fresh one, and then calls the listener.
 */
package com.miremex.widget.tag;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.miremex.library.LogUtils;

/**
 * 标签布局
 */
public class TagFlowLayout extends FlowLayout {


    private TagAdapter adapter;

    private int iOldTag;
    private int iCurrentTag;

    /**
     * set when construction this class
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        // Runs on the adapter's notifyDataSetChanged, including the one inside onTagSelected, and
        // rebuilds every child.
        @Override
        public void onChanged() {
            super.onChanged();
            dataSetChanged();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }
    };

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * set adapter
     *
     * @param adapter
     */
    public TagAdapter setAdapter(TagAdapter adapter) {
        // Detaches from the previous adapter first, so its later notifications no longer rebuild
        // this layout. Unregistering an observer that is not registered throws, and that exception
        // is only logged here.
        if (this.adapter != null) {
            try {
                this.adapter.unregisterDataSetObserver(dataSetObserver);
            } catch (Exception e) {
                LogUtils.d("Miremex Exception");
            }
        }
        removeAllViews();
        this.adapter = adapter;
        if (this.adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);

        }
        // Builds the children at once, because registering the observer does not fire it.
        dataSetChanged();
        return this.adapter;
    }

    public TagAdapter getAdapter() {
        return this.adapter;
    }

    /**
     * when set adapter call this method
     */
    private void dataSetChanged() {
        addAllViews();

    }

    /**
     * auto new View，through the adapter to get view
     */
    private void addAllViews() {
        if (adapter == null) {
            removeAllViews();
        } else {
            // Children are always rebuilt from scratch, so a view's own state, such as a TagView's
            // selected flag, lasts only until the next notification.
            if (getChildCount() > 0) {
                removeAllViews();
            }
            // get adapter count,create view
            int len = adapter.getCount();
            for (int i = 0; i < len; i++) {
                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Converts 5dp to pixels for the current density (for example 10px at density 2.0)
                // and applies it on all four sides.
                int pxTagMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, getResources().getDisplayMetrics());
                lp.setMargins(pxTagMargin, pxTagMargin, pxTagMargin, pxTagMargin);
                View childView = adapter.getView(i, null, null);
                // These params replace the ones TagView sets in initView.
                addView(childView, lp);
            }
        }

    }

    /**
     * Example with tags A, B, C: selecting "B" leaves only B true and reports position 1, while
     * deselecting "B" sets all three false and reports -1. With duplicate texts, every match takes
     * the flag and the last match's index is reported. The listener is called even when no adapter
     * is set, with position -1.
     */
    public void onTagSelected(String p_strTag, boolean p_isSelected) {

        int iCurrentTag = -1;
        LogUtils.d("----------------- start of check tag data ----------------------");
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                if (adapter.getItem(i).getTag().equals(p_strTag)) {
                    adapter.getItem(i).setIsSelected(p_isSelected);
                    if (p_isSelected) {
                        iCurrentTag = i;
                    }
                } else {
                    adapter.getItem(i).setIsSelected(false);
                }
                LogUtils.d(adapter.getItem(i).getTag() + "," + adapter.getItem(i).isSelected());
            }
            // Fires the observer, so every TagView, including the one that called here, is
            // discarded and rebuilt from the updated beans.
            adapter.notifyDataSetChanged();
        }
        LogUtils.d("----------------- end of check tag data " + iCurrentTag + " ----------------------");
        if (onTagSelectChangedListener != null) {
            onTagSelectChangedListener.onTagSelected(iCurrentTag, p_strTag, p_isSelected);
        }
    }

    public void setOnTagSelectChangedListener(OnTagSelectChangedListener onTagSelectChangedListener) {
        this.onTagSelectChangedListener = onTagSelectChangedListener;
    }

    private OnTagSelectChangedListener onTagSelectChangedListener;
}
