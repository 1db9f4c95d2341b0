/*
 * Drives a filter bar with three buttons (category, brand, sort) that share one drop-down list
 * shown inside popBackView. The constructor inflates the bar into parentView and the list into
 * popBackView, and seeds three fixed sort options. Category and brand lists arrive through
 * refreshCatData and refreshBrandData, each headed by an "all" entry. refreshFilter picks the
 * current choice for the chosen list and feeds one shared adapter into one of two recycler views,
 * depending on list size. Button clicks toggle the panel and arrows, divider padding follows the
 * selected button, and item clicks close the panel and go to the outside listener.
 */
package com.miremex.commodity.search.filterview;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miremex.R;
import com.miremex.commodity.search.filterview.inter.ISearchFilterView;
import com.miremex.commodity.search.filterview.inter.OnSearchFilterRecyclerViewClickListener;
import com.miremex.common.adapter.search.SearchFilterViewAdapter;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.bean.search.SearchFilterBean;
import com.miremex.library.DensityUtil;
import com.miremex.widget.button.SearchFilterButton;
import com.miremex.widget.recyclerview.ScrollViewGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class SearchFilterViewHelper implements ISearchFilterView, View.OnClickListener {

    private final String TAG = "SearchFilterViewHelper";

    private List<SearchFilterBean> mCatList = new ArrayList<>();
    private List<SearchFilterBean> mBrandList = new ArrayList<>();
    private List<SearchFilterBean> mSortList = new ArrayList<>();
    /**
     * Current choice per filter. A null category or brand means none is chosen yet, and opening
     * that filter then falls back to its "all" entry at index 0.
     */
    private SearchFilterBean selectedCatFilterBean;
    private SearchFilterBean selectedBrandFilterBean;
    private SearchFilterBean selectedSortFilterBean;

    private View filter_bn_view;//过滤按钮View
    private View filter_list_view;//过滤列表View

    private ViewGroup popBackView;

    /**
     * The parent's own layout params, reused to add the button bar.
     */
    private ViewGroup.LayoutParams params;
    private ViewGroup parentView;

    private View left_line;
    private View right_line;

    private SearchFilterButton left_bn;
    private SearchFilterButton mid_bn;
    private SearchFilterButton right_bn;

    private RecyclerView filter_recyclerview;
    /**
     * Used instead of filter_recyclerview for lists of 30 or more items, with a plain
     * GridLayoutManager.
     */
    private RecyclerView filter_recyclerview_noscrollview;

    /**
     * One adapter serves all three filters. It is created on first open and later refilled with
     * refresh.
     */
    private SearchFilterViewAdapter searchFilterViewAdapter;
    private SearchFilterBean selectedBean;

    private OnSearchFilterRecyclerViewClickListener onSearchFilterRecyclerViewClickListener;

    /**
     * The order matters: getContext reads filter_bn_view, so initFilterBn must run before anything
     * that needs a context. initSortListData makes sure the sort choice is never null.
     */
    public SearchFilterViewHelper(ViewGroup parentView, ViewGroup popBackView) {
        this.parentView = parentView;
        this.popBackView = popBackView;
        initFilterBn();
        initFilterListView();
        initSortListData();
    }

    @Override
    public void setOnSearchFilterItemClickListener(OnSearchFilterRecyclerViewClickListener onSearchFilterItemClickListener) {
        this.onSearchFilterRecyclerViewClickListener = onSearchFilterItemClickListener;
    }

    @Override
    public void refreshFilterSelectBean(List<HotTagGroupBean> hotTagGroupBeanList) {
        selectedCatFilterBean = null;
        selectedBrandFilterBean = null;
        left_bn.setBtnTitle("所有分类");
        left_bn.changeTitleTextBlackColor();
        mid_bn.setBtnTitle("所有品牌");
        mid_bn.changeTitleTextBlackColor();
        for (HotTagGroupBean hotTagGroupBean : hotTagGroupBeanList) {
            switch (HotTagGroupBean.TagType.valueOf(hotTagGroupBean.getStrGroupUrl())) {
                case CatUrl:
                    selectedCatFilterBean = new SearchFilterBean(hotTagGroupBean);
                    left_bn.setBtnTitle(selectedCatFilterBean.getStrTagName());
                    left_bn.changeTitleTextRedColor();
                    break;
                case BrandUrl:
                    selectedBrandFilterBean = new SearchFilterBean(hotTagGroupBean);
                    // The brand button shows the English name, which is why the brand "all" entry
                    // also sets one.
                    mid_bn.setBtnTitle(selectedBrandFilterBean.getStrTagEngName());
                    mid_bn.changeTitleTextRedColor();
                    break;
            }
        }

    }

    @Override
    public void setEnable(boolean enable) {
        left_bn.setEnabled(enable);
        mid_bn.setEnabled(enable);
        right_bn.setEnabled(enable);
    }

    @Override
    public void refreshCatData(List<SearchFilterBean> catData) {
        // The list is rebuilt from scratch. The "all" entry always comes first, so the list holds
        // at least one item after this call.
        mCatList.clear();

        mCatList.add(new SearchFilterBean(HotTagGroupBean.TagType.CatUrl.name(), "", "所有类别"));
        if (catData != null && catData.size() > 0) {
            mCatList.addAll(1, catData);
        }
    }

    @Override
    public void refreshBrandData(List<SearchFilterBean> brandData) {
        mBrandList.clear();
        SearchFilterBean brandBean = new SearchFilterBean(HotTagGroupBean.TagType.BrandUrl.name(), "", "所有品牌");
        brandBean.setStrTagEngName("所有品牌");
        mBrandList.add(brandBean);
        if (brandData != null && brandData.size() > 0) {
            mBrandList.addAll(1, brandData);
        }
    }

    /**
     * Sort order 0 ("综合排序", the default) shows a black title. Orders 1 and 2 show red.
     */
    public void refreshSortFilterBn(SearchFilterBean selectFilterBean) {
        selectedSortFilterBean = selectFilterBean;
        right_bn.setBtnTitle(selectFilterBean.getStrTagName());

        if (selectFilterBean.getOrderby() == 0) {
            right_bn.changeTitleTextBlackColor();
        } else {
            right_bn.changeTitleTextRedColor();
        }
    }

    private void initSortListData() {
        // Sort orders 0, 1 and 2, in list order. Index 0 is the starting choice.
        mSortList.add(new SearchFilterBean(HotTagGroupBean.TagType.Sort.name(), 0,
                "综合排序"));
        mSortList.add(new SearchFilterBean(HotTagGroupBean.TagType.Sort.name(), 1,
                "价格由高到低"));
        mSortList.add(new SearchFilterBean(HotTagGroupBean.TagType.Sort.name(), 2,
                "价格由低到高"));

        selectedSortFilterBean = mSortList.get(0);
    }

    private void initFilterBn() {
        // Inflated with no root, then added with the parent's own layout params.
        filter_bn_view = LayoutInflater.from(parentView.getContext()).inflate(R.layout.view_filter_bn, null);
        params = parentView.getLayoutParams();
        parentView.addView(filter_bn_view, params);

        left_bn = (SearchFilterButton) filter_bn_view.findViewById(R.id.left_bn_view_filter);
        mid_bn = (SearchFilterButton) filter_bn_view.findViewById(R.id.mid_bn_view_filter);
        right_bn = (SearchFilterButton) filter_bn_view.findViewById(R.id.right_bn_view_filter);

        left_line = filter_bn_view.findViewById(R.id.left_line_view_filter);
        right_line = filter_bn_view.findViewById(R.id.right_line_view_filter);


        left_bn.setOnClickListener(this);
        mid_bn.setOnClickListener(this);
        right_bn.setOnClickListener(this);

    }

    private void initFilterListView() {
        filter_list_view = LayoutInflater.from(parentView.getContext()).inflate(R.layout.view_search_filter_list, null);
        filter_recyclerview = (RecyclerView) filter_list_view.findViewById(R.id.recyclerview_search_filter_view);
        filter_recyclerview_noscrollview = (RecyclerView) filter_list_view.findViewById(R.id.recyclerview_search_filter_view_noscrollview);

        popBackView.addView(filter_list_view);
        // Tapping the backdrop outside the list closes the panel, clears all three buttons and
        // restores the dividers.
        popBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBackView.setVisibility(View.GONE);
                left_bn.reset();
                mid_bn.reset();
                right_bn.reset();

                refreshLeftAndRightLine();
            }
        });
    }

    @Override
    public void refreshCatFilter() {

        // Before refreshCatData has run, the list is empty and no list is loaded.
        if (mCatList.size() == 0) return;

        if (selectedCatFilterBean == null) {
            selectedCatFilterBean = mCatList.get(0);
        }

        refreshFilter(mCatList, 2);
    }

    @Override
    public void refreshBrandFilter() {

        if (mBrandList.size() == 0) return;

        if (selectedBrandFilterBean == null) {
            selectedBrandFilterBean = mBrandList.get(0);
        }

        refreshFilter(mBrandList, 2);
    }

    @Override
    public void refreshSortFilter() {

        // Sort always has three entries and a choice set, so it needs no guard.
        refreshFilter(mSortList, 1);

    }


    /**
     * Lists are matched by identity, not content, to find the matching choice. spanCount is 2 for
     * category and brand and 1 for sort. For example, a 45-brand list goes to the no-scroll
     * recycler with a two-column GridLayoutManager, while a 10-brand list goes to
     * filter_recyclerview with ScrollViewGridLayoutManager.
     */
    private void refreshFilter(List<SearchFilterBean> filterBeanList, int spanCount) {

        if (filterBeanList == mCatList) {
            selectedBean = selectedCatFilterBean;
        } else if (filterBeanList == mBrandList) {
            selectedBean = selectedBrandFilterBean;
        } else {
            selectedBean = selectedSortFilterBean;
        }

        if (searchFilterViewAdapter == null) {
            searchFilterViewAdapter = new SearchFilterViewAdapter(getContext(), filterBeanList, selectedBean);


            if (filterBeanList.size() >= 30) {
                filter_recyclerview_noscrollview.setVisibility(View.VISIBLE);
                filter_recyclerview.setVisibility(View.GONE);

                filter_recyclerview_noscrollview.setAdapter(searchFilterViewAdapter);
                filter_recyclerview_noscrollview.setLayoutManager(new GridLayoutManager(getContext(),spanCount));
            } else {
                filter_recyclerview.setVisibility(View.VISIBLE);
                filter_recyclerview_noscrollview.setVisibility(View.GONE);

                filter_recyclerview.setAdapter(searchFilterViewAdapter);
                filter_recyclerview.setLayoutManager(new ScrollViewGridLayoutManager(getContext(),spanCount));
            }

            searchFilterViewAdapter.setOnSearchFilterRecyclerViewClickListener(new OnSearchFilterRecyclerViewClickListener() {
                @Override
                public void onItemClick(SearchFilterBean searchFilterBean) {
                    // Closes the panel first, then informs the outside listener. Only a sort pick
                    // updates a button title here.
                    hide();
                    if (onSearchFilterRecyclerViewClickListener != null) {
                        onSearchFilterRecyclerViewClickListener.onItemClick(searchFilterBean);
                    }

                    if (TextUtils.equals(searchFilterBean.getStrGroupUrl(), HotTagGroupBean.TagType.Sort.name())) {
                        refreshSortFilterBn(searchFilterBean);
                    }

                }
            });
        } else {


            if (filterBeanList.size() >= 30) {
                filter_recyclerview_noscrollview.setVisibility(View.VISIBLE);
                filter_recyclerview.setVisibility(View.GONE);

                // The adapter is first attached to only one of the two recyclers, so the other
                // gets it the first time it is used.
                if (filter_recyclerview_noscrollview.getAdapter() == null){
                    filter_recyclerview_noscrollview.setAdapter(searchFilterViewAdapter);
                }
                // A new layout manager is set on every open because the span count changes between
                // sort and the other filters.
                filter_recyclerview_noscrollview.setLayoutManager(new GridLayoutManager(getContext(),spanCount));
            } else {
                filter_recyclerview_noscrollview.setVisibility(View.GONE);
                filter_recyclerview.setVisibility(View.VISIBLE);

                if (filter_recyclerview.getAdapter() == null){
                    filter_recyclerview.setAdapter(searchFilterViewAdapter);
                }
                filter_recyclerview.setLayoutManager(new ScrollViewGridLayoutManager(getContext(),spanCount));
            }

            // Swaps the list and the choice into the shared adapter so it shows the filter just
            // opened.
            searchFilterViewAdapter.refresh(filterBeanList, selectedBean);
        }

    }


    @Override
    public Context getContext() {
        // Taken from the button bar, so it is valid only after initFilterBn.
        return filter_bn_view.getContext();
    }

    @Override
    public void setPopBackView(ViewGroup view) {
        this.popBackView = view;
    }

    @Override
    public void hide() {
        // Does nothing when the panel is already hidden.
        if (isVisiable(popBackView)) {
            changeViewVisibilityStatus(popBackView);

            left_bn.reset();
            mid_bn.reset();
            right_bn.reset();
        }
    }

    @Override
    public boolean isShow() {
        return isVisiable(popBackView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bn_view_filter:
                //1.1  如果 popBackView 显示
                if (isVisiable(popBackView)) {
                    if (left_bn.isSelected()) {
                        changeViewVisibilityStatus(popBackView);
                    } else {
                        refreshCatFilter();
                    }
                }
                //1.2  如果 popBackView 隐藏
                else {
                    changeViewVisibilityStatus(popBackView);
                    refreshCatFilter();
                }
                left_bn.changeArrowDirection();
                mid_bn.reset();
                right_bn.reset();

                break;
            case R.id.mid_bn_view_filter:
                if (isVisiable(popBackView)) {
                    if (mid_bn.isSelected()) {
                        changeViewVisibilityStatus(popBackView);
                    } else {
                        refreshBrandFilter();
                    }

                } else {
                    changeViewVisibilityStatus(popBackView);
                    refreshBrandFilter();
                }
                mid_bn.changeArrowDirection();
                left_bn.reset();
                right_bn.reset();

                break;
            case R.id.right_bn_view_filter:
                if (isVisiable(popBackView)) {
                    if (right_bn.isSelected()) {
                        changeViewVisibilityStatus(popBackView);
                    } else {
                        refreshSortFilter();
                    }
                } else {
                    changeViewVisibilityStatus(popBackView);
                    refreshSortFilter();
                }

                right_bn.changeArrowDirection();
                left_bn.reset();
                mid_bn.reset();

                break;

        }
        refreshLeftAndRightLine();
    }

    private void changeViewVisibilityStatus(View view) {

        if (view != null) {
            if (!isVisiable(view)) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }

    }

    private boolean isVisiable(View view) {
        return view.getVisibility() == View.VISIBLE;
    }


    private void refreshLeftAndRightLine() {
        // Dividers with 8dp top and bottom padding look short; zero padding draws them full
        // height. Left selected gives a full left and a short right divider, middle gives both
        // full, right gives a short left and a full right, and none gives both short.
        Rect noPadding = new Rect(0, 0, 0, 0);
        Rect hasPadding = new Rect(0, DensityUtil.dip2px(left_line.getContext(), 8), 0, DensityUtil.dip2px(left_line.getContext(), 8));

        if (left_bn.isSelected()) {
            left_line.setPadding(noPadding.left, noPadding.top, noPadding.right, noPadding.bottom);
            right_line.setPadding(hasPadding.left, hasPadding.top, hasPadding.right, hasPadding.bottom);
        } else if (mid_bn.isSelected()) {
            left_line.setPadding(noPadding.left, noPadding.top, noPadding.right, noPadding.bottom);
            right_line.setPadding(noPadding.left, noPadding.top, noPadding.right, noPadding.bottom);
        } else if (right_bn.isSelected()) {
            left_line.setPadding(hasPadding.left, hasPadding.top, hasPadding.right, hasPadding.bottom);
            right_line.setPadding(noPadding.left, noPadding.top, noPadding.right, noPadding.bottom);
        } else {
            left_line.setPadding(hasPadding.left, hasPadding.top, hasPadding.right, hasPadding.bottom);
            right_line.setPadding(hasPadding.left, hasPadding.top, hasPadding.right, hasPadding.bottom);
        }
    }

}
