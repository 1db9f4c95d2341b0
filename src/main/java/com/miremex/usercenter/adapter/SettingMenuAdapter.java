/*
 * Renders the settings menu rows with an icon, a name, an optional arrow and extras picked by menu
 * ID. Menu 1 shows the stored text size as a label, and menu 2 shows a checkbox bound to the
 * swipe-back setting in ConfigUtil. Menu 5 shows a red dot when a logged-in user has no mobile
 * number. Rows are recycled, so the checkbox, hint dot and subtitle are reset on every bind before
 * the switch sets them for the current menu.
 */
package com.miremex.usercenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.util.UserDataUtil;
import com.miremex.library.ConfigUtil;
import com.miremex.library.DebugUtil;
import com.miremex.usercenter.SettingMenuModel;

import java.util.ArrayList;

public class SettingMenuAdapter extends BaseAdapter {
	private ConfigUtil configUtil;
	private Context context;
	private ArrayList<SettingMenuModel> item;
	private LayoutInflater layoutInflater;

	public SettingMenuAdapter(Context context, ArrayList<SettingMenuModel> item) {
		this.context = context;
		this.item = item;
		configUtil = new ConfigUtil(context);
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return item != null ? item.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return item.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.item_settings_usercenter, null);
			holder = new ViewHolder();
			holder.menuIcon_iv = (ImageView) convertView.findViewById(R.id.menuicon_iv_setting);
			holder.menuName_tv = (TextView) convertView.findViewById(R.id.menuname_tv_setting);
			holder.arrows_iv = (ImageView) convertView.findViewById(R.id.arrow_iv_setting);
			holder.menusubTitle_tv = (TextView) convertView.findViewById(R.id.menusubtitle_tv_setting);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.switch_checkbox);
			holder.hint_iv = (ImageView) convertView.findViewById(R.id.hint_reddot_item_settings_usercenter);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The checkbox is hidden by default and shown only for menu 2. Its listener writes the
		// swipe-back setting only when the box carries tag 2, which case 2 sets. Because the
		// listener is attached before setChecked below, restoring the stored state fires it with
		// that same value.
		holder.checkBox.setVisibility(View.INVISIBLE);
		holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				DebugUtil.i("onCheckedChanged", ""+isChecked);
				if ((Integer) buttonView.getTag() == 2) {
					configUtil.setSwipeBack(isChecked);
					buttonView.setChecked(isChecked);
				}
			}
		});
		SettingMenuModel settingMenuModel = item.get(position);
		holder.hint_iv.setVisibility(View.GONE);
		holder.menuIcon_iv.setImageResource(settingMenuModel.getMenuIcon());
		holder.menuName_tv.setText(settingMenuModel.getMenuName());
		
		// Cleared first so that only menu 1 shows a subtitle; text sizes other than 120, 100 and
		// 80 leave it blank.
		holder.menusubTitle_tv.setText("");
		// Menus with isMenu true hide the arrow; INVISIBLE keeps its space in the layout, unlike
		// GONE.
		if (settingMenuModel.isMenu()) {
			holder.arrows_iv.setVisibility(View.INVISIBLE);
		} else {
			holder.arrows_iv.setVisibility(View.VISIBLE);
		}
		switch (settingMenuModel.getMenuID()) {
		case 1:
			// Text size 120 maps to 大 (large), 100 to 中 (medium) and 80 to 小 (small).
			if (configUtil.getTextSize() == 120) {
				holder.menusubTitle_tv.setText("大");
			} else if (configUtil.getTextSize() == 100) {
				holder.menusubTitle_tv.setText("中");
			} else if (configUtil.getTextSize() == 80) {
				holder.menusubTitle_tv.setText("小 ");
			}
			break;
		case 2:
			holder.checkBox.setTag(Integer.valueOf(2));
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.checkBox.setChecked(configUtil.IsSwipeBack());
			break;
		case 5:
			// The dot shows only when a user is logged in and their stored mobile number is empty;
			// a logged-out state always hides it.
			if(UserDataUtil.getInstance(context).isLogin()){
				if(TextUtils.isEmpty(UserDataUtil.getInstance(context).getUserInfo().getStrMobile())){//如果没有绑定手机号码，提醒设置手机号码
					holder.hint_iv.setVisibility(View.VISIBLE);
				}else{
					holder.hint_iv.setVisibility(View.GONE);
				}
			}else{
				holder.hint_iv.setVisibility(View.GONE);
			}
			
			
			break;
		default:
			break;
		}
		return convertView;
	}

	/**
	 * Caches the row's child views in the convertView tag so recycled rows skip the lookups.
	 */
	public static class ViewHolder {
		private ImageView menuIcon_iv;
		private TextView menuName_tv;
		private TextView menusubTitle_tv;
		private CheckBox checkBox;
		private ImageView arrows_iv;
		private ImageView hint_iv;
	}

}
