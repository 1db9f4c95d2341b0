/*
 * Binds seven views of ChooseCouponActivityV2 by id and clears them again. inject looks up each id
 * with findRequiredView, which fails if the view is absent, then casts it to the field's declared
 * type. reset sets every one of those fields back to null so the activity stops holding the views.
 */
package com.miremex.buy.youhui;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miremex.R;

public class  ChooseCouponActivityV2$$ViewInjector<T extends ChooseCouponActivityV2> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the target field. It is used only to describe which field failed if
    // the lookup or the cast does not succeed.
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
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit'");
    target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
  }

  /**
   * Mirrors inject field for field, so any field added to inject also needs clearing here.
   */
  @Override public void reset(T target) {
    target.tvTitleHongbao = null;
    target.tvTitleYouhuiquan = null;
    target.tvSelectorNoYouhuima = null;
    target.lvYouhuijuan = null;
    target.lvHongbao = null;
    target.tvAddYouhuima = null;
    target.btn_submit = null;
  }
}
