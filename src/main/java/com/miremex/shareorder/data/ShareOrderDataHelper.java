/*
 * Holds the single draft share order used while posting or re-editing: the images with their
 * labels, the linked product and the text, plus which image is being edited. The instance is
 * created on first use and then kept. clearData swaps in a new draft instead of emptying the old
 * one, so references taken earlier from getInfo keep the old data.
 */
package com.miremex.shareorder.data;

import com.miremex.shareorder.jmodimage.model.ShareOrderInfo;

/**
 * 发布/重编辑晒单时共用的数据: 图片列表(含标签), 关联商品和文字, 在ModImageActivity和EditShareOrderActivity之间传递
 */
public class ShareOrderDataHelper {

	private static ShareOrderDataHelper instance;

	public static ShareOrderDataHelper getInstance() {
		if (instance == null) {
			instance = new ShareOrderDataHelper();
		}
		return instance;
	}

	private ShareOrderInfo info = new ShareOrderInfo();

	/** 正在编辑的图片的位置, -1为没有 */
	private int editingIndex = -1;

	private ShareOrderDataHelper() {
	}

	public ShareOrderInfo getInfo() {
		return info;
	}

	public void add(ShareOrderInfo.ShareOrderItem item) {
		info.add(item);
	}

	/**
	 * 选中第position张图片进行编辑
	 * @return 该位置有图片时为true
	 */
	public boolean edit(int position) {
		if (info.items != null && position >= 0 && position < info.items.size()) {
			editingIndex = position;
			return true;
		}
		return false;
	}

	/**
	 * Needs a successful edit call first; with editingIndex still at -1, the list lookup throws.
	 */
	public ShareOrderInfo.ShareOrderItem getEditingItem() {
		return info.items.get(editingIndex);
	}

	/**
	 * 用编辑后的图片替换正在编辑的图片
	 */
	public void saveReEdit(ShareOrderInfo.ShareOrderItem item) {
		info.items.set(editingIndex, item);
	}

	public void setGoodImageUrl(String url) {
		info.goodImageUrl = url;
	}

	public void setGoodInfoId(int infoId) {
		info.goodInfoid = infoId;
	}

	public int getGoodInfoId() {
		return info.goodInfoid;
	}

	public void clearData() {
		info = new ShareOrderInfo();
		editingIndex = -1;
	}
}
