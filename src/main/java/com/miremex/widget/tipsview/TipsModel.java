/*
 * Holds one tip for the tips views: the view to reveal, its text, a direction value and a
 * ViewShape constant. The tips views read these through the getters, and the setters can change
 * them.
 */
package com.miremex.widget.tipsview;

import android.view.View;

/**
 * 提示信息的模型
 *
 */
public class TipsModel {
    /** 要提示到的 target */
    private View TargetView;
    /** 提示信息 */
    private String tipsStr;
    /** 提示框方向 */
    private int direction;
    /** 提示框到的 target 形状  {@link com.miremex.widget.tipsview.ViewShape } */
    private int viewShape;

    /**
     * Arguments arrive in the order view, text, direction, shape. Only ViewShape.CIRCLE or
     * ViewShape.RECT make the bitmap tips views cut the target out of the overlay.
     */
    public TipsModel(View targetView, String tipsStr, int direction,int viewShape) {
        TargetView = targetView;
        this.direction=direction;
        this.tipsStr = tipsStr;
        this.viewShape = viewShape;
    }

    public View getTargetView() {
        return TargetView;
    }

    public void setTargetView(View targetView) {
        TargetView = targetView;
    }

    public String getTipsStr() {
        return tipsStr;
    }

    public void setTipsStr(String tipsStr) {
        this.tipsStr = tipsStr;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getViewShape() {
        return viewShape;
    }

    public void setViewShape(int viewShape) {
        this.viewShape = viewShape;
    }
}
