package com.miremex.usercenter.viewHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.base.common.BaseViewHolder;
import com.miremex.common.bean.usercenter.message.MsgCenterBean;

/**
 * Message center row: icon, title and, where the bean asks for it, a forward arrow.
 */
public class MsgCenterItemViewholder extends BaseViewHolder {

    private ImageView icon_iv;
    private TextView title_tv;
    private ImageView arrow_iv;

    public MsgCenterItemViewholder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_msg_center);
        icon_iv = (ImageView) itemView.findViewById(R.id.icon_iv_msgcenter);
        title_tv = (TextView) itemView.findViewById(R.id.title_tv_msgcenter);
        arrow_iv = (ImageView) itemView.findViewById(R.id.arrow_iv_msgcenter);
    }

    public void setData(MsgCenterBean msgCenterBean) {
        icon_iv.setImageResource(msgCenterBean.getIconID());
        title_tv.setText(msgCenterBean.getTitle());
        arrow_iv.setVisibility(msgCenterBean.isShowArrow() ? View.VISIBLE : View.GONE);
    }
}
