/*
 * Adds pull-up paging and an optional back-to-top button to a RecyclerView. When scrolling stops
 * with the last attached child flush with the bottom edge and no load is blocked, it sets
 * isloading and calls the registered listener. The caller then reports the outcome through
 * onLoadingComplete, onLoadingFaild or onLoadingNoMore, which reopen or block later loads. The
 * button is shown while idle and hidden while scrolling or at the top of a grid.
 */
package com.miremex.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class LoadMoreRecyclerView extends RecyclerView {


    public OnLoadMoreListener onLoadMoreListener=null;

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private ImageView backtopbn;

    /**
     * Set when a load is triggered and cleared only by onLoadingComplete or onLoadingFaild, so a
     * second load cannot start until one of them is called.
     */
    private  boolean isloading=false;

    private boolean canLoadMore=true;

    private int state;//加载状态
    private final int STARTLOADING=1;
    private final int ONLOADING=2;
    private final int LOADINGCOMPLETE=3;
    private final int LOADINGFAILD=4;
    private final int LOADINGNOMORE=5;

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }


    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * A click jumps to the first item and hides the button straight away; after that only
     * scroll-state changes show or hide it.
     */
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
     * The parameter is the scroll state and shadows the loading-state field, so the comparison
     * below uses the scroll state while isCanStartLoading reads the field.
     */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            showBackTopBn();
            // With no attached children the index is -1 and getChildAt returns null. The resulting
            // exception is caught and printed below, so an empty list never triggers a load.
            int childCount = getChildCount() - 1;
            View lastItemView = getChildAt(childCount);
            try {
                //这个是判断当最后一项已经到底部了再开始加载更多
                if (getHeight() == lastItemView.getBottom()&&isCanStartLoading()) {
                    isloading=true;
                    startLoading();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            hideBackTopBn();

        // Only a GridLayoutManager is checked for being at the top; with other layout managers the
        // button stays visible whenever scrolling stops.
        if (getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) getLayoutManager();
            if (gridLayoutManager.findFirstVisibleItemPosition() == 0) {
                hideBackTopBn();
            }
        }

    }



    private void startLoading()
    {
        if(onLoadMoreListener!=null)
            onLoadMoreListener.onLoadMore();
    }

    /**
     * The field starts at 0, which passes. After onLoadingNoMore it stays at 5 and blocks loads
     * until onLoadingComplete or onLoadingFaild replaces it.
     */
    public boolean isCanStartLoading()
    {
        return state!=ONLOADING && state!=LOADINGNOMORE && getCanLoadMore() && !isloading;
    }

    public interface OnLoadMoreListener
    {
        void onLoadMore();
    }

    public void setCanLoadMore(Boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }


    public Boolean getCanLoadMore() {
        return canLoadMore;
    }

    public void onLoadingComplete()
    {
        state=LOADINGCOMPLETE;
        isloading=false;
    }

    public void onLoadingNoMore()
    {
        state=LOADINGNOMORE;
    }

    public void onLoadingFaild()
    {
        state=LOADINGFAILD;
        isloading=false;
    }
}
