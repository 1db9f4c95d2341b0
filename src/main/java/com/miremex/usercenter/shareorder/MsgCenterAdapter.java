package com.miremex.usercenter.shareorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.usercenter.MsgCenterModel;

import java.util.ArrayList;

/**
 * Rows of the message center list: an icon with a title, or a blank spacer between groups.
 */
public class MsgCenterAdapter extends BaseAdapter {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_BLANK = 1;

    private Context context;
    private ArrayList<MsgCenterModel> list;

    public MsgCenterAdapter(Context context, ArrayList<MsgCenterModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public MsgCenterModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).isBlank() ? TYPE_BLANK : TYPE_ITEM;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MsgCenterModel model = getItem(position);
        if (model.isBlank()) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_msg_center_divider, parent, false);
            }
            return convertView;
        }

        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_msg_center, parent, false);
            holder = new ViewHolder();
            holder.icon_iv = (ImageView) convertView.findViewById(R.id.icon_iv_msgcenter);
            holder.title_tv = (TextView) convertView.findViewById(R.id.title_tv_msgcenter);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.icon_iv.setImageResource(model.getIconResId());
        holder.title_tv.setText(model.getDisplayTitle());
        return convertView;
    }

    private class ViewHolder {
        ImageView icon_iv;
        TextView title_tv;
    }
}
