/*
 * Binds three views of the home fragment's layout to its fields. inject looks up each view by
 * resource id in the source and casts it to the field's type. reset sets the same three fields
 * back to null, so the fragment no longer holds the views.
 */
package com.miremex.commodity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miremex.R;
import com.miremex.widget.MySwipeRefreshLayout;
import com.miremex.widget.recyclerview.LoadMoreRecyclerView;

public class HomeShowFragmentForJD$$ViewInjector<T extends HomeShowFragmentForJD> implements ButterKnife.Injector<T> {

    /**
     * Each description string names the target field, for ButterKnife's error when a required view
     * is missing or has the wrong type.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.swipelayout_homeshow, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = (MySwipeRefreshLayout) finder.castView(view, R.id.swipelayout_homeshow, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recyclerview_homeshow, "field 'recyclerView'");
        target.recyclerView = (LoadMoreRecyclerView) finder.castView(view, R.id.recyclerview_homeshow, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.hasnewinfo_tv, "field 'hasNewInfo_tv'");
        target.hasNewInfo_tv = (TextView) finder.castView(view, R.id.hasnewinfo_tv, "field 'hasNewInfo_tv'");
    }

    @Override public void reset(T target) {
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.hasNewInfo_tv = null;
    }
}
