/*
 * Binds ChooseCouponActivity's six views by id: the two section titles, the no-coupon option, the
 * add-code text and the two coupon ListViews. Each view is looked up as a required view and cast
 * to the type of the target field. The text passed with each lookup names the field and goes into
 * the error ButterKnife raises when that id is missing from the layout.
 */
package com.miremex.buy.youhui;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;

public class ChooseCouponActivity$$ViewInjector<T extends com.miremex.buy.youhui.ChooseCouponActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_hongbao, "field 'tvTitleHongbao'");
    target.tvTitleHongbao = finder.castView(view, R.id.tv_title_hongbao, "field 'tvTitleHongbao'");
    view = finder.findRequiredView(source, R.id.tv_title_youhuiquan, "field 'tvTitleYouhuiquan'");
    target.tvTitleYouhuiquan = finder.castView(view, R.id.tv_title_youhuiquan, "field 'tvTitleYouhuiquan'");
    view = finder.findRequiredView(source, R.id.tv_selector_no_youhuima, "field 'tvSelectorNoYouhuima'");
    target.tvSelectorNoYouhuima = finder.castView(view, R.id.tv_selector_no_youhuima, "field 'tvSelectorNoYouhuima'");
    view = finder.findRequiredView(source, R.id.lv_youhuijuan, "field 'lvYouhuijuan'");
    target.lvYouhuijuan = finder.castView(view, R.id.lv_youhuijuan, "field 'lvYouhuijuan'");
    view = finder.findRequiredView(source, R.id.lv_hongbao, "field 'lvHongbao'");
    target.lvHongbao = finder.castView(view, R.id.lv_hongbao, "field 'lvHongbao'");
    view = finder.findRequiredView(source, R.id.tv_add_youhuima, "field 'tvAddYouhuima'");
    target.tvAddYouhuima = finder.castView(view, R.id.tv_add_youhuima, "field 'tvAddYouhuima'");
  }

  /**
   * Nulls the same six fields that inject set, so the activity no longer keeps references to these
   * views.
   */
  @Override public void reset(T target) {
    target.tvTitleHongbao = null;
    target.tvTitleYouhuiquan = null;
    target.tvSelectorNoYouhuima = null;
    target.lvYouhuijuan = null;
    target.lvHongbao = null;
    target.tvAddYouhuima = null;
  }
}
