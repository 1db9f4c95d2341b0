/*
 * Binds the category fragment's list and swipe layout. inject finds each required view by id,
 * casts it and stores it in the matching field. reset nulls both fields so the fragment stops
 * holding the views.
 */
package com.miremex.commodity.search;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;

public class CategoryFragment$$ViewInjector<T extends CategoryFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview_category, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview_category, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipelayout_fragment_category, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipelayout_fragment_category, "field 'swipeRefreshLayout'");
  }

  @Override public void reset(T target) {
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
