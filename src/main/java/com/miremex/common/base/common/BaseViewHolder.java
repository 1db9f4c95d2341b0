/*
 * RecyclerView holder base that can inflate its own item layout and keeps the context for
 * subclasses.
 */
package com.miremex.common.base.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    protected Context mContext;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(Context context, ViewGroup parent, int layoutID) {
        // The item is inflated against the parent to get its layout params but not attached, since
        // RecyclerView adds item views itself; the other constructor leaves mContext null.
        this(LayoutInflater.from(context).inflate(layoutID, parent, false));
        this.mContext = context;
    }
}
