/*
 * Swaps views in and out of one slot of a parent. The slot, meaning the parent, the index and the
 * layout params, is recorded from the original view on the first showLayout, and every later swap
 * reuses it.
 */
package com.miremex.widget.hintview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miremex.widget.hintview.inter.IHintViewHelper;

/**
 * Shows a tip layout in place of a content view: the layout takes the view's slot (same index and
 * layout params) in its parent, and restoreView puts the view back.
 */
public class HintViewHelper implements IHintViewHelper {

    private final View view;
    private ViewGroup parentView;
    private int viewIndex;
    private ViewGroup.LayoutParams params;
    private View currentView;

    public HintViewHelper(View view) {
        this.view = view;
    }

    /**
     * Runs once, while the original view still sits in its slot, so the index and params recorded
     * are its own.
     */
    private void init() {
        params = view.getLayoutParams();
        if (view.getParent() != null) {
            parentView = (ViewGroup) view.getParent();
        } else {
            parentView = (ViewGroup) view.getRootView().findViewById(android.R.id.content);
        }
        int count = parentView.getChildCount();
        for (int index = 0; index < count; index++) {
            if (view == parentView.getChildAt(index)) {
                viewIndex = index;
                break;
            }
        }
        currentView = view;
    }

    @Override
    public View getCurrentLayout() {
        return currentView;
    }

    @Override
    public void restoreView() {
        showLayout(view);
    }

    @Override
    public void showLayout(View layout) {
        if (parentView == null) {
            init();
        }
        this.currentView = layout;
        // Showing the view that already fills the slot does nothing.
        if (parentView.getChildAt(viewIndex) != layout) {
            ViewGroup parent = (ViewGroup) layout.getParent();
            if (parent != null) {
                // A view can have only one parent, so it is first detached from any other.
                parent.removeView(layout);
            }
            parentView.removeViewAt(viewIndex);
            // E.g. with the original at index 2, showLayout(tip) puts the tip at 2 with the
            // original's params, and restoreView puts the original back at 2.
            parentView.addView(layout, viewIndex, params);
        }
    }

    @Override
    public View inflate(int layoutId) {
        // Inflated without a root, so the layout's own root params are dropped and the slot's
        // params apply once it is shown.
        return LayoutInflater.from(view.getContext()).inflate(layoutId, null);
    }

    @Override
    public Context getContext() {
        return view.getContext();
    }

    @Override
    public View getView() {
        return view;
    }
}
