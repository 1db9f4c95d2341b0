/*
 * Feeds the "my messages" RecyclerView with a mixed list of message items and divider rows.
 * getItemViewType reads each bean's own view type, onCreateCommonViewHolder maps that type to a
 * holder class, and onBindCommonViewHolder fills data only into message-item holders. Divider
 * holders receive no data at bind time.
 */
package com.miremex.usercenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.bean.usercenter.message.BaseMsgCenterBean;
import com.miremex.common.bean.usercenter.message.MsgCenterBean;
import com.miremex.usercenter.viewHolder.DiverViewHolder;
import com.miremex.usercenter.viewHolder.MsgCenterItemViewholder;

import java.util.List;

/**
 * 我的消息 的Adapter
 *
 */
public class MsgCenterAdapter extends CommonBaseRecyclerAdapter<BaseMsgCenterBean> {

    public MsgCenterAdapter(Context mContext, List<BaseMsgCenterBean> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateCommonViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Type 1 and any unlisted type both get a message-item holder, and type 2 gets a divider
        // holder.
        switch (viewType) {
            case 1:
                viewHolder = new MsgCenterItemViewholder(mContext, parent);
                break;
            case 2:
                viewHolder = new DiverViewHolder(mContext, parent);
                break;
            case 3:

                break;
            default:
                viewHolder = new MsgCenterItemViewholder(mContext, parent);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindCommonViewHolder(RecyclerView.ViewHolder holder, int position, final BaseMsgCenterBean baseMsgCenterBean) {
        // The check on the holder's class, not the bean's type, decides binding, so the cast to
        // MsgCenterBean relies on every bean shown in a message-item holder being a MsgCenterBean.
        if (holder instanceof MsgCenterItemViewholder) {
            onBindItemViewHolder(((MsgCenterItemViewholder) holder), ((MsgCenterBean) baseMsgCenterBean));
        }
    }

    void onBindItemViewHolder(MsgCenterItemViewholder viewholder, final MsgCenterBean msgCenterBean) {
        viewholder.setData(msgCenterBean);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions beyond the data list, such as extra rows the base adapter may add, fall back
        // to the base class's view type.
        return position < mDatas.size() ? mDatas.get(position).getViewType() : super.getItemViewType(position);
    }
}
