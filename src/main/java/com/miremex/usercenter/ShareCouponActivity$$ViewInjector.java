/*
 * Binds ShareCouponActivity's view fields and click handlers to its layout through ButterKnife.
 * inject looks up each view by ID in source, casts it to the field's type and, for three of the
 * views, attaches a listener that calls the activity's matching method. reset clears the same
 * fields.
 */
package com.miremex.usercenter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miremex.R;

public class ShareCouponActivity$$ViewInjector<T extends ShareCouponActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given description if the ID is absent, so every one of
    // these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.mainimage_iv_sharecoupon, "field 'mainImage_iv'");
    target.mainImage_iv = (ImageView) finder.castView(view, R.id.mainimage_iv_sharecoupon, "field 'mainImage_iv'");
    view = finder.findRequiredView(source, R.id.des_tv_sharecoupon, "field 'des_tv' and method 'showrule'");
    target.des_tv = (TextView) finder.castView(view, R.id.des_tv_sharecoupon, "field 'des_tv'");
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a fast double tap
    // opens the rule dialog once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.showrule();
        }
      });
    view = finder.findRequiredView(source, R.id.share_bn_sharecoupon, "field 'share_bn' and method 'Share'");
    target.share_bn = (Button) finder.castView(view, R.id.share_bn_sharecoupon, "field 'share_bn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.Share(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.copylink_sharecoupon, "field 'copylink_bn' and method 'Copy'");
    target.copylink_bn = (Button) finder.castView(view, R.id.copylink_sharecoupon, "field 'copylink_bn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.Copy();
        }
      });
    view = finder.findRequiredView(source, R.id.activity_time_sharecoupon, "field 'activity_time_tv'");
    target.activity_time_tv = (TextView) finder.castView(view, R.id.activity_time_sharecoupon, "field 'activity_time_tv'");
  }

  /**
   * Nulls each field that inject set, so the activity stops holding its views.
   */
  @Override public void reset(T target) {
    target.mainImage_iv = null;
    target.des_tv = null;
    target.share_bn = null;
    target.copylink_bn = null;
    target.activity_time_tv = null;
  }
}
