/*
 * Binds four views of SearchAndCategoryFragment by id: the search bar layout, its keyword text,
 * the recycler view and the content area. Typed fields go through castView, and reset sets all
 * four to null.
 */
package com.miremex.commodity.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miremex.R;

public class SearchAndCategoryFragment$$ViewInjector<T extends com.miremex.commodity.main.SearchAndCategoryFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_bar_layout_merge, "field 'search_bar_layout'");
    target.search_bar_layout = finder.castView(view, R.id.search_bar_layout_merge, "field 'search_bar_layout'");
    view = finder.findRequiredView(source, R.id.keyword_tv_searchbar, "field 'keyword_tv'");
    target.keyword_tv = finder.castView(view, R.id.keyword_tv_searchbar, "field 'keyword_tv'");
    view = finder.findRequiredView(source, R.id.recyclerview_searchandcategory, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview_searchandcategory, "field 'recyclerView'");
    // contentView is declared as a plain View, so the found view is assigned without a castView
    // step.
    view = finder.findRequiredView(source, R.id.content_layout_searchandcategory, "field 'contentView'");
    target.contentView = view;
  }

  @Override public void reset(T target) {
    target.search_bar_layout = null;
    target.keyword_tv = null;
    target.recyclerView = null;
    target.contentView = null;
  }
}
