/*
 * Looks up the three views of BindQuanActivity by resource id and stores them in its fields. If a
 * required view is absent, it fails with a message that names the field. reset sets the same three
 * fields back to null, so the activity no longer holds those view references.
 */
package com.miremex.usercenter.quan;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;

public class BindQuanActivity$$ViewInjector<T extends BindQuanActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.quanma_et_bindquan, "field 'quanma_et'");
    target.quanma_et = finder.castView(view, R.id.quanma_et_bindquan, "field 'quanma_et'");
    view = (View) finder.findRequiredView(source, R.id.cancel_bn_bindquan, "field 'cancel_bn'");
    target.cancel_bn = finder.castView(view, R.id.cancel_bn_bindquan, "field 'cancel_bn'");
    view = (View) finder.findRequiredView(source, R.id.submit_bn_bindquan, "field 'submit_bn'");
    target.submit_bn = finder.castView(view, R.id.submit_bn_bindquan, "field 'submit_bn'");
  }

  @Override public void reset(T target) {
    target.quanma_et = null;
    target.cancel_bn = null;
    target.submit_bn = null;
  }
}
