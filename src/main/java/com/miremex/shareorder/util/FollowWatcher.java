/*
 * Process-wide singleton tracking which user ids the logged-in user follows and the FollowButton
 * views that display it. The follow list is fetched once through getFollowList, then addFollow and
 * delFollow change it locally and call onFollowChange on every registered button. Ids are stored
 * as strings, so checkFollow must be given the same string form, such as "42".
 */
package com.miremex.shareorder.util;

import android.util.Log;

import com.miremex.shareorder.model.FollowUserListInfo;
import com.miremex.shareorder.net.ShareOrderPostUtil;
import com.miremex.shareorder.view.FollowButton;

import java.util.ArrayList;

public class FollowWatcher {
	
	/**
	 * Set before the request is sent, so a failed fetch is never retried in this process.
	 */
	private boolean hasGetFollowList = false;
	ArrayList<String> followList = new ArrayList<String>();
	ArrayList<FollowButton> watcherViewList = new ArrayList<FollowButton>();
	
	
	 private static FollowWatcher instance = null;
		
	 private FollowWatcher(){
	 }
	 public static FollowWatcher getInstance(){
			 if(null == instance){
				instance = new FollowWatcher();
			 }
			 return instance;
	 }
	 
	 
	 public void addWatcherView(FollowButton view){
		 // Caps registrations: when the list already holds 301 buttons, all are dropped before the
		 // new one is added, leaving one.
		 if(watcherViewList.size()>300){
			 watcherViewList.clear();
		 }
		 watcherViewList.add(view);
		 
		 Log.d("FollowWatcher", "list size: "+watcherViewList.size());
	 }
	 
	 
	 public void getFollowList(String userId, String pwd){
		 if(!hasGetFollowList){
			 hasGetFollowList = true;
			 ShareOrderPostUtil.getFollowList(userId, pwd, new ShareOrderPostUtil.GetFollowListCallback() {
				
				@Override
				public void onSuccess(FollowUserListInfo info) {
					if(info!=null && info.getInfolist()!=null && info.getInfolist().size()>0){
						for(FollowUserListInfo.FollowUserInfo i : info.getInfolist()){
							// Ids are appended as strings without a duplicate check.
							followList.add(""+i.getBeUserID());
						}
					}
				}
				
				@Override
				public void onFailure(String msg) {
					
				}
			});
		 }
	 }
	 
	 
	 public void addFollow(String userId){
		 if(!followList.contains(userId))
			 followList.add(userId);
		 noti();
	 }
	 
	 public void delFollow(String userId){
		 // remove deletes only the first matching entry.
		 followList.remove(userId);
		 noti();
	 }
	 
	 
	 public boolean checkFollow(String userId){
		 return followList.contains(userId);
	 }
	 
	 
	 private void noti(){
		 for(FollowButton view: watcherViewList){
			 view.onFollowChange();
		 }
	 }
       

}
