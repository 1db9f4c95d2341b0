/*
 * Backs the pager with a list given by the caller. getCount is the list size, and getItem returns
 * the fragment at that index, which FragmentPagerAdapter then manages under the given
 * FragmentManager.
 */
package com.miremex.library;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.List;

/**
 * Pages over a fixed list of fragments. The caller sets it on the ViewPager it passes in; doing that
 * here would run before a subclass (TabsTripPagerAdapter) has set its page titles.
 */
public class FragmentViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public FragmentViewPagerAdapter(FragmentManager fragmentManager, ViewPager viewPager, List<Fragment> fragments) {
        super(fragmentManager);
        // The list is stored as passed, not copied, so later changes to it show through getCount
        // and getItem.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
