/*
 * Header row showing a title text and a colour-band image, inflated from item_titleview_homeshow;
 * the adapter fills it by calling setTitle and setBandDrawable on each bind.
 */
package com.miremex.commodity.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;

/**
 * 首页 Title ViewHolder
 */
public class TitleViewHolder extends RecyclerView.ViewHolder {

    public TitleViewHolder(Context context, ViewGroup parent) {
        this(LayoutInflater.from(context).inflate(R.layout.item_titleview_homeshow, parent, false));
        mContext = context;
    }

    public TitleViewHolder(View itemView) {
        super(itemView);
        // Both views are looked up once here, so binding only sets text and image; the layout must
        // contain both ids.
        title_tv = (TextView) itemView.findViewById(R.id.title_tv_item_titleview);
        colorBand_iv = (ImageView) itemView.findViewById(R.id.colorband_iv_item_titleview);
    }

    private Context mContext;
    public TextView title_tv;
    public ImageView colorBand_iv;
    public void setTitle(String title) {
        title_tv.setText(title);
    }
    public void setBandDrawable(int resID) {
        colorBand_iv.setImageResource(resID);
    }
    /**
     * Sets the title and band image in a single call.
     */
    public void setTitleAndBandDrawable(String title, int resID) {
        setTitle(title);
        setBandDrawable(resID);
    }
}
