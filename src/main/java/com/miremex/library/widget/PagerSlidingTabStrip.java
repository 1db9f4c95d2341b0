/*
 * Keeps a row of TextView tabs inside a horizontal scroll view in step with a ViewPager.
 * setViewPager builds the tabs from the adapter and registers PageListener. The page callbacks
 * then update currentPosition and currentPositionOffset, which onDraw uses to place the indicator,
 * and selectedPosition, which updateTabStyles uses to colour the titles. Each callback is passed
 * on to the delegate after the strip's own work. Tabs are built only in setViewPager, so a changed
 * adapter needs another setViewPager call.
 */
package com.miremex.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miremex.R;

/**
 * Tab strip bound to a ViewPager: one title per page, taken from the adapter's getPageTitle, and
 * an indicator line under the current tab that follows the pager while it scrolls. Tapping a tab
 * selects its page. By default the tabs share the strip's width; with setShouldExpand(false) they
 * keep their own width and the strip scrolls to keep the current tab in view.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Holds the tabs in page order; every lookup here relies on the child index being the page
     * position.
     */
    private LinearLayout tabsContainer;
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegatePageListener;
    /**
     * A single instance, so setViewPager can remove it before adding it and never registers it
     * twice.
     */
    private final PageListener pageListener = new PageListener();

    private int tabCount;
    /**
     * currentPosition and currentPositionOffset follow the scroll: they hold the page at the left
     * and how far it has moved on, from 0 to 1. selectedPosition changes only in onPageSelected.
     */
    private int currentPosition = 0;
    private float currentPositionOffset = 0f;
    private int selectedPosition = 0;
    /**
     * Last scroll target, so scrollToChild skips scrollTo when nothing has moved.
     */
    private int lastScrollX = 0;

    private final Paint indicatorPaint;
    private int indicatorColor;
    private int indicatorHeight;
    private boolean shouldWrapIndicatorWidth = false;
    private boolean shouldExpand = true;

    /** Text size in sp, as the callers give it (15, 16). */
    private int tabTextSize = 14;
    private int tabTextColor = 0xFF666666;
    /**
     * Follows tabTextColor until a selected colour is set explicitly, which selectedColorSet
     * records.
     */
    private int tabTextSelectedColor = tabTextColor;
    private boolean selectedColorSet = false;
    private final int tabPadding;
    /**
     * scrollOffset keeps the current tab this far from the left edge instead of flush against it.
     */
    private final int scrollOffset;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the container to the strip's width, which the weighted tabs need in order to
        // share it out.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default, and the indicator is drawn there, so drawing must
        // be turned on.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);

        indicatorHeight = dp(3);
        tabPadding = dp(12);
        scrollOffset = dp(52);
        indicatorColor = getResources().getColor(R.color.barcolor);

        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStyle(Paint.Style.FILL);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * The pager must have its adapter already. The strip adds its own page listener, so listeners
     * others set on the pager keep working; its own page callbacks go to setOnPageChangeListener.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Checked before any listener is added, since notifyDataSetChanged reads the adapter.
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        // Removing first means repeated calls with the same pager leave a single registration.
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    private void notifyDataSetChanged() {
        // Rebuilt from scratch: the old tabs go, one tab per page is added, and a null title
        // becomes an empty tab.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        tabCount = adapter.getCount();
        for (int i = 0; i < tabCount; i++) {
            CharSequence title = adapter.getPageTitle(i);
            addTextTab(i, title == null ? "" : title.toString());
        }
        currentPosition = pager.getCurrentItem();
        selectedPosition = currentPosition;
        currentPositionOffset = 0f;
        updateTabStyles();
        // Posted because the new tabs have no positions until the next layout, so getLeft would
        // read 0 now.
        post(new Runnable() {
            @Override
            public void run() {
                scrollToChild(currentPosition, 0);
            }
        });
    }

    private void addTextTab(final int position, String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setFocusable(true);
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pager's callbacks, not this listener, then restyle the tabs and move the
                // indicator.
                pager.setCurrentItem(position);
            }
        });
        tabsContainer.addView(tab, position, tabLayoutParams());
    }

    private LinearLayout.LayoutParams tabLayoutParams() {
        // Expanded tabs get width 0 with weight 1, so the container splits its width equally.
        // Otherwise each tab is as wide as its text plus padding.
        return shouldExpand
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            // Size and colour are reapplied to every tab, so the setters can run before or after
            // setViewPager.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);
            tab.setTextColor(i == selectedPosition ? tabTextSelectedColor : tabTextColor);
        }
    }

    private void scrollToChild(int position, int offset) {
        // Guards against calls made before tabs exist or for an index past the last tab.
        if (tabCount == 0 || tabsContainer.getChildAt(position) == null) {
            return;
        }
        int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
        // The first tab with no offset scrolls to 0; any other target stops scrollOffset short.
        // For example, a tab at left 300 px with scrollOffset 156 px (52 dp at density 3) gives
        // 144.
        if (position > 0 || offset > 0) {
            newScrollX -= scrollOffset;
        }
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode() || tabCount == 0) {
            return;
        }
        View currentTab = tabsContainer.getChildAt(currentPosition);
        if (currentTab == null) {
            return;
        }
        float lineLeft = indicatorLeft(currentTab);
        float lineRight = indicatorRight(currentTab);
        // While the pager scrolls, the line moves and resizes towards the next tab.
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            // Linear blend by offset: halfway (0.5) from a tab spanning 0-200 to a next tab
            // spanning 200-350 gives a line from 100 to 275.
            lineLeft = currentPositionOffset * indicatorLeft(nextTab) + (1f - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * indicatorRight(nextTab) + (1f - currentPositionOffset) * lineRight;
        }
        indicatorPaint.setColor(indicatorColor);
        int height = getHeight();
        // The bar fills the bottom indicatorHeight pixels of the strip between the two x values.
        canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, indicatorPaint);
    }

    /** With setShouldWrapIndicatorWidth(true) the line is as wide as the title text, centred. */
    private float indicatorLeft(View tab) {
        if (shouldWrapIndicatorWidth) {
            // Centres the text width; for example, a 200 px tab with 120 px of text gives left +
            // 40 and right - 40.
            return tab.getLeft() + (tab.getWidth() - textWidth(tab)) / 2f;
        }
        return tab.getLeft();
    }

    private float indicatorRight(View tab) {
        if (shouldWrapIndicatorWidth) {
            return tab.getRight() - (tab.getWidth() - textWidth(tab)) / 2f;
        }
        return tab.getRight();
    }

    private float textWidth(View tab) {
        TextView tv = (TextView) tab;
        // Capped at the tab width, so a title cut off by its tab never makes the line wider than
        // the tab.
        return Math.min(tv.getPaint().measureText(tv.getText().toString()), tab.getWidth());
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            View tab = tabsContainer.getChildAt(position);
            if (tab != null) {
                // Scrolls by that fraction of the current tab's width, so the strip glides while
                // the page is dragged.
                scrollToChild(position, (int) (positionOffset * tab.getWidth()));
            }
            // Redraws the indicator on every scroll step.
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // When the pager settles, the strip snaps to the selected tab with no offset.
                scrollToChild(pager.getCurrentItem(), 0);
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // The title colours change only here, so the highlighted title jumps while the
            // indicator slides.
            selectedPosition = position;
            // A jump without scrolling (setCurrentItem(i, false)) reports no onPageScrolled.
            currentPosition = position;
            currentPositionOffset = 0f;
            updateTabStyles();
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }
    }

    /** Size in sp. */
    public void setTextSize(int textSizeSp) {
        this.tabTextSize = textSizeSp;
        updateTabStyles();
    }

    /** The colour of the titles; also of the current one until setTabTextSelectedColorResource. */
    public void setTextColorResource(int resId) {
        this.tabTextColor = getResources().getColor(resId);
        if (!selectedColorSet) {
            this.tabTextSelectedColor = tabTextColor;
        }
        updateTabStyles();
    }

    public void setTabTextSelectedColorResource(int resId) {
        this.tabTextSelectedColor = getResources().getColor(resId);
        // From now on setTextColorResource leaves the selected colour alone.
        this.selectedColorSet = true;
        updateTabStyles();
    }

    public void setIndicatorColorResource(int resId) {
        this.indicatorColor = getResources().getColor(resId);
        invalidate();
    }

    /** Height in pixels. */
    public void setIndicatorHeight(int indicatorLineHeightPx) {
        this.indicatorHeight = indicatorLineHeightPx;
        // Only invalidate: the value is read at draw time and needs no new layout.
        invalidate();
    }

    public void setShouldWrapIndicatorWidth(boolean shouldWrapIndicatorWidth) {
        this.shouldWrapIndicatorWidth = shouldWrapIndicatorWidth;
        invalidate();
    }

    public void setShouldExpand(boolean shouldExpand) {
        // Existing tabs get the new params too; tabs added later read shouldExpand in addTextTab.
        this.shouldExpand = shouldExpand;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            // setLayoutParams requests a new layout, so the tabs are measured again with their new
            // widths.
            tabsContainer.getChildAt(i).setLayoutParams(tabLayoutParams());
        }
    }
}
