/*
 * A filter header laid out in code: a centered single-line title, a small arrow at the right and a
 * one-pixel line along the bottom. The constructor reads the title from XML before it builds the
 * child views. changeArrowDirection turns the arrow with a 200 ms animation and swaps in a
 * pre-turned bitmap when the animation ends, hiding the line and setting the selected flag on the
 * way up. reset runs the same flip, but only to go back from UP.
 */
package com.miremex.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.library.DensityUtil;

/**
 * Describe: 搜索列表中的筛选按钮
 */
public class SearchFilterButton extends RelativeLayout {
    private String btnTitle;
    private TextView title_tv;
    private View underLine;

    public enum Direction {
        /**向上的箭头*/
        UP,
        /**向下的箭头*/
        DOWN
    }
    /**
     * Both are made once in initViews; upArrowBitmap is downArrowBitmap turned 180 degrees, so the
     * view can show the turned arrow at rest.
     */
    private Bitmap downArrowBitmap;
    private Bitmap upArrowBitmap;
    private Matrix matrix = new Matrix();
    /**
     * Set to DOWN at the end of initViews and changed only in the animation end callback, so it
     * lags behind a flip that is still running.
     */
    private Direction currentDirection; //当前方向

    private ImageView arrow_iv;

    /**
     * isSelected() returns this field, not View's own selected state; nothing here calls
     * setSelected.
     */
    private boolean isSelected; //是否被点击了

    public SearchFilterButton(Context context) {
        this(context, null);
    }

    public SearchFilterButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchFilterButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initAttrs must run first, since initViews copies btnTitle into the new text view.
        initAttrs(attrs);
        initViews();
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    private void initViews(){
        //初始化旋转后的底部箭头
        downArrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_filter_down_arrow);
        matrix.setRotate(180);
        // The whole source area is used, so the result is the full arrow upside down.
        upArrowBitmap = Bitmap.createBitmap(downArrowBitmap, 0, 0, downArrowBitmap.getWidth(), downArrowBitmap.getHeight(), matrix, true);
        //动态添加文本
        title_tv = new TextView(getContext());
        title_tv.setTextColor(getResources().getColor(R.color.textcolor_search_filter_bn));
        title_tv.setTextSize(12);
        title_tv.setGravity(Gravity.CENTER);
        LayoutParams title_paras = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        title_paras.addRule(CENTER_IN_PARENT);
        title_tv.setText(btnTitle);
        //右侧留出30dp给箭头, 避免文字与箭头重叠
        title_tv.setPadding(
                title_tv.getPaddingLeft(),
                title_tv.getPaddingTop(),
                DensityUtil.dip2px(getContext(), 30),
                title_tv.getPaddingBottom()
        );
        title_tv.setLayoutParams(title_paras);
        title_tv.setSingleLine(true);
        title_tv.setEllipsize(TextUtils.TruncateAt.END);
        SearchFilterButton.this.addView(title_tv);
        //初始化右侧的箭头，方便旋转箭头
        arrow_iv = new ImageView(getContext());
        int dip2px10 = DensityUtil.dip2px(getContext(), 10);
        // A square arrow, held off the right edge by the same DensityUtil.dip2px(10), so it sits
        // inside the right padding the title leaves free.
        RelativeLayout.LayoutParams arrow_params = new LayoutParams(dip2px10, dip2px10);
        arrow_params.addRule(ALIGN_PARENT_RIGHT);
        arrow_params.addRule(CENTER_VERTICAL);
        arrow_params.setMargins(0,0,DensityUtil.dip2px(getContext(),10),0);
        // Shows the drawable until the first animation ends; only then do the decoded bitmaps take
        // over.
        arrow_iv.setImageResource(R.drawable.icon_filter_down_arrow);

        arrow_iv.setLayoutParams(arrow_params);
        SearchFilterButton.this.addView(arrow_iv);

        underLine = new View(getContext());
        underLine.setBackgroundResource(R.color.search_filter_line_bg);
        RelativeLayout.LayoutParams underLine_params = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        underLine_params.addRule(ALIGN_PARENT_BOTTOM);
        SearchFilterButton.this.addView(underLine, underLine_params);

        currentDirection = Direction.DOWN;
    }
    /**
     * 改变箭头方向
     */
    public void changeArrowDirection(){
        // The line and the flag change at once, based on the direction before this flip; the image
        // and currentDirection wait for the animation to end.
        if(currentDirection == Direction.DOWN){
            underLine.setVisibility(GONE);
            isSelected = true;
        }else{
            underLine.setVisibility(VISIBLE);
            isSelected = false;
        }

        // Turns about the image center, from 0 to 180 degrees in 200 ms at a steady rate.
        // Fill-after is not set, so the view drops back unrotated at the end, and the bitmap swap
        // in onAnimationEnd keeps the arrow looking flipped.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(200);
        rotateAnimation.setFillEnabled(true);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        arrow_iv.startAnimation(rotateAnimation);

        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // Example: from DOWN, the end shows upArrowBitmap and sets UP; the next call shows
                // downArrowBitmap and sets DOWN.
                if(currentDirection == Direction.DOWN){
                    arrow_iv.setImageBitmap(upArrowBitmap);
                    currentDirection = Direction.UP;
                }else if(currentDirection == Direction.UP){
                    arrow_iv.setImageBitmap(downArrowBitmap);
                    currentDirection = Direction.DOWN;
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });


    }

    /**
     * 恢复
     */
    public void reset() {
        // Does nothing while currentDirection is DOWN, including during a flip toward UP that has
        // not yet ended.
        if (currentDirection == Direction.UP) {
            changeArrowDirection();
            isSelected = false;
            underLine.setVisibility(VISIBLE);
        }
    }

    /**
     * 初始化属性
     */
    private void initAttrs(AttributeSet attrs){
        //加载属性集合
        TypedArray attrsArray = getContext().obtainStyledAttributes(attrs, R.styleable.SearchFilterButton);
        //读取按钮标题
        btnTitle = attrsArray.getString(0);
        //回收资源
        attrsArray.recycle();
    }

    public String getBtnTitle() {
        return btnTitle;
    }

    public void setBtnTitle(String btnTitle) {
        this.btnTitle = btnTitle;
        title_tv.setText(btnTitle);
    }

    /**
     * 改变标题颜色为黑色
     */
    public void changeTitleTextBlackColor() {
        setBnTitleTextColor(R.color.textcolor_search_filter_bn);
    }

    /**
     * 改变标题的字体颜色为红色
     */
    public void changeTitleTextRedColor() {
        setBnTitleTextColor(R.color.barcolor);
    }

    /**
     * 用颜色资源设置标题的字体颜色
     */
    public void setBnTitleTextColor(int id) {
        title_tv.setTextColor(getResources().getColor(id));
    }
}
