/*
 * Caches, by id, the two views of one tag-group row in item_searchandcategory. These are the title
 * TextView that SearchAndCategoryAdapter fills with colored spans and the NftsRecyclerView that
 * receives the nested tag grid.
 */
package com.miremex.commodity.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.widget.NftsRecyclerView;

/**
 * 搜索总的ViewHolder
 */
public class SearchAndCategoryViewHolder extends RecyclerView.ViewHolder {
    /**
     * 类别总的TextView
     */
    public TextView categoryTitle_tv;
    /**
     * 类别内容的RecyclerView
     */
    public NftsRecyclerView recyclerView;

    public SearchAndCategoryViewHolder(View itemView) {
        super(itemView);
        categoryTitle_tv = (TextView) itemView.findViewById(R.id.title_tv_item_searchandcategory);
        recyclerView = (NftsRecyclerView) itemView.findViewById(R.id.recyclerview_item_searchandcategory);
    }
}
