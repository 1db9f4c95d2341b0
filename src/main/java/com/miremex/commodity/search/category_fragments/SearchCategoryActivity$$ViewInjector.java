/*
 * Binds the category screen's parent-category ListView and child-category RecyclerView: inject
 * finds each required view by resource id and casts it onto the target's field, while reset clears
 * both fields to null.
 */
package com.miremex.commodity.search.category_fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.miremex.R;

public class SearchCategoryActivity$$ViewInjector<T extends com.miremex.commodity.search.category_fragments.SearchCategoryActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail the injection, with the quoted field named in the
    // message.
    view = finder.findRequiredView(source, R.id.parent_category_lv_search_category, "field 'parent_category_lv'");
    target.parent_category_lv = (ListView) finder.castView(view, R.id.parent_category_lv_search_category, "field 'parent_category_lv'");
    view = finder.findRequiredView(source, R.id.child_category_recycler_search_category, "field 'child_category_rv'");
    target.child_category_rv = (RecyclerView) finder.castView(view, R.id.child_category_recycler_search_category, "field 'child_category_rv'");
  }

  @Override public void reset(T target) {
    target.parent_category_lv = null;
    target.child_category_rv = null;
  }
}
