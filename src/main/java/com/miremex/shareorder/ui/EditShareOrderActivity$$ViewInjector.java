/*
 * Binds the four view fields of the share-order editing screen. inject looks up each required view
 * by resource id in the given source through the finder, casts it where the field type is narrower
 * than View, and assigns it to the target. reset sets the same four fields back to null, so the
 * target no longer holds those views.
 */
package com.miremex.shareorder.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miremex.R;

public class EditShareOrderActivity$$ViewInjector<T extends com.miremex.shareorder.ui.EditShareOrderActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_return, "field 'btnReturn'");
    target.btnReturn = view;
    view = finder.findRequiredView(source, R.id.et, "field 'et'");
    target.et = finder.castView(view, R.id.et, "field 'et'");
    view = finder.findRequiredView(source, R.id.gv_images, "field 'gv'");
    target.gv = finder.castView(view, R.id.gv_images, "field 'gv'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'btnSend'");
    target.btnSend = finder.castView(view, R.id.tv_send, "field 'btnSend'");
  }

  @Override public void reset(T target) {
    target.btnReturn = null;
    target.et = null;
    target.gv = null;
    target.btnSend = null;
  }
}
