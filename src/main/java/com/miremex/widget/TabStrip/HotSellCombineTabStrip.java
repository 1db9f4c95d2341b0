/*
 * Builds a bar of two children in code: a PagerSlidingTabStrip that takes all the width left over,
 * and a fixed-width arrow that toggles a HotSellTagPopupWindow dropped below the whole bar. The
 * pop-up exists only after initPopWindow, so until then the arrow does nothing and setTagIndex is
 * ignored. setViewPager binds the strip to the pager, while the pop-up's marked tag follows the
 * pages only through calls to setTagIndex.
 */
package com.miremex.widget.TabStrip;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.miremex.R;
import com.miremex.library.widget.PagerSlidingTabStrip;
import com.miremex.widget.pop_window.HotSellTagPopupWindow;

/**
 * The hot-sell board's tab bar: a scrolling tab strip that follows the pager, and an arrow at its
 * end that drops down all categories as tags (HotSellTagPopupWindow). A tag tap is posted by the
 * pop-up itself (TagClickMessage) and closes it; so does a tap on the pop-up's empty area.
 */
public class HotSellCombineTabStrip extends LinearLayout {

    private PagerSlidingTabStrip tabStrip;
    private HotSellTagPopupWindow popupWindow;

    public HotSellCombineTabStrip(Context context) {
        this(context, null);
    }

    public HotSellCombineTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        tabStrip = new PagerSlidingTabStrip(context);
        tabStrip.setShouldExpand(false);
        tabStrip.setTextSize(15);
        tabStrip.setTextColorResource(R.color.textcolor_828282);
        tabStrip.setTabTextSelectedColorResource(R.color.barcolor);
        tabStrip.setIndicatorColorResource(R.color.barcolor);
        tabStrip.setShouldWrapIndicatorWidth(true);
        // Width 0 with weight 1 lets the strip fill whatever the arrow leaves, e.g. 360dp of a
        // 400dp bar.
        addView(tabStrip, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));

        ImageView moreButton = new ImageView(context);
        moreButton.setImageResource(R.drawable.navigationbar_arrow_down);
        moreButton.setScaleType(ImageView.ScaleType.CENTER);
        moreButton.setContentDescription("全部分类");
        // 40dp converted to pixels for this screen, e.g. 120 px at density 3.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        addView(moreButton, new LayoutParams(width, LayoutParams.MATCH_PARENT));
        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow == null) {
                    return;
                }
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    // Anchored to this bar rather than to the arrow, so the pop-up opens under the
                    // full width of the tabs.
                    popupWindow.showAsDropDown(HotSellCombineTabStrip.this);
                }
            }
        });
    }

    /**
     * Builds the pop-up with one tag per title, the first one selected.
     */
    public void initPopWindow(Context context, String[] titles) {
        // Replaces any earlier pop-up; the arrow's listener reads this field on every tap, so it
        // always toggles the latest one.
        popupWindow = new HotSellTagPopupWindow(context, titles);
        popupWindow.setTagClickCallback(new HotSellTagPopupWindow.TagClickCallback() {
            @Override
            public void onTagClick(int index) {
                // Only closes the pop-up; this callback touches neither the pager nor the tab
                // strip.
                popupWindow.dismiss();
            }
        });
        popupWindow.setCancelViewClickCallback(new HotSellTagPopupWindow.CancelViewClickCallback() {
            @Override
            public void onCancelViewClick() {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Marks the tag of the current page in the pop-up.
     */
    public void setTagIndex(int index) {
        // A call made before initPopWindow is dropped, not stored for later.
        if (popupWindow != null) {
            popupWindow.setTagIndex(index);
        }
    }

    public void setViewPager(ViewPager viewPager) {
        tabStrip.setViewPager(viewPager);
    }
}
