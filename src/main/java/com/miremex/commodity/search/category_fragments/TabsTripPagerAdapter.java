/*
 * Fragment pager adapter for tabs. It passes the fragments and pager on to
 * FragmentViewPagerAdapter and takes each tab's title from a parallel list by position.
 */
package com.miremex.commodity.search.category_fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.miremex.library.FragmentViewPagerAdapter;

import java.util.List;

public class TabsTripPagerAdapter extends FragmentViewPagerAdapter {
    private List<String> pagerTitles;

    public TabsTripPagerAdapter(FragmentManager fragmentManager, ViewPager mViewPager, List<Fragment> fragments, List<String> pagerTitles) {
        super(fragmentManager, mViewPager, fragments);
        this.pagerTitles = pagerTitles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // pagerTitles needs an entry for every page. A shorter list makes get throw
        // IndexOutOfBoundsException.
        return pagerTitles.get(position);
    }

}
