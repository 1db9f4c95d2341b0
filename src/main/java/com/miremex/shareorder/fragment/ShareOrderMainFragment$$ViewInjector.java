/*
 * Binds the fragment's view fields to views looked up by id in its inflated layout through
 * ButterKnife's finder, and clears them in reset. inject has to run after the layout exists, and a
 * required id missing from the layout makes the lookup fail.
 */
package com.miremex.shareorder.fragment;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.miremex.R;
import com.miremex.widget.topbar.BybTopbarCompat;

public class ShareOrderMainFragment$$ViewInjector<T extends ShareOrderMainFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.miremex_topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.miremex_topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.ib_publish_shareOrder, "field 'btnPublish'");
    target.btnPublish = finder.castView(view, R.id.ib_publish_shareOrder, "field 'btnPublish'");
    view = finder.findRequiredView(source, R.id.anchorview, "field 'anchorView'");
    // anchorView is kept as a plain View, so no cast is made.
    target.anchorView = view;
  }

  @Override public void reset(T target) {
    target.topbar = null;
    target.btnPublish = null;
    target.anchorView = null;
  }
}
