/*
 * Thin front for an ISearchInputView: each method passes straight through to the held view. The
 * ViewGroup constructor builds a SearchInputViewHelper, which inflates its layout into that parent
 * during construction.
 */
package com.miremex.commodity.search.inputview;

import android.view.ViewGroup;

import com.miremex.commodity.search.inputview.inter.ISearchInputView;
import com.miremex.commodity.search.inputview.inter.OnSearchInputViewListener;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.bean.search.HotTagGroupListBean;

import java.util.List;

public class SearchInputViewHelperController {
	private ISearchInputView helper;

	public SearchInputViewHelperController(ISearchInputView helper) {
		this.helper = helper;
	}

	public SearchInputViewHelperController(ViewGroup parentView) {
		this(new SearchInputViewHelper(parentView));
	}

	public void setOnSearchInputViewListener(
			OnSearchInputViewListener onSearchInputViewClickListener) {
		helper.setOnSearchInputViewListener(onSearchInputViewClickListener);
	}

	/**
	 * This feeds suggestion groups, not keyword tags; with SearchInputViewHelper it switches to
	 * the suggestion list.
	 */
	public void refresh(List<HotTagGroupListBean> hotTagGroupListBeanList) {
		helper.refreshAssoData(hotTagGroupListBeanList);
	}

	public void refreshKeyWordTag(List<HotTagGroupBean> hotTagGroupBeanList) {
		helper.refreshKeyWordTag(hotTagGroupBeanList);
	}
}
