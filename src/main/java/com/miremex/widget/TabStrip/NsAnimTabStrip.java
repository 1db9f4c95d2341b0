/*
 * Builds a horizontally scrolling strip of NeosAnimTab views, one per page of an attached
 * ViewPager, and keeps the highlighted tab in step with that pager. setViewPager must be called
 * first: it stores the pager, installs PageListener and calls notifyDataSetChanged.
 * notifyDataSetChanged rebuilds every tab from the adapter's titles, and from its icons when the
 * adapter implements IconTabProvider, then wires tab clicks back to the pager. During a swipe
 * PageListener cross-fades the drawing alpha of the two tabs on either side of the scroll
 * position. setCurrentTab marks the tab at one index as current and every other tab as not
 * current.
 */
package com.miremex.widget.TabStrip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.miremex.library.LogUtils;

public class NsAnimTabStrip extends HorizontalScrollView {

    /**
     * Read by index in initAttrs, so index 0 is the text size and index 1 the colour; reordering
     * this array changes which value each read gets.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.textSize,
            android.R.attr.color
    };


    private Context context;
    private ViewPager pager;

    private LinearLayout tabsContainer;
    private int tabCount;

    private boolean shouldExpand = false;

    private int currentPosition = 0;

    private LinearLayout.LayoutParams defaultTabLayoutParams;
    private LinearLayout.LayoutParams expandedTabLayoutParams;

    private int tabPadding = 5;

    private int tabTextSize = 12;
    private int tabColor = 0xFF666666;

    private ViewPager.OnPageChangeListener onPageChangeListener = new PageListener();

    /**
     * Set true on every scroll-state change and cleared by the first onPageScrolled call with a
     * positive offset, so the left/right direction flags are assigned once per drag rather than on
     * every frame.
     */
    private boolean mSetLeftRightOnce;

    /**
     * This constructor delegates to the attribute constructor, so context and tabsContainer are
     * set up the same way.
     */
    public NsAnimTabStrip(Context context) {
        this(context, null);
    }

    public NsAnimTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        initAttrs(attrs);
        initViews();
    }

    private void initAttrs(AttributeSet attrs) {
        // Stretches tabsContainer to the strip's width when the tabs are narrower, which lets the
        // weight-1 tab params split the full width.
        setFillViewport(true);
        setWillNotDraw(false);

        defaultTabLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Width 0 with weight 1.0 gives each tab an equal share of the container; with 4 tabs each
        // gets a quarter.
        expandedTabLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, ATTRS);
        // The fallback is the raw field value 12, which is later applied as pixels, not scaled sp.
        tabTextSize = typedArray.getDimensionPixelSize(0, tabTextSize);
        tabColor = typedArray.getColor(1, tabColor);
        typedArray.recycle();
    }

    private void initViews() {
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(tabsContainer, lp);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        LogUtils.d(MeasureSpec.getSize(widthMeasureSpec) + "");
    }

    public void notifyDataSetChanged() {

        tabsContainer.removeAllViews();

        // Requires setViewPager to have run first; otherwise pager is null and this line throws.
        tabCount = pager.getAdapter().getCount();

        NeosAnimTab neosAnimTab;

        for (int i = 0; i < tabCount; i++) {
            neosAnimTab = new NeosAnimTab(context);
            // Every position must return a non-null page title, because toString() is called on it
            // directly.
            neosAnimTab.setTitle(pager.getAdapter().getPageTitle(i).toString());
            neosAnimTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
            neosAnimTab.setColorOn(tabColor);


            if (pager.getAdapter() instanceof IconTabProvider){
                neosAnimTab.enableDrawingMode(7);
                neosAnimTab.disableDrawingMode(16);
                neosAnimTab.setIconResId(((IconTabProvider) pager.getAdapter()).getPageIconResId(i));
            }

            // The same expandedTabLayoutParams instance is shared by all tabs.
            tabsContainer.addView(neosAnimTab, i, expandedTabLayoutParams);
        }

        // Highlights the pager's current page now, and again once through the one-shot layout
        // listener below, which unregisters itself on its first callback.
        setCurrentTab(pager.getCurrentItem());

        // setup on global layout
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressLint("NewApi")
            @Override
            public void onGlobalLayout() {
                LogUtils.d("");
                // Below API 16 only the older removeGlobalOnLayoutListener exists; the
                // SuppressLint above covers the newer call on the other branch.
                if (Build.VERSION.SDK_INT < 16) {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                setCurrentTab(pager.getCurrentItem());
            }
        });

        // setup tabs' on click
        for (int i = 0; i < tabCount; i++) {
            // Anonymous classes can capture only final locals, so the loop index is copied for
            // each tab.
            final int finalI = i;
            tabsContainer.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.d("");
                    // Jumps without smooth scrolling. The tab is marked here because
                    // PageListener.onPageSelected only logs and never updates the tabs.
                    pager.setCurrentItem(finalI, false);
                    setCurrentTab(finalI);
                }
            });
        }
    }

    private void setCurrentTab(int currentPosition) {
        this.currentPosition = currentPosition;
        for (int i = 0; i < tabCount; i++) {
            NeosAnimTab neosAnimTab = (NeosAnimTab) tabsContainer.getChildAt(i);
            if (i == currentPosition) {
                neosAnimTab.setCurrent(true);
            } else {
                neosAnimTab.setCurrent(false);
            }
        }
    }

    /**
     * Throws IllegalStateException when the pager has no adapter. setOnPageChangeListener replaces
     * any listener already set on the pager.
     */
    public void setViewPager(ViewPager viewPager) {
        this.pager = viewPager;

        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }

        viewPager.setOnPageChangeListener(onPageChangeListener);

        notifyDataSetChanged();
    }

    private void addTab(final int position, View tab) {
        tab.setFocusable(true);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(position);
            }
        });

        tab.setPadding(tabPadding, 0, tabPadding, 0);
        tabsContainer.addView(tab, position, shouldExpand ? expandedTabLayoutParams : defaultTabLayoutParams);
    }

    /**
     * Drives the tab cross-fade from pager scroll callbacks. Selection highlighting happens in the
     * click handler and in notifyDataSetChanged, not here.
     */
    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            LogUtils.d("");
            // A positive offset means the view lies between position and position + 1, so a
            // right-hand tab exists. At rest the offset is 0 and nothing changes.
            if (positionOffset > 0) {
                final NeosAnimTab left = (NeosAnimTab) tabsContainer.getChildAt(position);
                final NeosAnimTab right = (NeosAnimTab) tabsContainer.getChildAt(position + 1);

                if (mSetLeftRightOnce) {
                    left.setRightInLeftOut(false);
                    right.setRightInLeftOut(true);
                    mSetLeftRightOnce = false;
                }
                LogUtils.d("positionOffset==" + positionOffset);

                // With an offset of 0.3 the left tab gets alpha 0.7 and the right tab 0.3. At 0.1
                // or below the alphas snap to 1 and 0, and at 0.9 or above to 0 and 1.
                if (positionOffset > 0.1f && positionOffset < 0.9f) {
                    left.setDrawingAlpha(1 - positionOffset);
                    right.setDrawingAlpha(positionOffset);
                } else if (positionOffset <= 0.1f) {
                    left.setDrawingAlpha(1.0f);
                    right.setDrawingAlpha(0.0f);
                } else if (positionOffset >= 0.9f) {
                    left.setDrawingAlpha(0.0f);
                    right.setDrawingAlpha(1.0f);
                }

            }
        }

        @Override
        public void onPageSelected(int position) {
            LogUtils.d("");
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            LogUtils.d("");
            mSetLeftRightOnce = true;
        }
    }

    /**
     * Adapters implement this to supply an icon resource per page. notifyDataSetChanged checks for
     * it with instanceof.
     */
    public interface IconTabProvider {
        int getPageIconResId(int position);
    }
}
