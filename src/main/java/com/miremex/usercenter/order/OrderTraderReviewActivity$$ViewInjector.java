/*
 * Binds each of the twelve review-screen views into the matching fields of an
 * OrderTraderReviewActivity, and clears those fields again. inject looks up every id in source
 * through the Finder, then casts the view to the field's widget type, passing the quoted field
 * name for error messages. reset nulls the same twelve fields, so the two methods must stay in
 * step: a field added to one belongs in the other. ButterKnife.inject(this) in the activity's
 * onCreate leads here once the layout is set.
 */
package com.miremex.usercenter.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miremex.R;
import com.miremex.library.widget.MyScrollListView;

/**
 * Generic on T so one injector serves the activity and any subclass; fields are assigned directly,
 * so they cannot be private in the activity.
 */
public class OrderTraderReviewActivity$$ViewInjector<T extends OrderTraderReviewActivity> implements ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {

		// One scratch variable reused for every lookup; only the typed fields keep the views.
		View view;
		view = (View) finder.findRequiredView(source, R.id.good_bn_ordertradereview, "field 'goodbn'");
		target.goodbn = (Button) finder.castView(view, R.id.good_bn_ordertradereview, "field 'goodbn'");
		view = (View) finder.findRequiredView(source, R.id.medium_bn_ordertradereview, "field 'mediumbn'");
		target.mediumbn = (Button) finder.castView(view, R.id.medium_bn_ordertradereview, "field 'mediumbn'");
		view = (View) finder.findRequiredView(source, R.id.bad_bn_ordertradereview, "field 'badbn'");
		target.badbn = (Button) finder.castView(view, R.id.bad_bn_ordertradereview, "field 'badbn'");
		// The toggle and list ids are spelled "ordertraderreview" while the three buttons use
		// "ordertradereview"; each must match its R constant exactly.
		view = (View) finder.findRequiredView(source, R.id.toggle_bn_ordertraderreview, "field 'toggleBn'");
		target.toggleBn = (Button) finder.castView(view, R.id.toggle_bn_ordertraderreview, "field 'toggleBn'");
		view = (View) finder.findRequiredView(source, R.id.listview_ordertraderreview, "field 'listView'");
		target.listView = (MyScrollListView) finder.castView(view, R.id.listview_ordertraderreview, "field 'listView'");
		view = (View) finder.findRequiredView(source, R.id.ratingBar_des, "field 'AccordWithDescription_Bar'");
		target.AccordWithDescription_Bar = (RatingBar) finder.castView(view, R.id.ratingBar_des, "field 'AccordWithDescription_Bar'");
		view = (View) finder.findRequiredView(source, R.id.ratingBar_service, "field 'Service_Bar'");
		target.Service_Bar = (RatingBar) finder.castView(view, R.id.ratingBar_service, "field 'Service_Bar'");
		view = (View) finder.findRequiredView(source, R.id.ratingBar_logistics, "field 'LogisticsSpeed_Bar'");
		target.LogisticsSpeed_Bar = (RatingBar) finder.castView(view, R.id.ratingBar_logistics, "field 'LogisticsSpeed_Bar'");
		view = (View) finder.findRequiredView(source, R.id.ratingBar_delivery, "field 'DeliverySpeed_Bar'");
		target.DeliverySpeed_Bar = (RatingBar) finder.castView(view, R.id.ratingBar_delivery, "field 'DeliverySpeed_Bar'");
		view = (View) finder.findRequiredView(source, R.id.reviewcontent_et_ordertraderreview, "field 'reviewContent_et'");
		target.reviewContent_et = (EditText) finder.castView(view, R.id.reviewcontent_et_ordertraderreview, "field 'reviewContent_et'");
		view = (View) finder.findRequiredView(source, R.id.orderid_tv_ordertraderreview, "field 'orderId_tv'");
		target.orderId_tv = (TextView) finder.castView(view, R.id.orderid_tv_ordertraderreview, "field 'orderId_tv'");
		view = (View) finder.findRequiredView(source, R.id.tradername_tv_ordertraderreview, "field 'traderName_tv'");
		target.traderName_tv = (TextView) finder.castView(view, R.id.tradername_tv_ordertraderreview, "field 'traderName_tv'");

	}

	@Override
	public void reset(T target) {

		target.goodbn = null;
		target.mediumbn = null;
		target.badbn = null;
		target.toggleBn = null;
		target.listView = null;
		target.AccordWithDescription_Bar = null;
		target.Service_Bar = null;
		target.LogisticsSpeed_Bar = null;
		target.DeliverySpeed_Bar = null;
		target.reviewContent_et = null;
		target.orderId_tv = null;
		target.traderName_tv = null;

	}
}
