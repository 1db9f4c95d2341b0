/*
 * Binds the fragment's three view fields to views found by ID in the inflated layout, and clears
 * them again. inject fills swipeRefreshLayout, recyclerView and hasNewInfo_tv, and reset sets each
 * back to null.
 */
package com.miremex.commodity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miremex.R;
import com.miremex.widget.MySwipeRefreshLayout;
import com.miremex.widget.recyclerview.LoadMoreRecyclerView;

public class HomeShowFragment$$ViewInjector<T extends HomeShowFragment> implements ButterKnife.Injector<T> {
  /**
   * Each view is required: findRequiredView fails if the ID is missing. The quoted field text only
   * labels that failure. castView then gives the view the field's type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipelayout_homeshow, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipelayout_homeshow, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerview_homeshow, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview_homeshow, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.hasnewinfo_tv, "field 'hasNewInfo_tv'");
    target.hasNewInfo_tv = finder.castView(view, R.id.hasnewinfo_tv, "field 'hasNewInfo_tv'");
  }

  /**
   * Drops the view references so they stop pointing at a layout that is no longer used.
   */
  @Override public void reset(T target) {
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.hasNewInfo_tv = null;
  }
}
