/*
 * Keeps the set of info IDs a user has collected in a SharedPreferences file named after that
 * user's ID, stored as decimal strings under one key. Add, remove and lookup all start from a
 * fresh copy of the stored set and write the whole set back. syncUserCollectionInfoID replaces the
 * local set with the IDs returned by the server's list query. The preferences handle and user ID
 * are static, so each new instance rebinds every holder to the latest user's file.
 */
package com.miremex.common.util.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.cache.bean.CollectionInfoBean;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.library.Interface.InfoListDataListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CollectInfoUtil {
	private Context mContext;
	/**
	 * Static, so creating an instance for another user switches the file used by every existing
	 * reference.
	 */
	private static SharedPreferences sharedPreferences;
	private final String CollectionInfoKey = "CollectionInfo";
	private static CollectInfoUtil collectInfoUtil = null;
	/**
	 * Compared in getCollectInfoUtil to decide whether the cached instance still belongs to the
	 * requested user.
	 */
	private static String mUserID;

	public CollectInfoUtil(Context context, String userID) {
		mContext = context;
		mUserID = userID;
		sharedPreferences = mContext.getSharedPreferences(userID,
				Context.MODE_PRIVATE);
	}

	public static CollectInfoUtil getCollectInfoUtil(Context context,
			String userID) {

		// Once created, the instance is reused for the same user ID; a different ID gets a new
		// object bound to that user's file.
		if (collectInfoUtil == null
				|| !TextUtils.equals(userID, mUserID)) {
			collectInfoUtil = new CollectInfoUtil(context, userID);
		}
		return collectInfoUtil;
	}

	/**
	 * 添加收藏的InfoID
	 * 
	 * @param infoID
	 */
	public void addInfoID(int infoID) {

		// Works on a copy, then stores the whole set; adding an ID already present, such as 42
		// stored as "42", leaves the set unchanged.
		Set<String> tempSet = getCollectInfoIDSet();

		tempSet.add(infoID + "");
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putStringSet(CollectionInfoKey, tempSet);
		// apply writes to disk in the background, so this returns before the write finishes.
		editor.apply();
	}

	/**
	 * 取消收藏的infoID
	 * 
	 * @param infoID
	 */
	public void removeInfoID(int infoID) {

		Set<String> tempSet = getCollectInfoIDSet();
		tempSet.remove(infoID + "");
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putStringSet(CollectionInfoKey, tempSet);
		// commit writes synchronously, unlike addInfoID, so the removal is on disk when this
		// returns.
		editor.commit();
	}

	/**
	 * @param InfoID
	 * @return 该信息是否收藏
	 */
	public boolean isHasCollectByInfoID(int InfoID) {
		Set<String> tempSet = getCollectInfoIDSet();
		return tempSet.contains(InfoID + "");
	}

	/**
	 * @return SharedPrefenerce中的CollectionInfo键所对应的StringSet的副本
	 */
	public Set<String> getCollectInfoIDSet() {
		// The copy lets callers and the add and remove methods change the set without altering the
		// one held by SharedPreferences; a missing key gives an empty set.
		Set<String> collectInfoIDSet = new HashSet<String>(sharedPreferences.getStringSet(
				CollectionInfoKey, new HashSet<String>()));
		return collectInfoIDSet;
	}

	/**
	 * 获取服务器中用户收藏的InfoID集合来初始化本地的InfoID收藏集合
	 */
	public void syncUserCollectionInfoID() {
		AppDataHelper appDataHelper = AppDataHelper.getAppDataHelper(mContext);
		NftsRequestParams requestParams = new NftsRequestParams();
		// Only the first page of at most 100 entries is requested, so IDs beyond that are not
		// loaded locally.
		requestParams.add("pageIndex", "1");
		requestParams.add("pageSize", "100");
		requestParams.add("userID", mUserID);
		requestParams.add("infoType", "0");
		
		appDataHelper.postListQuery(requestParams, appDataHelper.getUrlWithApi("GetCollectInfoIDJson"), CollectionInfoBean.class, true,
				new InfoListDataListener() {
					
					@Override
					public void onRefreshTimeout() {
						
					}
					
					@Override
					public void onRefreshSuccess(Object obj) {
						
						Set<String> tempSet = getCollectInfoIDSet();
						// Clearing first makes the server list replace the local set, so a locally
						// added ID the server did not return is dropped.
						tempSet.clear();
						@SuppressWarnings("unchecked")
						List<CollectionInfoBean> listinfo = (List<CollectionInfoBean>) obj;
						
						int length = listinfo.size();
						for (int i = 0; i < length; i++) {
							CollectionInfoBean collectionInfoBean = listinfo.get(i);
							
							tempSet.add(collectionInfoBean.getInfoID()+"");
						}
						
						SharedPreferences.Editor editor = sharedPreferences.edit();
						editor.putStringSet(CollectionInfoKey, tempSet);
						editor.apply();
					}
					
					// No action is taken on any callback other than refresh success, so timeouts
					// leave the local set as it was.
					@Override
					public void onRefreshNoMore() {
						
					}
					
					@Override
					public void onLoadMoreTimeout() {
						
					}
					
					@Override
					public void onLoadMoreSuccess(Object obj) {
						
					}
					
					@Override
					public void onLoadMoreNoMore() {
						
					}
					
					@Override
					public void onComplete() {
						
					}
				});
	}

}
