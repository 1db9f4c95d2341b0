/*
 * Two-column product grid adapter built on CommonBaseRecyclerAdapter: each cell is a
 * CommodityGridViewHolder filled from an InfoListModel. The flag chosen at construction is handed
 * to every holder before its data is bound. Clicks report the bound model to an optional listener.
 */
package com.miremex.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.miremex.commodity.home.adapter.CommodityGridViewHolder;
import com.miremex.common.inter.OnCommodityClickListener;
import com.miremex.library.model.InfoListModel;

import java.util.List;

/**
 * 商品列表(两列grid) adapter
 */

public class CommodityGridAdapter extends CommonBaseRecyclerAdapter<InfoListModel> {

    private OnCommodityClickListener<InfoListModel> onCommodityClickListener;

    /**
     * Passed to each holder on every bind; it stays false unless the three-argument constructor is
     * used.
     */
    private boolean canHideMallNameLayout = false;

    public CommodityGridAdapter(Context mContext, List<InfoListModel> mDatas) {
        super(mContext, mDatas);
    }


    public CommodityGridAdapter(Context mContext, List<InfoListModel> mDatas, boolean canHideMallNameLayout) {
        super(mContext, mDatas);
        this.canHideMallNameLayout = canHideMallNameLayout;
    }

    public void setOnCommodityClickListener(OnCommodityClickListener onCommodityClickListener) {
        this.onCommodityClickListener = onCommodityClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateCommonViewHolder(ViewGroup parent, int viewType) {
        return new CommodityGridViewHolder(mContext, parent);
    }

    @Override
    public void onBindCommonViewHolder(RecyclerView.ViewHolder viewHolder, int position, final InfoListModel infoListModel) {
        CommodityGridViewHolder holder = (CommodityGridViewHolder) viewHolder;
        holder.setCanHideMallNameLayout(canHideMallNameLayout);
        holder.setDatas(infoListModel);
        // This listener replaces the one the base class set on itemView just before, so the base
        // onItemClickListener never fires for this adapter; only onCommodityClickListener is
        // notified.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCommodityClickListener != null) {
                    onCommodityClickListener.onClick(infoListModel);
                }
            }
        });
    }

    @Override
    public void refresh(List<InfoListModel> infoListModelList) {
        // Swaps in the new list rather than copying it, so later loadMore calls append to the
        // caller's list.
        mDatas = infoListModelList;
        notifyDataSetChanged();
    }

    /**
     * 底部加载更多数据
     *
     * @param infoListModelList
     */
    public void loadMore(List<InfoListModel> infoListModelList) {
        // Appends in place to the current list and redraws everything; a null mDatas here would
        // throw.
        mDatas.addAll(infoListModelList);
        notifyDataSetChanged();
    }

}
