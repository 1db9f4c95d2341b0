package com.miremex.widget.tipsview;

/**
 * 当前通用控件要绑定的目标控件形状
 */
public class ViewShape {
    /** 该控件绑定的目标控件为圆形 */
    public static final int CIRCLE = 1;

    /** 该控件绑定的目标控件为矩形 */
    public static final int RECT = 2;

}
