/*
 * Row view for one share target. The constructor passes layout item_share_v2 to
 * CommonBaseViewHolder, then looks up the icon and name views in itemView. setData copies the
 * item's icon resource id and name into them, and row clicks are handled by SharePopAdapter rather
 * than here.
 */
package com.miremex.common.share;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.adapter.viewholder.CommonBaseViewHolder;
import com.miremex.common.bean.share.ShareItemBean;

public class SharePopViewHolder extends CommonBaseViewHolder<ShareItemBean> {
    ImageView iv_icon;
    TextView tv_Name;

    public SharePopViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_share_v2);
        iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon_item_share_v2);
        tv_Name = (TextView) itemView.findViewById(R.id.tv_name_share_v2);
    }


    @Override
    public void setData(ShareItemBean shareItemBean) {
        // getSharePlatformIconID must return a valid drawable resource id, because
        // setImageResource loads it directly.
        iv_icon.setImageResource(shareItemBean.getSharePlatformIconID());
        tv_Name.setText(shareItemBean.getSharePlatformName());
    }

    @Override
    public void onItemClickListener(View itemView) {

    }
}
