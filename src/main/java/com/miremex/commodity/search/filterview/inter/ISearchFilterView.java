/*
 * Declares the contract for a search filter panel: callers feed it brand, category and tag data,
 * ask it to redraw its sort, category and brand filters, attach a mask view, switch it on or off,
 * hide it, and receive item picks through a listener.
 */
package com.miremex.commodity.search.filterview.inter;

import android.content.Context;
import android.view.ViewGroup;

import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.bean.search.SearchFilterBean;

import java.util.List;

public interface ISearchFilterView {

	public void setOnSearchFilterItemClickListener(
			OnSearchFilterRecyclerViewClickListener onSearchFilterRecyclerViewClick);

	public void refreshBrandData(List<SearchFilterBean> brandList);

	public void refreshCatData(List<SearchFilterBean> catList);

	public void refreshFilterSelectBean(List<HotTagGroupBean> hotTagGroupBeans);

	public Context getContext();

	public boolean isShow();

	public void refreshSortFilter();

	public void refreshCatFilter();

	public void refreshBrandFilter();

	public void setPopBackView(ViewGroup maskView);

	public void setEnable(boolean enableStatus);

	public void hide();

}
