/*
 * Adapts NewestOrderCommodityBean items to the shared CommodityGridViewHolder cell.
 * CommonBaseRecyclerAdapter holds the data list and calls the two common hooks below.
 */
package com.miremex.commodity.home.newestorder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.miremex.commodity.home.adapter.CommodityGridViewHolder;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.bean.homeshow.NewestOrderCommodityBean;

import java.util.List;

/**
 * 最新订单列表 adapter: two-column commodity grid, each cell a CommodityGridViewHolder.
 */
public class NewestOrderCommodityAdapter extends CommonBaseRecyclerAdapter<NewestOrderCommodityBean> {

    public NewestOrderCommodityAdapter(Context mContext, List<NewestOrderCommodityBean> mDatas) {
        // The list is passed to the base as is, so the activity's list and this adapter share one
        // list.
        super(mContext, mDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateCommonViewHolder(ViewGroup parent, int viewType) {
        // Every item uses the same cell, so viewType is not used.
        return new CommodityGridViewHolder(mContext, parent);
    }

    @Override
    public void onBindCommonViewHolder(RecyclerView.ViewHolder holder, int position, NewestOrderCommodityBean commodityBean) {
        // The cast holds because onCreateCommonViewHolder only ever creates this type.
        CommodityGridViewHolder commodityGridViewHolder = (CommodityGridViewHolder) holder;
        commodityGridViewHolder.setDatas(commodityBean);
    }

}
