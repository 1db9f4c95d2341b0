/*
 * Binds the brand screen's two views: inject looks up each required view by resource id in the
 * source, casts it and stores it on the target's field, and reset sets both fields back to null.
 */
package com.miremex.commodity.search.category_fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.miremex.R;

public class SearchBrandActivity$$ViewInjector<T extends com.miremex.commodity.search.category_fragments.SearchBrandActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the injection when the id is absent, naming the quoted field in its
    // error message.
    view = finder.findRequiredView(source, R.id.main_recyclerview_searchbrand, "field 'main_rv'");
    target.main_rv = (RecyclerView) finder.castView(view, R.id.main_recyclerview_searchbrand, "field 'main_rv'");
    view = finder.findRequiredView(source, R.id.letter_lv_searchbrand, "field 'letter_lv'");
    target.letter_lv = (ListView) finder.castView(view, R.id.letter_lv_searchbrand, "field 'letter_lv'");
  }

  @Override public void reset(T target) {
    target.main_rv = null;
    target.letter_lv = null;
  }
}
