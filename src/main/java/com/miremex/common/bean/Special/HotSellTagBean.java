/*
 * Holds one tag: a display title, a category name and URL, a sort order and two selection flags,
 * starting at Java defaults.
 */
package com.miremex.common.bean.Special;

public class HotSellTagBean {
	
	String title;
	String CatName;
	String CatUrl;
	int Orderby;
	
	boolean isCheck;
	boolean hasBeanSelect;
	
	public HotSellTagBean(){}
	
	public HotSellTagBean(String title){
		this.title = title;
	}
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public boolean isCheck() {
		return isCheck;
	}
	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}
	
	public boolean isHasBeanSelect() {
		return hasBeanSelect;
	}

	public void setHasBeanSelect(boolean hasBeanSelect) {
		this.hasBeanSelect = hasBeanSelect;
	}

	
	public String getCatName() {
		return CatName;
	}

	public int getOrderby() {
		return Orderby;
	}

	public void setOrderby(int orderby) {
		Orderby = orderby;
	}

	/**
	 * Also overwrites title, so new HotSellTagBean("A") followed by setCatName("B") makes getTitle
	 * return "B".
	 */
	public void setCatName(String catName) {
		CatName = catName;
		title = catName;
	}
	public String getCatUrl() {
		return CatUrl;
	}

	public void setCatUrl(String catUrl) {
		CatUrl = catUrl;
	}
}
