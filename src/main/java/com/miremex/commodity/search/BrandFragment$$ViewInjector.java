/*
 * Binds the fragment's two views from its layout. inject looks up each id with findRequiredView,
 * casts the view and stores it in the matching field. reset clears both fields to null so the
 * fragment stops holding the views.
 */
package com.miremex.commodity.search;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;

public class BrandFragment$$ViewInjector<T extends BrandFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview_fragment_brand, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview_fragment_brand, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipelayout_fragment_brand, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipelayout_fragment_brand, "field 'swipeRefreshLayout'");
  }

  @Override public void reset(T target) {
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
