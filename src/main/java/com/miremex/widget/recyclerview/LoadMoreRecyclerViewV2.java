/*
 * Adds pull-up paging, a back-to-top button and footer-state updates to a RecyclerView whose
 * adapter is a CommonBaseRecyclerAdapter. setAdapter keeps that adapter, and in a grid
 * setLayoutManager gives full-row spans to items of view type 100. An idle scroll with the last
 * child flush at the bottom calls the listener and then the adapter's startLoading. The caller
 * reports the result through onLoadingComplete, onLoadingFaild or onLoadingNoMore, each of which
 * updates the loading flags and forwards the matching footer state to the adapter.
 */
package com.miremex.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.miremex.common.adapter.CommonBaseRecyclerAdapter;

public class LoadMoreRecyclerViewV2 extends RecyclerView {


    public OnLoadMoreListener onLoadMoreListener = null;

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private CommonBaseRecyclerAdapter commonBaseRecyclerAdapter;

    private ImageView backtopbn;

    private boolean isloading = false;

    private boolean canLoadMore = true;

    /**
     * When true at the time setLayoutManager is called, no span lookup is installed here, leaving
     * any lookup the caller sets; it is read only inside setLayoutManager.
     */
    private boolean isSetSpanSizeLookup = false;

    private int state;//加载状态
    private final int STARTLOADING = 1;
    private final int ONLOADING = 2;
    private final int LOADINGCOMPLETE = 3;
    private final int LOADINGFAILD = 4;
    private final int LOADINGNOMORE = 5;

    public LoadMoreRecyclerViewV2(Context context) {
        this(context, null);
    }


    public LoadMoreRecyclerViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreRecyclerViewV2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public void setIsSetSpanSizeLookup(boolean isSetSpanSizeLookup) {
        this.isSetSpanSizeLookup = isSetSpanSizeLookup;
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager && !isSetSpanSizeLookup) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layout;

            // footer/tip items span the full row
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The adapter field is read at layout time, not when the lookup is created, so
                    // setAdapter may come after setLayoutManager. Example: with span count 3, a
                    // type-100 position returns 3 and fills the row, and every other position
                    // takes one column.
                    int itemViewType = commonBaseRecyclerAdapter.getItemViewType(position);
                    if (itemViewType == 100)
                        return gridLayoutManager.getSpanCount();
                    return 1;
                }
            });

        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        // Only a CommonBaseRecyclerAdapter is kept. With any other adapter the field keeps its
        // previous value, so footer calls go to that earlier adapter or are skipped when it is
        // null.
        if (adapter instanceof CommonBaseRecyclerAdapter) {
            commonBaseRecyclerAdapter = (CommonBaseRecyclerAdapter) adapter;
        }
    }


    public void setBacktopbn(ImageView backtopbn) {
        this.backtopbn = backtopbn;
        backtopbn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToPosition(0);
                hideBackTopBn();
            }
        });
    }

    private void hideBackTopBn() {
        if (backtopbn != null)
            backtopbn.setVisibility(View.GONE);
    }

    private void showBackTopBn() {
        if (backtopbn != null)
            backtopbn.setVisibility(View.VISIBLE);
    }


    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);

    }

    /**
     * The parameter is the scroll state and shadows the loading-state field; isCanStartLoading
     * reads the field.
     */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {

            showBackTopBn();
            // An empty list gives index -1 and a null child. The exception this raises is caught
            // and printed, so nothing loads.
            int childCount = getChildCount() - 1;
            View lastItemView = getChildAt(childCount);
            try {
                //这个是判断当最后一项已经到底部了再开始加载更多
                if (getHeight() == lastItemView.getBottom() && isCanStartLoading() && !isloading) {
                    // isloading is set before the listener runs, so a synchronous
                    // onLoadingComplete can clear it.
                    isloading = true;
                    startLoading();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The top check runs whether or not scrolling is idle. GridLayoutManager is a
        // LinearLayoutManager subclass, so both branches make the same
        // findFirstVisibleItemPosition call, and position 0 hides the button.
        if (getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) getLayoutManager();
            if (gridLayoutManager.findFirstVisibleItemPosition() == 0) {
                hideBackTopBn();
            }
        } else if (getLayoutManager() instanceof LinearLayoutManager) {

            LinearLayoutManager linearLayoutManager=(LinearLayoutManager)getLayoutManager();
            if (linearLayoutManager.findFirstVisibleItemPosition() == 0) {
                hideBackTopBn();
            }
        }

    }


    private void startLoading() {
        // The listener is notified before the adapter switches its footer to loading.
        if (onLoadMoreListener != null)
            onLoadMoreListener.onLoadMore();
        if (commonBaseRecyclerAdapter != null) {
            commonBaseRecyclerAdapter.startLoading();
        }
    }

    /**
     * Unlike the scroll check, this does not look at isloading, so a public caller gets true
     * during a load that has not yet reported its result.
     */
    public boolean isCanStartLoading() {
        return state != ONLOADING && state != LOADINGNOMORE && getCanLoadMore();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public void setCanLoadMore(Boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }


    public Boolean getCanLoadMore() {
        return canLoadMore;
    }

    public void onLoadingComplete() {
        state = LOADINGCOMPLETE;
        isloading = false;
        if (commonBaseRecyclerAdapter != null) {
            commonBaseRecyclerAdapter.loadComplete();
        }
    }

    /**
     * isloading is left as it is; the LOADINGNOMORE state alone blocks further loads until
     * onLoadingComplete or onLoadingFaild is called.
     */
    public void onLoadingNoMore() {
        state = LOADINGNOMORE;
        if (commonBaseRecyclerAdapter != null) {
            commonBaseRecyclerAdapter.loadNomore();
        }
    }

    public void onLoadingFaild() {
        state = LOADINGFAILD;
        isloading = false;
        if (commonBaseRecyclerAdapter != null) {
            commonBaseRecyclerAdapter.loadTimeout();
        }
    }
}
