/*
 * One-column product list adapter: creates a CommodityLinearViewHolder per row and hands it the
 * row's InfoListModel. Clicks and the load-more footer come from CommonBaseRecyclerAdapter.
 */
package com.miremex.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.miremex.common.adapter.viewholder.CommodityLinearViewHolder;
import com.miremex.library.model.InfoListModel;

import java.util.List;

/**
 * 商品列表(一列列表) adapter
 */

public class CommodityLinearAdapter extends CommonBaseRecyclerAdapter<InfoListModel> {

    public CommodityLinearAdapter(Context mContext, List<InfoListModel> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateCommonViewHolder(ViewGroup parent, int viewType) {
        return new CommodityLinearViewHolder(mContext, parent);
    }

    @Override
    public void onBindCommonViewHolder(RecyclerView.ViewHolder holder, int position, InfoListModel infoListModel) {
        CommodityLinearViewHolder commodityLinearViewHolder = (CommodityLinearViewHolder) holder;
        // Only the data is bound here, so row clicks reach the base class's onItemClickListener
        // with the adapter position.
        commodityLinearViewHolder.setData(infoListModel);
    }
}
