/*
 * Binds three views of the fragment's layout to its fields by resource id and clears them again.
 * inject finds each required view in the source and casts it to the field's type, and reset sets
 * the same three fields back to null.
 */
package com.miremex.commodity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miremex.R;
import com.miremex.widget.MySwipeRefreshLayout;
import com.miremex.widget.recyclerview.LoadMoreRecyclerView;

public class HomeShowFragmentV2$$ViewInjector<T extends HomeShowFragmentV2> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the target field for the error raised when a required view is
        // missing from the layout.
        view = finder.findRequiredView(source, R.id.swipelayout_homeshow, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipelayout_homeshow, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recyclerview_homeshow, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerview_homeshow, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.hasnewinfo_tv, "field 'hasNewInfo_tv'");
        target.hasNewInfo_tv = finder.castView(view, R.id.hasnewinfo_tv, "field 'hasNewInfo_tv'");
    }

    @Override
    public void reset(T target) {
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.hasNewInfo_tv = null;
    }
}
