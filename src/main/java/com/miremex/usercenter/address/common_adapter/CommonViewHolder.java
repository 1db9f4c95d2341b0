/*
 * Wraps one inflated item view and hands out its child views by id, caching each lookup so
 * repeated binds skip the view-tree search. The constructor either takes a recycled view or
 * inflates a new one, and every setter goes through getChildView before changing the child. The
 * setters return the holder itself, so calls can be chained. setText throws when the id does not
 * point to a text view, while the image setters only log and leave the view unchanged.
 */
package com.miremex.usercenter.address.common_adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.common.util.nfts.ImageLoader;

public class CommonViewHolder {
	private Context context;
	/**
	 * Keyed by view id. It lives as long as this holder, so a cached child stays valid only while
	 * itemView is the same view.
	 */
	private SparseArray<View> viewCache = new SparseArray<>();
	private View itemView;
	private int layoutId;
	public CommonViewHolder(Context context, int layoutId,
			View itemView) {
		super();
		this.context = context;
		this.layoutId = layoutId;
		// A null itemView means there is nothing to reuse, so a fresh view is inflated. Passing a
		// null root leaves it unattached to any parent.
		if (itemView == null) {
			itemView = LayoutInflater.from(context).
					inflate(layoutId, null);
		} 
		this.itemView = itemView;
	}
	public View getItemView(){
		return itemView;
	}
	/**
	 * 根据传入的当前的资源id， 去viewCache中查找与之对应的视图，
	 * 如果没有，就通过findViewById去寻找，并加入viewCache里面
	 * @param viewId
	 * @return
	 */
	public View getChildView(int viewId){
		View view = viewCache.get(viewId);
		
		// SparseArray.get returns null both for an unknown key and for a stored null. An id that
		// is not found in itemView is therefore searched again on every call.
		if (view == null) {
			view = itemView.findViewById(viewId);
			viewCache.put(viewId, view);
		}
		return view;
	}
	public CommonViewHolder setText(int viewId, CharSequence charSequence){
		View childView = getChildView(viewId);
		if (childView instanceof TextView) {
			((TextView)childView).setText(charSequence);
		} else if(childView instanceof EditText){
			((EditText)childView).setText(charSequence);
		}else {
			// Unlike the image setters, this Error is not caught, so a wrong id stops the caller's
			// bind.
			throw new Error("Not the correct view");
		}
		return this;
	}
	public CommonViewHolder setBitmap(int viewId, Bitmap bitmap){
		View childView = getChildView(viewId);
		if (childView instanceof ImageView) {
			((ImageView)childView).setImageBitmap(bitmap);
		} else {
			// The Error thrown here is caught below, so it is only logged and does not
			// leave the method.
			try {
				throw new Error("Not the correct view");
			} catch (Error e) {
				e.printStackTrace();
			}
			
		}
		return this;
	}
	public CommonViewHolder setNetImage(int viewId, String url){
		View childView = getChildView(viewId);
		if (childView instanceof ImageView) {
			// The URL and the target view are handed to the shared ImageLoader for this context.
			// The holder does not wait for the image to arrive.
			ImageLoader.getImageLoader(context).loadImage(url, (ImageView)childView);
		} else {
			try {
				throw new Error("Not the correct view");
			} catch (Error e) {
				e.printStackTrace();
			}
			
		}
		return this;
	}
	public CommonViewHolder setImageRes(int viewId, int resId){
		View childView = getChildView(viewId);
		if (childView instanceof ImageView) {
			((ImageView)childView).setImageResource(resId);
		} else {
			try {
				throw new Error("Not the correct view");
			} catch (Error e) {
				e.printStackTrace();
			}
			
		}
		return this;
	}
}
