/*
 * Groups a share order's goods data with a list of image items, each holding its image, a change
 * flag and its labels.
 */
package com.miremex.shareorder.jmodimage.model;

import java.util.ArrayList;

public class ShareOrderInfo {
	
	public static class ShareOrderItem {
		public String origImageUrl;
		public String imageFilePath;
		public boolean imageChange = false;
		public ArrayList<LabelInfo> labelList;

	}

	public String goodImageUrl;
	public String intro;
	public ArrayList<ShareOrderItem> items;

	public int goodInfoid;

	/**
	 * The list is created on the first add, so items stays null until then.
	 */
	public void add(ShareOrderItem shareOrderItem) {
		if (items == null) {
			items = new ArrayList<>();
		}
		items.add(shareOrderItem);

	}
}
