/*
 * Adapts a special's recommendation list for a RecyclerView, with one header row in front of the
 * items. Position 0 shows the special's detail image and content text, and each later position
 * shows one item in a grid cell. The item count is the list size plus one, and item position n
 * reads list index n - 1. Item clicks report the raw adapter position to the base class listener.
 */
package com.miremex.commodity.home.specialview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.commodity.home.adapter.CommodityGridViewHolder;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.bean.Special.SpecialInfo;
import com.miremex.common.bean.Special.listRecommendInfo;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.nfts.ImageLoader;

import java.util.List;

public class SpecialDetailAdapterV2 extends CommonBaseRecyclerAdapter<listRecommendInfo> {

    /**
     * Returned for position 0 only; every other position gets ViewType_Commodity.
     */
    public final int ViewType_Header = 1;
    public final int ViewType_Commodity = 2;

    /**
     * Set through setSpecialInfo; the header row reads its image and text from it when bound.
     */
    private SpecialInfo specialInfo;

    public SpecialDetailAdapterV2(Context mContext, List<listRecommendInfo> mDatas) {
        super(mContext, mDatas);
    }

    public void setSpecialInfo(SpecialInfo specialInfo) {
        this.specialInfo = specialInfo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateCommonViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        // An unknown type leaves the holder null; getItemViewType only ever returns the two types
        // handled here.
        switch (viewType) {
            case ViewType_Header:
                View headerView = LayoutInflater.from(mContext).inflate(R.layout.header_topiccommodity, parent, false);
                holder = new HeaderViewHolder(headerView);
                break;
            case ViewType_Commodity:
                holder = new CommodityGridViewHolder(mContext, parent);
                break;
            default:
                break;
        }

        return holder;

    }

    /**
     * Binding is done in the onBindViewHolder override below, which does not call super, so this
     * hook stays empty.
     */
    @Override
    public void onBindCommonViewHolder(RecyclerView.ViewHolder holder, int position, listRecommendInfo listRecommendInfo) {
    }

    @Override
    public int getItemCount() {
        // The extra row is for the header, so an empty list still shows the header.
        return mDatas.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.setData(specialInfo);
        } else if (holder instanceof CommodityGridViewHolder) {
            // Position 1 maps to list index 0, skipping the header.
            final listRecommendInfo listRecommendInfo = mDatas.get(position - 1);
            final CommodityGridViewHolder commodityGridViewHolder = (CommodityGridViewHolder) holder;
            ((CommodityGridViewHolder) holder).setDatas(listRecommendInfo);
            commodityGridViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The raw adapter position is passed, so the receiver must subtract one to
                        // get the list index.
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? ViewType_Header : ViewType_Commodity;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        ImageView header_iv;
        TextView header_tv;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            header_iv = (ImageView) itemView.findViewById(R.id.header_iv_topiccommodity);
            header_tv = (TextView) itemView.findViewById(R.id.header_tv_topiccommodity);

            int screenWidth = GlobalContext.getInstance().getScreenWidth();
            // The header image spans the screen width at 40% of it in height; a 1080 px wide
            // screen gives 432 px.
            header_iv.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, (int) (screenWidth * 0.4)));

        }

        public void setData(SpecialInfo specialInfo) {
            ImageLoader.getImageLoader(mContext).loadImage(specialInfo.getStrSpecialDetailImage(), header_iv);
            header_tv.setText(specialInfo.getStrSpecialContent());
        }
    }

}
