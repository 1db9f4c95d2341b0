/*
 * Singleton that remembers the last clicked share-order item with its adapter and list view, so
 * like and star buttons can write the new state into that item and redraw the list. onClick must
 * be called first; onStarResult and onLikeResult do nothing while no item or adapter is stored.
 * The user id is read once when the singleton is created and is 0 if that lookup throws.
 */
package com.miremex.shareorder.util;

import android.view.View;
import android.widget.BaseAdapter;

import com.miremex.common.util.GlobalContext;
import com.miremex.shareorder.model.ShareOrderListCombineInfo;

public class FunctionBarLinkUtil {

	private static FunctionBarLinkUtil instance = null;
	
	private BaseAdapter adapter;
	private View lv;
	private ShareOrderListCombineInfo.ShareOrderListItemCombineInfo info;
	
	int userid;
	
	private FunctionBarLinkUtil(){
		initData();
	}
	
	private void initData(){
		try{
			// Read only here, so the id stays the one current when the singleton was first
			// created.
			userid=GlobalContext.getInstance().getUserinfo().getiUserID();
		}catch(Exception e){
			userid=0;
		}
	}
	
	public static FunctionBarLinkUtil getInstance(){
		if(null==instance){
			instance=new FunctionBarLinkUtil();
		}
		return instance;
	}
	
	
	 /**
	  * 点击Item时调用
	  * @param adapter  对应的adapter，需要访问其中的List数据源
	  * @param lv  对应的listview，需要访问其刷新方法
	  */
	public void onClick(ShareOrderListCombineInfo.ShareOrderListItemCombineInfo info, BaseAdapter adapter, View lv){
		this.info = info;
		this.adapter = adapter;
		this.lv = lv;
	}
	
	/**
	 * 收藏按钮调用
	 * @param star  点击后的状态
	 */
	public void onStarResult(boolean star){
		if(info!=null && adapter!=null){
			if(star){
				info.setCUserID(""+userid);
			}else{
				info.setCUserID(null);
			}
			refresh();
		}
	}
	
	/**
	 * 赞按钮调用
	 * @param like 点击后的状态
	 */
	public void onLikeResult(boolean like){
		if(info!=null && adapter!=null){
			if(like){
				info.setPUserID(""+userid);
				info.setPraiseVal("1");
				int count = info.getPraiseGoodCount();
				count++;
				// Likes are kept at 1 or more after a like: a count of -3 becomes -2 and then 1,
				// while 4 simply becomes 5.
				if(count<1) {count=1;}
				info.setPraiseGoodCount(count);;
			}else{
				info.setPUserID(null);
				int count =  info.getPraiseGoodCount();
				count--;
				// An unlike never goes below zero: 0 becomes -1 and is set back to 0.
				if(count<0) {count=0;}
				info.setPraiseGoodCount(count);
			}
			refresh();
		}
	}
	
	
	/**
	 * Any exception during the redraw, such as a missing list view, is ignored.
	 */
	private void refresh(){
		try{
			adapter.notifyDataSetChanged();
			lv.invalidate();
		}catch(Exception e){}
	}
	
	
	
	
}
