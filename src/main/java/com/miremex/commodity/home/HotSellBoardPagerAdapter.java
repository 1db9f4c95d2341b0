/*
 * Extends MyPagerAdapter only to pass page-selection events on to one optional callback, which the
 * activity uses to sync its tab strip.
 */
package com.miremex.commodity.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.miremex.common.adapter.MyPagerAdapter;

import java.util.List;

public class HotSellBoardPagerAdapter extends MyPagerAdapter  {

    private PageSelectedCallback callback;

    public HotSellBoardPagerAdapter(FragmentManager fm, List<Fragment> fragments, ViewPager viewPager, String[] Titles) {
        super(fm, fragments, viewPager,Titles);
    }

    @Override
    public void onPageSelected(int index) {
        // The base class handles the selection first; the callback then runs only if
        // setPageSelectedCallback gave it a non-null value.
        super.onPageSelected(index);
        if (callback != null) {
            callback.onPageSelected(index);
        }
    }

    public void setPageSelectedCallback(PageSelectedCallback callback) {
        this.callback = callback;
    }

    public interface PageSelectedCallback {
        void onPageSelected(int index);
    }
}
