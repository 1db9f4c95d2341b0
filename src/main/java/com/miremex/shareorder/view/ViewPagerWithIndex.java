/*
 * Wraps a ViewPager with a text label that shows the position as "n/total". setPagerAdapter
 * installs an adapter and resets the label to page one, and the page-change listener rewrites the
 * label on each selection. The label hides when the adapter reports no pages. The same listener
 * toggles an optional parent SwipeRefreshLayout, registered through setParentSwipe, so a refresh
 * gesture cannot start mid-swipe.
 */
package com.miremex.shareorder.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miremex.R;

public class ViewPagerWithIndex extends RelativeLayout {

    private ViewPager pager;
    private TextView tvIndex;
    private SwipeRefreshLayout swipe;

    /**
     * Only the XML constructor exists, so this view is declared in layouts. Inflation must come
     * before initView, which looks up the inflated children.
     */
    public ViewPagerWithIndex(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.viewpager_with_index, this);
        initView();
        loadAttributes(attrs);
    }

    private void initView() {
        pager = (ViewPager) findViewById(R.id.pager);
        tvIndex = (TextView) findViewById(R.id.tvIndex);

        // Keeps up to five pages on each side of the current one alive.
        pager.setOffscreenPageLimit(5);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                int count = 0;
                // With no adapter, getAdapter returns null. The caught exception leaves count at
                // zero, so the label hides.
                try {
                    count = pager.getAdapter().getCount();
                } catch (Exception e) {
                }
                if (count == 0) {
                    tvIndex.setVisibility(GONE);
                } else {
                    tvIndex.setVisibility(VISIBLE);
                }
                // The label is 1-based: selecting index 2 of 5 pages shows "3/5".
                tvIndex.setText((i + 1) + "/" + count);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                log("onPageScrollStateChanged: " + i);

                // only allow the parent refresh while the pager is idle
                enableDisableSwipeRefresh(i == ViewPager.SCROLL_STATE_IDLE);
            }

            private void enableDisableSwipeRefresh(boolean b) {
                if (swipe != null) {
                    swipe.setEnabled(b);
                }
            }
        });
    }

    /**
     * May be called before or after the adapter is set. Until it is called, swipe is null and
     * scroll states change nothing.
     */
    public void setParentSwipe(SwipeRefreshLayout swipe) {
        this.swipe = swipe;
    }

    private void loadAttributes(AttributeSet attrs) {
    }

    public void setPagerAdapter(PagerAdapter adapter) {
        pager.setAdapter(adapter);
        refreshIndex();
    }

    /**
     * Writes the count against page one whatever item is current. For example, 4 pages gives
     * "1/4", and no adapter hides the label.
     */
    public void refreshIndex() {
        int count = 0;
        try {
            count = pager.getAdapter().getCount();
        } catch (Exception e) {
        }
        if (count == 0) {
            tvIndex.setVisibility(GONE);
        } else {
            tvIndex.setVisibility(VISIBLE);
        }
        tvIndex.setText("1/" + count);
    }

    private void log(String msg) {
        Log.d("ViewPagerWithIndex", msg);
    }

}
