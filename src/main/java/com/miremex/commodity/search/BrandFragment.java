/*
 * Shows a list of hot brand groups with pull-to-refresh. Setup starts a hot brand request and
 * registers one callback whose three outcomes drive the screen. Success builds a fresh adapter and
 * wires its clicks; empty and failure only clear the indicators, and failure also offers a retry.
 * Every load, whether first, swiped or retried, goes through onRefresh, which just starts the
 * request again.
 */
package com.miremex.commodity.search;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.commodity.main.adapter.HotBrandAdapter;
import com.miremex.common.base.common.BaseFragmentV2;
import com.miremex.common.bean.search.HotCatBrandBean;
import com.miremex.common.bean.search.HotCatBrandListBean;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.util.EventUtil;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.impl.GetHotCatBrandNetData;
import com.miremex.widget.NftsRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrandFragment extends BaseFragmentV2 implements SwipeRefreshLayout.OnRefreshListener {

    @InjectView(R.id.recyclerview_fragment_brand)
    NftsRecyclerView recyclerView;
    @InjectView(R.id.swipelayout_fragment_brand)
    SwipeRefreshLayout swipeRefreshLayout;
    private GetHotCatBrandNetData getHotCatBrandNetData;
    private HotBrandAdapter hotBrandAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_brand;
    }

    /**
     * Runs once the injected views exist. The loading bar shown here stays up until the success or
     * empty callback hides it.
     */
    @Override
    protected void initViewsAndEvents() {
        showLoadingBar();
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.category_tv_bg_gray));
        getHotCatBrandNetData = new GetHotCatBrandNetData(mContext);

        this.onRefresh();
        getHotCatBrandNetData.setHotCatBrandNetDataCallBack(new GetHotCatBrandNetData.HotCatBrandNetDataCallBack() {
            @Override
            public void onSuccess(List<HotCatBrandListBean> hotCatBrandListBeanList) {
                swipeRefreshLayout.setRefreshing(false);
                hotBrandAdapter = new HotBrandAdapter(hotCatBrandListBeanList, mContext);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView.setAdapter(hotBrandAdapter);
                hideLoadingBar();

                // The "all brands" title opens the brand search screen. A brand row opens search
                // results for that brand and logs a click event.
                hotBrandAdapter.setOnHotBrandClickListener(new HotBrandAdapter.OnHotBrandClickListener() {
                    @Override
                    public void onAllBrandTitleClick() {
                        UIHelper.showSearchBrandActivity((Activity)mContext);
                    }

                    @Override
                    public void onBrandItemClick(HotCatBrandBean hotCatBrandBean) {

                        // Wraps the tapped brand as a tag whose type is the BrandUrl name, passing
                        // its url, name, English name, an empty string and its logo.
                        HotTagGroupBean hotTagGroupBean = new HotTagGroupBean(HotTagGroupBean.TagType.BrandUrl.name(),
                                hotCatBrandBean.getStrBrandUrl(),
                                hotCatBrandBean.getStrBrandName(),
                                hotCatBrandBean.getStrBrandEngName(),
                                "",
                                hotCatBrandBean.getStrBrandLogo());

                        UIHelper.showSearchResultV3((Activity)mContext, hotTagGroupBean);

                        // The event carries the group and tag urls read back from the bean just
                        // built, not from the brand bean directly.
                        Map<String, String> map = new HashMap<>();
                        map.put("GroupUrl", hotTagGroupBean.getStrGroupUrl());
                        map.put("TagUrl", hotTagGroupBean.getStrTagUrl());
                        EventUtil.onEvent(mContext, EventUtil.EventID.SearchCategoryCellClick,map);
                    }
                });

            }

            @Override
            public void onEmpty() {
                swipeRefreshLayout.setRefreshing(false);
                hideLoadingBar();
            }

            @Override
            public void onFailure() {
                swipeRefreshLayout.setRefreshing(false);
                // The swipe spinner stops, but the loading bar is left as it is until a retry
                // succeeds or comes back empty.
                showNetErrorView(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The retry shows the loading bar again because the success and empty
                        // paths are the only places that hide it.
                        showLoadingBar();
                        BrandFragment.this.onRefresh();
                    }
                });
            }
        });
    }

    /**
     * The visibility hooks do nothing, because loading already starts in initViewsAndEvents rather
     * than when the fragment becomes visible.
     */
    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    /**
     * Called by the swipe layout, by setup and by the retry. It only starts the request, and
     * results arrive through the callback set in initViewsAndEvents.
     */
    @Override
    public void onRefresh() {
        getHotCatBrandNetData.post();
    }
}
