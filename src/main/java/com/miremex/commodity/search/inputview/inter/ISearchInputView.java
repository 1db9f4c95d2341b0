/*
 * Contract for the search input view: a listener setter plus two data feeds, one for suggestion
 * groups and one that replaces the current keyword tags.
 */
package com.miremex.commodity.search.inputview.inter;

import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.bean.search.HotTagGroupListBean;

import java.util.List;

public interface ISearchInputView {

	public void setOnSearchInputViewListener(OnSearchInputViewListener onSearchInputViewClickListener);

	public void refreshAssoData(List<HotTagGroupListBean> hotTagGroupListBeanList);

	public void refreshKeyWordTag(List<HotTagGroupBean> hotTagGroupBeanList);

}
