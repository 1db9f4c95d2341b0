/*
 * A text view that swaps its background drawable and text color whenever its selected state is
 * set, using one pair of values for selected and one for not selected; the setters can replace all
 * four values.
 */
package com.miremex.widget.button;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import com.miremex.R;

public class ZhuanChangButton extends TextView {
    int onTextColor = Color.WHITE; //选中之后文字颜色
    int offTextColor = Color.BLACK; //不选中时文字颜色

    int onBackgroundRes = R.drawable.shape_zhuanchang_btn_bg_on; //选中时的背景
    int offBackgroundRes = R.drawable.shape_zhuanchang_btn_bg_off; //不选中时的背景

    public ZhuanChangButton(Context context) {
        super(context);
    }

    public ZhuanChangButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZhuanChangButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getOnTextColor() {
        return onTextColor;
    }

    /**
     * The setters only store the value; the view changes on the next setSelected call.
     */
    public void setOnTextColor(int onTextColor) {
        this.onTextColor = onTextColor;
    }

    public int getOffTextColor() {
        return offTextColor;
    }

    public void setOffTextColor(int offTextColor) {
        this.offTextColor = offTextColor;
    }

    public int getOnBackgroundRes() {
        return onBackgroundRes;
    }

    public void setOnBackgroundRes(int onBackgroundRes) {
        this.onBackgroundRes = onBackgroundRes;
    }

    public int getOffBackgroundRes() {
        return offBackgroundRes;
    }

    public void setOffBackgroundRes(int offBackgroundRes) {
        this.offBackgroundRes = offBackgroundRes;
    }

    @Override
    public void setSelected(boolean selected) {
        // The superclass call runs first, so the selected state is updated before the matching
        // background and color are applied. Until setSelected is first called, the view keeps
        // whatever background and color it was inflated with.
        super.setSelected(selected);
        if(selected){
            setBackgroundResource(onBackgroundRes);
            setTextColor(onTextColor);
        }else{
            setBackgroundResource(offBackgroundRes);
            setTextColor(offTextColor);
        }
    }
}
