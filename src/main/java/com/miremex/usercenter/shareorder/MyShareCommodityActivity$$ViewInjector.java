/*
 * Binds the two views of MyShareCommodityActivity in the way the ButterKnife Injector interface
 * defines: inject looks up the tab strip and view pager by id and casts them into the target's
 * fields, and reset clears both fields.
 */
package com.miremex.usercenter.shareorder;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;
import com.miremex.library.widget.PagerSlidingTabStrip;

public class MyShareCommodityActivity$$ViewInjector<T extends MyShareCommodityActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object object) {
        View view;
        // findRequiredView fails if the id is missing from the layout; the field text is used only
        // in that error message.
        view = (View) finder.findRequiredView(object, R.id.tab_mysharecommodity, "field 'tabStrip'");
        target.tabStrip = (PagerSlidingTabStrip) finder.castView(view, R.id.tab_mysharecommodity, "field 'tabStrip'");

        view = (View) finder.findRequiredView(object, R.id.viewpager_mysharecommodity, "field 'viewPager'");
        target.viewPager = (ViewPager) finder.castView(view, R.id.viewpager_mysharecommodity, "field 'viewPager'");

    }

    @Override
    public void reset(T target) {
        target.tabStrip = null;
        target.viewPager = null;
    }

}
