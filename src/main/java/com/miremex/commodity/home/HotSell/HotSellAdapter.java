/*
 * Feeds a list of hot-selling items into a RecyclerView through the shared base adapter. Each row
 * gets a new HotSellViewHolder inflated against the parent, and binding hands that position's item
 * to the holder, which fills in its views.
 */
package com.miremex.commodity.home.HotSell;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.bean.homeshow.HotCommoditysBeanV2;

import java.util.List;

public class HotSellAdapter extends CommonBaseRecyclerAdapter<HotCommoditysBeanV2> {


    public HotSellAdapter(Context mContext, List<HotCommoditysBeanV2> mDatas) {
        super(mContext, mDatas);

    }


    @Override
    public RecyclerView.ViewHolder onCreateCommonViewHolder(ViewGroup parent, int viewType) {

        return new HotSellViewHolder(mContext, parent);
    }

    @Override
    public void onBindCommonViewHolder(RecyclerView.ViewHolder holder, int position, HotCommoditysBeanV2
            hotCommoditysBean) {

        // The cast relies on onCreateCommonViewHolder returning HotSellViewHolder, the one row
        // type created here.
        HotSellViewHolder hotSellViewHolder = (HotSellViewHolder) holder;

        hotSellViewHolder.setData(hotCommoditysBean);
    }

}
