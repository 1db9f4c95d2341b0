/*
 * Binds InfoReviewActivity's views. It finds the tab strip and view pager by ID and stores them in
 * the target's fields, then wires the back button to target.back(). findRequiredView fails when a
 * view is missing, and its message names the field or method. reset clears only the two fields,
 * leaving the click listener attached.
 */
package com.miremex.commodity.info_detail;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miremex.R;
import com.miremex.library.widget.PagerSlidingTabStrip;

public class InfoReviewActivity$$ViewInjector<T extends InfoReviewActivity> implements ButterKnife.Injector<T>{
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tabstrip_inforeviewactivity, "field 'tabStrip'");
        target.tabStrip = finder.castView(view, R.id.tabstrip_inforeviewactivity, "field 'tabStrip'");
        view = finder.findRequiredView(source, R.id.viewpager_inforeviewactivity, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewpager_inforeviewactivity, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.back_bn_inforeviewactivity, "method 'back'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.back();
                    }
                });
    }

    @Override public void reset(T target) {
        target.tabStrip = null;
        target.viewPager = null;
    }
}
