/*
 * A FragmentPagerAdapter over a fragment list and a title array, both supplied by the caller.
 * getItem and getCount read the list and getPageTitle reads the array, so the array needs at least
 * as many entries as there are fragments.
 */
package com.miremex.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.List;

/**
 * Fragment pages with tab titles: the tab strip reads each page's title from getPageTitle, so
 * titles[i] belongs to fragments[i].
 */
public class NftsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference, so the page count follows the caller's list.
     */
    private List<Fragment> fragments;

    /**
     * Indexed by page position, in the same order as the fragments.
     */
    private String[] titles;

    /**
     * The pager is the one this adapter is set on; this class does not listen to it (see
     * MyPagerAdapter).
     */
    public NftsPagerAdapter(FragmentManager fm, List<Fragment> fragments, ViewPager viewPager, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for this only when its manager holds no fragment yet for the
        // position; later visits reuse the fragment it already has.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexed directly. With 3 pages the tab strip reads titles[0] through titles[2].
        return titles[position];
    }
}
