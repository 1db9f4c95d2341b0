/*
 * Binds a list of share targets to rows built by SharePopViewHolder and forwards row clicks to an
 * optional listener, passing the item and its position. Every row uses the same holder type, so
 * viewType is ignored.
 */
package com.miremex.common.share;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.miremex.common.bean.share.ShareItemBean;
import com.miremex.common.inter.OnItemClickListener;

import java.util.List;

public class SharePopAdapter extends RecyclerView.Adapter {


    private List<ShareItemBean> mDatas;
    private Context mContext;

    private OnItemClickListener<ShareItemBean> onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener<ShareItemBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SharePopAdapter(List<ShareItemBean> mDatas, Context mContext) {
        this.mDatas = mDatas;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SharePopViewHolder(mContext, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SharePopViewHolder sharePopViewHolder = (SharePopViewHolder) holder;
        final ShareItemBean shareItemBean = mDatas.get(position);
        // Filling the row's icon and name is left to the holder's setData.
        sharePopViewHolder.setData(shareItemBean);

        // Set again on every bind, so a recycled row reports the item it now shows.
        sharePopViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // position is the value at bind time; if the list changes without a rebind,
                    // the reported position can differ from the item's current index.
                    onItemClickListener.onItemClick(shareItemBean, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


}
