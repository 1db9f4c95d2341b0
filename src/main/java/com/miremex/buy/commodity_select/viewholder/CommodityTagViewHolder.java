/*
 * Holds the title TextView and the TagFlowLayout of one item_commodity_tag row. Both are looked up
 * once in the constructor, so CommodityTagAdapter can fill them on every bind without calling
 * findViewById again.
 */
package com.miremex.buy.commodity_select.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.widget.flowlayout.TagFlowLayout;

public class CommodityTagViewHolder extends RecyclerView.ViewHolder {

    public TextView title_tv;
    public TagFlowLayout tagFlowLayout;
    public CommodityTagViewHolder(View itemView) {
        super(itemView);
        title_tv = (TextView) itemView.findViewById(R.id.title_tv_item_commodity_tag);
        tagFlowLayout = (TagFlowLayout) itemView.findViewById(R.id.tag_layout_item_commodity_tag);
    }
}
