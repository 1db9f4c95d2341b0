/*
 * Public mutable label data: pixel and percentage coordinates starting at -1, three title/input
 * text pairs, a style, and an edit action defaulting to 0, the value EDIT_ACTION_MODIFY is given.
 */
package com.miremex.shareorder.model;

public class LabelNetInfo {

    public static int EDIT_ACTION_MODIFY = 0;
    public static int EDIT_ACTION_ADD = 1;
    public static int EDIT_ACTION_DEL = 2;

    public float pxX = -1, pxY = -1; // 标签的相对像素坐标
    public float pcX = -1, pcY = -1; // 标签的相对百分比坐标

    public String title1Text, title2Text, title3Text;
    public String input1Text, input2Text, input3Text;
    public int style = 0;

    public int editAction;

}
