/*
 * Callbacks that the search result presenter drives. It shows or hides the hint and the filter
 * fragment, and switches between input and result modes. It also hands out the fragment and the
 * two helper controllers that the presenter attaches its listeners to. Finally, it receives
 * commodity lists or status for both the first-page refresh and load-more.
 */
package com.miremex.commodity.search.inter;

import com.miremex.commodity.search.SearchFilterFragment;
import com.miremex.commodity.search.filterview.SearchFilterViewHelperController;
import com.miremex.commodity.search.inputview.SearchInputViewHelperController;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.util.nfts.net.bean.BaseNetDataObjectBean;
import com.miremex.library.model.InfoListModel;

import java.util.List;

public interface SearchResultView {
    void hideSearchHint();

    void showSearchHint();

    void showSearchFilterFragment();

    void hideSearchFilterFragment();

    /**
     * The presenter passes true after the input view commits its tags and false when input is
     * cancelled.
     */
    void switchToResultView(boolean bool);

    SearchFilterViewHelperController getSearchFilterViewHelperController();

    SearchInputViewHelperController getSearchInputViewHelperController();

    SearchFilterFragment getSearchFilterFragment();

    /**
     * Receives the fragment's report of whether any filter bean is currently selected.
     */
    void filterBnSelectedState(boolean bool);

    /**
     * Called right after each commodity refresh request is issued.
     */
    void refreshStatus();

    HotTagGroupBean getHotTagFromActivity();

    /**
     * 刷新searchBar 商品关联标签
     */
    void refreshSearchBarTagView(List<HotTagGroupBean> hotTagGroupBeen);

    /**
     * 刷新数据
     */
    void refreshCommodity(List<InfoListModel> listModelList, BaseNetDataObjectBean baseNetDataObjectBean);

    /**
     * 刷新没有数据
     */
    void refreshCommodityNoData(BaseNetDataObjectBean baseNetDataObjectBean);

    /**
     * 刷新超时
     */
    void refreshCommodityTimeOut();

    /**
     * 更多数据
     */
    void loadMoreCommodity(List<InfoListModel> listModelList);

    /**
     * 更多数据没有
     */
    void loadMoreCommodityNoData();

    /**
     * 更多数据超时
     */
    void loadMoreCommodityTimeOut();

    /**
     * 集中处理数据完成
     */
    void completeCommodityData();
}
