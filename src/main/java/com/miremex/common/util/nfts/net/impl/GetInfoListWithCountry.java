/*
 * Pages through InfoListModel items from GetInfoListWithCountry, adding the country value from
 * AppMetaData as btCountry to ten info-list filters. refresh copies the filters from an
 * InfoListParams into fields, resets pageIndex to 1 and calls beginRefresh. loadMore resends the
 * stored filters with the current pageIndex through beginLoadMore.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.usercenter.InfoListParams;
import com.miremex.common.util.nfts.AppMetaData;
import com.miremex.common.util.nfts.net.base.BaseListNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.library.model.InfoListModel;

/**
 * 请求信息列表，可以过滤掉其他国家商城的信息
 */

public class GetInfoListWithCountry extends
		BaseListNet<InfoListModel> {

	/**
	 * Filters captured by refresh and replayed by loadMore. The country is not stored here.
	 */
	private int infoType;
	private int homeShow;
	private int isTop;
	private String catUrl;
	private String tagUrl;
	private String brightUrl;
	private String keyWord;
	private String mallUrl;
	private String exceptMallUrl;
	private int infoNation;
	public GetInfoListWithCountry(Context mContext) {
		super(mContext, InfoListModel.class);
	}

	public void refresh(InfoListParams infoListParams) {
		// Null input returns without changing fields or starting a request.
		if (infoListParams == null) {
			return;
		}
		// Unlike the other info-list classes, this one never sets the search-API flag, even when
		// keyWord has text.
		this.pageIndex = 1;
		this.infoType = infoListParams.getInfoType();
		this.homeShow = infoListParams.getHomeShow();
		this.isTop = infoListParams.getIsTop();
		this.catUrl = infoListParams.getCatUrl();
		this.tagUrl = infoListParams.getTagUrl();
		this.brightUrl = infoListParams.getBrightUrl();
		this.keyWord = infoListParams.getKeyWord();
		this.mallUrl = infoListParams.getMallUrl();
		this.exceptMallUrl = infoListParams.getExceptMallUrl();
		this.infoNation = infoListParams.getInfoNation();
		params = new NftsRequestParams();
		params.add("pageIndex", pageIndex);
		params.add("pageSize", pageSize);
		params.add("infoType", infoType);
		params.add("homeShow", homeShow);
		params.add("isTop", isTop);
		params.add("catUrl", catUrl);
		params.add("tagUrl", tagUrl);
		params.add("brightUrl", brightUrl);
		params.add("keyWord", keyWord);
		params.add("mallUrl", mallUrl);
		params.add("exceptMallUrl", exceptMallUrl);
		params.add("infoNation", infoNation);
		// Read from AppMetaData on each request rather than stored. Null becomes an empty string,
		// so the btCountry key is always sent.
		String country = AppMetaData.getAppMetaData(mContext).country();
		params.add("btCountry", country == null ? "" : country);
		beginRefresh();
	}


	public void loadMore() {
		params = new NftsRequestParams();
		params.add("pageIndex", pageIndex);
		params.add("pageSize", pageSize);
		params.add("infoType", infoType);
		params.add("homeShow", homeShow);
		params.add("isTop", isTop);
		params.add("catUrl", catUrl);
		params.add("tagUrl", tagUrl);
		params.add("brightUrl", brightUrl);
		params.add("keyWord", keyWord);
		params.add("mallUrl", mallUrl);
		params.add("exceptMallUrl", exceptMallUrl);
		params.add("infoNation", infoNation);
		// Looked up again, so a later page uses the current country value, which can differ from
		// the value sent on refresh.
		String country = AppMetaData.getAppMetaData(mContext).country();
		params.add("btCountry", country == null ? "" : country);
		beginLoadMore();
	}

	@Override
	protected String getApi() {
		return "GetInfoListWithCountry";
	}

}
