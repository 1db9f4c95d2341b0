/*
 * Shows a grid of push-subscription tiles, each an icon with a selection overlay of the same size
 * on top. The caller's selection set, keyed by menu name, decides which tiles get the selected
 * mark. addTag toggles a name in that same set and setSelectSet swaps the set, and tiles show
 * either change the next time they are bound.
 */
package com.miremex.usercenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.miremex.R;
import com.miremex.common.util.GlobalContext;
import com.miremex.library.DensityUtil;
import com.miremex.usercenter.PushSubModel;

import java.util.ArrayList;
import java.util.Set;

public class PushSubAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<PushSubModel> item;
	private LayoutInflater layoutInflater;
	/**
	 * Assigned by reference, so toggles made through addTag are visible to anyone holding the set
	 * passed in.
	 */
	private Set<String> selectSet;

	public PushSubAdapter(Context context, ArrayList<PushSubModel> item,Set<String> selectSet) {
		this.context = context;
		this.item = item;
		layoutInflater = LayoutInflater.from(context);
		this.selectSet = selectSet;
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
		// Every row reports ID 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder;
		if(convertView == null){
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_pushsub, null);
			// Tiles are square and a third of the screen width minus 6dp: a 1080px screen at
			// density 3 loses 18px, giving 354px per side. Both images share these params, so the
			// overlay covers the icon exactly.
			int srceenWidth = GlobalContext.getInstance().getScreenWidth();
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((srceenWidth-DensityUtil.dip2px(context, 6))/3, 
					(srceenWidth-DensityUtil.dip2px(context, 6))/3);
			
			holder.icon = (ImageView) convertView.findViewById(R.id.pushtagicon_iv_pushsub);
			holder.icon.setLayoutParams(params);
			
			holder.title = (ImageView) convertView.findViewById(R.id.pushtagselect_iv_pushsub);
			holder.title.setLayoutParams(params);
			
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		PushSubModel pushSubModel = item.get(position); 
		
		int iconresID = 0;
		int titleresID = 0;
		iconresID = context.getResources().getIdentifier("pushsub_bangongshebei", "drawable", context.getPackageName());
		if(selectSet.contains(pushSubModel.getMenuName())){
			// Icons are looked up by the name pushsub_ plus the menu URL; getIdentifier returns 0
			// when no drawable has that name.
			iconresID = context.getResources().getIdentifier("pushsub_"+pushSubModel.getMenuUrl(), "drawable", context.getPackageName());
			titleresID = context.getResources().getIdentifier("pushsub_selected", "drawable", context.getPackageName());
		}else{
			iconresID = context.getResources().getIdentifier("pushsub_"+pushSubModel.getMenuUrl(), "drawable", context.getPackageName());
		}
		
		holder.icon.setImageResource(iconresID);
		// Unselected tiles keep titleresID 0, which leaves the overlay without an image.
		holder.title.setImageResource(titleresID);
		return convertView;
	}

	private static class ViewHolder {
		private ImageView icon;
		private ImageView title;
	}

	/**
	 * Toggles a tag: one already in the set is removed, any other is added.
	 */
	public void addTag(String tag) {
		if (selectSet.contains(tag)) {
			selectSet.remove(tag);
		} else {
			selectSet.add(tag);
		}
	}

	public Set<String> getSelectSet() {
		return selectSet;
	}

	public void setSelectSet(Set<String> selectSet) {
		this.selectSet = selectSet;
	}

}
