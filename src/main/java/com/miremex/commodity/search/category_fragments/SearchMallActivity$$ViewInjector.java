/*
 * Binds the two views of a SearchMallActivity by resource id. inject looks up the mall recycler
 * view and the letter list and casts them into the target's fields, failing with the quoted field
 * name if a view is absent. reset sets both fields back to null.
 */
package com.miremex.commodity.search.category_fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.miremex.R;

public class SearchMallActivity$$ViewInjector<T extends com.miremex.commodity.search.category_fragments.SearchMallActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_recyclerview_searchmall, "field 'main_rv'");
    target.main_rv = finder.castView(view, R.id.main_recyclerview_searchmall, "field 'main_rv'");
    view = finder.findRequiredView(source, R.id.letter_lv_searchmall, "field 'letter_lv'");
    target.letter_lv = finder.castView(view, R.id.letter_lv_searchmall, "field 'letter_lv'");
  }

  /**
   * Called when the binding is released, so the target no longer holds the two views.
   */
  @Override public void reset(T target) {
    target.main_rv = null;
    target.letter_lv = null;
  }
}
