/*
 * Binds and clears GuideFragment's icon view for ButterKnife: inject finds the required view with
 * id iv_icon in the source and casts it into ivIcon, and reset sets that field back to null.
 */
package com.miremex.common.starting_guide.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.miremex.R;

public class GuideFragment$$ViewInjector<T extends GuideFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
  }

  @Override public void reset(T target) {
    target.ivIcon = null;
  }
}
