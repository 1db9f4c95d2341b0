/*
 * Wraps a PromotionRecycleView as the whole item view: the Context constructor builds one, and the
 * View constructor casts its argument to PromotionRecycleView, so it must be one.
 */
package com.miremex.commodity.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.miremex.widget.promotionview.PromotionRecycleView;

public class PromotionViewHolder extends RecyclerView.ViewHolder {

    public PromotionRecycleView promotionRecycleView;

    public PromotionViewHolder(Context mContext) {
        this(new PromotionRecycleView(mContext));
        this.mContext = mContext;
    }

    private Context mContext;

    public PromotionViewHolder(View itemView) {
        super(itemView);
        promotionRecycleView = (PromotionRecycleView) itemView;
    }
}
