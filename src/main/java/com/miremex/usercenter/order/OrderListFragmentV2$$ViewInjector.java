/*
 * Binds the V2 fragment's swipe layout and list view fields to the views found by id in the given
 * source, and nulls both in reset. inject must come before the fragment's first use of either
 * field. findRequiredView fails with the quoted field description when an id is missing. A null
 * swipeRefreshLayout is what the fragment's Handler checks.
 */
package com.miremex.usercenter.order;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;
import com.miremex.library.widget.MyListView;
import com.miremex.widget.MySwipeRefreshLayout;

public class OrderListFragmentV2$$ViewInjector<T extends com.miremex.usercenter.order.OrderListFragmentV2> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swiperefreshlayout_orderlist, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swiperefreshlayout_orderlist, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.listview_orderlist, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview_orderlist, "field 'listView'");
  }

  @Override public void reset(T target) {
    target.swipeRefreshLayout = null;
    target.listView = null;
  }
}
