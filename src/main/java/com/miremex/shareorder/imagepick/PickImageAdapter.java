/*
 * Feeds a photo-picking grid whose first cell is a camera tile and whose other cells show
 * thumbnails of the given paths. Adapter positions therefore run one ahead of list indexes.
 */
package com.miremex.shareorder.imagepick;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.miremex.R;
import com.miremex.shareorder.imagepick.util.ImageLoader;

import java.util.ArrayList;

/**
 * 选图网格: 第0格是拍照, 之后是所选相册里的图片路径
 */
public class PickImageAdapter extends BaseAdapter {

	private static final int THUMB_SIZE = 200;

	Context context;
	ArrayList<String> list;

	public PickImageAdapter(Context context, ArrayList<String> list) {
		this.context = context;
		setList(list);
	}

	public void setList(ArrayList<String> list) {
		// A null list becomes an empty one, which leaves just the camera cell.
		if (list == null) {
			this.list = new ArrayList<String>();
		} else {
			this.list = list;
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size() + 1;
	}

	/**
	 * @return 图片路径; 第0格(拍照)为null
	 */
	@Override
	public String getItem(int position) {
		if (position == 0) {
			return null;
		}
		// Position 1 maps to list index 0.
		return list.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		if (v == null) {
			v = LayoutInflater.from(context).inflate(R.layout.item_pick_image, parent, false);
		}
		// 正方形的格子
		if (parent instanceof GridView && ((GridView) parent).getColumnWidth() > 0) {
			// Each cell is sized to the column width in both directions; until the grid knows its
			// column width, the cell keeps its inflated layout.
			int w = ((GridView) parent).getColumnWidth();
			v.setLayoutParams(new AbsListView.LayoutParams(w, w));
		}
		ImageView iv = (ImageView) v.findViewById(R.id.iv);
		View camera = v.findViewById(R.id.container_camera);
		if (position == 0) {
			camera.setVisibility(View.VISIBLE);
			iv.setVisibility(View.GONE);
		} else {
			camera.setVisibility(View.GONE);
			iv.setVisibility(View.VISIBLE);
			// Thumbnails are requested at THUMB_SIZE; recycled cells switch between camera and
			// image by visibility.
			ImageLoader.loadImage(context, iv, getItem(position), THUMB_SIZE);
		}
		return v;
	}
}
