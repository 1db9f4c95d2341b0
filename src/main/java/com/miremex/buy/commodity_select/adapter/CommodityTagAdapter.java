/*
 * Binds a list of attribute groups to RecyclerView rows, one row per AttributeSelectBean.
 * onCreateViewHolder inflates the item_commodity_tag layout into a CommodityTagViewHolder.
 * onBindViewHolder fills that holder's title and gives the group's value list to a fresh
 * ItemTagAdapter on the row's TagFlowLayout.
 */
package com.miremex.buy.commodity_select.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miremex.R;
import com.miremex.buy.commodity_select.viewholder.CommodityTagViewHolder;
import com.miremex.common.bean.buying.commodity.AttributeSelectBean;

import java.util.List;

public class CommodityTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mcontext;
    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it directly, so it
     * must not be null.
     */
    private List<AttributeSelectBean> attributeSelectBeanList;

    public CommodityTagAdapter(Context mcontext, List<AttributeSelectBean> attributeSelectBeanList) {
        this.mcontext = mcontext;
        this.attributeSelectBeanList = attributeSelectBeanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_commodity_tag, parent, false);
        CommodityTagViewHolder viewHolder = new CommodityTagViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AttributeSelectBean attributeSelectBean = attributeSelectBeanList.get(position);
        CommodityTagViewHolder viewHolder = (CommodityTagViewHolder) holder;
        viewHolder.title_tv.setText(attributeSelectBean.getTagDisplay());

        // A new ItemTagAdapter is built on each bind, so a reused row shows the values of the
        // group at its current position.
        ItemTagAdapter itemTagAdapter = new ItemTagAdapter(mcontext, attributeSelectBean.getTagValueDataBeanList());
        viewHolder.tagFlowLayout.setAdapter(itemTagAdapter);
    }

    @Override
    public int getItemCount() {
        return attributeSelectBeanList.size();
    }
}
