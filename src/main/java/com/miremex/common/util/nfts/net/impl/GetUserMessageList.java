/*
 * Loads a user's messages of one type as pages of MessageModel. refresh resets paging to page 1
 * and records userID and messageType. loadMore resends those recorded values with the base class's
 * current pageIndex and pageSize, so it depends on an earlier refresh.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.MessageModel;
import com.miremex.common.util.nfts.net.base.BaseListNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.inter.OnLoadMoreListDataListener;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;

public class GetUserMessageList extends BaseListNet<MessageModel> {
	/**
	 * Package-private state kept between refresh and loadMore; it holds null and 0 until the first
	 * refresh.
	 */
	String userID;

	int messageType;

	public GetUserMessageList(Context mContext,
			OnRefreshListDataListener onRefreshListDataListener,
			OnLoadMoreListDataListener onLoadMoreListDataListener) {
		super(mContext, MessageModel.class);
		setOnRefreshListDataListener(onRefreshListDataListener);
		setOnLoadMoreListDataListener(onLoadMoreListDataListener);
	}

	/**
	 * 刷新
	 * 
	 * @param userID
	 * @param messageType
	 *            消息类型
	 */
	public void refresh(String userID, int messageType) {
		pageIndex = 1;
		params = new NftsRequestParams();
		this.userID = userID;
		this.messageType = messageType;

		params.add("pageIndex", pageIndex);
		params.add("pageSize", pageSize);
		params.add("userID", userID);
		params.add("messageType", messageType);

		beginRefresh();
	}

	/**
	 * 加载更多
	 */
	public void loadMore() {
		params = new NftsRequestParams();
		// pageIndex is not changed here; whatever value the base class holds is sent.
		params.add("pageIndex", pageIndex);
		params.add("pageSize", pageSize);
		params.add("userID", userID);
		params.add("messageType", messageType);
		beginLoadMore();
	}

	@Override
	protected String getApi() {
		return "GetMessageListHtmlJson";
	}

}
