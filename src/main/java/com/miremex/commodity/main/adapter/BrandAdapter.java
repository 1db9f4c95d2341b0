/*
 * Binds HotTagGroupBean items into a grid of item_brand cells that show each tag image, and turns
 * one extra entry added at construction into a "view more" cell. The constructor appends a
 * placeholder that carries the first item's group URL and otherwise empty strings. At bind time an
 * empty tag URL marks that placeholder, which then shows the more icon and a label picked by
 * comparing the group URL with the TagType names.
 */
package com.miremex.commodity.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.miremex.R;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.util.nfts.ImageLoader;

import java.util.List;

/**
 * 品牌适配器
 */
public class BrandAdapter extends CommonBaseRecyclerAdapter<HotTagGroupBean> {

    @Override
    public RecyclerView.ViewHolder onCreateCommonViewHolder(ViewGroup parent, int viewType) {
        BrandViewHolder brandViewHolder =new BrandViewHolder(mLayoutInflater.inflate(R.layout.item_brand,parent,false));
        return brandViewHolder;
    }

    @Override
    public void onBindCommonViewHolder(RecyclerView.ViewHolder holder, int position, HotTagGroupBean hotTagGroupBean) {
        BrandViewHolder brandViewHolder = (BrandViewHolder) holder;
        //设置品牌图片
        ImageLoader.getImageLoader(mContext).loadImage(hotTagGroupBean.getStrTagImage(),brandViewHolder.imageView);
        //设置通用图片 查看更多
        ImageLoader.getImageLoader(mContext).loadImage(R.drawable.icon_chakangengduo,brandViewHolder.all_iv);

        // An empty tag URL is what marks the appended placeholder. Real entries take the else
        // branch, which also clears the icon and label a recycled holder may still show.
        if(TextUtils.isEmpty(hotTagGroupBean.getStrTagUrl())){
            brandViewHolder.all_iv.setVisibility(View.VISIBLE);
            if(hotTagGroupBean.getStrGroupUrl().equals(HotTagGroupBean.TagType.CatUrl.name()))
                brandViewHolder.all_tv.setText("全部类别");
            if(hotTagGroupBean.getStrGroupUrl().equals(HotTagGroupBean.TagType.BrandUrl.name()))
                brandViewHolder.all_tv.setText("全部品牌");
            if(hotTagGroupBean.getStrGroupUrl().equals(HotTagGroupBean.TagType.MallUrl.name()))
                brandViewHolder.all_tv.setText("全部商城");
        }else {
            brandViewHolder.all_iv.setVisibility(View.GONE);
            brandViewHolder.all_tv.setText("");
        }
    }

    /**
     * The list must not be empty, because the placeholder copies the group URL of mDatas.get(0);
     * the placeholder always becomes the last item.
     */
    public BrandAdapter(Context mContext, List<HotTagGroupBean> mDatas) {
        super(mContext, mDatas);
        //设置子类分组内容的列表 最后一个item显示的是查看更多
        this.mDatas.add(new HotTagGroupBean(mDatas.get(0).getStrGroupUrl(),"","","","",""));
    }
}
