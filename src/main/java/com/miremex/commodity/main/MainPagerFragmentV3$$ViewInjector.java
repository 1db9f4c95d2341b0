/*
 * Binds MainPagerFragmentV3's six injected views from the layout source: tab strip, view pager,
 * message button, search bar, badge and message-center container. Every reference is cleared on
 * reset.
 */
package com.miremex.commodity.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;

import com.miremex.R;
import com.miremex.library.widget.PagerSlidingTabStrip;
import com.miremex.widget.MyViewPager;
import com.miremex.widget.hintview.BadgeView;

public class MainPagerFragmentV3$$ViewInjector<T extends MainPagerFragmentV3> implements ButterKnife.Injector<T>{
    /**
     * Each view is looked up by id with findRequiredView, which fails with the quoted field name
     * if the id is absent. castView then converts it to the field's type. The last three bindings
     * exist only in V3.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tab_main, "field 'tabStrip'");
        target.tabStrip = finder.castView(view, R.id.tab_main, "field 'tabStrip'");
        view = finder.findRequiredView(source, R.id.viewpager_main, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewpager_main, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.msg_bn_mainpager, "field 'msgcenter_bn'");
        target.msgcenter_bn = finder.castView(view, R.id.msg_bn_mainpager, "field 'msgcenter_bn'");
        view = finder.findRequiredView(source, R.id.search_bar_layout_merge, "field 'searchBar'");
        target.searchBar = finder.castView(view, R.id.search_bar_layout_merge, "field 'searchBar'");
        view = finder.findRequiredView(source, R.id.badge_msgcenter, "field 'badgeView'");
        target.badgeView = finder.castView(view, R.id.badge_msgcenter, "field 'badgeView'");
        view = finder.findRequiredView(source, R.id.ll_msg_center, "field 'msg_center'");
        target.msg_center = finder.castView(view, R.id.ll_msg_center, "field 'msg_center'");
    }

    /**
     * Clears all six bound references, matching inject one for one.
     */
    @Override public void reset(T target) {
        target.tabStrip = null;
        target.viewPager = null;
        target.msgcenter_bn = null;
        target.searchBar = null;
        target.badgeView = null;
        target.msg_center = null;
    }
}
