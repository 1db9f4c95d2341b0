/*
 * Ties a ViewPager of fragments to a row of TabButtons: tapping a button jumps the pager to its
 * index, and a page change highlights the matching button. The adapter registers itself as the
 * pager's page listener in its constructor. On a page change it pauses the old fragment, resumes
 * the new one if added, and tells an optional listener the new position.
 */
package com.miremex.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.miremex.widget.tabButton.TabButton;

import java.util.List;

/**
 * tab 切换，公用Adapter
 */
public class HomeTabAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {
    /**
     * Assumes page 0 is shown first; onPageSelected pauses whichever fragment this index names.
     */
    private int currentPageIndex = 0;

    private List<Fragment> fragments;

    private OnTabSelectChangeListener onTabSelectChangeListener;

    private List<TabButton> tabButtons;


    private ViewPager viewPager;

    public interface OnTabSelectChangeListener {
        public void onChange(int position);
    }


    public HomeTabAdapter(FragmentManager fm, List<Fragment> fragments, List<TabButton> tabButtons, ViewPager viewPager) {
        super(fm);
        this.fragments = fragments;

        this.tabButtons = tabButtons;
        this.viewPager = viewPager;
        // Self-registration means constructing the adapter is enough to keep tabs and pages in
        // sync.
        this.viewPager.addOnPageChangeListener(this);
        initTabs();

    }


    public void setOnTabSelectChangeListener(OnTabSelectChangeListener onTabSelectChangeListener) {
        this.onTabSelectChangeListener = onTabSelectChangeListener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Fragment lifecycle methods are called directly so that only the visible tab behaves as
        // resumed while the pager keeps its neighbours loaded.
        fragments.get(currentPageIndex).onPause(); // 暂停当前tab
        if (fragments.get(position).isAdded()) {
            fragments.get(position).onResume(); // 启动目标tab的onResume()
        }
        currentPageIndex = position;
        if (onTabSelectChangeListener != null) {
            onTabSelectChangeListener.onChange(position);
        }


        // Exactly one button ends up selected; buttons beyond the fragment count are still cleared
        // here.
        for (int i = 0; i < tabButtons.size(); i++) {
            if (i == currentPageIndex) {
                tabButtons.get(i).setSelectState(true);
            } else {
                tabButtons.get(i).setSelectState(false);
            }
        }


    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


    private void initTabs() {
        // Iterates over fragments, so tabButtons must hold at least as many entries as there are
        // fragments.
        for (int i = 0; i < fragments.size(); i++) {
            final int index = i;
            tabButtons.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Jumps without animation; a change of page then reaches onPageSelected, which
                    // updates the button states.
                    viewPager.setCurrentItem(index, false);
                }
            });
        }

    }

}
