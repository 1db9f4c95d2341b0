/*
 * Sits between a RecyclerViewPager and an item adapter. It reports either the real count or
 * Integer.MAX_VALUE, and maps every pager position back to an item by remainder. Before binding is
 * handed to the wrapped adapter, each item view is forced to fill the pager along the scrolling
 * axis. Any change the wrapped adapter announces is passed on as a full notifyDataSetChanged,
 * because one item can stand at many pager positions.
 */
package com.miremex.widget.recyclerviewpager;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Wraps an item adapter for a RecyclerViewPager: every item is made as wide (or, for a vertical
 * pager, as tall) as the pager, and with looping on the items repeat without end, the wrapped
 * adapter always seeing positions within its own count.
 */
public class RecyclerViewPagerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final RecyclerViewPager mViewPager;
    private final RecyclerView.Adapter<VH> mAdapter;

    public RecyclerViewPagerAdapter(RecyclerViewPager viewPager, RecyclerView.Adapter<VH> adapter) {
        mViewPager = viewPager;
        mAdapter = adapter;
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // A view inflated without a parent may have no params yet; RecyclerView params are created
        // so that a size can be set.
        if (lp == null) {
            lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        RecyclerView.LayoutManager layoutManager = mViewPager.getLayoutManager();
        // Only the scrolling axis is forced, and the other dimension keeps what the item layout
        // asked for; with no layout manager yet, the height is the one forced.
        if (layoutManager != null && layoutManager.canScrollHorizontally()) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        holder.itemView.setLayoutParams(lp);
        // Example: 3 items with looping on; pager position 7 binds item 7 % 3 = 1.
        mAdapter.onBindViewHolder(holder, realPosition(position));
    }

    @Override
    public int getItemViewType(int position) {
        // View types also come from the real item, so a recycled holder matches the item later
        // bound into it.
        return mAdapter.getItemViewType(realPosition(position));
    }

    @Override
    public int getItemCount() {
        int count = mAdapter.getItemCount();
        // Looping with no items still reports 0, never MAX_VALUE, so an empty adapter shows
        // nothing.
        if (mViewPager.isLoopEnabled() && count > 0) {
            return Integer.MAX_VALUE;
        }
        return count;
    }

    private int realPosition(int position) {
        int count = mAdapter.getItemCount();
        // Guards the remainder against a zero count.
        return count == 0 ? position : position % count;
    }
}
