/*
 * Fills a nested brand grid with HotCatBrandBean logos, reusing BrandViewHolder and the item_brand
 * layout. Only the logo image is bound here, and the holder's "view more" icon and label are left
 * untouched. Unlike BrandAdapter, no placeholder entry is appended, so positions match the given
 * list one to one.
 */
package com.miremex.commodity.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.miremex.R;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.bean.search.HotCatBrandBean;
import com.miremex.common.util.nfts.ImageLoader;

import java.util.List;

public class HotBrandItemAdapter extends CommonBaseRecyclerAdapter<HotCatBrandBean> {

    @Override
    public RecyclerView.ViewHolder onCreateCommonViewHolder(ViewGroup parent, int viewType) {
        BrandViewHolder brandViewHolder = new BrandViewHolder(mLayoutInflater.inflate(R.layout.item_brand,parent,false));
        return brandViewHolder;
    }

    @Override
    public void onBindCommonViewHolder(RecyclerView.ViewHolder holder, int position, HotCatBrandBean hotCatBrandBean) {
        BrandViewHolder brandViewHolder = (BrandViewHolder) holder;
        //设置品牌图片
        ImageLoader.getImageLoader(mContext).loadImage(hotCatBrandBean.getStrBrandLogo(),brandViewHolder.imageView);
    }

    public HotBrandItemAdapter(Context mContext, List<HotCatBrandBean> mDatas) {
        super(mContext, mDatas);
    }


}
