/*
 * Extends NftsPagerAdapter with page-change callbacks that are registered on the pager during
 * construction and do nothing here. A subclass overrides only the callback it needs, most often
 * onPageSelected.
 */
package com.miremex.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import java.util.List;

/**
 * NftsPagerAdapter that also follows its pager's page changes: subclasses override onPageSelected
 * to act on the selected page.
 */
public class MyPagerAdapter extends NftsPagerAdapter implements ViewPager.OnPageChangeListener {

    public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments, ViewPager viewPager, String[] titles) {
        // The base stores the fragments and titles; the pager is passed on as well.
        super(fm, fragments, viewPager, titles);
        // Added as an extra listener, so a tab strip that sets the pager's own listener does not
        // replace it.
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * The pager calls this with the new page's index each time a different page is selected.
     */
    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
