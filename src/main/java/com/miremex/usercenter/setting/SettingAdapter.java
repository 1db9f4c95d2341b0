/*
 * Draws a SettingBean list for the settings menu. Blank beans become 20dp-high plain views in the
 * bgcolor color, and other beans inflate item_setting_v34 and show their title. getView builds a
 * fresh view on every call and never reuses convertView, so a recycled spacer can never be bound
 * as a titled row, or the reverse.
 */
package com.miremex.usercenter.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.setting.SettingBean;
import com.miremex.shareorder.util.DisplayUnitUtil;

import java.util.ArrayList;

public class SettingAdapter extends BaseAdapter {

    public SettingAdapter(Context context, ArrayList<SettingBean> list) {
        super();
        this.context = context;
        this.list = list;
    }

    private Context context;
    private ArrayList<SettingBean> list;

    @Override
    public int getCount() {
        // The list is used as given and not copied, so changes made by the caller show up on the
        // next refresh.
        return list.size();
    }

    @Override
    public SettingBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SettingBean b = getItem(position);

        if (b.isBlank()) {
            View view = new View(context);
            int height = DisplayUnitUtil.dp2px(context, 20.0F);
            // List rows need AbsListView.LayoutParams, and the full-width, fixed-height params
            // give the spacer its height without an XML layout.
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height);
            view.setLayoutParams(lp);
            view.setBackgroundColor(context.getResources().getColor(R.color.bgcolor));
            return view;
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_setting_v34, null);
            TextView tv = (TextView) itemView.findViewById(R.id.tv_title);
            tv.setText(b.getTitle());
            return itemView;
        }
    }
}
