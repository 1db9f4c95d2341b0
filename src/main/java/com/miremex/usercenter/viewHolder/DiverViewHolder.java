package com.miremex.usercenter.viewHolder;

import android.content.Context;
import android.view.ViewGroup;

import com.miremex.R;
import com.miremex.common.base.common.BaseViewHolder;

/**
 * Blank spacer row between groups of the message center list; it holds no data.
 */
public class DiverViewHolder extends BaseViewHolder {

    public DiverViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_msg_center_divider);
    }
}
