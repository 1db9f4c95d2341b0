/*
 * Binds each view of the order detail screen to its matching field on an OrderDetailActivity, and
 * clears those fields again. inject looks up every view by its resource id in the given source,
 * casts it to the field's declared type and assigns it. reset sets the same fields back to null,
 * so the fields hold views only between an inject call and the following reset.
 */
package com.miremex.usercenter.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miremex.R;
import com.miremex.library.widget.MyScrollListView;

/**
 * Implements ButterKnife's Injector contract for OrderDetailActivity or any subclass of it. It
 * writes the activity's fields directly, which works only because those fields have no access
 * modifier and this class sits in the same package.
 */
public class OrderDetailActivity$$ViewInjector<T extends OrderDetailActivity> implements ButterKnife.Injector<T> {
    /**
     * Every field uses the same two steps. findRequiredView throws, naming the field, if the id is
     * not found in source. castView throws the same way if the view is not of the declared type.
     * So a layout change that drops or retypes one of these views fails at bind time instead of
     * later as a null. The quoted strings appear only in those error messages.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {

        // One local is reused for every lookup, and the cast on the next line consumes each value
        // before it is overwritten.
        View view;
        view = finder.findRequiredView(source, R.id.scrollview_orderdetail, "field 'scrollView'");
        target.scrollView = (ScrollView) finder.castView(view, R.id.scrollview_orderdetail, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.ordertime_tv_orderdetail, "field 'ordertime_tv'");
        target.ordertime_tv = (TextView) finder.castView(view, R.id.ordertime_tv_orderdetail, "field 'ordertime_tv'");
        view = finder.findRequiredView(source, R.id.orderdiscount_tv_orderdetail, "field 'orderdiscount_tv'");
        target.orderdiscount_tv = (TextView) finder.castView(view, R.id.orderdiscount_tv_orderdetail, "field 'orderdiscount_tv'");
        // The discount row binds its divider and title as well as its value, so the activity can
        // switch the whole row's visibility together.
        view = finder.findRequiredView(source, R.id.orderdiscount_line, "field 'orderdiscount_line'");
        target.orderdiscount_line = (ImageView) finder.castView(view, R.id.orderdiscount_line, "field 'orderdiscount_line'");
        view = finder.findRequiredView(source, R.id.orderdiscount_title, "field 'orderdiscount_title'");
        target.orderdiscount_title = (TextView) finder.castView(view, R.id.orderdiscount_title, "field 'orderdiscount_title'");
        view = finder.findRequiredView(source, R.id.copyorderid_bn_orderdetail, "field 'copyOrderId_bn'");
        target.copyOrderId_bn = (Button) finder.castView(view, R.id.copyorderid_bn_orderdetail, "field 'copyOrderId_bn'");
        // The tax-refund row likewise has three separate fields, line, title and value, which the
        // activity shows or hides as a group.
        view = finder.findRequiredView(source, R.id.returntax_line, "field 'returnTaxLine_iv'");
        target.returnTaxLine_iv = (ImageView) finder.castView(view, R.id.returntax_line, "field 'returnTaxLine_iv'");
        view = finder.findRequiredView(source, R.id.returntax_title, "field 'returnTaxTitle_tv'");
        target.returnTaxTitle_tv = (TextView) finder.castView(view, R.id.returntax_title, "field 'returnTaxTitle_tv'");
        view = finder.findRequiredView(source, R.id.returntax_tv_orderdetail, "field 'returnTax_tv'");
        target.returnTax_tv = (TextView) finder.castView(view, R.id.returntax_tv_orderdetail, "field 'returnTax_tv'");
        // The three menu buttons are bound by position only. Their labels and click actions are
        // set later for each order status.
        view = finder.findRequiredView(source, R.id.btn1_ordermenu_orderdetail, "field 'btn1'");
        target.btn1 = (Button) finder.castView(view, R.id.btn1_ordermenu_orderdetail, "field 'btn1'");
        view = finder.findRequiredView(source, R.id.btn2_ordermenu_orderdetail, "field 'btn2'");
        target.btn2 = (Button) finder.castView(view, R.id.btn2_ordermenu_orderdetail, "field 'btn2'");
        view = finder.findRequiredView(source, R.id.btn3_ordermenu_orderdetail, "field 'btn3'");
        target.btn3 = (Button) finder.castView(view, R.id.btn3_ordermenu_orderdetail, "field 'btn3'");
        view = finder.findRequiredView(source, R.id.orderid_tv_orderdetail, "field 'orderID_tv'");
        target.orderID_tv = (TextView) finder.castView(view, R.id.orderid_tv_orderdetail, "field 'orderID_tv'");
        view = finder.findRequiredView(source, R.id.orderstatu_tv_orderdetail, "field 'orderStatus_tv'");
        target.orderStatus_tv = (TextView) finder.castView(view, R.id.orderstatu_tv_orderdetail, "field 'orderStatus_tv'");
        view = finder.findRequiredView(source, R.id.contact_tv_orderdetail, "field 'contact_tv'");
        target.contact_tv = (TextView) finder.castView(view, R.id.contact_tv_orderdetail, "field 'contact_tv'");
        view = finder.findRequiredView(source, R.id.mobile_tv_orderdetail, "field 'mobile_tv'");
        target.mobile_tv = (TextView) finder.castView(view, R.id.mobile_tv_orderdetail, "field 'mobile_tv'");
        view = finder.findRequiredView(source, R.id.idcardnum_tv_orderdetail, "field 'idcard_tv'");
        target.idcard_tv = (TextView) finder.castView(view, R.id.idcardnum_tv_orderdetail, "field 'idcard_tv'");
        view = finder.findRequiredView(source, R.id.address_tv_orderdetail, "field 'address_tv'");
        target.address_tv = (TextView) finder.castView(view, R.id.address_tv_orderdetail, "field 'address_tv'");
        view = finder.findRequiredView(source, R.id.mallname_orderdetail, "field 'mallName_tv'");
        target.mallName_tv = (TextView) finder.castView(view, R.id.mallname_orderdetail, "field 'mallName_tv'");
        view = finder.findRequiredView(source, R.id.tv_commodityprice, "field 'commodityPrice_tv'");
        target.commodityPrice_tv = (TextView) finder.castView(view, R.id.tv_commodityprice, "field 'commodityPrice_tv'");
        // Field names do not always follow the id: tv_local_transport_price feeds fremdnessFee_tv
        // and tradername_tv_orderdetail feeds tradeName_tv. When renaming, search by id rather
        // than by field name.
        view = finder.findRequiredView(source, R.id.tv_local_transport_price, "field 'fremdnessFee_tv'");
        target.fremdnessFee_tv = (TextView) finder.castView(view, R.id.tv_local_transport_price, "field 'fremdnessFee_tv'");
        view = finder.findRequiredView(source, R.id.purchasingfee_tv_orderdetail, "field 'purchasingFee_tv'");
        target.purchasingFee_tv = (TextView) finder.castView(view, R.id.purchasingfee_tv_orderdetail, "field 'purchasingFee_tv'");
        view = finder.findRequiredView(source, R.id.tax_price_tv_orderdetail, "field 'tax_tv'");
        target.tax_tv = (TextView) finder.castView(view, R.id.tax_price_tv_orderdetail, "field 'tax_tv'");
        view = finder.findRequiredView(source, R.id.total_price_tv_orderdetail, "field 'totlePrice_tv'");
        target.totlePrice_tv = (TextView) finder.castView(view, R.id.total_price_tv_orderdetail, "field 'totlePrice_tv'");
        view = finder.findRequiredView(source, R.id.tradername_tv_orderdetail, "field 'tradeName_tv'");
        target.tradeName_tv = (TextView) finder.castView(view, R.id.tradername_tv_orderdetail, "field 'tradeName_tv'");
        view = finder.findRequiredView(source, R.id.tradername_title_tv, "field 'tradeName_title_tv'");
        target.tradeName_title_tv = (TextView) finder.castView(view, R.id.tradername_title_tv, "field 'tradeName_title_tv'");
        view = finder.findRequiredView(source, R.id.ordermenu_layout_orderdetail, "field 'ordermenu_layout'");
        target.ordermenu_layout = (RelativeLayout) finder.castView(view, R.id.ordermenu_layout_orderdetail, "field 'ordermenu_layout'");
        // The view is cast to MyScrollListView, so the layout must use that class or a subclass at
        // this id, not a plain ListView.
        view = finder.findRequiredView(source, R.id.commodity_listview_orderdetail, "field 'listView'");
        target.listView = (MyScrollListView) finder.castView(view, R.id.commodity_listview_orderdetail, "field 'listView'");
        view = finder.findRequiredView(source, R.id.consult_bn_orderdetail, "field 'consult_bn'");
        target.consult_bn = (Button) finder.castView(view, R.id.consult_bn_orderdetail, "field 'consult_bn'");
        view = finder.findRequiredView(source, R.id.weixin_bn_orderdetail, "field 'weixinBn'");
        target.weixinBn = (Button) finder.castView(view, R.id.weixin_bn_orderdetail, "field 'weixinBn'");
    }

    /**
     * Nulls exactly the thirty fields that inject assigns, in the same order, so the activity
     * drops its references to the view tree. Any field added to inject needs a matching line here.
     */
    @Override public void reset(T target) {
        target.scrollView = null;
        target.ordertime_tv = null;
        target.orderdiscount_tv = null;
        target.orderdiscount_line = null;
        target.orderdiscount_title = null;
        target.copyOrderId_bn = null;
        target.returnTaxLine_iv = null;
        target.returnTaxTitle_tv = null;
        target.returnTax_tv = null;
        target.btn1 = null;
        target.btn2 = null;
        target.btn3 = null;
        target.orderID_tv = null;
        target.orderStatus_tv = null;
        target.contact_tv = null;
        target.mobile_tv = null;
        target.idcard_tv = null;
        target.address_tv = null;
        target.mallName_tv = null;
        target.commodityPrice_tv = null;
        target.fremdnessFee_tv = null;
        target.purchasingFee_tv = null;
        target.tax_tv = null;
        target.totlePrice_tv = null;
        target.tradeName_tv = null;
        target.tradeName_title_tv = null;
        target.ordermenu_layout = null;
        target.listView = null;
        target.consult_bn = null;
        target.weixinBn = null;
    }
}
