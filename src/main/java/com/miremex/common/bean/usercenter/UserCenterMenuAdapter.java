/*
 * Feeds a ListView from the given list: getCount and getItem read it directly, while getView
 * inflates a row once, caches its four views in a ViewHolder stored on the row's tag, and on each
 * bind shows either the spacer or the icon and title. The list is kept by reference, so the
 * caller's later edits appear after notifyDataSetChanged.
 */
package com.miremex.common.bean.usercenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;

import java.util.List;

/**
 * The user-center menu list: an icon and title per entry; a blank entry is drawn as the spacer
 * between groups.
 */
public class UserCenterMenuAdapter extends BaseAdapter {
	private Context context;
	private List<UserCenterMenuBean> list;

	public UserCenterMenuAdapter(Context context, List<UserCenterMenuBean> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public UserCenterMenuBean getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when entries are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means no recycled row is available; otherwise the tag holds the
		// cached views, and findViewById is skipped.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_usercenter_menu, parent, false);
			holder = new ViewHolder();
			holder.blank = convertView.findViewById(R.id.blank_item_usercenter_menu);
			holder.content = convertView.findViewById(R.id.content_item_usercenter_menu);
			holder.icon_iv = (ImageView) convertView.findViewById(R.id.icon_iv_item_usercenter_menu);
			holder.title_tv = (TextView) convertView.findViewById(R.id.title_tv_item_usercenter_menu);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		UserCenterMenuBean userCenterMenuBean = getItem(position);
		// Rows are recycled, so both parts are set on every bind.
		if (userCenterMenuBean.isBlank()) {
			holder.blank.setVisibility(View.VISIBLE);
			holder.content.setVisibility(View.GONE);
		} else {
			holder.blank.setVisibility(View.GONE);
			holder.content.setVisibility(View.VISIBLE);
			holder.icon_iv.setImageResource(userCenterMenuBean.getIconResId());
			holder.title_tv.setText(userCenterMenuBean.getDisplayTitle());
		}
		return convertView;
	}

	static class ViewHolder {
		View blank;
		View content;
		ImageView icon_iv;
		TextView title_tv;
	}
}
