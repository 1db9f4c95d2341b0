/*
 * Connects the picker activity's view fields to views found by id in its layout, and clears them
 * again in reset. Every lookup is required, so a layout missing any of the six ids fails during
 * inject. titleBar, btnReturn and containerChangeFolder stay plain Views, while gv, ivArrow and
 * tvTitle are cast to their field types.
 */
package com.miremex.shareorder.imagepick;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miremex.R;

public class PickImageActivity$$ViewInjector<T extends PickImageActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewTitleBar, "field 'titleBar'");
    target.titleBar = view;
    view = finder.findRequiredView(source, R.id.btn_return, "field 'btnReturn'");
    target.btnReturn = view;
    view = finder.findRequiredView(source, R.id.gv, "field 'gv'");
    target.gv = finder.castView(view, R.id.gv, "field 'gv'");
    view = finder.findRequiredView(source, R.id.iv_titleArrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_titleArrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.container_changeFolder, "field 'containerChangeFolder'");
    target.containerChangeFolder = view;
  }

  /**
   * Nulls every field that inject set, leaving the activity with no view references.
   */
  @Override public void reset(T target) {
    target.titleBar = null;
    target.btnReturn = null;
    target.gv = null;
    target.ivArrow = null;
    target.tvTitle = null;
    target.containerChangeFolder = null;
  }
}
