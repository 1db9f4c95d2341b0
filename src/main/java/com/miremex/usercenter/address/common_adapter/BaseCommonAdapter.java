package com.miremex.usercenter.address.common_adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over one item layout: each row's view is wrapped in a CommonViewHolder kept as the
 * view's tag, and subclasses only fill it in convert. The list is kept by reference, so the owner
 * changes it in place and then calls notifyDataSetChanged.
 */
public abstract class BaseCommonAdapter<T> extends BaseAdapter {
	protected Context context;
	protected List<T> beans;
	private int layoutId;

	public BaseCommonAdapter(Context context, List<T> beans, int layoutId) {
		this.context = context;
		this.beans = beans;
		this.layoutId = layoutId;
	}

	@Override
	public int getCount() {
		return beans == null ? 0 : beans.size();
	}

	@Override
	public T getItem(int position) {
		return beans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommonViewHolder holder;
		if (convertView == null) {
			holder = new CommonViewHolder(context, layoutId, null);
			holder.getItemView().setTag(holder);
		} else {
			holder = (CommonViewHolder) convertView.getTag();
		}
		convert(holder, getItem(position));
		return holder.getItemView();
	}

	/**
	 * Fills one row's views from its item.
	 */
	protected abstract void convert(CommonViewHolder commonViewHolder, T item);
}
