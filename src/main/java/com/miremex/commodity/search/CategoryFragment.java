/*
 * Shows hot tag groups for category browsing, with brand groups filtered out. Nothing loads at
 * setup. The first time the fragment becomes visible, onRefresh runs initData, which starts the
 * request and registers the listener. That listener filters the reply, refills the shared list and
 * routes item clicks by group type and tag url. Swipe refresh and the error view's retry take the
 * same onRefresh path.
 */
package com.miremex.commodity.search;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.commodity.main.adapter.SearchAndCategoryAdapter;
import com.miremex.common.base.common.BaseFragmentV2;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.bean.search.HotTagGroupListBean;
import com.miremex.common.util.EventUtil;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.impl.GetHotTagGroupNetData;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryFragment extends BaseFragmentV2 implements SwipeRefreshLayout.OnRefreshListener {

    @InjectView(R.id.recyclerview_category)
    RecyclerView recyclerView;
    @InjectView(R.id.swipelayout_fragment_category)
    SwipeRefreshLayout swipeRefreshLayout;
    private SearchAndCategoryAdapter mSearchAndCategoryAdapter;
    /**
     * Created on the first successful reply and afterwards only cleared and refilled, never
     * replaced, so the adapter built with it is updated by notifyDataSetChanged.
     */
    private List<HotTagGroupListBean> mHotTagGroupListBeanList;
    private GetHotTagGroupNetData mGetHotTagGroupNetData;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_category;
    }

    @Override
    protected void initViewsAndEvents() {
        // Only creates the request object and sets the swipe listener; the first load waits for
        // onFirstUserVisible.
        mGetHotTagGroupNetData = new GetHotTagGroupNetData(getActivity());
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    protected void onFirstUserVisible() {
        this.onRefresh();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    public void initData() {
        // The loading bar appears only when there is nothing to show yet, so a swipe refresh over
        // an existing list shows just the swipe spinner.
        if (mHotTagGroupListBeanList == null || mHotTagGroupListBeanList.size() == 0) {
            showLoadingBar();
        }
        mGetHotTagGroupNetData.refreshData();

        mGetHotTagGroupNetData.setOnRefreshListDataListener(new OnRefreshListDataListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onRefreshListDataSuccess(Object o) {

                // Both indicators are cleared before the reply is processed.
                complete();

                List<HotTagGroupListBean> tempList = (List<HotTagGroupListBean>) o;

                /*****过滤数据*****/
                List<HotTagGroupListBean> delList = new ArrayList<>();
                for (HotTagGroupListBean hotTagGroupListBean : tempList) {
                    if (hotTagGroupListBean.getStrGroupUrl().equals(HotTagGroupBean.TagType.BrandUrl.name())) {
                        delList.add(hotTagGroupListBean);
                    }
                }

                for (HotTagGroupListBean hotTagGroupListBean : delList) {
                    tempList.remove(hotTagGroupListBean);
                }


                if (mHotTagGroupListBeanList == null) {
                    mHotTagGroupListBeanList = Collections.synchronizedList(new ArrayList<HotTagGroupListBean>());
                } else {
                    mHotTagGroupListBeanList.clear();
                }

                mHotTagGroupListBeanList.addAll(tempList);

                // The first reply builds the adapter and layout manager; later replies only notify
                // it, since the list it was given has been refilled.
                if (mSearchAndCategoryAdapter == null) {
                    mSearchAndCategoryAdapter = new SearchAndCategoryAdapter(mHotTagGroupListBeanList, getActivity());
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerView.setAdapter(mSearchAndCategoryAdapter);
                } else {
                    mSearchAndCategoryAdapter.notifyDataSetChanged();
                }

                // The click listener is set again after every successful reply.
                mSearchAndCategoryAdapter.setOnItemClickListener(new SearchAndCategoryAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, HotTagGroupBean hotTagGroupBean) {

                        // With an empty tag url, the group type picks a listing screen for
                        // categories, brands or malls. TagType.valueOf throws
                        // IllegalArgumentException if the group url is not a constant name, and
                        // any other constant does nothing.
                        if (TextUtils.isEmpty(hotTagGroupBean.getStrTagUrl())) {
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
                            }

                        } else {
                            // With a tag url, a category tag opens its child category screen using
                            // the tag url and name, and logs nothing. Any other type opens search
                            // results and logs the group and tag urls.
                            if (HotTagGroupBean.TagType.valueOf(hotTagGroupBean.getStrGroupUrl()) == HotTagGroupBean.TagType.CatUrl) {
                                UIHelper.showCatChildActivity((Activity) mContext, hotTagGroupBean.getStrTagUrl(), hotTagGroupBean.getStrTagName());
                            } else {
                                UIHelper.showSearchResultV2((Activity) mContext, hotTagGroupBean);

                                Map<String, String> map = new HashMap<>();
                                map.put("GroupUrl", hotTagGroupBean.getStrGroupUrl());
                                map.put("TagUrl", hotTagGroupBean.getStrTagUrl());
                                EventUtil.onEvent(mContext, EventUtil.EventID.SearchCategoryCellClick, map);
                            }

                        }
                    }
                });

            }

            @Override
            public void onRefreshListDataEmpty() {
                complete();
            }

            @Override
            public void onRefreshListDataTimeOut() {

                complete();

                // The retry goes through onRefresh, so the loading bar comes back only if the list
                // is still empty.
                showNetErrorView(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CategoryFragment.this.onRefresh();
                    }
                });
            }
        });
    }

    /**
     * Shared by all three outcomes: hides the loading bar and stops the swipe spinner.
     */
    private void complete(){
        hideLoadingBar();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        initData();
    }
}
