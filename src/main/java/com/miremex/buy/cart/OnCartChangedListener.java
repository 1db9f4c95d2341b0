package com.miremex.buy.cart;

/**
 * 购物车状态改变的回调
 */
public interface OnCartChangedListener
{
	/**
	 * 商品数量改变
	 */
	public void onCartListCommodityCountChanged();

	/**
	 * 商品删除的回调
	 */
	public void onCartListCommodityDeleted();

	/**
	 * 全选被选中的回调
	 */
	public void onCartAllSelected();

	/**
	 * 全选被取消的回调
	 */
	public void onCartNotAllSelected();

	/**
	 * 购物车编辑状态改变
	 */
	public void onCartEditableChanged(boolean isEditable);

	/**
	 * 购物车更新了
	 */
	void onUpateCart();

	/**
	 * 商品被点击的回调
	 */
	public void onCartCommodityClick(int infoID);

	/**
	 * 店铺被点击的回调
	 */
	public void onCartMallClick(String mallName, String mallUrl);

	/**
	 * 购物车被清空之后的回调
	 */
	public void onCartCleared();

	/**
	 * 删除购物车商品
	 */
	public void onCartDel(int cartCommodityID);
}
