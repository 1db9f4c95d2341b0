/*
 * Builds the standalone view-all brand-sale banner row. After the base holder is created with the
 * view_loadmore_exclusive layout, the GIF view is sized to the full screen width and one fifth of
 * that in height, e.g. 1080 x 216.
 */
package com.miremex.commodity.home.brandexclusive;

import android.content.Context;
import android.view.ViewGroup;

import com.miremex.R;
import com.miremex.common.base.common.BaseViewHolder;
import com.miremex.common.util.GlobalContext;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 功能：品牌特卖 脚本类
 */

public class LoadMoreExclusiveViewHolder extends BaseViewHolder{

    public LoadMoreExclusiveViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.view_loadmore_exclusive);
        GifImageView gifView = (GifImageView) itemView.findViewById(R.id.all_brandexclusive_gif_item_topicview_homeshowadapter);
        int screenWidth = GlobalContext.getInstance().getScreenWidth();
        ViewGroup.LayoutParams layoutParams = gifView.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = screenWidth / 5;
        gifView.setLayoutParams(layoutParams);
        // If all_special cannot be decoded as an animated GIF, the IOException is printed and the
        // static allspecial drawable is shown instead.
        try {
            GifDrawable gifDrawable = new GifDrawable(itemView.getResources(), R.drawable.all_special);
            gifView.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
            gifView.setImageResource(R.drawable.allspecial);
        }
    }
}
