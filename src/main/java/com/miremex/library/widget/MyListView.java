/*
 * Adds load-more and back-to-top behaviour to a ListView, driven by one scroll listener. Three
 * flags gate loading: canLoadMore is set by the caller, isLoading while a request is out, and
 * noMore when the caller reports the end. startLoading is the only caller of the listener and is
 * reached from an idle scroll at the bottom or a tap on the footer. Every onLoading must be
 * answered with one of the three onLoading* methods, or isLoading stays true and nothing loads
 * again.
 */
package com.miremex.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.miremex.shareorder.imagepick.view.FooterLoadingView;

/**
 * ListView that loads more when a scroll settles with the last row showing: it shows its loading
 * footer and calls OnLoadingListener once, then waits for onLoadingComplete, onLoadingFaild (the
 * footer then offers a retry tap) or onLoadingNoMore (no further loads until the next
 * onLoadingComplete).
 */
public class MyListView extends ListView {

    public interface OnLoadingListener {
        void onLoading(MyListView listView);
    }

    private OnLoadingListener onLoadingListener;
    private FooterLoadingView footView;
    private ImageView backtopbn;

    private boolean canLoadMore = true;
    private boolean isLoading = false;
    private boolean noMore = false;

    public MyListView(Context context) {
        super(context);
        init(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        footView = new FooterLoadingView(context);
        // The footer starts in its complete state until the first load.
        footView.loadComplete();
        footView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reached after a failure: the footer then reads "加载超时，点击重试".
                startLoading();
            }
        });
        // With null data and not selectable, a tap on the footer fires only its own click
        // listener, never the list's item click.
        addFooterView(footView, null, false);

        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (getFirstVisiblePosition() > 0) {
                        showBackTopBn();
                    } else {
                        hideBackTopBn();
                    }
                    // getCount includes the footer, so this holds when the footer row is on
                    // screen. With only the footer present, 0 == 0 and a load is tried.
                    if (getLastVisiblePosition() == getCount() - 1) {
                        startLoading();
                    }
                } else {
                    hideBackTopBn();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    private void startLoading() {
        // Every trigger passes this gate, so repeated idle scrolls or taps while a request is out
        // never send a second onLoading.
        if (onLoadingListener == null || !canLoadMore || isLoading || noMore) {
            return;
        }
        isLoading = true;
        footView.startLoading();
        onLoadingListener.onLoading(this);
    }

    public void setOnLoadingListener(OnLoadingListener onLoadingListener) {
        this.onLoadingListener = onLoadingListener;
    }

    public void onLoadingComplete() {
        isLoading = false;
        // Clears noMore, so a refreshed list can load again after onLoadingNoMore.
        noMore = false;
        footView.loadComplete();
    }

    public void onLoadingFaild() {
        // noMore is left as it was; only isLoading is released, so a retry tap or a scroll can
        // start again.
        isLoading = false;
        footView.loadTimeout();
    }

    public void onLoadingNoMore() {
        isLoading = false;
        noMore = true;
        footView.loadNoMore();
    }

    /**
     * false hides the footer and turns loading off, for lists that come in one piece.
     */
    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        // GONE hides the footer, but it still counts in getCount.
        footView.setVisibility(canLoadMore ? View.VISIBLE : View.GONE);
    }

    public View getFootView() {
        return footView;
    }

    /**
     * The button is shown when a scroll stops away from the top and hidden while scrolling; a tap
     * returns to the first row.
     */
    public void setBacktopbn(ImageView backtopbn) {
        this.backtopbn = backtopbn;
        backtopbn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // setSelection jumps straight to row 0, so the button is hidden here directly.
                setSelection(0);
                hideBackTopBn();
            }
        });
    }

    private void showBackTopBn() {
        if (backtopbn != null) {
            backtopbn.setVisibility(View.VISIBLE);
        }
    }

    private void hideBackTopBn() {
        if (backtopbn != null) {
            backtopbn.setVisibility(View.GONE);
        }
    }
}
