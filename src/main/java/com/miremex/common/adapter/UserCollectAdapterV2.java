/*
 * Feeds user collection entries into a RecyclerView through CommonBaseRecyclerAdapter, using
 * CommodityGridViewHolder for the row layout and data binding. Each bind attaches click and
 * long-click handlers to the row. These handlers forward the bound UserCollectModel to an optional
 * listener that the host sets.
 */
package com.miremex.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.miremex.commodity.home.adapter.CommodityGridViewHolder;
import com.miremex.library.model.UserCollectModel;

import java.util.List;

public class UserCollectAdapterV2 extends CommonBaseRecyclerAdapter<UserCollectModel> {

    /**
     * The handlers read this field when a click happens, not at bind time, so a listener set after
     * rows are bound still receives events.
     */
    public void setOnUserCollectItemClickListener(OnUserCollectItemClickListener onUserCollectItemClickListener) {
        this.onUserCollectItemClickListener = onUserCollectItemClickListener;
    }

    private OnUserCollectItemClickListener onUserCollectItemClickListener;

    public UserCollectAdapterV2(Context mContext, List<UserCollectModel> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateCommonViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder, and viewType is not used.
        return new CommodityGridViewHolder(mContext, parent);
    }

    @Override
    public void onBindCommonViewHolder(RecyclerView.ViewHolder holder, int position, final UserCollectModel userCollectModel) {
        CommodityGridViewHolder commodityGridViewHolder = (CommodityGridViewHolder) holder;
        commodityGridViewHolder.setDatas(userCollectModel);
        commodityGridViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onUserCollectItemClickListener != null) {
                    onUserCollectItemClickListener.onShowItemDialog(userCollectModel);
                }
                // Returning true consumes the long press, even when no listener is set, so it does
                // not also fire the click handler.
                return true;
            }
        });
        commodityGridViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onUserCollectItemClickListener != null) {
                    onUserCollectItemClickListener.onItemClick(userCollectModel);
                }
            }
        });
    }

    /**
     * The host receives onShowItemDialog on a long press and onItemClick on a normal tap.
     */
    public interface OnUserCollectItemClickListener {
        void onShowItemDialog(UserCollectModel userCollectModel);

        void onItemClick(UserCollectModel userCollectModel);
    }
}
