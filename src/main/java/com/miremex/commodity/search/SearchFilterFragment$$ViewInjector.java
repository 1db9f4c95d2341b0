/*
 * Binds the five views of the search filter layout to the fragment's fields and clears them again.
 * inject finds each view by id in the source and casts it to the field's type. reset nulls the
 * same fields, so the fragment keeps no view references afterwards.
 */
package com.miremex.commodity.search;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;

public class SearchFilterFragment$$ViewInjector<T extends com.miremex.commodity.search.SearchFilterFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is missing, so all five
    // views must exist in the layout.
    view = finder.findRequiredView(source, R.id.top_bar_layout_search_filter, "field 'top_bar'");
    target.top_bar = finder.castView(view, R.id.top_bar_layout_search_filter, "field 'top_bar'");
    view = finder.findRequiredView(source, R.id.close_ivbn_search_filter, "field 'close_bn'");
    target.close_bn = finder.castView(view, R.id.close_ivbn_search_filter, "field 'close_bn'");
    view = finder.findRequiredView(source, R.id.recyclerview_search_filter, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview_search_filter, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.reset_bn_search_filter, "field 'reset_bn'");
    target.reset_bn = finder.castView(view, R.id.reset_bn_search_filter, "field 'reset_bn'");
    view = finder.findRequiredView(source, R.id.confirm_bn_search_filter, "field 'confirm_bn'");
    target.confirm_bn = finder.castView(view, R.id.confirm_bn_search_filter, "field 'confirm_bn'");
  }

  /**
   * Clears exactly the fields that inject set.
   */
  @Override public void reset(T target) {
    target.top_bar = null;
    target.close_bn = null;
    target.recyclerView = null;
    target.reset_bn = null;
    target.confirm_bn = null;
  }
}
