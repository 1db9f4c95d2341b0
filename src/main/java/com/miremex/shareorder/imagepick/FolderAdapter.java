/*
 * Feeds the folder list in the image picker's popup. Each row shows the folder's first image, its
 * name, its image count in parentheses, and a tick when the folder is selected. Rows keep a Holder
 * in the view tag so child lookups happen once per row. setList swaps the data and refreshes the
 * list.
 */
package com.miremex.shareorder.imagepick;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.shareorder.imagepick.model.ImageFolder;
import com.miremex.shareorder.imagepick.util.ImageLoader;

import java.util.ArrayList;

public class FolderAdapter extends BaseAdapter {
	ArrayList<ImageFolder> list;
	Context context;
	public FolderAdapter(Context context, ArrayList<ImageFolder> list) {
		this.context = context;
		setList(list);
	}
	public void setList(ArrayList<ImageFolder> list) {
		// A null list becomes an empty one, so getCount and getView never meet a null list.
		if (list == null) {
			this.list = new ArrayList<ImageFolder>();
		} else {
			this.list = list;
		}
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public ImageFolder getItem(int num) {
		return list.get(num);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, since items have no stable ids of their own.
		return position;
	}

	@Override
	public View getView(int num, View v, ViewGroup parent) {
		// Child views are inflated and found only for a fresh row; recycled rows keep their
		// holder.
		if(v==null){
			v = LayoutInflater.from(context).inflate(R.layout.item_imagefolder, null);
			Holder holder = new Holder();
			holder.iv = (ImageView) v.findViewById(R.id.iv);
			holder.tvDirName = (TextView) v.findViewById(R.id.tv_dirName);
			holder.tvCount = (TextView) v.findViewById(R.id.tv_count);
			holder.ivTick = (ImageView) v.findViewById(R.id.iv_tick);
			v.setTag(holder);
		}
		Holder holder = (Holder) v.getTag();
		
		ImageFolder f = getItem(num);
		// an empty folder (e.g. no photos at all) has no cover image
		if (!f.imageList.isEmpty()) {
			ImageLoader.loadImage(context, holder.iv, f.imageList.get(0), 100);
		} else {
			holder.iv.setImageDrawable(null);
		}
		holder.tvDirName.setText(f.folderName);
		// For example, a folder of 12 images shows (12).
		holder.tvCount.setText("("+f.imageList.size()+")");
		if(f.isSelected){
			holder.ivTick.setVisibility(View.VISIBLE);
		}else{
			holder.ivTick.setVisibility(View.GONE);
		}
		return v;
	}
	
	static class Holder{
		public ImageView iv;
		public TextView tvDirName;
		public TextView tvCount;
		public ImageView ivTick;
	}

}
