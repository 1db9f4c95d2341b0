/*
 * Builds a tab button from a 20dp icon centred at the top and a 10sp title centred 3dp below it.
 * It keeps separate icons and text colours for the selected and unselected states. The attribute
 * constructors read these resources into fields before building the child views, and
 * setSelectState later swaps icon and colour between the two stored sets.
 */
package com.miremex.widget.tabButton;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.library.DensityUtil;

public class TabButton extends RelativeLayout {
    private Context mContext;
    private ImageView tabImage_iv;
    private TextView tabTitle_tv;

    private int imageResId = 0;
    private int imageSelectedResId = 0;
    private int textColorId = 0xffffffff;
    private int textSelectedColorId = 0xffffffff;
    private String tabTitle = "";

    /**
     * Without attributes the fields keep their initial values: image id 0, white text for both
     * states and an empty title.
     */
    public TabButton(Context context) {
        super(context);
        initView(context);
    }

    public TabButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.mContext = context;
        initAttrs(attrs);
        initView(context);
    }

    public TabButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // initAttrs must run before initView, which copies the image, colour and title fields into
        // the child views when it creates them.
        initAttrs(attrs);
        initView(context);
    }

    private void initAttrs(AttributeSet attrs) {
        // The indices are positions in the TabButton styleable array. By their use here, 0 is the
        // normal text colour, 1 the title, 2 and 3 the normal and selected icons, and 4 the
        // selected colour. Missing icons fall back to R.drawable.home and missing colours to
        // opaque black.
        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.TabButton);
        tabTitle = ta.getString(1);
        imageResId = ta.getResourceId(2, R.drawable.home);
        imageSelectedResId = ta.getResourceId(3, R.drawable.home);
        textColorId = ta.getColor(0, 0xff000000);
        textSelectedColorId = ta.getColor(4, 0xff000000);
    }

    private void initView(Context context) {
        this.mContext = context;
        tabImage_iv = new ImageView(context);
        int tagImageSize = DensityUtil.dip2px(context, 20);
        LayoutParams tabImageLayoutParams = new LayoutParams(tagImageSize, tagImageSize);

        tabImageLayoutParams.addRule(CENTER_HORIZONTAL);
        tabImageLayoutParams.addRule(ALIGN_PARENT_TOP);
        int tabImagePadding = DensityUtil.dip2px(context, 0);
        tabImage_iv.setPadding(tabImagePadding, 0, tabImagePadding, 0);
        tabImage_iv.setImageResource(imageResId);
        tabImage_iv.setLayoutParams(tabImageLayoutParams);
        tabImage_iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The id lets the title be placed BELOW the icon in the RelativeLayout rule further down.
        tabImage_iv.setId(R.id.tabbutton_iamgeview);
        addView(tabImage_iv);

        tabTitle_tv = new TextView(context);
        LayoutParams tabTitleLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tabTitleLayoutParams.addRule(CENTER_HORIZONTAL);
        tabTitleLayoutParams.addRule(BELOW, R.id.tabbutton_iamgeview);
        tabTitleLayoutParams.setMargins(0, DensityUtil.dip2px(mContext, 3), 0, 0);
        tabTitle_tv.setTextColor(textColorId);
        // setTextSize with a bare number uses scaled pixels, so the title is 10sp.
        tabTitle_tv.setTextSize(10);
        tabTitle_tv.setText(tabTitle);
        tabTitle_tv.setLayoutParams(tabTitleLayoutParams);
        addView(tabTitle_tv);

    }

    public void setSelectState(Boolean state) {
        if (state) {
            tabTitle_tv.setTextColor(textSelectedColorId);
            tabImage_iv.setImageResource(imageSelectedResId);
        } else {
            tabImage_iv.setImageResource(imageResId);
            tabTitle_tv.setTextColor(textColorId);
        }
    }
}
