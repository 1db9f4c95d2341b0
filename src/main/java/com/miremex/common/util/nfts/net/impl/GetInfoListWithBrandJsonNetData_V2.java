/*
 * Pages through brand-group info returned as an array, reading every filter from a shared
 * InfoListParams object. refresh(InfoListParams) stores that object and calls refreshData; the
 * no-argument refresh and loadMore reuse the stored object. Request parameters come from the
 * refreshParams and loadMoreParams overrides. These build identical keys, except that
 * refreshParams first resets pageIndex to 1.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.usercenter.InfoListParams;
import com.miremex.common.util.nfts.net.base.BaseObject2ArrayNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;

/**
 * 品牌团，返回数组类型
 */

public class GetInfoListWithBrandJsonNetData_V2 extends
		BaseObject2ArrayNet {

	/**
	 * Held by reference, so changes the caller makes to this object appear in the next refresh or
	 * load-more. It is null until refresh(InfoListParams) runs, and both parameter builders
	 * dereference it with no null check.
	 */
	private InfoListParams infoListParams;

	public GetInfoListWithBrandJsonNetData_V2(Context mContext) {
		super(mContext);
	}

	public void refresh(InfoListParams infoListParams) {
		this.infoListParams = infoListParams;
		refreshData();
	}

	/**
	 * Re-requests page 1 with the stored object, for example after the caller has changed orderBy
	 * on it.
	 */
	public void refresh() {
		refreshData();
	}

	public void loadMore() {
		loadMoreData();
	}

	@Override
	protected NftsRequestParams refreshParams() {
		// Reset inside the builder itself, so every refresh asks for page 1.
		pageIndex = 1;
		NftsRequestParams params = new NftsRequestParams();
		params.add("pageIndex", pageIndex);
		params.add("pageSize", pageSize);
		// On top of the usual info-list filters, this request adds isPurchasing, brandUrl,
		// smallPrice, bigPrice and orderBy.
		params.add("infoType", infoListParams.getInfoType());
		params.add("isPurchasing", infoListParams.getIsPurchasing());
		params.add("homeShow", infoListParams.getHomeShow());
		params.add("isTop", infoListParams.getIsTop());
		params.add("catUrl", infoListParams.getCatUrl());
		params.add("tagUrl", infoListParams.getTagUrl());
		params.add("brightUrl", infoListParams.getBrightUrl());
		params.add("keyWord", infoListParams.getKeyWord());
		params.add("mallUrl", infoListParams.getMallUrl());
		params.add("brandUrl", infoListParams.getBrandUrl());
		params.add("exceptMallUrl", infoListParams.getExceptMallUrl());
		params.add("infoNation", infoListParams.getInfoNation());
		params.add("smallPrice", infoListParams.getSmallPrice());
		params.add("bigPrice", infoListParams.getBigPrice());
		params.add("orderBy", infoListParams.getOrderBy());
		return params;
	}

	@Override
	protected NftsRequestParams loadMoreParams() {
		// Uses the current pageIndex without resetting it; all other keys and values match
		// refreshParams.
		NftsRequestParams params = new NftsRequestParams();
		params.add("pageIndex", pageIndex);
		params.add("pageSize", pageSize);
		params.add("infoType", infoListParams.getInfoType());
		params.add("isPurchasing", infoListParams.getIsPurchasing());
		params.add("homeShow", infoListParams.getHomeShow());
		params.add("isTop", infoListParams.getIsTop());
		params.add("catUrl", infoListParams.getCatUrl());
		params.add("tagUrl", infoListParams.getTagUrl());
		params.add("brightUrl", infoListParams.getBrightUrl());
		params.add("keyWord", infoListParams.getKeyWord());
		params.add("mallUrl", infoListParams.getMallUrl());
		params.add("brandUrl", infoListParams.getBrandUrl());
		params.add("exceptMallUrl", infoListParams.getExceptMallUrl());
		params.add("infoNation", infoListParams.getInfoNation());
		params.add("smallPrice", infoListParams.getSmallPrice());
		params.add("bigPrice", infoListParams.getBigPrice());
		params.add("orderBy", infoListParams.getOrderBy());
		return params;
	}

	@Override
	protected String getApi() {
		return "GetInfoListWithBrandJson_V2";
	}

}
