/*
 * Binds UserQuanActivity's tab strip, refresh layout, list view and bind-coupon button to their
 * views by id. If any one is missing, it stops with an error naming the field. reset nulls all
 * four fields, which is why the activity's list callbacks check listview or swipeRefreshLayout for
 * null before touching views.
 */
package com.miremex.usercenter.quan;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;

public class UserQuanActivity$$ViewInjector<T extends UserQuanActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tab_strip_userquan, "field 'tabStrip'");
    target.tabStrip = finder.castView(view, R.id.tab_strip_userquan, "field 'tabStrip'");
    view = (View) finder.findRequiredView(source, R.id.pull_refresh_view_userquan, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.pull_refresh_view_userquan, "field 'swipeRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.listview_userquan, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview_userquan, "field 'listview'");
    view = (View) finder.findRequiredView(source, R.id.bindquan_bn_userquan, "field 'bindquan_bn'");
    target.bindquan_bn = finder.castView(view, R.id.bindquan_bn_userquan, "field 'bindquan_bn'");
  }

  @Override public void reset(T target) {
    target.tabStrip = null;
    target.swipeRefreshLayout = null;
    target.listview = null;
    target.bindquan_bn = null;
  }
}
