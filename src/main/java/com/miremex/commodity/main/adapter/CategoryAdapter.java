/*
 * Binds HotTagGroupBean items into item_category_searchandcategory cells with name, description
 * and tag image, and ends the list with a "view all" cell. The constructor appends a placeholder
 * with the first item's group URL and an asset image path. Binding spots that placeholder because
 * both its name and description are blank. It then hides the normal image, shows the more icon and
 * picks a label by matching the group URL against the TagType names.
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
 * 类别的Recyclerview的Adapter
 */
public class CategoryAdapter extends CommonBaseRecyclerAdapter<HotTagGroupBean> {

    @Override
    public RecyclerView.ViewHolder onCreateCommonViewHolder(ViewGroup parent, int viewType) {

        View view = mLayoutInflater.inflate(R.layout.item_category_searchandcategory,parent,false);
        CategoryViewHolder categoryViewHolder = new CategoryViewHolder(view);
        return categoryViewHolder;
    }

    @Override
    public void onBindCommonViewHolder(RecyclerView.ViewHolder holder, int position, HotTagGroupBean hotTagGroupBean) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        categoryViewHolder.tagName_tv.setText(hotTagGroupBean.getStrTagName());
        categoryViewHolder.tagDes_tv.setText(hotTagGroupBean.getStrTagDes());
        //设置标签图片
        ImageLoader.getImageLoader(mContext).loadImage(hotTagGroupBean.getStrTagImage(),categoryViewHolder.tagImage_iv);
        // A blank name together with a blank description marks the placeholder, so a real tag with
        // both fields blank would also be drawn as the "view all" cell.
        if(TextUtils.isEmpty(hotTagGroupBean.getStrTagName()) && TextUtils.isEmpty(hotTagGroupBean.getStrTagDes())){
            //设置查看全部的图片
            ImageLoader.getImageLoader(mContext).loadImage(R.drawable.icon_chakangengduo,categoryViewHolder.tagImage_all_iv);
            categoryViewHolder.tagImage_all_iv.setVisibility(View.VISIBLE);
            categoryViewHolder.tagImage_iv.setVisibility(View.GONE);
            if(hotTagGroupBean.getStrGroupUrl().equals(HotTagGroupBean.TagType.CatUrl.name()))
                categoryViewHolder.tag_all_tv.setText("全部类别");
            if(hotTagGroupBean.getStrGroupUrl().equals(HotTagGroupBean.TagType.BrandUrl.name()))
                categoryViewHolder.tag_all_tv.setText("全部品牌");
            if(hotTagGroupBean.getStrGroupUrl().equals(HotTagGroupBean.TagType.MallUrl.name()))
                categoryViewHolder.tag_all_tv.setText("全部商城");
        }else{
            // Visibility and label are reset for every real item, so a recycled holder that last
            // showed the placeholder looks normal again.
            categoryViewHolder.tagImage_all_iv.setVisibility(View.GONE);
            categoryViewHolder.tagImage_iv.setVisibility(View.VISIBLE);
            categoryViewHolder.tag_all_tv.setText("");
        }
    }

    /**
     * mDatas.get(0) makes a non-empty list a precondition; an empty one throws
     * IndexOutOfBoundsException before the placeholder is added.
     */
    public CategoryAdapter(Context mContext, List<HotTagGroupBean> mDatas) {
        super(mContext, mDatas);
        //添加查看全部的显示
        this.mDatas.add(new HotTagGroupBean(mDatas.get(0).getStrGroupUrl(),"","","","","file:///android_asset/icon_moretopic.png"));
    }
}
