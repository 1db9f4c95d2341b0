/*
 * Tracks the info IDs a user has voted on in an in-memory list, persisted as a JSON array string
 * under "VoteInfo" in the user's preferences file. The list is loaded once in the constructor;
 * addInfoID changes only memory and marks it unsaved, and sysnData writes it when unsaved. logout
 * saves and drops the single instance so the next request builds one for the new user.
 */
package com.miremex.common.util.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class VoteInfoUtil {
	private Context mContext;
	private static SharedPreferences sharedPreferences;
	private final String CollectionInfoKey = "VoteInfo";
	private static VoteInfoUtil voteInfoUtil = null;
	private static String mUserID;
	private List<String> tempList;
	/**
	 * False while the in-memory list has changes not yet written by sysnData.
	 */
	private boolean hasSysnData = false;

	public VoteInfoUtil(Context context, String userID) {
		mContext = context;
		mUserID = userID;
		
		sharedPreferences = mContext.getSharedPreferences(userID,
				Context.MODE_PRIVATE);
		tempList = new	ArrayList<>(getCollectInfoIDList());
	}

	public static VoteInfoUtil getVoteInfoUtil(Context context,
			String userID) {

		// Later calls return this same instance whatever user ID they pass, until logout resets
		// it.
		if (voteInfoUtil == null) {
			voteInfoUtil = new VoteInfoUtil(context, userID);
		}
		return voteInfoUtil;
	}

	/**
	 * 添加投票的INFOID
	 * 
	 * @param infoID
	 */
	public void addInfoID(int infoID) {
		try {
			tempList.add(infoID + "");
			// Marks the list unsaved; nothing is written until sysnData runs.
			hasSysnData = false;
			if (tempList.size() > 1000) {
				tempList.remove(tempList.size()-1);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * @param InfoID
	 * @return 该信息是否投票
	 */
	public boolean isHasCollectByInfoID(int InfoID) {
		boolean result = false;
		try {
			if (tempList == null) {
				tempList = new ArrayList<>(getCollectInfoIDList());
			}
			// IDs are compared as strings, so 7 matches the stored "7".
			result = tempList.contains(InfoID + "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * @return SharedPrefenerce中的VoteInfo键所对应的字符串
	 */
	public List<String> getCollectInfoIDList() {
		List<String> result;
		try {
			String data=sharedPreferences.getString(CollectionInfoKey, "");
			// A stored value that is not a valid JSON array is caught below and treated as an
			// empty list.
			result = JSON.parseArray(data,String.class);
		} catch (Exception e) {
			e.printStackTrace();
			result = new ArrayList<>();
		}
		// 无缓存数据时解析结果为null
		if (result == null) {
			result = new ArrayList<>();
		}
		return result;
	}

	public void sysnData() {
		if (tempList != null) {
			try {
				// Skips the write when nothing changed since the last save, so repeated calls cost
				// nothing.
				if (!hasSysnData) {
					SharedPreferences.Editor editor = sharedPreferences.edit();
					editor.putString(CollectionInfoKey, JSON.toJSONString(tempList));
					editor.apply();
					hasSysnData = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public void logout(){
		sysnData();
		// Saving first keeps unsaved votes; clearing the instance makes the next getVoteInfoUtil
		// call load the new user's file.
		voteInfoUtil = null;
	}

}
