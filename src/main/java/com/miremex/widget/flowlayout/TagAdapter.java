/*
 * Holds the tag data plus two position sets, checked and enabled, that TagFlowLayout reads while
 * it rebuilds. Subclass code fills both sets during getView. The layout clears the enabled set
 * before each rebuild, and in this class only setSelected empties the checked one.
 */
package com.miremex.widget.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies the tags of a TagFlowLayout. While getView builds a tag, the adapter may report it as
 * enabled (addEnablePostion: only enabled tags react to taps) and as selected (setSelectedList).
 * setSelected replaces the selection from outside; notifyDataChanged rebuilds the tags, which then
 * start with the adapter's selection.
 */
public abstract class TagAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    private List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;
    /**
     * These are sets, so a position reported twice keeps a single entry.
     */
    private final Set<Integer> mCheckedPosList = new HashSet<>();
    private final Set<Integer> mEnablePosList = new HashSet<>();

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public int getCount() {
        // A null list counts as empty, so a rebuild then shows no tags and never reaches getItem.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Adds to the selection; called from getView for each tag that starts selected.
     */
    public void setSelectedList(int... positions) {
        for (int position : positions) {
            // Positions are not checked against getCount; one out of range simply matches no tag.
            mCheckedPosList.add(position);
        }
    }

    /**
     * Makes position the only selected tag (seen on the next build, see notifyDataChanged).
     */
    public void setSelected(int position) {
        mCheckedPosList.clear();
        mCheckedPosList.add(position);
    }

    Set<Integer> getPreCheckedList() {
        // Returns the live set, not a copy.
        return mCheckedPosList;
    }

    public void addEnablePostion(int position) {
        mEnablePosList.add(position);
    }

    boolean isEnabled(int position) {
        return mEnablePosList.contains(position);
    }

    /**
     * Enabled tags are reported anew by getView on every build.
     */
    void clearEnablePositions() {
        mEnablePosList.clear();
    }

    /**
     * Shows the given list.
     */
    public void refresh(List<T> datas) {
        mTagDatas = datas;
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        // Until setAdapter registers a layout, a change notice goes nowhere.
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }
}
