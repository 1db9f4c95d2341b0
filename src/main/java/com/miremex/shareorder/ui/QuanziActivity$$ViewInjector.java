/*
 * Binds QuanziActivity's return button and main LinearLayout container from the given source by
 * resource id, failing through findRequiredView if either view is missing. reset clears both
 * fields.
 */
package com.miremex.shareorder.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.miremex.R;

public class QuanziActivity$$ViewInjector<T extends QuanziActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.btn_return, "field 'btnReturn'");
      target.btnReturn = view;
      view = finder.findRequiredView(source, R.id.viewMain, "field 'viewMain'");
      // castView checks the found view against the LinearLayout field type and names the field in
      // its error.
      target.viewMain = (LinearLayout) finder.castView(view, R.id.viewMain, "field 'viewMain'");
    }

    @Override public void reset(T target) {
      target.btnReturn = null;
      target.viewMain = null;
    }
  }
