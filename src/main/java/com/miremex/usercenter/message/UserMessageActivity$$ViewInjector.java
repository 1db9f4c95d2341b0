package com.miremex.usercenter.message;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.miremex.R;
import com.miremex.library.widget.PagerSlidingTabStrip;
import com.miremex.widget.hintview.BadgeView;

public class UserMessageActivity$$ViewInjector<T extends com.miremex.usercenter.message.UserMessageActivity> implements
		ButterKnife.Injector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tabs_userreview, "field 'tabs'");
		target.tabs = finder.castView(view, R.id.tabs_userreview, "field 'tabs'");
		view = finder.findRequiredView(source, R.id.pager_userreview, "field 'pager'");
		target.pager = finder.castView(view, R.id.pager_userreview, "field 'pager'");
		view = finder.findRequiredView(source, R.id.commodity_message_badge_view, "field 'commodity_bv'");
		target.commodity_bv = finder.castView(view, R.id.commodity_message_badge_view, "field 'commodity_bv'");
		view = finder.findRequiredView(source, R.id.shareorder_message_badge_view, "field 'shareorder_bv'");
		target.shareorder_bv = finder.castView(view, R.id.shareorder_message_badge_view, "field 'shareorder_bv'");
		view = finder.findRequiredView(source, R.id.system_message_badge_view, "field 'system_bv'");
		target.system_bv = finder.castView(view, R.id.system_message_badge_view, "field 'system_bv'");
		view = finder.findRequiredView(source, R.id.badge_layout, "field 'badge_layout'");
		target.badge_layout = finder.castView(view, R.id.badge_layout, "field 'badge_layout'");
	}

	@Override
	public void reset(T target) {
		target.tabs = null;
		target.pager = null;
		target.commodity_bv = null;
		target.shareorder_bv = null;
		target.system_bv = null;
		target.badge_layout = null;
	}
}
