/*
 * Binds the views of OrderCommodityReviewFragment for ButterKnife: inject finds the swipe layout
 * and list by ID in the source and casts them into the target's fields, failing with the quoted
 * field name if a view is absent, and reset sets both fields back to null.
 */
package com.miremex.commodity.info_detail;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;
import com.miremex.library.widget.MyListView;
import com.miremex.widget.MySwipeRefreshLayout;

public class OrderCommodityReviewFragment$$ViewInjector<T extends com.miremex.commodity.info_detail.OrderCommodityReviewFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipelayout_ordercommodityreview, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipelayout_ordercommodityreview, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.listview_ordercommodityreview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview_ordercommodityreview, "field 'listView'");
  }

  @Override public void reset(T target) {
    target.swipeRefreshLayout = null;
    target.listView = null;
  }
}
