/*
 * Base RecyclerView adapter that keeps the item list and can append one load-more footer row after
 * the data. Subclasses create and bind only data rows; the footer row gets its own view type,
 * holder and no binding. The footer holder is kept in a field so callers can switch it between
 * loading, no-more, timeout and complete states. An item-click listener set on the base class
 * receives the position of each data row.
 */
package com.miremex.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miremex.widget.recyclerview.LoadMoreFooterViewHolder;

import java.util.List;

/**
 * recyclerview 通用父类
 */

public abstract class CommonBaseRecyclerAdapter<T> extends RecyclerView.Adapter {
    /**
     * Footer view type; subclass view types must avoid 100, since onCreateViewHolder treats it as
     * the footer.
     */
    public static final int viewType_footer = 100;
    protected LayoutInflater mLayoutInflater;
    protected Context mContext;
    protected List<T> mDatas;


    public OnItemClickListener onItemClickListener;

    /**
     * Holds the most recently created footer holder; the four load-more calls do nothing until
     * RecyclerView has created one.
     */
    private LoadMoreFooterViewHolder loadMoreFooterViewHolder;

    private boolean isAddFooter = false;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Either 0 or 1, kept in step with isAddFooter by setIsAddFooter and added to the item count.
     */
    private int footerCount = 0;


    public CommonBaseRecyclerAdapter(Context mContext, List<T> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 设置是否使用加载更多footerView
     *
     * @param isAddFooter
     */
    public void setIsAddFooter(boolean isAddFooter) {
        this.isAddFooter = isAddFooter;
        // Change this before the list is shown or call a notify method, since getItemCount reads
        // footerCount directly.
        footerCount = isAddFooter ? 1 : 0;
    }

    public abstract RecyclerView.ViewHolder onCreateCommonViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCommonViewHolder(RecyclerView.ViewHolder holder, int position, T t);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Footer holders are built here rather than by subclasses, so onCreateCommonViewHolder
        // only ever receives data view types.
        if (viewType == viewType_footer) {
            loadMoreFooterViewHolder = new LoadMoreFooterViewHolder(mContext, parent);
            viewHolder = loadMoreFooterViewHolder;
        } else {
            viewHolder = onCreateCommonViewHolder(parent, viewType);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The footer row sits at position mDatas.size(), so this check skips it; it gets no click
        // listener and no subclass binding.
        if (position < mDatas.size()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The position reported is the one captured at bind time, not re-read at
                        // click time.
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            T item = mDatas.get(position);
            onBindCommonViewHolder(holder, position, item);
        }

    }

    @Override
    public int getItemCount() {
        // With 10 items and the footer on, the count is 11; a null list counts as 0 rows.
        return mDatas == null ? 0 : mDatas.size() + footerCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 10 items with the footer on puts position 10 at viewType_footer; positions 0–9
        // use the default type.
        return position == mDatas.size() && isAddFooter ? viewType_footer : super.getItemViewType(position);
    }


    /**
     * 刷新数据，下拉刷新，切换筛选...
     *
     * @param mDatas
     */
    public void refresh(List<T> mDatas) {
        // Replaces the list reference and redraws every row; the footer setting is unchanged.
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /*************************************************加载更多相关代码 start**************************************************/

    public void startLoading() {
        if (loadMoreFooterViewHolder != null) {
            loadMoreFooterViewHolder.startLoading();
        }
    }

    public void loadNomore() {
        if (loadMoreFooterViewHolder != null) {
            loadMoreFooterViewHolder.loadNoMore();
        }
    }

    public void loadTimeout() {
        if (loadMoreFooterViewHolder != null) {
            loadMoreFooterViewHolder.loadTimeout();
        }
    }

    public void loadComplete() {
        if (loadMoreFooterViewHolder != null) {
            loadMoreFooterViewHolder.loadComplete();
        }
    }

    /*************************************************加载更多  end**************************************************/


}
