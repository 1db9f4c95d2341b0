/*
 * Shows a filter panel for commodity search with a list of malls and price options, and reports
 * the choice through OnSearchFilterClickListener. It keeps two sets of selections. The committed
 * ones are selectMall and selectPrice, and the pending maySelected ones are updated by adapter
 * clicks. refresh fills the list and builds the adapter on its first call, and confirm moves the
 * pending choice into the committed one and hands it to the listener. After refresh or any click,
 * the listener is told whether a filter is active, while refreshFilterSelectBean and
 * restoreMallSelectStatus let the host set or reapply the committed mall choice.
 */
package com.miremex.commodity.search;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.adapter.search.SearchFilterFragmentAdapter;
import com.miremex.common.base.common.BaseFragmentV2;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.bean.search.SearchFilterBean;
import com.miremex.widget.recyclerview.ScrollViewLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class SearchFilterFragment extends BaseFragmentV2 implements View.OnClickListener {


    @InjectView(R.id.top_bar_layout_search_filter)
    RelativeLayout top_bar;
    @InjectView(R.id.close_ivbn_search_filter)
    ImageView close_bn;
    @InjectView(R.id.recyclerview_search_filter)
    RecyclerView recyclerView;
    @InjectView(R.id.reset_bn_search_filter)
    Button reset_bn;
    @InjectView(R.id.confirm_bn_search_filter)
    Button confirm_bn;

    /**
     * Rows shown by the adapter; after refresh, index 0 holds the "all malls" entry.
     */
    private List<SearchFilterBean> mMallList = new ArrayList<>();

    private SearchFilterFragmentAdapter searchFilterFragmentAdapter;

    //点击筛选项后暂存的mall filter
    private SearchFilterBean maySelectedMallFilterBean;

    /**
     * Committed mall choice; null or an empty tag url means no mall filter.
     */
    private SearchFilterBean selectMallFilterBean;


    //点击筛选项后暂存的price filter
    private SearchFilterBean maySelectedPriceFilterBean;

    /**
     * Committed price choice; null, or small and big price summing to zero, means no price filter.
     */
    private SearchFilterBean selectPriceFilterBean;

    //保存已选择的HotTagGroupBean
    public void refreshFilterSelectBean(List<HotTagGroupBean> hotTagGroupBeanList) {

        // Cleared first so that a list without a MallUrl group leaves no mall filter; the price
        // selection is left untouched.
        selectMallFilterBean = null;

        for (HotTagGroupBean hotTagGroupBean : hotTagGroupBeanList){

            // valueOf throws for any group url that is not a TagType name. Only MallUrl groups are
            // used, and when several appear the last one wins.
            switch (HotTagGroupBean.TagType.valueOf(hotTagGroupBean.getStrGroupUrl())){

                case MallUrl:
                    selectMallFilterBean = new SearchFilterBean(hotTagGroupBean);
                    break;
            }

        }

    }

    public interface OnSearchFilterClickListener {
        void close();

        /**
         * The mall bean is null when reset is pressed and then confirm with no mall clicked in
         * between.
         */
        void confirm(SearchFilterBean selectedMallFilterBean, SearchFilterBean selectedPriceFilterBean);

        void hadSelectedFilterBean(boolean flag);
    }

    private OnSearchFilterClickListener mSearchFilterClickListener;


    public void setOnSearchFilterClickListener(OnSearchFilterClickListener onSearchFilterClickListener) {
        mSearchFilterClickListener = onSearchFilterClickListener;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_search_filter;
    }

    @Override
    protected void initViewsAndEvents() {
        top_bar.setOnClickListener(this);
        close_bn.setOnClickListener(this);
        reset_bn.setOnClickListener(this);
        confirm_bn.setOnClickListener(this);

        // Pending selections start as new beans built from the committed ones; adapter clicks
        // replace them until confirm or reset.
        maySelectedMallFilterBean = new SearchFilterBean(selectMallFilterBean);

        maySelectedPriceFilterBean = new SearchFilterBean(selectPriceFilterBean);
    }

    public void refresh(List<SearchFilterBean> datas) {
        mMallList.clear();
        // The "all malls" entry carries an empty tag url, so choosing it counts as no mall filter
        // in the checks below. At this point the list holds only that entry, so addAll at index 1
        // appends datas after it.
        mMallList.add(new SearchFilterBean(HotTagGroupBean.TagType.MallUrl.name(), "", "所有商城"));
        mMallList.addAll(1, datas);

        // The adapter, layout manager and click callbacks are set up only on the first call; later
        // calls pass the new data and the committed selections to the existing adapter.
        if (searchFilterFragmentAdapter == null) {
            searchFilterFragmentAdapter = new SearchFilterFragmentAdapter(mContext, mMallList,
                    selectMallFilterBean, selectPriceFilterBean);
            recyclerView.setAdapter(searchFilterFragmentAdapter);
            recyclerView.setLayoutManager(new ScrollViewLinearLayoutManager(mContext));
            searchFilterFragmentAdapter.setOnSearchFilterFragmentClickListener(new SearchFilterFragmentAdapter.OnSearchFilterFragmentClickListener() {
                @Override
                public void onMallFilterClick(SearchFilterBean searchFilterBean) {
                    maySelectedMallFilterBean = searchFilterBean;
                }

                @Override
                public void onPriceFilterClick(SearchFilterBean searchFilterBean) {
                    maySelectedPriceFilterBean = searchFilterBean;
                }

            });
        } else {
            searchFilterFragmentAdapter.refreshMallList(datas, selectMallFilterBean, selectPriceFilterBean);
        }

        // Example: an empty mall url with prices 0 and 0 gives false, while prices 0 and 500 sum
        // to 500 and give true. The listener, if set, is told in both cases.
        if((selectMallFilterBean != null && !TextUtils.isEmpty(selectMallFilterBean.getStrTagUrl()))
                || (selectPriceFilterBean != null && selectPriceFilterBean.getSmallPrice() +
                selectPriceFilterBean.getBigPrice() != 0)){
            if(mSearchFilterClickListener != null)
                mSearchFilterClickListener.hadSelectedFilterBean(true);
        } else{
            if(mSearchFilterClickListener != null)
                mSearchFilterClickListener.hadSelectedFilterBean(false);
        }
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * Pushes the committed mall choice back into the adapter, replacing any pending selection
     * shown; does nothing before the first refresh.
     */
    public void restoreMallSelectStatus(){
        if(searchFilterFragmentAdapter != null)
            searchFilterFragmentAdapter.refreshMallSelectStatus(selectMallFilterBean);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_ivbn_search_filter:
                if (mSearchFilterClickListener != null)
                    mSearchFilterClickListener.close();
                break;
            case R.id.reset_bn_search_filter:
                if (searchFilterFragmentAdapter != null)
                    searchFilterFragmentAdapter.reset();
                // Reset clears only the pending choices and the adapter; the committed ones stay
                // until confirm.
                maySelectedMallFilterBean = null;
                maySelectedPriceFilterBean = null;
                break;
            case R.id.confirm_bn_search_filter:
                // Nothing is committed when no listener is set. The mall choice comes from the
                // pending bean but the price is read from the adapter. Without an adapter the mall
                // choice is still committed, yet the confirm callback is skipped.
                if (mSearchFilterClickListener != null) {
                    mSearchFilterClickListener.close();
                    selectMallFilterBean = maySelectedMallFilterBean;
                    if(searchFilterFragmentAdapter != null) {
                        selectPriceFilterBean = searchFilterFragmentAdapter.getPriceFilterBean();
                        mSearchFilterClickListener.confirm(selectMallFilterBean,selectPriceFilterBean);
                    }
                }
                break;
            default:
                break;
        }

        // Runs after every click, including top bar taps that fall to default, so the host's
        // indicator follows the committed selection.
        if((selectMallFilterBean != null && !TextUtils.isEmpty(selectMallFilterBean.getStrTagUrl()))
                || (selectPriceFilterBean != null && selectPriceFilterBean.getSmallPrice() +
                selectPriceFilterBean.getBigPrice() != 0)){
            if(mSearchFilterClickListener != null)
                mSearchFilterClickListener.hadSelectedFilterBean(true);
        } else{
            if(mSearchFilterClickListener != null)
                mSearchFilterClickListener.hadSelectedFilterBean(false);
        }
    }
}
