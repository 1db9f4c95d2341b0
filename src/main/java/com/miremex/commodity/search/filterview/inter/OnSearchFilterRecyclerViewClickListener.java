/*
 * Single-method callback that reports which filter entry the user picked.
 */
package com.miremex.commodity.search.filterview.inter;

import com.miremex.common.bean.search.SearchFilterBean;

public interface OnSearchFilterRecyclerViewClickListener {
	public void onItemClick(SearchFilterBean s);
}
