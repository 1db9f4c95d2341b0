/*
 * Lists hot tag groups in a recycler view and routes taps to category, brand, mall or
 * search-result screens. Setup creates the network loader and disables the keyword text. The first
 * time the fragment becomes visible, it registers the content area with the base class and calls
 * initData, which fetches only while no groups are held. On success the list is refilled, the
 * adapter is created or notified, and the list is serialized to JSON, which the search bar then
 * passes to the search history screen.
 */
package com.miremex.commodity.main;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.miremex.R;
import com.miremex.commodity.main.adapter.SearchAndCategoryAdapter;
import com.miremex.common.base.common.BaseFragmentV2;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.bean.search.HotTagGroupListBean;
import com.miremex.common.util.EventUtil;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.cache.NftsCacheUtil;
import com.miremex.common.util.nfts.net.impl.GetHotTagGroupNetData;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchAndCategoryFragment extends BaseFragmentV2 {

    /**
     * 热门品类标签组json串
     */
    private String mCatTagJsonStr;
    private NftsCacheUtil mNftsCacheUtil;
    @InjectView(R.id.keyword_tv_searchbar)
    TextView keyword_tv;
    @InjectView(R.id.search_bar_layout_merge)
    LinearLayout search_bar_layout;
    @InjectView(R.id.recyclerview_searchandcategory)
    RecyclerView recyclerView;
    @InjectView(R.id.content_layout_searchandcategory)
    View contentView;
    private GetHotTagGroupNetData mGetHotTagGroupNetData;
    /**
     * The same list instance stays with the adapter; it is cleared and refilled in place, never
     * replaced, so notifyDataSetChanged shows the new contents.
     */
    private List<HotTagGroupListBean> mHotTagGroupListBeanList;
    private SearchAndCategoryAdapter mSearchAndCategoryAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_searchandcategory;
    }

    @Override
    protected void initViewsAndEvents() {
        keyword_tv.setEnabled(false);
        mGetHotTagGroupNetData = new GetHotTagGroupNetData(getActivity());
        mNftsCacheUtil = NftsCacheUtil.getNftsCacheUtil(getActivity());
        search_bar_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mCatTagJsonStr stays null until the first successful load, so a tap before that
                // passes null to the search history screen.
                UIHelper.showSearchHistoryActivityV2((Activity) mContext,mCatTagJsonStr);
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
        // Registers contentView with the base class before initData can show the loading bar or
        // the network error view.
        setCustomHintView(contentView);
        initData();
    }


    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    /**
     * Loads only while the list is null or empty, so calls after a successful load do nothing.
     * After an empty result or a timeout the list stays empty, so the retry button can fetch
     * again.
     */
    public void initData() {
        if (null == mHotTagGroupListBeanList || mHotTagGroupListBeanList.size() == 0) {
            showLoadingBar();
            mGetHotTagGroupNetData.refreshData();
            mGetHotTagGroupNetData.setOnRefreshListDataListener(new OnRefreshListDataListener() {
                @Override
                public void onRefreshListDataSuccess(Object completeData) {
                    complete();
                    // The cast checks only that the payload is a List; element types are not
                    // checked until elements are read.
                    List<HotTagGroupListBean> tempList = (List<HotTagGroupListBean>) completeData;
                    if (mHotTagGroupListBeanList == null) {
                        // The synchronized wrapper is created on the first success; later
                        // successes clear it and refill it with tempList.
                        mHotTagGroupListBeanList = Collections
                                .synchronizedList(new ArrayList<HotTagGroupListBean>());
                    } else {
                        mHotTagGroupListBeanList.clear();
                    }
                    mHotTagGroupListBeanList.addAll(tempList);

                    // The first success creates the adapter over the shared list and attaches it
                    // with a vertical LinearLayoutManager. Later successes only notify the
                    // adapter, since its list was refilled in place.
                    if (mSearchAndCategoryAdapter == null) {
                        mSearchAndCategoryAdapter = new SearchAndCategoryAdapter(mHotTagGroupListBeanList, getActivity());
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView.setAdapter(mSearchAndCategoryAdapter);
                    } else {
                        mSearchAndCategoryAdapter.notifyDataSetChanged();
                    }
                    mSearchAndCategoryAdapter.setOnItemClickListener(new SearchAndCategoryAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, HotTagGroupBean hotTagGroupBean) {
                            // With no tag url, the group url alone picks a category, brand or mall
                            // screen; any other TagType does nothing.
                            if (TextUtils.isEmpty(hotTagGroupBean.getStrTagUrl())) {
                                // Enum.valueOf needs the group url to equal a TagType constant
                                // name exactly, for example "CatUrl". Otherwise it throws
                                // IllegalArgumentException, or NullPointerException for null.
                                switch (HotTagGroupBean.TagType.valueOf(hotTagGroupBean.getStrGroupUrl())) {
                                    case CatUrl:
                                        UIHelper.showSearchCategoryActivity((Activity) mContext);
                                        break;
                                    case BrandUrl:
                                        UIHelper.showSearchBrandActivity((Activity) mContext);
                                        break;
                                    case MallUrl:
                                        UIHelper.showSearchMallActivity((Activity) mContext);
                                        break;
                                    default:
                                        break;
                                }
                            } else {

                                // With a tag url, category tags open the child-category screen
                                // with the tag's url and name. Every other type opens search
                                // results and logs a click event carrying the group and tag urls.
                                switch (HotTagGroupBean.TagType.valueOf(hotTagGroupBean.getStrGroupUrl())) {
                                    case CatUrl:
                                        //品类页面跳转新增加一个页面用于显示大品类下的子品类
                                        UIHelper.showCatChildActivity((Activity) mContext, hotTagGroupBean.getStrTagUrl(), hotTagGroupBean.getStrTagName());
                                        break;
                                    default:
                                        //品牌热搜、商城直接跳转到搜索结果界面
                                        UIHelper.showSearchResultV2((Activity) mContext, hotTagGroupBean);
                                        Map<String, String> map = new HashMap<>();
                                        map.put("GroupUrl", hotTagGroupBean.getStrGroupUrl());
                                        map.put("TagUrl", hotTagGroupBean.getStrTagUrl());
                                        EventUtil.onEvent(mContext, EventUtil.EventID.SearchCategoryCellClick, map);
                                        break;
                                }
                            }
                        }
                    });

                    // Stored only on success, after the list is refilled, so the search bar always
                    // carries the last loaded groups.
                    mCatTagJsonStr = JSON.toJSONString(mHotTagGroupListBeanList);

                }

                @Override
                public void onRefreshListDataEmpty() {
                    complete();

                }

                @Override
                public void onRefreshListDataTimeOut() {
                    complete();
                    // The retry calls initData, which fetches again because a timeout leaves the
                    // list null or empty.
                    showNetErrorView(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            initData();
                        }
                    });
                }
            });
        }
    }

    /**
     * Common end step for success, empty and timeout, hiding the loading bar shown at the start of
     * initData.
     */
    private void complete() {
        hideLoadingBar();
    }
}
