/*
 * Base RecyclerView holder that inflates a row layout, injects its annotated views and calls the
 * subclass's click hook, leaving setData to bind each item.
 */
package com.miremex.common.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class CommonBaseViewHolder<T> extends RecyclerView.ViewHolder {

    public Context mContext;

    public CommonBaseViewHolder(View itemView) {
        super(itemView);
        // Views are injected before onItemClickListener, so the hook can use the bound fields.
        ButterKnife.inject(this, itemView);
        onItemClickListener(itemView);
    }

    public CommonBaseViewHolder(Context context, ViewGroup parent, int layoutID) {
        this(LayoutInflater.from(context).inflate(layoutID, parent, false));
        // mContext is set only after the delegated constructor returns, so it is still null while
        // onItemClickListener runs.
        mContext = context;
    }

    public abstract void onItemClickListener(View itemView);

    public abstract void setData(T data);

}
