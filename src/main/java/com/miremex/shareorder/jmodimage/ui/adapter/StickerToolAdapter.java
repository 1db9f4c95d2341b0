/*
 * Feeds the bottom toolbar with sticker choices: one item_bottom_sticker row per Addon, showing
 * that Addon's drawable. Item ids are simply list positions. The list is read each time but never
 * copied, so later changes to it show only after the host view re-reads the adapter.
 */
package com.miremex.shareorder.jmodimage.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.miremex.R;
import com.miremex.shareorder.jmodimage.model.Addon;

import java.util.List;

/**
 * 底部工具栏的贴纸列表
 */
public class StickerToolAdapter extends BaseAdapter {

	private final Context context;
	private final List<Addon> list;

	public StickerToolAdapter(Context context, List<Addon> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Addon getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as is, and only its image is replaced below, so rows never keep
		// an old sticker.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_bottom_sticker, parent, false);
		}
		ImageView iv = (ImageView) convertView.findViewById(R.id.iv_sticker);
		iv.setImageResource(getItem(position).getId());
		return convertView;
	}
}
