/*
 * Screen where the user picks one commodity to attach to a shared order, with three tabbed pages
 * for purchase history, cart and collection. onCreate sets the layout, binds views, builds the
 * fragments and then wires them to the pager and tab strip. Each page calls selectCommodity on
 * tap, which puts the chosen ShareCommodityInfo into the result Intent and closes the screen.
 */
package com.miremex.usercenter.shareorder;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.adapter.NftsPagerAdapter;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.usercenter.ShareCommodityInfo;
import com.miremex.library.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class MyShareCommodityActivity extends BackBnBaseActivityV2 {
    @InjectView(R.id.tab_mysharecommodity)
    PagerSlidingTabStrip tabStrip;
    @InjectView(R.id.viewpager_mysharecommodity)
    ViewPager viewPager;

    /**
     * Extra key under which the chosen ShareCommodityInfo is returned to the caller.
     */
    public static final String SHARECOMMODITYINFO_KEY = "ShareCommodityInfo";
    private List<Fragment> fragments;

    /**
     * Tab titles, in the same order as the fragments added in initDatas.
     */
    private final String[] TITLES = { "购买记录", "购物车", "收藏" };

    public static final int COMMODITY_REQUEST_CODE = 0X7B;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_mysharecommodity);
        // Runs after setContentLayout, because the views it binds must already be inflated.
        ButterKnife.inject(this);
        setTitle("选择晒单商品");
        // Must come before initViews, as the pager adapter there is given this fragments list.
        initDatas();
        initViews();
    }

    private void initDatas() {
        fragments = new ArrayList<Fragment>();
        fragments.add(new MyOrderCommodityFragmentV2());
        fragments.add(new MyCartCommodityFragment());
        fragments.add(new MyCollectionCommodityFragmentV2());
    }

    private void initViews() {
        // Converts 2 dp to whole pixels for the current screen density.
        tabStrip.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));

        // Five is more than the three pages, so every page stays alive and keeps its loaded data
        // when the user switches tabs.
        viewPager.setOffscreenPageLimit(5);
        NftsPagerAdapter adapter = new NftsPagerAdapter(getSupportFragmentManager(), fragments,viewPager,TITLES);
        viewPager.setAdapter(adapter);

        tabStrip.setTextSize(16);
        tabStrip.setBackgroundColor(getResources().getColor(R.color.miremex_white));
        tabStrip.setIndicatorColorResource(R.color.miremex_primary);

        // Called after the pager has its adapter, so the strip can read the page count and titles.
        tabStrip.setViewPager(viewPager);
        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override public void onPageSelected(int position) {

            }

            @Override public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 选中某一个用晒单商品
     * @param shareCommodityInfo
     */
    public void selectCommodity(ShareCommodityInfo shareCommodityInfo){
        // A null selection is ignored and the screen stays open.
        if (shareCommodityInfo != null){
            Bundle b = new Bundle();
            b.putSerializable(SHARECOMMODITYINFO_KEY,shareCommodityInfo);
            // The launching Intent is reused as the result, with the chosen info added to its
            // extras.
            getIntent().putExtras(b);
            setResult(RESULT_OK,getIntent());
            finish();
        }
    }
}
