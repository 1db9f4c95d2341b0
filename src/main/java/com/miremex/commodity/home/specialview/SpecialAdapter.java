/*
 * Maps Special items to SpecialItemViewHolder rows. CommonBaseRecyclerAdapter holds the list and
 * calls these two hooks, so this class only picks the row type and hands each Special to its row.
 */
package com.miremex.commodity.home.specialview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.bean.Special.Special;

import java.util.List;

/**
 * 专场列表: one special banner per row, drawn by SpecialItemViewHolder.
 */
public class SpecialAdapter extends CommonBaseRecyclerAdapter<Special> {

    public SpecialAdapter(Context mContext, List<Special> mDatas) {
        // The list is shared with the caller, not copied.
        super(mContext, mDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateCommonViewHolder(ViewGroup parent, int viewType) {
        // There is only one row type, so viewType is not used.
        return new SpecialItemViewHolder(mContext, parent);
    }

    /**
     * The cast holds because only SpecialItemViewHolder is ever created.
     */
    @Override
    public void onBindCommonViewHolder(RecyclerView.ViewHolder holder, int position, Special special) {
        ((SpecialItemViewHolder) holder).setData(special);
    }
}
