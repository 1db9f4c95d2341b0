/*
 * Connects the search result screen with two network loaders. The constructor attaches listeners
 * to the view's filter fragment, input controller and filter bar, and to the association and
 * commodity loaders, so user actions flow into the tag list and from there into a query.
 * mSearchBarTagList is the shared state: tags are kept at most one per group, and before each
 * tag-driven refresh they are turned into InfoListParams together with the remembered sort and
 * price beans. The loader callbacks send results back to the view and feed the returned filter
 * groups into the filter bar and the fragment. Search history is read from the cache during
 * construction and written back in onPause.
 */
package com.miremex.commodity.search.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.miremex.commodity.search.SearchFilterFragment;
import com.miremex.commodity.search.filterview.inter.OnSearchFilterRecyclerViewClickListener;
import com.miremex.commodity.search.inputview.inter.OnSearchInputViewListener;
import com.miremex.commodity.search.inter.SearchResultView;
import com.miremex.commodity.search.presenter.SearchResultPresenter;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.bean.search.HotTagGroupListBean;
import com.miremex.common.bean.search.SearchFilterBean;
import com.miremex.common.bean.search.SearchFilterListBean;
import com.miremex.common.bean.usercenter.InfoListParams;
import com.miremex.common.util.InfoListParamsFactory;
import com.miremex.common.util.cache.NftsCacheUtil;
import com.miremex.common.util.nfts.net.bean.BaseNetDataObjectBean;
import com.miremex.common.util.nfts.net.impl.GetAssociationTagNetData;
import com.miremex.common.util.nfts.net.impl.GetInfoListWithBrandJsonNetData_V2;
import com.miremex.common.util.nfts.net.inter.Object2ArratNetDataCallBack;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;
import com.miremex.library.model.InfoListModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SearchResultPresenterImpl implements SearchResultPresenter {
    private Context mContext;

    /**
     * Its callback is set once in initListener and closed in onDestroy.
     */
    private GetInfoListWithBrandJsonNetData_V2 mGetInfoListWithBrandJsonNetDataV2;

    /**
     * Sort and price are kept outside the tag list and are reapplied in refreshCommodityData(List)
     * on every tag-driven query until they are replaced.
     */
    private SearchFilterBean mSortFilterBean;// 排序
    private SearchFilterBean mPriceFilterBean;// 价格区间，对话框中特有，
    /**
     * Null until the first addSearchBarTag or input commit; a commit replaces it with a copy of
     * the committed list.
     */
    private List<HotTagGroupBean> mSearchBarTagList;// 查询标签
    private SearchResultView mSearchResultView;
    private GetAssociationTagNetData mGetAssociationTagNetData;
    /**
     * Replaced by every tag-driven refresh and by searchBarTagFromActivity.
     */
    private InfoListParams infoListParams;
    private NftsCacheUtil nftsCacheUtil;
    /**
     * The cache key under which the history list is stored as a JSON array.
     */
    private String KEY = "SearchHistoryCache";
    /**
     * 历史搜索的数据
     */
    private  List<HotTagGroupBean> mHistoryList;//搜索历史列表
    /**
     * Holds each entry's toString() output, so duplicates are judged by that string rather than by
     * equals.
     */
    private  Set<String> mHistorySet;//用来快速确定可以去重

    /**
     * Listeners are attached before the history is read, and both run during construction, so the
     * view must already return its fragment and controllers.
     */
    public SearchResultPresenterImpl(Context mContext, SearchResultView mSearchResultView) {
        this.mContext = mContext;
        this.mSearchResultView = mSearchResultView;
        this.mGetInfoListWithBrandJsonNetDataV2 = new GetInfoListWithBrandJsonNetData_V2(mContext);
        mGetAssociationTagNetData = new GetAssociationTagNetData(mContext);
        nftsCacheUtil=NftsCacheUtil.getNftsCacheUtil(mContext);
        initListener();
        initHistory();
    }

    public void initHistory(){
        // With nothing cached the default is an empty string, and both collections stay empty.
        String  historyJson=nftsCacheUtil.getString(KEY,"");
         mHistorySet=new HashSet<>();
        mHistoryList=new ArrayList<>();
        if(!TextUtils.isEmpty(historyJson)){
            // The parsed list replaces the empty ArrayList. The set is rebuilt from it so that
            // addHistory also rejects duplicates of entries from earlier sessions.
            mHistoryList= JSON.parseArray(historyJson,HotTagGroupBean.class);
            for (HotTagGroupBean hotTagGroupBean:mHistoryList) {
                mHistorySet.add(hotTagGroupBean.toString());
            }
        }
    }

    public void addHistory(HotTagGroupBean hotTagGroupBean){
        // An entry without a tag URL is not recorded.
        if(!TextUtils.isEmpty(hotTagGroupBean.getStrTagUrl()))
        {
            // Set.add returns false for a duplicate, and the list is then left unchanged rather
            // than reordered.
            if(mHistorySet.add(hotTagGroupBean.toString())){//去重判断
                mHistoryList.add(0,hotTagGroupBean);
                // The list reaches 11 only by this insert. For example, ten stored entries plus
                // one new entry give 11, and dropping index 10 removes the oldest and keeps ten.
                if(mHistoryList.size()==11){
                    mHistoryList.remove(10);
                }
            }
        }
    }



    /**
     * Each listener below reads or writes this presenter's fields, so all of them share the same
     * tag list and filter state.
     */
    private void initListener() {
        mSearchResultView.getSearchFilterFragment().setOnSearchFilterClickListener(new SearchFilterFragment.OnSearchFilterClickListener() {
            @Override
            public void close() {
                mSearchResultView.hideSearchFilterFragment();
            }

            @Override
            public void confirm(SearchFilterBean selectedMallBean, SearchFilterBean selectedPriceBean) {
                // A null price bean clears the price range from the next query.
                mPriceFilterBean = selectedPriceBean;
                // A chosen mall replaces any tag of the mall group without querying, and no mall
                // removes the mall tags. Either way, a single refresh follows.
                if (selectedMallBean != null) {
                    addSearchBarTag(selectedMallBean, false);
                }
                if (selectedMallBean == null) {
                    removeSearchBarMallTag();
                }
                refreshCommodityData();
            }

            @Override
            public void hadSelectedFilterBean(boolean ifHad) {
                mSearchResultView.filterBnSelectedState(ifHad);
            }
        });
        mSearchResultView.getSearchInputViewHelperController().setOnSearchInputViewListener(new OnSearchInputViewListener() {
            @Override
            public void cancel() {
                // Leaves result mode without touching the tags.
                mSearchResultView.switchToResultView(false);
            }



            @Override
            public void onAssoViewItemClick(HotTagGroupBean hotTagGroupBean) {
                // Association clicks and search key presses only record history. The search itself
                // runs when commit delivers the full tag list.
                addHistory(hotTagGroupBean);
            }

            @Override
            public void onKeyWordChange(String word) {
                //搜索联想
                mGetAssociationTagNetData.refreshData(word);
            }

            @Override
            public void onSearchKeyPress(HotTagGroupBean hotTagGroupBean) {
                addHistory(hotTagGroupBean);
            }

            @Override
            public void commit(List<HotTagGroupBean> hotTagGroupBeanList) {
                // Copies the committed list so later edits here do not alter the caller's list. It
                // then replaces every current tag, refreshes the tag views, queries, and switches
                // to result mode.
                mSearchBarTagList = new ArrayList<>(hotTagGroupBeanList);
                refreshSearchBarTagView(mSearchBarTagList);
                refreshCommodityData(mSearchBarTagList);
                mSearchResultView.switchToResultView(true);
            }
        });
        mSearchResultView.getSearchFilterViewHelperController().setOnSearchFilterItemClickListener(new OnSearchFilterRecyclerViewClickListener() {
            @Override
            public void onItemClick(SearchFilterBean searchFilterBean) {
                // Sort items are recognised by a group URL equal to the Sort enum name and are
                // stored aside instead of becoming tags. Every other item replaces its group's tag
                // and triggers a query.
                if (searchFilterBean.getStrGroupUrl().equals(HotTagGroupBean.TagType.Sort.name())) {
                    mSortFilterBean = searchFilterBean;
                    refreshCommodityData();
                } else {
                    addSearchBarTag(searchFilterBean, true);
                }
            }
        });
        mGetAssociationTagNetData.setOnRefreshListDataListener(new OnRefreshListDataListener() {
            @Override
            public void onRefreshListDataSuccess(Object obj) {
                // The empty and timeout callbacks do nothing, so the previously shown suggestions
                // stay in place.
                ArrayList<HotTagGroupListBean> hotTagGroupListBeanArrayList = (ArrayList<HotTagGroupListBean>) obj;

                mSearchResultView.getSearchInputViewHelperController().refresh(hotTagGroupListBeanArrayList);

            }

            @Override
            public void onRefreshListDataEmpty() {

            }

            @Override
            public void onRefreshListDataTimeOut() {

            }
        });
        mGetInfoListWithBrandJsonNetDataV2.setObject2ArratNetDataCallBack(new Object2ArratNetDataCallBack() {
            @Override
            public void onRefreshSuccess(BaseNetDataObjectBean baseNetDataBean) {
                // A null infoList counts as no data, while a non-null list, even an empty one,
                // goes to refreshCommodity.
                List<InfoListModel> infoListModelList = (List<InfoListModel>) baseNetDataBean.getJsonArray("infoList", InfoListModel.class);
                if (infoListModelList != null) {
                    //刷数据
                    mSearchResultView.refreshCommodity(infoListModelList, baseNetDataBean);
                }
                if (infoListModelList == null) {
                    mSearchResultView.refreshCommodityNoData(baseNetDataBean);
                }
                //刷新筛选器
                List<SearchFilterListBean> searchFilterListBeanList = (List<SearchFilterListBean>) baseNetDataBean.getJsonArray("filterList", SearchFilterListBean.class);
                //"品牌","商品分类", "店铺"
                List<SearchFilterBean> catList = null;
                List<SearchFilterBean> mallList = null;
                List<SearchFilterBean> brandList = null;

                // Groups are matched by group URL. A group that is absent leaves its list null,
                // and a repeated group keeps the last one seen.
                if (searchFilterListBeanList != null) {
                    for (SearchFilterListBean searchFilterListBean : searchFilterListBeanList) {
                        if (TextUtils.equals(searchFilterListBean.getStrGroupUrl(), HotTagGroupBean.TagType.CatUrl.name())) {
                            catList = searchFilterListBean.getListHotTag();
                        }
                        if (TextUtils.equals(searchFilterListBean.getStrGroupUrl(), HotTagGroupBean.TagType.BrandUrl.name())) {
                            brandList = searchFilterListBean.getListHotTag();
                        }
                        if (TextUtils.equals(searchFilterListBean.getStrGroupUrl(), HotTagGroupBean.TagType.MallUrl.name())) {
                            mallList = searchFilterListBean.getListHotTag();
                        }
                    }
                }
                // The filter bar and the fragment are updated even when infoList was null.
                mSearchResultView.getSearchFilterViewHelperController().setCatAndBrandData(catList, brandList);
                mSearchResultView.getSearchFilterFragment().refresh(mallList);

            }

            @Override
            public void onRefreshNoMore(BaseNetDataObjectBean baseNetDataBean) {
                // Handled like a first page with no data.
                mSearchResultView.refreshCommodityNoData(baseNetDataBean);
            }

            @Override
            public void onRefreshTimeout() {
                mSearchResultView.refreshCommodityTimeOut();
            }

            @Override
            public void onLoadMoreSuccess(BaseNetDataObjectBean baseNetDataBean) {
                List<InfoListModel> infoListModelList = (List<InfoListModel>) baseNetDataBean.getJsonArray("infoList", InfoListModel.class);
                if (infoListModelList != null) {
                    mSearchResultView.loadMoreCommodity(infoListModelList);
                }
                // A page shorter than 20 items is treated as the last page. For example, 12 items
                // are appended and then no-data is signalled, while exactly 20 keeps loading
                // enabled.
                if (infoListModelList == null || infoListModelList.size() < 20) {
                    mSearchResultView.loadMoreCommodityNoData();
                }
            }

            @Override
            public void onLoadMoreNoMore() {
                mSearchResultView.loadMoreCommodityNoData();
            }

            @Override
            public void onLoadMoreTimeout() {
                mSearchResultView.loadMoreCommodityTimeOut();
            }

            @Override
            public void onComplete() {
                // Called by the loader as a common finishing step, apart from the success, empty
                // or timeout outcome.
                mSearchResultView.completeCommodityData();
            }
        });

    }

    @Override
    public void addSearchBarTag(HotTagGroupBean hotTagGroupBean, boolean isRefreshCommodity) {
        // Created lazily so that the first tag can come from the filter bar, the fragment or the
        // activity.
        if (mSearchBarTagList == null) {
            mSearchBarTagList = new ArrayList<>();
        }
        //同类先清除掉
        List<HotTagGroupBean> delList = new ArrayList<HotTagGroupBean>();
        for (HotTagGroupBean htb : mSearchBarTagList) {
            // Keeps one tag per group. For example, adding brand C to [brand A, cat B] yields [cat
            // B, brand C].
            if (TextUtils.equals(htb.getStrGroupUrl(), hotTagGroupBean.getStrGroupUrl())) {
                delList.add(htb);
            }
        }
        // Removal is done after the loop, because removing inside the for-each would throw
        // ConcurrentModificationException.
        mSearchBarTagList.removeAll(delList);
        // A bean with an empty tag URL is not added, so passing one simply clears its group.
        if (!TextUtils.isEmpty(hotTagGroupBean.getStrTagUrl())) {
            mSearchBarTagList.add(hotTagGroupBean);
        }
        refreshSearchBarTagView(mSearchBarTagList);
        if (isRefreshCommodity)
            refreshCommodityData(mSearchBarTagList);
    }

    /**
     * Pushes the same list to the search bar, the filter bar and the fragment selections. Every
     * call site passes mSearchBarTagList, which must be non-null here because the hint check reads
     * the field.
     */
    void refreshSearchBarTagView(List<HotTagGroupBean> hotTagGroupBeanList) {
        mSearchResultView.refreshSearchBarTagView(hotTagGroupBeanList);
        mSearchResultView.getSearchFilterViewHelperController().refreshFilterSelectBean(hotTagGroupBeanList);
        mSearchResultView.getSearchFilterFragment().refreshFilterSelectBean(hotTagGroupBeanList);
        if (mSearchBarTagList.size() == 0) {
            mSearchResultView.showSearchHint();
        } else {
            mSearchResultView.hideSearchHint();
        }
    }

    @Override
    public void searchBarTagFromActivity(HotTagGroupBean hotTagGroupBean) {
        // Builds the params from this one tag rather than from the tag list, so the stored sort
        // and price are not applied to this first query.
        infoListParams = InfoListParamsFactory.creatWithHotTag(hotTagGroupBean);
        addSearchBarTag(hotTagGroupBean, false);
        refreshCommodityData(infoListParams);

    }

    @Override
    public void searchBarTagFromFilterView(SearchFilterBean searchFilterBean) {

    }

    @Override
    public void removeSearchBarTag(HotTagGroupBean hotTagGroupBean, boolean isRefresh) {
        // Removal uses equals, and when the list is null the call does nothing.
        if (mSearchBarTagList != null) {
            mSearchBarTagList.remove(hotTagGroupBean);
            refreshSearchBarTagView(mSearchBarTagList);
            if (isRefresh) {
                refreshCommodityData(mSearchBarTagList);
            }
        }
    }

    /**
     * A list overload used by removeSearchBarMallTag; it is not part of the interface.
     */
    public void removeSearchBarTag(List<HotTagGroupBean> delList, boolean isRefresh) {
        if (mSearchBarTagList != null) {
            mSearchBarTagList.removeAll(delList);
            refreshSearchBarTagView(mSearchBarTagList);
            if (isRefresh) {
                refreshCommodityData(mSearchBarTagList);
            }
        }
    }

    @Override
    public void removeSearchBarMallTag() {
        if (mSearchBarTagList != null) {
            List<HotTagGroupBean> delList = new ArrayList<HotTagGroupBean>();
            for (HotTagGroupBean hotTagGroupBean : mSearchBarTagList) {
                // Calls equals on the group URL, so every tag here needs a non-null group URL.
                if (hotTagGroupBean.getStrGroupUrl().equals(HotTagGroupBean.TagType.MallUrl.name())) {
                    delList.add(hotTagGroupBean);
                }
            }
            // Removes without querying, because the fragment's confirm handler refreshes right
            // after this call.
            removeSearchBarTag(delList, false);
        }

    }

    @Override
    public void refreshKeyWordTag(List<HotTagGroupBean> hotTagGroupBeanList) {
        // Hands the tags to the input controller as its keyword tags.
        mSearchResultView.getSearchInputViewHelperController().refreshKeyWordTag(hotTagGroupBeanList);

    }

    @Override
    public void refreshKeyWordTag() {
        // Does nothing until a tag list exists.
        if (mSearchBarTagList != null) {
            refreshKeyWordTag(mSearchBarTagList);
        }
    }


    @Override
    public void refreshCommodityData(InfoListParams infoListParams) {
        // Leaves the infoListParams field unchanged, so a caller passing other params does not
        // alter what getInfoListParams returns.
        mGetInfoListWithBrandJsonNetDataV2.refresh(infoListParams);
        mSearchResultView.refreshStatus();
        // Every refresh also hides the filter bar.
        mSearchResultView.getSearchFilterViewHelperController().hide();
    }

    @Override
    public void refreshCommodityData(List<HotTagGroupBean> hotTagGroupBeanList) {
        // Builds the params from the tags, then overlays the sort order and the price range on
        // top.
        infoListParams = InfoListParamsFactory.creatWithHotTagList(hotTagGroupBeanList);
        if (mSortFilterBean != null) {
            infoListParams.setOrderBy(mSortFilterBean.getOrderby());
        }
        if (mPriceFilterBean != null) {
            infoListParams.setSmallPrice(mPriceFilterBean.getSmallPrice());
            infoListParams.setBigPrice(mPriceFilterBean.getBigPrice());
        }
        refreshCommodityData(infoListParams);
    }

    @Override
    public void refreshCommodityData() {
        // Passes the field as it stands, which may be null, on to the factory.
        refreshCommodityData(mSearchBarTagList);
    }

    @Override
    public void refreshFilterFragmentView() {
        if (mSearchBarTagList != null) {
            mSearchResultView.getSearchFilterFragment().refreshFilterSelectBean(mSearchBarTagList);
        }
    }

    @Override
    public InfoListParams getInfoListParams() {
        return infoListParams;
    }


    @Override
    public void loadMoreCommodityData() {
        // Continues the loader's last refresh; the pages arrive through onLoadMoreSuccess.
        mGetInfoListWithBrandJsonNetDataV2.loadMore();
    }

    @Override
    public void onPause() {
        try{
            // An empty history is not written, so it never overwrites the cached entries. Any
            // failure is printed and not rethrown.
            if(mHistoryList.size()>0){
            nftsCacheUtil.put(KEY,JSON.toJSONString(mHistoryList));}
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public List<HotTagGroupBean> getSearchBarTagList() {
        // Returns the field itself rather than a copy, so changes made through it affect this
        // presenter.
        return mSearchBarTagList;
    }

    @Override
    public GetInfoListWithBrandJsonNetData_V2 getmGetInfoListWithBrandJsonNetDataV2() {
        return mGetInfoListWithBrandJsonNetDataV2;
    }

    @Override
    public void onDestroy() {
        // Detaches both loaders' listeners so that late responses no longer reach the view.
        mGetAssociationTagNetData.closeListener();
        mGetInfoListWithBrandJsonNetDataV2.closeListener();
    }


}
