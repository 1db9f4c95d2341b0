/*
 * Binds the activity's tabStrip field to the view with id hotsell_tabstrip when inject runs, using
 * the ButterKnife finder to look up and cast that view, and sets the field back to null in reset.
 */
package com.miremex.commodity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;
import com.miremex.widget.TabStrip.HotSellCombineTabStrip;

public class HotSellBoardActivity$$ViewInjector<T extends com.miremex.commodity.home.HotSellBoardActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hotsell_tabstrip, "field 'tabStrip'");
    target.tabStrip = finder.castView(view, R.id.hotsell_tabstrip, "field 'tabStrip'");
  }

  @Override public void reset(T target) {
    target.tabStrip = null;
  }
}
