/*
 * Home screen fragment with three tabbed pages. It builds its pages lazily: nothing is created
 * until the first time it becomes visible to the user. At that point it creates the page
 * fragments, wires them into the view pager through an NftsPagerAdapter, and links the tab strip
 * and the message-center button. Activity results reach the first page through the reference kept
 * in homeShowFragment.
 */
package com.miremex.commodity.main;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.commodity.home.HomeShowFragmentV2;
import com.miremex.commodity.home.HomeShowListViewFragmentV2;
import com.miremex.common.MainActivity;
import com.miremex.common.adapter.NftsPagerAdapter;
import com.miremex.common.base.common.BaseFragmentV2;
import com.miremex.common.util.UIHelper;
import com.miremex.library.widget.PagerSlidingTabStrip;
import com.miremex.widget.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class MainPagerFragmentV2 extends BaseFragmentV2 {

    private final String TAG = MainPagerFragmentV2.class.getSimpleName();
    private MainActivity mainActivity;

    @InjectView(R.id.tab_main)
    PagerSlidingTabStrip tabStrip;
    @InjectView(R.id.viewpager_main)
    MyViewPager viewPager;
    @InjectView(R.id.msg_bn_mainpager)
    Button msgcenter_bn;
    /**
     * Titles are matched to pages by position, so this order must follow the order in which
     * initDatas adds fragments.
     */
    private final String[] TITLES =
            {"推荐", "最新", "专场"};
    private List<Fragment> fragments;
    FragmentManager fm;
    /**
     * The first page is kept so onActivityResult can forward results to it. It is assigned only in
     * initDatas.
     */
    private Fragment homeShowFragment;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_main_pager_v2;
    }

    @Override
    protected void initViewsAndEvents() {
        // This cast requires the fragment to be hosted by MainActivity, or it throws
        // ClassCastException.
        mainActivity = (MainActivity) mContext;
    }

    /**
     * initDatas must run before initViews, because the adapter is built from the fragments list.
     */
    @Override
    protected void onFirstUserVisible() {
        initDatas();
        initViews();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    private void initDatas() {
        fragments = new ArrayList<>();
        homeShowFragment = new HomeShowFragmentV2();
        fragments.add(homeShowFragment);
        fragments.add(new HomeShowListViewFragmentV2());
        fragments.add(new SpecialFragment());
    }

    private void initViews() {

        // The child fragment manager scopes the pages to this fragment rather than the activity.
        NftsPagerAdapter pagerAdapter = new NftsPagerAdapter(getChildFragmentManager(), fragments, viewPager, TITLES);

        viewPager.setAdapter(pagerAdapter);
        // With a limit of 5 and only three pages, every page stays alive once created.
        viewPager.setOffscreenPageLimit(5);

        tabStrip.setTextSize(16);
        tabStrip.setTextColorResource(R.color.white);
        tabStrip.setShouldWrapIndicatorWidth(true);
        tabStrip.setViewPager(viewPager);
        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        msgcenter_bn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the message center from the host activity.
                UIHelper.showMessageCenter(mainActivity);
            }
        });
    }

    /**
     * get viewpager
     */
    public MyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Works only after the fragment has been shown once, since homeShowFragment is set in
        // initDatas.
        homeShowFragment.onActivityResult(requestCode, resultCode, data);
    }
}
