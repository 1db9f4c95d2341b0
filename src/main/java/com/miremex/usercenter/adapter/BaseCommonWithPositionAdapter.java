package com.miremex.usercenter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.miremex.usercenter.address.common_adapter.BaseCommonAdapter;
import com.miremex.usercenter.address.common_adapter.CommonViewHolder;

import java.util.List;

/**
 * BaseCommonAdapter whose rows are filled knowing their position in the list.
 */
public abstract class BaseCommonWithPositionAdapter<T> extends BaseCommonAdapter<T> {
	private int layoutId;

	public BaseCommonWithPositionAdapter(Context context, List<T> beans, int layoutId) {
		super(context, beans, layoutId);
		this.layoutId = layoutId;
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
		convert(holder, getItem(position), position);
		return holder.getItemView();
	}

	/**
	 * Rows are filled through the position-aware convert only.
	 */
	@Override
	protected final void convert(CommonViewHolder commonViewHolder, T item) {
	}

	protected abstract void convert(CommonViewHolder commonViewHolder, T item, int position);
}
