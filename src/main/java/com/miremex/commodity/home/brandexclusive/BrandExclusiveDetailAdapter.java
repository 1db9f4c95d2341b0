/*
 * Shows one brand-exclusive record as a header followed by its recommended commodities. The
 * adapter reports one more item than its data list. getItemViewType gives position 0 the header
 * type and every other position the commodity type. onBindViewHolder binds each row by holder
 * class instead of going through onBindCommonViewHolder. The header reads the bean passed to
 * setBrandExclusiveBean, and each commodity row reads mDatas at its position minus one.
 */
package com.miremex.commodity.home.brandexclusive;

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
import com.miremex.common.bean.Special.listRecommendInfo;
import com.miremex.common.bean.homeshow.BrandExclusiveBean;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.nfts.ImageLoader;

import java.util.List;

public class BrandExclusiveDetailAdapter extends CommonBaseRecyclerAdapter<listRecommendInfo> {



    /**
     * Source for the header row. HeaderViewHolder.setData dereferences it without a null check, so
     * it must be set before position 0 is bound.
     */
    private BrandExclusiveBean brandExclusiveBean;

    public void setBrandExclusiveBean(BrandExclusiveBean brandExclusiveBean) {
        this.brandExclusiveBean = brandExclusiveBean;
    }

    public BrandExclusiveDetailAdapter(Context mContext, List<listRecommendInfo> mDatas) {
        super(mContext, mDatas);
    }

    /**
     * View-type codes returned by getItemViewType. As final int fields with constant values, they
     * can serve as switch case labels.
     */
    public final int ViewType_Header=1;
    public final int ViewType_Commodity=2;

    @Override
    public RecyclerView.ViewHolder onCreateCommonViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any viewType other than the two constants leaves holder null, but getItemViewType
        // returns only these two.
        switch (viewType){
            case ViewType_Header:
                View headerView= LayoutInflater.from(mContext).inflate(R.layout.header_topiccommodity,parent,false);
                holder=new HeaderViewHolder(headerView);
                break;
            case ViewType_Commodity:
                holder=new CommodityGridViewHolder(mContext,parent);
                break;
        }
        return holder;
    }

    @Override
    public void onBindCommonViewHolder(RecyclerView.ViewHolder holder, int position, listRecommendInfo listRecommendInfo) {

    }

    @Override
    public int getItemCount() {
        // The extra slot is the header: three commodities give a count of four.
        return mDatas.size()+1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof HeaderViewHolder){
            HeaderViewHolder headerViewHolder= (HeaderViewHolder) holder;

            headerViewHolder.setData(brandExclusiveBean);
        }else if(holder instanceof  CommodityGridViewHolder){
            // Shifts past the header, so adapter position 1 reads mDatas index 0 and position 3
            // reads index 2.
            final listRecommendInfo infoBean=mDatas.get(position-1);

            CommodityGridViewHolder commodityGridViewHolder= (CommodityGridViewHolder) holder;
            commodityGridViewHolder.setDatas(infoBean);
            commodityGridViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener!=null){
                        // Reports the adapter position, which counts the header, so the data index
                        // is position minus one.
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
        }

    }

    @Override
    public int getItemViewType(int position) {
        return  position==0? ViewType_Header:ViewType_Commodity;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder{

        ImageView header_iv;
        TextView header_tv;

        public HeaderViewHolder(View itemView) {
            super(itemView);

            header_iv= (ImageView) itemView.findViewById(R.id.header_iv_topiccommodity);
            header_tv= (TextView) itemView.findViewById(R.id.header_tv_topiccommodity);

            int screenWidth= GlobalContext.getInstance().getScreenWidth();
            // Sizes the header image to the full screen width with a height of 60 percent of it,
            // for example 1080 by 648 pixels.
            header_iv.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth,(int)(screenWidth*0.60)));
        }

        public void setData(BrandExclusiveBean brandExclusiveBean){
            ImageLoader.getImageLoader(mContext).loadImage(brandExclusiveBean.getStrBrandDetailImage(),header_iv);
            header_tv.setText(brandExclusiveBean.getStrBrandContent());
        }
    }


}
