/*
 * Fetches a list of tag beans over the network and turns each one into a tab title and a
 * HotSellFragment, then wires them into a view pager and a combined tab strip. onCreate registers
 * the network callback before calling getData, so a successful refresh lands in initAfterGetData.
 * That method fills titles, then fragments, then the pager, because the adapter needs both arrays.
 * A timeout shows an error view whose click calls getData again, and an empty result shows the
 * empty view. Tag taps in the popup arrive as EventBus messages and move the pager.
 */
package com.miremex.commodity.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.commodity.home.HotSell.HotSellFragment;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.Special.HotSellTagBean;
import com.miremex.common.util.nfts.net.impl.GetHotCommoditysTypeV2;
import com.miremex.common.util.nfts.net.inter.ArrayNetDataCallBackV2;
import com.miremex.widget.MyViewPager;
import com.miremex.widget.TabStrip.HotSellCombineTabStrip;
import com.miremex.widget.pop_window.HotSellTagPopupWindow;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HotSellBoardActivity extends BackBnBaseActivityV2 {

    /**
     * Looked up with findViewById right after setContentLayout, unlike tabStrip, which is
     * injected.
     */
    MyViewPager viewPager;

    @InjectView(R.id.hotsell_tabstrip)
    HotSellCombineTabStrip tabStrip;

    /**
     * Tags from the last successful refresh; titles and fragments are built from it in order, so
     * index i in each refers to the same tag.
     */
    ArrayList<HotSellTagBean> list;
    String[] titles;
    private GetHotCommoditysTypeV2 getHotSellType;
    private List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getHotSellType = new GetHotCommoditysTypeV2(this);
        // The callback is set before getData runs in this same method, so the first refresh
        // already has a handler for its result.
        getHotSellType.setArrayNetDataCallBack(new ArrayNetDataCallBackV2<HotSellTagBean>() {
            @Override
            public void onRefreshNoMore() {
                Log.d("debug", "?");
                showEmptyView();
            }

            @Override
            public void onRefreshSuccess(List<HotSellTagBean> hotSellTagBeen) {
                Log.d("", "onRefreshSuccess: " + hotSellTagBeen.size());
                // Copying into a new ArrayList keeps list independent of the collection the loader
                // passed in.
                list = new ArrayList<HotSellTagBean>(hotSellTagBeen);
                initAfterGetData();
            }

            @Override
            public void onRefreshTimeout() {
                Log.d("debug", "?");
                showNetErrorView(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }

            @Override
            public void onLoadMoreNoMore() {
                Log.d("debug", "?");
            }

            @Override
            public void onLoadMoreSuccess(List<HotSellTagBean> hotSellTagBeen) {
                Log.d("debug", "?");
            }

            @Override
            public void onLoadMoreTimeout() {
                Log.d("debug", "?");
            }

            @Override
            public void onComplete() {
                Log.d("debug", "?");
            }
        });
        setContentLayout(R.layout.activity_hotsell);
        viewPager = (MyViewPager) findViewById(R.id.pager);
        changeBarTheme(1);

        String title = "热销榜";

        setTitle(title);
        // Registration lets onEventMainThread receive tag click messages; onDestroy undoes it.
        EventBus.getDefault().register(this);
        getData();
    }

    private void initAfterGetData() {
        // Titles are indexed like list: with tags A, B, C, titles becomes {A, B, C}. An empty list
        // gives an empty array and no fragments.
        titles = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            titles[i] = list.get(i).getCatName();
        }
        // The popup gets the same titles array, so an index it reports matches a pager position.
        tabStrip.initPopWindow(this, titles);
        initFragments();
        initView();
        hideLoadingBar();
    }

    private void initView() {
        HotSellBoardPagerAdapter pagerAdapter = new HotSellBoardPagerAdapter(getSupportFragmentManager(), fragments, viewPager, titles);
        pagerAdapter.setPageSelectedCallback(new HotSellBoardPagerAdapter.PageSelectedCallback() {
            @Override
            public void onPageSelected(int index) {
                // Keeps the strip's selected tag in step with the pager. The cast holds because
                // initFragments adds only HotSellFragment instances.
                tabStrip.setTagIndex(index);
                HotSellFragment f = (HotSellFragment) fragments.get(index);
                f.onFirstUserVisible();
            }
        });
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to five pages on each side of the current one alive; with six tags, all six
        // fragments stay in memory once created.
        viewPager.setOffscreenPageLimit(5);
        tabStrip.setViewPager(viewPager);
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        HotSellFragment f;
        for (HotSellTagBean b : list) {
            f = HotSellFragment.creatHotSellFragmentWithCatUrl(b.getCatUrl());
            fragments.add(f);
        }
        try {
            // Only the first page is flagged to refresh. With no tags, get(0) throws; the catch
            // prints it so setup still reaches initView and hideLoadingBar.
            HotSellFragment hotSellFragment = (HotSellFragment) fragments.get(0);
            hotSellFragment.setShouldRefesh(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getData() {
        // The loading bar is hidden again in initAfterGetData after a successful refresh.
        showLoadingBar();
        getHotSellType.refreshData("");
    }

    /**
     * The greenrobot EventBus calls this method on the main thread for each TagClickMessage posted
     * while the activity is registered; m.index is used directly as the pager position.
     */
    public void onEventMainThread(HotSellTagPopupWindow.TagClickMessage m) {
        viewPager.setCurrentItem(m.index);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // getHotSellType is created in onCreate, so the check only matters if onCreate did not get
        // that far.
        if(getHotSellType != null){
            getHotSellType.closeListener();
        }

    }
}
