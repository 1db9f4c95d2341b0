/*
 * Pages through InfoListModel items filtered by ten values, from infoType to infoNation. Either
 * refresh overload copies those values into fields, resets pageIndex to 1, builds a new parameter
 * set in the inherited params and calls beginRefresh. loadMore rebuilds the same set from the
 * stored fields with the current pageIndex and calls beginLoadMore, so a refresh must come first;
 * otherwise it sends the field defaults, 0 for ints and null for strings. The endpoint is chosen
 * on each getApi call from ChildAppUtil.IS_HOMEPAGE_NOTOP.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;
import android.text.TextUtils;

import com.miremex.common.bean.usercenter.InfoListParams;
import com.miremex.common.util.ChildAppUtil;
import com.miremex.common.util.nfts.net.base.BaseListNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.library.model.InfoListModel;

public class GetInfoList extends
		BaseListNet<InfoListModel> {

	/**
	 * Filter values from the last refresh. loadMore and loadMode resend them unchanged so that
	 * later pages match the first.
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
	public GetInfoList(Context mContext) {
		super(mContext, InfoListModel.class);
	}

	public void refresh(int infoType, int homeShow, int isTop, String catUrl,
			String tagUrl, String brightUrl, String keyWord, String mallUrl,String exceptMallUrl,int infoNation) {
		// The search-API flag is only switched on here, when keyWord has text. A null or empty
		// keyword leaves the flag as it was.
		if (!TextUtils.isEmpty(keyWord)) {
			setIsSearchApi(true);
		}
		// Set before the parameters are built, so the refresh request always asks for page 1.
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
		// A new parameter set each time, so keys from an earlier request never carry over.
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
		// A null argument returns at once, without changing the fields or starting a request.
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
	 * Builds exactly the same request as loadMore and then calls beginLoadMore.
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
	 * IS_HOMEPAGE_NOTOP is read on every call, so a change to it affects the next request. When it
	 * is true, this uses the same endpoint as GetInfoListNoTop.
	 */
	@Override
	protected String getApi() {
		return ChildAppUtil.IS_HOMEPAGE_NOTOP ? "GetInfoListWithHomeshowAndIstop_exceptMallUrlJsonNoTop" : "GetInfoListWithHomeshowAndIstop_exceptMallUrlJson";
	}

}
