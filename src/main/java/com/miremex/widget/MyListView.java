package com.miremex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.miremex.shareorder.imagepick.view.FooterLoadingView;

/**
 * ListView with a bottom row that asks for the next page: the bottom listener runs when a scroll
 * settles with the last row showing, or when the bottom row is tapped, and not again until
 * onBottomComplete. After setHasMore(false) the row says there is no more and stops asking.
 */
public class MyListView extends ListView {

    private FooterLoadingView bottomView;
    private OnClickListener onBottomListener;
    private boolean hasMore = true;
    private boolean isLoading = false;

    public MyListView(Context context) {
        super(context);
        init(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        bottomView = new FooterLoadingView(context);
        bottomView.loadComplete();
        bottomView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startBottomLoading();
            }
        });
        // Not selectable, so item clicks never report the bottom row.
        addFooterView(bottomView, null, false);

        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
                    startBottomLoading();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    private void startBottomLoading() {
        if (onBottomListener == null || !hasMore || isLoading) {
            return;
        }
        isLoading = true;
        bottomView.startLoading();
        onBottomListener.onClick(bottomView);
    }

    public void setOnBottomListener(OnClickListener onBottomListener) {
        this.onBottomListener = onBottomListener;
    }

    /**
     * Ends the current bottom load, so the next one can start.
     */
    public void onBottomComplete() {
        isLoading = false;
        if (hasMore) {
            bottomView.loadComplete();
        } else {
            bottomView.loadNoMore();
        }
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        if (hasMore) {
            bottomView.loadComplete();
        } else {
            bottomView.loadNoMore();
        }
    }
}
