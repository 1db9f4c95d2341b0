/*
 * Binds the two search-bar views of SearchAndCatChildFragment by id: inject finds each view in the
 * source, casts it to the field's type and stores it on the target, and reset sets both fields
 * back to null.
 */
package com.miremex.commodity.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miremex.R;

public class SearchAndCatChildFragment$$ViewInjector<T extends com.miremex.commodity.main.SearchAndCatChildFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when the id is absent, so a
    // layout without these ids breaks at inject.
    view = finder.findRequiredView(source, R.id.search_bar_layout_merge, "field 'search_bar_layout'");
    target.search_bar_layout = finder.castView(view, R.id.search_bar_layout_merge, "field 'search_bar_layout'");
    view = finder.findRequiredView(source, R.id.keyword_tv_searchbar, "field 'keyword_tv'");
    target.keyword_tv = finder.castView(view, R.id.keyword_tv_searchbar, "field 'keyword_tv'");
  }

  @Override public void reset(T target) {
    target.search_bar_layout = null;
    target.keyword_tv = null;
  }
}
