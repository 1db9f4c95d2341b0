/*
 * Binds UserAddressListActivity's two annotated view fields to their views by ID, and clears them
 * again. inject finds each required view in source and casts it to the field's type. The quoted
 * field name is passed along with the ID for the finder's error message.
 */
package com.miremex.usercenter.address;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;
import com.miremex.library.widget.MyListView;
import com.miremex.widget.MySwipeRefreshLayout;

public class UserAddressListActivity$$ViewInjector<T extends UserAddressListActivity> implements ButterKnife.Injector<T>{
	  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
	    View view;
	    view = finder.findRequiredView(source, R.id.address_lv_useraddress, "field 'listView'");
	    target.listView = (MyListView) finder.castView(view, R.id.address_lv_useraddress, "field 'listView'");
	    view = finder.findRequiredView(source, R.id.swiperefreshlayout_useradderss, "field 'swipeRefreshLayout'");
	    target.swipeRefreshLayout = (MySwipeRefreshLayout) finder.castView(view, R.id.swiperefreshlayout_useradderss, "field 'swipeRefreshLayout'");
	  }

	  /**
	   * Nulls both fields so the activity no longer references the views after unbinding.
	   */
	  @Override public void reset(T target) {
	    target.listView = null;
	    target.swipeRefreshLayout = null;
	  }
	}
