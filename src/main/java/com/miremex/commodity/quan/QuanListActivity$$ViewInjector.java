/*
 * Binds the three views of QuanListActivity through ButterKnife: inject looks up each required
 * view by id in the source, casts it to the field's type and stores it on the target, and reset
 * clears the same three fields so the activity no longer holds the views.
 */
package com.miremex.commodity.quan;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.miremex.R;
import com.miremex.library.widget.MyListView;
import com.miremex.widget.MySwipeRefreshLayout;

public class QuanListActivity$$ViewInjector<T extends com.miremex.commodity.quan.QuanListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is the description ButterKnife uses in its error when the view is
    // missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.listview_quan, "field 'listview'");
    target.listview = (MyListView) finder.castView(view, R.id.listview_quan, "field 'listview'");
    view = finder.findRequiredView(source, R.id.swiperefreshlayout_quan, "field 'swipeLayout'");
    target.swipeLayout = (MySwipeRefreshLayout) finder.castView(view, R.id.swiperefreshlayout_quan, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.bindquan_bn_quan, "field 'bindQuan_bn'");
    target.bindQuan_bn = (Button) finder.castView(view, R.id.bindquan_bn_quan, "field 'bindQuan_bn'");
  }

  @Override public void reset(T target) {
    target.listview = null;
    target.swipeLayout = null;
    target.bindQuan_bn = null;
  }
}
