/*
 * Binds the swipe layout and load-more list of BaseRecyclerViewActivity to its public fields
 * through ButterKnife. inject looks up each view by id with findRequiredView, which fails and
 * names the quoted field if the view is absent, then casts the view to the field's type.
 */
package com.miremex.common.base.common;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;
import com.miremex.widget.MySwipeRefreshLayout;
import com.miremex.widget.recyclerview.LoadMoreRecyclerViewV2;

public class BaseRecyclerViewActivity$$ViewInjector<T extends BaseRecyclerViewActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.swipelayout_activity_base_recyclerview, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = (MySwipeRefreshLayout) finder.castView(view, R.id.swipelayout_activity_base_recyclerview, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recycler_activity_base_recyclerview, "field 'recyclerView'");
        target.recyclerView = (LoadMoreRecyclerViewV2) finder.castView(view, R.id.recycler_activity_base_recyclerview, "field 'recyclerView'");
    }

    /**
     * Clears both references so the target no longer holds the views.
     */
    @Override public void reset(T target) {
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
    }
}
