/*
 * Callbacks from the search input: cancel, suggestion picks, typed text, submitted keywords, and
 * commit, which carries the full tag list after each addition.
 */
package com.miremex.commodity.search.inputview.inter;

import com.miremex.common.bean.search.HotTagGroupBean;

import java.util.List;

public interface OnSearchInputViewListener {

	public void cancel();

	public void onAssoViewItemClick(HotTagGroupBean assoViewItem);

	public void commit(List<HotTagGroupBean> searchResultTagList);

	public void onSearchKeyPress(HotTagGroupBean searchResultTagItem);

	public void onKeyWordChange(String newKeyWord);

}
