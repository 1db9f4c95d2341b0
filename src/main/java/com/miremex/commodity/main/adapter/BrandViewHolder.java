/*
 * Holds the brand cell's views, found once by id in the inflated item_brand layout: the brand
 * image, plus the icon and label that only the "view more" cell shows.
 */
package com.miremex.commodity.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;

/**
 * 品牌ViewHolder
 */
public class BrandViewHolder extends RecyclerView.ViewHolder {

    // item_brand 控件
    public ImageView imageView;
    //查看更多的标志
    public ImageView all_iv;
    public TextView all_tv;

    public BrandViewHolder(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(R.id.brand_iv_item_brand);
        all_iv = (ImageView)itemView.findViewById(R.id.all_iv_brand_item);
        all_tv = (TextView) itemView.findViewById(R.id.all_tv_brand_item);
    }
}
