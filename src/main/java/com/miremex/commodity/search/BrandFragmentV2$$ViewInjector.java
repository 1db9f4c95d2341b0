/*
 * Binds the fragment's list and letter index from its layout. inject finds each required view by
 * id, casts it and stores it in its field. reset sets both fields back to null.
 */
package com.miremex.commodity.search;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;

public class BrandFragmentV2$$ViewInjector<T extends BrandFragmentV2> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview_fragment_brand, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview_fragment_brand, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.letter_lv_searchbrand, "field 'letter_lv'");
    target.letter_lv = finder.castView(view, R.id.letter_lv_searchbrand, "field 'letter_lv'");
  }

  @Override public void reset(T target) {
    target.recyclerView = null;
    target.letter_lv = null;
  }
}
