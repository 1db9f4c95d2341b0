/*
 * Binds the commodity tag selection screen's twelve widgets to the activity's fields and clears
 * them again, through ButterKnife's Injector contract. inject looks up each view by resource ID
 * through the supplied Finder and then casts it to the field's declared type. reset sets the same
 * twelve fields back to null. Each ID and field pair here must match an @InjectView annotation on
 * the activity, and the inflated layout must contain every one of these IDs, because each lookup
 * is a required one.
 */
package com.miremex.buy.commodity_select;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miremex.R;
import com.miremex.widget.NoScrollListView;
import com.miremex.widget.picker.NumberPicker;

/**
 * The type bound lets inject write the package-private fields of CommodityTagSelectActivity or a
 * subclass directly, which works because this class is in the same package.
 */
public class CommodityTagSelectActivity$$ViewInjector<T extends com.miremex.buy.commodity_select.CommodityTagSelectActivity> implements ButterKnife.Injector<T> {
  /**
   * source is the object that views are searched in. For the activity it is the activity itself,
   * passed in through ButterKnife.inject(this). Each field takes two steps: findRequiredView fails
   * when the ID is absent, and castView fails when the found view is not of the field's type. Both
   * steps report the quoted description.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title_tv_zhigoushuoming, "field 'title_tv_zhigoushuoming'");
    target.title_tv_zhigoushuoming = (TextView) finder.castView(view, R.id.title_tv_zhigoushuoming, "field 'title_tv_zhigoushuoming'");
    view = (View) finder.findRequiredView(source, R.id.image_iv_zhigoushuoming, "field 'image_iv_zhigoushuoming'");
    target.image_iv_zhigoushuoming = (ImageView) finder.castView(view, R.id.image_iv_zhigoushuoming, "field 'image_iv_zhigoushuoming'");
    view = (View) finder.findRequiredView(source, R.id.content_tv_zhigoushuoming, "field 'content_tv_zhigoushuoming'");
    target.content_tv_zhigoushuoming = (TextView) finder.castView(view, R.id.content_tv_zhigoushuoming, "field 'content_tv_zhigoushuoming'");
    view = (View) finder.findRequiredView(source, R.id.linearlayout_zhigoushuoming, "field 'linearlayout_zhigoushuoming'");
    target.linearlayout_zhigoushuoming = (LinearLayout) finder.castView(view, R.id.linearlayout_zhigoushuoming, "field 'linearlayout_zhigoushuoming'");
    // The description string only feeds error messages and names the target field, so from here on
    // it differs from the resource ID (commodityImage_iv for image_iv_commodity_tag_select).
    view = (View) finder.findRequiredView(source, R.id.image_iv_commodity_tag_select, "field 'commodityImage_iv'");
    target.commodityImage_iv = (ImageView) finder.castView(view, R.id.image_iv_commodity_tag_select, "field 'commodityImage_iv'");
    view = (View) finder.findRequiredView(source, R.id.title_tv_commodity_tag_select, "field 'commodityName_tv'");
    target.commodityName_tv = (TextView) finder.castView(view, R.id.title_tv_commodity_tag_select, "field 'commodityName_tv'");
    view = (View) finder.findRequiredView(source, R.id.commodity_price_tv_commodity_tag_select, "field 'commodityPrice_tv'");
    target.commodityPrice_tv = (TextView) finder.castView(view, R.id.commodity_price_tv_commodity_tag_select, "field 'commodityPrice_tv'");
    view = (View) finder.findRequiredView(source, R.id.fremdnessfee_tv_commodity_tag_select, "field 'fremdnessfee_tv'");
    target.fremdnessfee_tv = (TextView) finder.castView(view, R.id.fremdnessfee_tv_commodity_tag_select, "field 'fremdnessfee_tv'");
    view = (View) finder.findRequiredView(source, R.id.tag_lv_commodity_tag_select, "field 'tag_lv'");
    // tag_lv and numberPicker are custom widgets, so these casts succeed only if the layout
    // declares these IDs with those classes or their subclasses.
    target.tag_lv = (NoScrollListView) finder.castView(view, R.id.tag_lv_commodity_tag_select, "field 'tag_lv'");
    view = (View) finder.findRequiredView(source, R.id.number_picker_commodity_tag_select, "field 'numberPicker'");
    target.numberPicker = (NumberPicker) finder.castView(view, R.id.number_picker_commodity_tag_select, "field 'numberPicker'");
    view = (View) finder.findRequiredView(source, R.id.next_bn_commodity_tag_select, "field 'next_bn'");
    target.next_bn = (Button) finder.castView(view, R.id.next_bn_commodity_tag_select, "field 'next_bn'");
    view = (View) finder.findRequiredView(source, R.id.chimacankao_bn_commodity_tag_select, "field 'chimacankao_bn'");
    target.chimacankao_bn = (Button) finder.castView(view, R.id.chimacankao_bn_commodity_tag_select, "field 'chimacankao_bn'");
  }

  /**
   * Nulls exactly the fields that inject assigned, so any code that reads them after a reset sees
   * null.
   */
  @Override public void reset(T target) {
    target.title_tv_zhigoushuoming = null;
    target.image_iv_zhigoushuoming = null;
    target.content_tv_zhigoushuoming = null;
    target.linearlayout_zhigoushuoming = null;
    target.commodityImage_iv = null;
    target.commodityName_tv = null;
    target.commodityPrice_tv = null;
    target.fremdnessfee_tv = null;
    target.tag_lv = null;
    target.numberPicker = null;
    target.next_bn = null;
    target.chimacankao_bn = null;
  }
}
