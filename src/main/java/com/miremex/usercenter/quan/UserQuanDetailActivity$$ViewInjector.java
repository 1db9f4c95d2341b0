/*
 * Binds the seven views of UserQuanDetailActivity by id into its fields, failing with a message
 * naming the field if one is missing. It also attaches a debouncing click listener to the use
 * button that calls goToUse with the clicked view. reset nulls the fields.
 */
package com.miremex.usercenter.quan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miremex.R;

public class UserQuanDetailActivity$$ViewInjector<T extends UserQuanDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.quanimage_iv_userquandetail, "field 'quanImage_iv'");
    target.quanImage_iv = finder.castView(view, R.id.quanimage_iv_userquandetail, "field 'quanImage_iv'");
    view = (View) finder.findRequiredView(source, R.id.content_userquandetail, "field 'content_tv'");
    target.content_tv = finder.castView(view, R.id.content_userquandetail, "field 'content_tv'");
    view = (View) finder.findRequiredView(source, R.id.couponcode_layout_userquandetail, "field 'couponCodeLayout'");
    target.couponCodeLayout = finder.castView(view, R.id.couponcode_layout_userquandetail, "field 'couponCodeLayout'");
    view = (View) finder.findRequiredView(source, R.id.couponcode_tv_userquandetail, "field 'couponCode_tv'");
    target.couponCode_tv = finder.castView(view, R.id.couponcode_tv_userquandetail, "field 'couponCode_tv'");
    view = (View) finder.findRequiredView(source, R.id.couponpwd_layout_userquandetail, "field 'couponPwdLayout'");
    target.couponPwdLayout = finder.castView(view, R.id.couponpwd_layout_userquandetail, "field 'couponPwdLayout'");
    view = (View) finder.findRequiredView(source, R.id.couponpwd_tv_userquandetail, "field 'couponPwd_tv'");
    target.couponPwd_tv = finder.castView(view, R.id.couponpwd_tv_userquandetail, "field 'couponPwd_tv'");
    // The failure message names both the field and the method because this one view serves both
    // the field and the click binding.
    view = (View) finder.findRequiredView(source, R.id.usequan_bn_userquandetail, "field 'useQuan_bn' and method 'goToUse'");
    target.useQuan_bn = finder.castView(view, R.id.usequan_bn_userquandetail, "field 'useQuan_bn'");
    // DebouncingOnClickListener ignores taps that arrive before its re-enable step has run on the
    // main thread, so a fast double tap reaches goToUse only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goToUse(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listener set in inject stays on the view.
   */
  @Override public void reset(T target) {
    target.quanImage_iv = null;
    target.content_tv = null;
    target.couponCodeLayout = null;
    target.couponCode_tv = null;
    target.couponPwdLayout = null;
    target.couponPwd_tv = null;
    target.useQuan_bn = null;
  }
}
