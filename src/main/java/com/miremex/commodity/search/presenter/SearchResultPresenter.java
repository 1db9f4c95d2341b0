/*
 * Operations that the search result screen invokes. They edit the current search-bar tag list,
 * rebuild a query from it and run it, and manage the lifecycle. Adding a tag with
 * isRefreshCommodity set to false changes only the tag views, so the caller must request a refresh
 * separately.
 */
package com.miremex.commodity.search.presenter;

import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.bean.search.SearchFilterBean;
import com.miremex.common.bean.usercenter.InfoListParams;
import com.miremex.common.util.nfts.net.impl.GetInfoListWithBrandJsonNetData_V2;

import java.util.List;

public interface SearchResultPresenter {
    /**
     * 添加操作
     */
    void addSearchBarTag(HotTagGroupBean hotTagGroupBean, boolean isRefreshCommodity);


    /**
     * Returns the live tag list, which is null before the first tag is added or committed.
     */
    List<HotTagGroupBean> getSearchBarTagList();

    /**
     * 从Activity传入的标签进行搜索
     */
    void searchBarTagFromActivity(HotTagGroupBean hotTagGroupBean);

    /**
     * 点击筛选中过滤条件
     */
    void searchBarTagFromFilterView(SearchFilterBean searchFilterBean);

    /**
     * 移除操作
     */
    void removeSearchBarTag(HotTagGroupBean hotTagGroupBean, boolean isRefresh);

    /**
     * 移除店铺操作
     */
    void removeSearchBarMallTag();

    /**
     * 刷新key标签
     */
    void refreshKeyWordTag(List<HotTagGroupBean> hotTagGroupBeanList);

    /**
     * 刷新key标签
     */
    void refreshKeyWordTag();

    /**
     * 刷新商品
     */
    void refreshCommodityData(InfoListParams infoListParams);

    /**
     * 刷新商品
     */
    void refreshCommodityData(List<HotTagGroupBean> hotTagGroupBeanList);

    /**
     * 刷新商品
     */
    void refreshCommodityData();

    /**
     * 刷新筛选栏状态
     */
    void refreshFilterFragmentView();

    /**
     * Returns the parameters of the most recently built query.
     */
    InfoListParams getInfoListParams();

    /**
     * Exposes the commodity loader whose callbacks this presenter has already set.
     */
    GetInfoListWithBrandJsonNetData_V2 getmGetInfoListWithBrandJsonNetDataV2();

    /**
     * Fetches the next page of the last query; the results come back through the load-more
     * callbacks.
     */
    void loadMoreCommodityData();

    /**
     * Persists the search history.
     */
    void onPause();

    void onDestroy();
}
