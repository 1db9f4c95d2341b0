/*
 * Pages through InfoListModel items, always against the NoTop info-list endpoint with no global
 * switch. A refresh overload stores ten filter values, resets pageIndex to 1, builds a fresh
 * parameter set in the inherited params and calls beginRefresh. loadMore rebuilds that set from
 * the stored fields with the current pageIndex and calls beginLoadMore. Calling loadMore before
 * any refresh sends the field defaults, 0 for ints and null for strings.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;
import android.text.TextUtils;

import com.miremex.common.bean.usercenter.InfoListParams;
import com.miremex.common.util.nfts.net.base.BaseListNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.library.model.InfoListModel;

public class GetInfoListNoTop extends
		BaseListNet<InfoListModel> {

	/**
	 * Snapshot of the last refresh's filters. Only loadMore and loadMode read them back.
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
	public GetInfoListNoTop(Context mContext) {
		super(mContext, InfoListModel.class);
	}

	public void refresh(int infoType, int homeShow, int isTop, String catUrl,
			String tagUrl, String brightUrl, String keyWord, String mallUrl,String exceptMallUrl,int infoNation) {
		// Turns on the search-API flag only when keyWord has text. A null or empty keyword leaves
		// the flag unchanged.
		if (!TextUtils.isEmpty(keyWord)) {
			setIsSearchApi(true);
		}
		// Reset before the parameters are built, so a refresh always requests page 1.
		this.pageIndex = 1;
		this.infoType = infoType;
		this.homeShow = homeShow;
		this.isTop = isTop;
		this.catUrl = catUrl;
		this.tagUrl = tagUrl;
		this.brightUrl = brightUrl;
		this.keyWord = keyWord;
		this.mallUrl = mallUrl;
		this.exceptMallUrl = exceptMallUrl;
		this.infoNation = infoNation;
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
		beginRefresh();
	}

	public void refresh(InfoListParams infoListParams) {
		// Null input returns early: no fields change and no request starts.
		if (infoListParams == null) {
			return;
		}
		if (!TextUtils.isEmpty(infoListParams.getKeyWord())) {
			setIsSearchApi(true);
		}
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
		beginRefresh();
	}

	/**
	 * Sends the same parameters as loadMore and starts the same load-more call.
	 */
	@Deprecated
	public void loadMode() {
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
		beginLoadMore();
	}

	/**
	 * pageIndex is whatever value the base class holds now. This class only ever sets it to 1 and
	 * never advances it.
	 */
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
		beginLoadMore();
	}

	/**
	 * A fixed endpoint name, unaffected by ChildAppUtil.IS_HOMEPAGE_NOTOP.
	 */
	@Override
	protected String getApi() {
		return "GetInfoListWithHomeshowAndIstop_exceptMallUrlJsonNoTop";
	}

}
