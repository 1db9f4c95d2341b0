/*
 * Holds one label's position on its container view and on the image, three title and input text
 * pairs, a style, and the edit action to apply to it.
 */
package com.miremex.shareorder.jmodimage.model;

/**
 * 签标类
 */
public class LabelInfo {
	/**
	 * 签标
	 * 在装签标的View上的位置
	 */
	public float pxX = -1, pxY = -1;
	/**
	 * 图片上的位置
	 */
	public float pcX = -1, pcY = -1;

	/**
	 * 签标内容
	 */
	public String title1Text;
	public String input1Text;
	public String title2Text;
	public String input2Text;
	public String title3Text;
	public String input3Text;
	/**
	 * 签标样式
	 */
	public int style = 0;
	
	/**
	 * 编辑参数
	 */
	public static int EDIT_ACTION_MODIFY = 0;
	public static int EDIT_ACTION_ADD = 1;
	public static int EDIT_ACTION_DEL = 2;
	public int editAction;
}
