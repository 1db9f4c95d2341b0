/*
 * Binds the fragment's three view fields to views in its inflated layout. inject looks up each
 * view by resource id and casts it into the matching field on the target. reset sets the same
 * three fields back to null. The fields are usable only between these two calls.
 */
package com.miremex.commodity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miremex.R;
import com.miremex.widget.MySwipeRefreshLayout;
import com.miremex.widget.recyclerview.LoadMoreRecyclerViewV2;

public class HomeShowFragmentV3$$ViewInjector<T extends com.miremex.commodity.home.HomeShowFragmentV3> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is absent from the layout, and the quoted field
        // description is only used in that failure's message.
        view = finder.findRequiredView(source, R.id.swipelayout_homeshow, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipelayout_homeshow, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recyclerview_homeshow, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerview_homeshow, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.hasnewinfo_tv, "field 'hasNewInfo_tv'");
        target.hasNewInfo_tv = finder.castView(view, R.id.hasnewinfo_tv, "field 'hasNewInfo_tv'");
    }

    @Override
    public void reset(T target) {
        // Clearing the references keeps the fragment from holding onto views after its layout is
        // torn down.
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.hasNewInfo_tv = null;
    }
}
