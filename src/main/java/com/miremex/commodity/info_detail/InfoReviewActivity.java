/*
 * Shows an item's reviews as two tab pages in a ViewPager. onCreate sets the layout, injects views
 * and hides the top bar. initDatas then reads the intent extras and builds both fragments, and
 * initViews hands them to NftsPagerAdapter; this order matters because the adapter needs the
 * fragment list. The tab strip is styled and bound to the pager. The second tab opens first only
 * when the review-first flag is set and the purchasing extra equals 1.
 */
package com.miremex.commodity.info_detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.miremex.R;
import com.miremex.common.adapter.NftsPagerAdapter;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.library.DebugUtil;
import com.miremex.library.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 货物评论页面
 *
 */
public class InfoReviewActivity extends BackBnBaseActivityV2 {
    @InjectView(R.id.tabstrip_inforeviewactivity)
    PagerSlidingTabStrip tabStrip;

    @InjectView(R.id.viewpager_inforeviewactivity)
    ViewPager viewPager;

    private List<Fragment> fragments;
    /**
     * Titles are matched to fragments by index: 0 is the InfoReviewFragment page and 1 the
     * OrderCommodityReviewFragment page.
     */
    private String[] TITLES = {"比友跟帖","到手评价"};
    private String infoUrl;
    private int infoID, isPurchasing;
    private boolean iscommodityReviewFirst;

    @OnClick(R.id.back_bn_inforeviewactivity)
    void back() {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_inforeview);
        // Must follow setContentLayout so the IDs resolve; it fills tabStrip and viewPager for
        // initViews.
        ButterKnife.inject(this);
        hideTopBar();

        // Must precede initViews, since fragments stays null until initDatas builds it.
        initDatas();
        initViews();

        DebugUtil.i("hello");
    }

    private void initViews() {
        NftsPagerAdapter pagerAdapter = new NftsPagerAdapter(getSupportFragmentManager(), fragments, viewPager, TITLES);
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setTextSize(15);
        tabStrip.setTabTextSelectedColorResource(R.color.barcolor);
// 字体正常状态颜色
        tabStrip.setTextColorResource(R.color.textcolor_828282);
        tabStrip.setShouldWrapIndicatorWidth(true);
        // The pager already has its adapter here, so the strip can build one tab per title.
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

        // With the flag true and ispurchasing 1 the pager jumps to page 1; true with 0, or false
        // with 1, stays on page 0.
        if (iscommodityReviewFirst && isPurchasing==1) {
            viewPager.setCurrentItem(1);
        }
    }

    private void initDatas() {
        // Missing extras fall back to 0 for infoid and ispurchasing, false for the flag and null
        // for infourl.
        infoID = getIntent().getIntExtra("infoid", 0);
        infoUrl = getIntent().getStringExtra("infourl");
        isPurchasing = getIntent().getIntExtra("ispurchasing", 0);
        iscommodityReviewFirst = getIntent().getBooleanExtra("iscommodityReviewFirst", false);

        fragments = new ArrayList<>();
        fragments.add(InfoReviewFragment.creatInfoReviewFragment(infoID, infoUrl));
        fragments.add(OrderCommodityReviewFragment.creatOrderCommodityReviewFragment(infoID));
    }
}
