/*
 * Binds the three views PayOKActivity uses (bill button, home button and grid list). Each one is
 * looked up by id as a required view in the source and cast into the target's field. reset nulls
 * the same three fields so the activity stops holding the views.
 */
package com.miremex.buy.settlement;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;

public class PayOKActivity$$ViewInjector<T extends com.miremex.buy.settlement.PayOKActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_bill, "field 'btnBill'");
    target.btnBill = finder.castView(view, R.id.btn_bill, "field 'btnBill'");
    view = finder.findRequiredView(source, R.id.btn_main, "field 'btnMain'");
    target.btnMain = finder.castView(view, R.id.btn_main, "field 'btnMain'");
    view = finder.findRequiredView(source, R.id.listview_payok, "field 'mlistView'");
    target.mlistView = finder.castView(view, R.id.listview_payok, "field 'mlistView'");
  }

  @Override public void reset(T target) {
    target.btnBill = null;
    target.btnMain = null;
    target.mlistView = null;
  }
}
