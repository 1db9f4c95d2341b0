/*
 * Presents category, brand and a third tab in a pager under a tab strip, with a disabled search
 * bar that opens search history. Setup wires the bar and a page listener, while the pages, adapter
 * and tab styling are built only on first visibility. Selecting the last page opens the hot-sell
 * board screen without recording it. On each later visibility the pager jumps back to the last
 * recorded page.
 */
package com.miremex.commodity.main;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.commodity.search.BrandFragmentV2;
import com.miremex.commodity.search.CategoryFragment;
import com.miremex.common.adapter.NftsPagerAdapter;
import com.miremex.common.base.common.BaseFragmentV2;
import com.miremex.common.util.UIHelper;
import com.miremex.library.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class SearchAndCategoryFragmentV2 extends BaseFragmentV2 {

    /**
     * Tab titles in the same order as the fragments added in onFirstUserVisible; both go to the
     * adapter together.
     */
    private final String[] TITLES = {"分类", "品牌", "榜单"};
    public List<Fragment> fragments = new ArrayList<Fragment>();
    @InjectView(R.id.tabs_fragment_searchandcategory_v2)
    PagerSlidingTabStrip tabs;
    @InjectView(R.id.pager_fragment_searchandcategory_v2)
    ViewPager pager;
    @InjectView(R.id.keyword_tv_searchbar)
    TextView keyword_tv;
    @InjectView(R.id.search_bar_layout_merge)
    LinearLayout search_bar_layout;


    /**
     * Index of the last page selected other than the last one. It starts at 0, so returning before
     * any other selection lands on the first tab.
     */
    int preIndex;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_searchandcategory_v2;
    }

    @Override
    protected void initViewsAndEvents() {
        keyword_tv.setEnabled(false);
        search_bar_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showSearchHistoryActivityV2((Activity) mContext, "");
            }
        });


        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With three pages the last index is 2, so selecting it launches the board screen
                // and leaves preIndex unchanged. While fragments is empty the last index is -1,
                // which no position matches.
                if (position == (fragments.size() - 1)) {
                    UIHelper.showHotSellBoardActivity((Activity) mContext);
                } else {
                    preIndex = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onFirstUserVisible() {

        setCustomHintView(contentView);

        Fragment biLeiFragment = new CategoryFragment();
        fragments.add(biLeiFragment);


        Fragment brandFragment = new BrandFragmentV2();
        fragments.add(brandFragment);

        // A plain Fragment fills the third slot; selecting it is handled by the page listener, not
        // by its content.
        Fragment bangdanFragment = new Fragment();
        fragments.add(bangdanFragment);

        NftsPagerAdapter homePagerAdapter = new NftsPagerAdapter(getSupportFragmentManager(), fragments, pager, TITLES);

        pager.setAdapter(homePagerAdapter);


        tabs.setTextSize(15);

        tabs.setViewPager(pager);
        tabs.setShouldWrapIndicatorWidth(true);
        tabs.setIndicatorColorResource(R.color.barcolor);


    }


    @Override
    protected void onUserVisible() {
        if (pager != null) {
            // Moves back to the recorded tab without animation. For example, after going from
            // index 1 to the last tab, preIndex is still 1, so the pager returns there.
            pager.setCurrentItem(preIndex, false);
        }
    }

    @Override
    protected void onUserInvisible() {

    }

    private void complete() {
        hideLoadingBar();
    }


}
