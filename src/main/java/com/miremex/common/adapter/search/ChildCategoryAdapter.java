/*
 * Displays a list of child categories, one row per CategoryBean showing its name and image.
 * onCreateCommonViewHolder inflates the row layout and wraps it in ChildCategoryViewHolder, which
 * finds the text and image views once. onBindCommonViewHolder then writes the item's name and
 * hands its image URL to ImageLoader.
 */
package com.miremex.common.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.bean.search.CategoryBean;
import com.miremex.common.util.nfts.ImageLoader;

import java.util.List;

/**
 * 子分类列表
 */
public class ChildCategoryAdapter extends CommonBaseRecyclerAdapter<CategoryBean> {
    public ChildCategoryAdapter(Context mContext, List<CategoryBean> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateCommonViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params are resolved.
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_child_category_searchcategory,
                parent, false);
        return new ChildCategoryViewHolder(convertView);
    }

    @Override
    public void onBindCommonViewHolder(RecyclerView.ViewHolder holder, int position, CategoryBean categoryBean) {
        // The cast holds because onCreateCommonViewHolder builds only this holder type.
        ChildCategoryViewHolder childCategoryViewHolder = (ChildCategoryViewHolder) holder;
        childCategoryViewHolder.name_tv.setText(categoryBean.getCatName());
        ImageLoader.getImageLoader(mContext).loadImage(categoryBean.getCatImage(), childCategoryViewHolder.image_iv);
    }

    class ChildCategoryViewHolder extends RecyclerView.ViewHolder {

        private TextView name_tv;
        private ImageView image_iv;

        public ChildCategoryViewHolder(View itemView) {
            super(itemView);
            // The lookups run once per holder, so rebinding a recycled row does not search the
            // view tree again.
            name_tv = (TextView) itemView.findViewById(R.id.name_tv_item_child_category);
            image_iv = (ImageView) itemView.findViewById(R.id.image_iv_item_child_category);
        }
    }
}
