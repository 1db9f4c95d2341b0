/*
 * Wraps a HomeMenuView as the whole item view: the Context constructor creates one, and the View
 * constructor casts its argument to HomeMenuView, so it must be one.
 */
package com.miremex.commodity.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.miremex.widget.homemenuview.HomeMenuView;

public class MainMenuViewHolder extends RecyclerView.ViewHolder {

    public HomeMenuView mainMenuView;

    public MainMenuViewHolder(Context context) {
        this(new HomeMenuView(context));
        this.mContext = context;
    }
    private Context mContext;
    public MainMenuViewHolder(View itemView) {
        super(itemView);
        mainMenuView = (HomeMenuView) itemView;
    }
}
