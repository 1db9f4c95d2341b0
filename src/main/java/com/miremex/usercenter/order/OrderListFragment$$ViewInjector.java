/*
 * Binds the order list fragment's two view fields to views found by id in the given source, and
 * clears them again. inject must run before the fragment uses swipeRefreshLayout or listView.
 * findRequiredView reports the quoted field description when an id is missing. reset nulls both
 * fields, and the fragment's Handler treats a null swipeRefreshLayout as a sign that the views are
 * gone.
 */
package com.miremex.usercenter.order;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;
import com.miremex.library.widget.MyListView;
import com.miremex.widget.MySwipeRefreshLayout;

public class OrderListFragment$$ViewInjector<T extends com.miremex.usercenter.order.OrderListFragment> implements ButterKnife.Injector<T> {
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
