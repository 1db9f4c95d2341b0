/*
 * Holds one sticker choice as the drawable resource id of its picture.
 */
package com.miremex.shareorder.jmodimage.model;

/**
 * 贴纸, id为贴纸图片的drawable资源id
 */
public class Addon {

	private int id;

	public Addon(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
