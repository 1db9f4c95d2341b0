/*
 * Caches the views of one category cell by id. The name, description and tag image serve a normal
 * tag. A separate image and label are shown by CategoryAdapter only for the trailing "view all"
 * entry, so binding switches between the two sets through visibility.
 */
package com.miremex.commodity.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;

/**
 * 类别的ViewHolder
 */
public class CategoryViewHolder extends RecyclerView.ViewHolder {

    // item_category_searchandcategory 控件
    public TextView tagName_tv;
    public TextView tagDes_tv;
    public ImageView tagImage_iv;
    //当显示全部类别时候的控件
    public ImageView tagImage_all_iv;
    public TextView tag_all_tv;
    public CategoryViewHolder(View itemView) {
        super(itemView);
        tagName_tv = (TextView) itemView.findViewById(R.id.tagname_tv_category_item);
        tagDes_tv = (TextView) itemView.findViewById(R.id.tagdes_tv_category_item);
        tagImage_iv = (ImageView) itemView.findViewById(R.id.tagimage_iv_category_item);
        tagImage_all_iv = (ImageView) itemView.findViewById(R.id.tagimage_all_iv_category_item);
        tag_all_tv = (TextView) itemView.findViewById(R.id.tag_all_tv_category_item);
    }
}
