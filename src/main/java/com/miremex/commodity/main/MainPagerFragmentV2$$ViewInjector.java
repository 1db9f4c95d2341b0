/*
 * Binds MainPagerFragmentV2's three injected views (tab strip, view pager, message button) from
 * the layout source, and clears them again on reset.
 */
package com.miremex.commodity.main;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.miremex.R;
import com.miremex.library.widget.PagerSlidingTabStrip;
import com.miremex.widget.MyViewPager;

public class MainPagerFragmentV2$$ViewInjector<T extends MainPagerFragmentV2> implements ButterKnife.Injector<T>{
    /**
     * For each field, findRequiredView fails if the id is missing from the source, and castView
     * converts the result to the field's type. The quoted field name is used in those failure
     * messages.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tab_main, "field 'tabStrip'");
        target.tabStrip = finder.castView(view, R.id.tab_main, "field 'tabStrip'");
        view = finder.findRequiredView(source, R.id.viewpager_main, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewpager_main, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.msg_bn_mainpager, "field 'msgcenter_bn'");
        target.msgcenter_bn = finder.castView(view, R.id.msg_bn_mainpager, "field 'msgcenter_bn'");
    }

    /**
     * Nulls every reference set in inject so the target keeps no views after reset.
     */
    @Override public void reset(T target) {
        target.tabStrip = null;
        target.viewPager = null;
        target.msgcenter_bn = null;
    }
}
