/*
 * Groups one category's brands; the constructor fixes the row type at 2 through BaseBean, whereas
 * a plain BaseBean row reads 0.
 */
package com.miremex.common.bean.search;

import com.miremex.common.bean.BaseBean;

import java.util.List;

/**
 * The hot brands of one category (catname); in the brand page list it is a row of view type 2.
 */
public class HotCatBrandListBean extends BaseBean {
	private String catname;
	/**
	 * Null until set; the getter returns the list itself.
	 */
	private List<HotCatBrandBean> result;

	public HotCatBrandListBean() {
		setViewType(2);
	}

	public String getCatname() {
		return catname;
	}

	public void setCatname(String catname) {
		this.catname = catname;
	}

	public List<HotCatBrandBean> getResult() {
		return result;
	}

	public void setResult(List<HotCatBrandBean> result) {
		this.result = result;
	}

}
