/*
 * Facade over an ISearchFilterView that forwards each call to the helper. The two-ViewGroup
 * constructor builds the default SearchFilterViewHelper, so callers can drive the filter bar
 * through this class alone.
 */
package com.miremex.commodity.search.filterview;

import android.view.ViewGroup;

import com.miremex.commodity.search.filterview.inter.ISearchFilterView;
import com.miremex.commodity.search.filterview.inter.OnSearchFilterRecyclerViewClickListener;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.bean.search.SearchFilterBean;

import java.util.List;

public class SearchFilterViewHelperController {

    private ISearchFilterView helper;

    public SearchFilterViewHelperController(ISearchFilterView helper) {
        this.helper = helper;
    }

    /**
     * viewGroup receives the button bar and filter_list_layout the drop-down list.
     */
    public SearchFilterViewHelperController(ViewGroup viewGroup, ViewGroup filter_list_layout) {
        this(new SearchFilterViewHelper(viewGroup, filter_list_layout));
    }

    public void setOnSearchFilterItemClickListener(OnSearchFilterRecyclerViewClickListener onSearchFilterItemClickListener){
        helper.setOnSearchFilterItemClickListener(onSearchFilterItemClickListener);
    }

    public void hide() {
        helper.hide();
    }

    public boolean isShow() {
        return helper.isShow();
    }

    /**
     * Category data is set before brand data. With the default helper each call rebuilds its list
     * with the "all" entry first, and does not open the panel.
     */
    public void setCatAndBrandData(List<SearchFilterBean> catData, List<SearchFilterBean>brandData){
        helper.refreshCatData(catData);
        helper.refreshBrandData(brandData);
    }


    public void refreshFilterSelectBean(List<HotTagGroupBean> hotTagGroupBeanList){
        helper.refreshFilterSelectBean(hotTagGroupBeanList);
    }

    public void setEnable(boolean enable){
        helper.setEnable(enable);
    }
}
