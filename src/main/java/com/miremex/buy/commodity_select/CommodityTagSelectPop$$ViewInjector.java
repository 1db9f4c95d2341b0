/*
 * Binds the views of the commodity tag popup layout to the matching fields of a
 * CommodityTagSelectPop, and clears them again. The popup's constructor passes its inflated root
 * view to ButterKnife.inject, which finds this class by its name and calls inject. Each binding
 * looks up a view by resource id and then casts it to the field's type. The quoted "field '...'"
 * text only labels the lookup, so a failure names the field that could not be bound. The fields
 * are package-private in the popup, so this class in the same package can assign them directly.
 */
package com.miremex.buy.commodity_select;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miremex.R;
import com.miremex.widget.NoScrollListView;
import com.miremex.widget.picker.NumberPicker;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

/**
 * The type parameter is bounded by the popup class, so every field assigned below is known to
 * exist on target.
 */
public class CommodityTagSelectPop$$ViewInjector<T extends CommodityTagSelectPop> implements ButterKnife.Injector<T>{
  /**
   * Every lookup is required, so a layout without one of these ids fails inside inject and no
   * later field is assigned. Each step reuses the single view variable: find the view by id, then
   * cast it and store it. All fourteen views are bound in the order they appear here.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_iv_commodity_tag_select, "field 'commodityImage_iv'");
    target.commodityImage_iv = (ImageView) finder.castView(view, R.id.image_iv_commodity_tag_select, "field 'commodityImage_iv'");
    view = finder.findRequiredView(source, R.id.title_tv_commodity_tag_select, "field 'commoditytag_tv'");
    target.commoditytag_tv = (TextView) finder.castView(view, R.id.title_tv_commodity_tag_select, "field 'commoditytag_tv'");
    view = finder.findRequiredView(source, R.id.commodity_price_tv_commodity_tag_select, "field 'commodityPrice_tv'");
    target.commodityPrice_tv = (TextView) finder.castView(view, R.id.commodity_price_tv_commodity_tag_select, "field 'commodityPrice_tv'");
    view = finder.findRequiredView(source, R.id.tag_lv_commodity_tag_select, "field 'tag_lv'");
    target.tag_lv = (NoScrollListView) finder.castView(view, R.id.tag_lv_commodity_tag_select, "field 'tag_lv'");
    view = finder.findRequiredView(source, R.id.number_picker_commodity_tag_select, "field 'numberPicker'");
    target.numberPicker = (NumberPicker) finder.castView(view, R.id.number_picker_commodity_tag_select, "field 'numberPicker'");
    view = finder.findRequiredView(source, R.id.next_bn_commodity_tag_select, "field 'next_bn'");
    target.next_bn = (Button) finder.castView(view, R.id.next_bn_commodity_tag_select, "field 'next_bn'");
    view = finder.findRequiredView(source, R.id.chimacankao_bn_commodity_tag_select, "field 'chimacankao_bn'");
    target.chimacankao_bn = (Button) finder.castView(view, R.id.chimacankao_bn_commodity_tag_select, "field 'chimacankao_bn'");
    view = finder.findRequiredView(source, R.id.close_commodity_select_pop, "field 'close_iv'");
    target.close_iv = (ImageView) finder.castView(view, R.id.close_commodity_select_pop, "field 'close_iv'");
    view = finder.findRequiredView(source, R.id.loadingbar_commodity_tag_pop, "field 'loadingBar'");
    target.loadingBar = (CircularProgressBar) finder.castView(view, R.id.loadingbar_commodity_tag_pop, "field 'loadingBar'");
    view = finder.findRequiredView(source, R.id.neterror_layout_commodity_tag_pop, "field 'neterror_layout'");
    target.neterror_layout = (LinearLayout) finder.castView(view, R.id.neterror_layout_commodity_tag_pop, "field 'neterror_layout'");
    view = finder.findRequiredView(source, R.id.content_layout_commodity_tag_select, "field 'content_layout'");
    target.content_layout = (ViewGroup) finder.castView(view, R.id.content_layout_commodity_tag_select, "field 'content_layout'");
    view = finder.findRequiredView(source, R.id.button_tips, "field 'button_tips'");
    target.button_tips = (Button) finder.castView(view, R.id.button_tips, "field 'button_tips'");
    view = finder.findRequiredView(source, R.id.hint_layout_commodity_tag_pop, "field 'hint_layout'");
    target.hint_layout = (RelativeLayout) finder.castView(view, R.id.hint_layout_commodity_tag_pop, "field 'hint_layout'");
    view = finder.findRequiredView(source, R.id.tips_tv_commodity_tag_select, "field 'tips_tv'");
    target.tips_tv = (TextView) finder.castView(view, R.id.tips_tv_commodity_tag_select, "field 'tips_tv'");
  }

  /**
   * Nulls each of the fourteen fields that inject assigns, so the popup no longer holds those
   * views after a reset.
   */
  @Override public void reset(T target) {
    target.commodityImage_iv = null;
    target.commoditytag_tv = null;
    target.commodityPrice_tv = null;
    target.tag_lv = null;
    target.numberPicker = null;
    target.next_bn = null;
    target.chimacankao_bn = null;
    target.close_iv = null;
    target.loadingBar = null;
    target.neterror_layout = null;
    target.content_layout = null;
    target.button_tips = null;
    target.hint_layout = null;
    target.tips_tv = null;
  }
}
