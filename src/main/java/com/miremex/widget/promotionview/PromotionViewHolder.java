/*
 * Holds one banner page's inflated view and keeps its promotion image view for binding without
 * repeated lookups.
 */
package com.miremex.widget.promotionview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.miremex.R;

public class PromotionViewHolder extends RecyclerView.ViewHolder {
    public ImageView promotionImageView;
    public PromotionViewHolder(View itemView) {
        super(itemView);

        promotionImageView = (ImageView) itemView.findViewById(R.id.imageview_promotionview);
    }
}
