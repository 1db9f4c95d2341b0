/*
 * Base type for home-screen items. It carries one int viewType, chosen from the constants 1 to 11,
 * that marks which kind of view an item is shown as.
 */
package com.miremex.common.bean.homeshow;

public class BaseHomeBean {
	
	/**
	 * Defaults to 0, which none of the constants uses, until a constructor or setter gives it a
	 * value.
	 */
	private int viewType;
	public static final int ViewType_PromotionView = 1;
	public static final int ViewType_MainMenuView = 2;
	public static final int ViewType_CommodityView = 3;
	public static final int ViewType_SpecialView = 4;
	public static final int ViewType_ExclusiveView = 5;  //精品推荐
    public static final int ViewType_NewestOrderView = 6;
    public static final int ViewType_RecForYouTitle = 7; // 您可能感兴趣
    public static final int ViewType_LoadMore = 8;  //加载更多
    public static final int  ViewType_TitleView=9; //品牌精选 、特别测评
    public static final int  ViewType_LoadMoreExclusive=10; //加载更多精品推荐
    public static final int  ViewType_Null=11; //空数据
    
	

	/**
	 * Leaves viewType at 0; subclasses such as HomeShowBean set it later.
	 */
	public BaseHomeBean() {

	}
	public BaseHomeBean(int viewType) {
		this.viewType = viewType;
	}

	public int getViewType() {
		return viewType;
	}

	public void setViewType(int viewType) {
		this.viewType = viewType;
	}
	
}
