/*
 * Fetches a user's collected items for one channel as a pageable list of UserCollectModel, through
 * the shared list-loading base class. refresh records the user and channel and starts a new load.
 * loadMore reuses those recorded values, so refresh must run first, or loadMore sends a null
 * userID and an infoType of 0.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.util.nfts.net.base.BaseListNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.inter.OnLoadMoreListDataListener;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;
import com.miremex.library.model.UserCollectModel;

/**
 * 获取我的收藏信息列表（各个频道）
 */
public class GetUserCollectList extends BaseListNet<UserCollectModel> {
	private String userID;
	private int infoType;
	/**
	 * Created lazily on the first getInstance call, so the Context from that first call is the
	 * only one ever passed to the constructor.
	 */
	private static GetUserCollectList userCollectList = null;
	
	public static GetUserCollectList getInstance(Context context){
		if(userCollectList == null){
			userCollectList = new GetUserCollectList(context, UserCollectModel.class);
		}
		return userCollectList;
	}
	
	public GetUserCollectList(Context mContext,Class<UserCollectModel> clazz) {
		super(mContext, clazz);
	}
	
	public void refresh(String userID,int infoType,int pageIndex, int pageSize,
			OnRefreshListDataListener onRefreshListDataListener) {
		setOnRefreshListDataListener(onRefreshListDataListener);
		this.userID = userID;
		this.infoType = infoType;
		// A new params object for each call keeps keys from an earlier request out of this one;
		// the caller chooses both the page index and the page size.
		params = new NftsRequestParams();
		params.add("userID", userID);
		params.add("infoType", infoType);
		params.add("pageIndex", pageIndex);
		params.add("pageSize", pageSize);
		beginRefresh();
	}

	public void loadMore(int pageIndex, int pageSize,
			OnLoadMoreListDataListener onLoadMoreListDataListener) {
		setOnLoadMoreListDataListener(onLoadMoreListDataListener);

		params = new NftsRequestParams();
		params.add("userID", userID);
		params.add("infoType", infoType);
		params.add("pageIndex", pageIndex);
		params.add("pageSize", pageSize);
		beginLoadMore();
	}

	@Override
	protected String getApi() {
		return "GetCollectInfoJson";
	}

}
