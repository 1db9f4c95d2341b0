/*
 * Pages through brand-group InfoListModel items from GetInfoListWithBrandJson. refresh copies
 * twelve filter values from an InfoListParams into fields, resets pageIndex to 1, builds a new
 * parameter set in the inherited params and calls beginRefresh. loadMode is the load-more call: it
 * resends the same fields with the current pageIndex through beginLoadMore. Because the values are
 * copied, later changes to the InfoListParams do not affect paging, unlike the V2 class.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;
import android.text.TextUtils;

import com.miremex.common.bean.usercenter.InfoListParams;
import com.miremex.common.util.nfts.net.base.BaseListNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.library.model.InfoListModel;

/**
 * 品牌团
 */

public class GetInfoListWithBrandNetData extends
		BaseListNet<InfoListModel> {

	/**
	 * Values captured by the last refresh. loadMode reads only these fields, never the
	 * InfoListParams.
	 */
	private int infoType;
	private int homeShow;
	private int isTop;
	private int isPurchasing;
	private String catUrl;
	private String tagUrl;
	private String brightUrl;
	private String keyWord;
	private String mallUrl;
	private String brandUrl;
	private String exceptMallUrl;
	private int infoNation;
	public GetInfoListWithBrandNetData(Context mContext) {
		super(mContext, InfoListModel.class);
	}

	public void refresh(InfoListParams infoListParams) {
		// Null returns early: no request starts and the previous filters stay in place.
		if (infoListParams == null) {
			return;
		}
		// The search-API flag is only switched on, when the keyword has text. An empty keyword
		// leaves it unchanged.
		if (!TextUtils.isEmpty(infoListParams.getKeyWord())) {
			setIsSearchApi(true);
		}
		this.pageIndex = 1;
		this.infoType = infoListParams.getInfoType();
		this.homeShow = infoListParams.getHomeShow();
		this.isTop = infoListParams.getIsTop();
		this.isPurchasing = infoListParams.getIsPurchasing();
		this.catUrl = infoListParams.getCatUrl();
		this.tagUrl = infoListParams.getTagUrl();
		this.brightUrl = infoListParams.getBrightUrl();
		this.keyWord = infoListParams.getKeyWord();
		this.mallUrl = infoListParams.getMallUrl();
		this.exceptMallUrl = infoListParams.getExceptMallUrl();
		this.brandUrl = infoListParams.getBrandUrl();
		this.infoNation = infoListParams.getInfoNation();
		params = new NftsRequestParams();
		params.add("pageIndex", pageIndex);
		params.add("pageSize", pageSize);
		params.add("infoType", infoType);
		params.add("isPurchasing", isPurchasing);
		params.add("homeShow", homeShow);
		params.add("isTop", isTop);
		params.add("catUrl", catUrl);
		params.add("tagUrl", tagUrl);
		params.add("brightUrl", brightUrl);
		params.add("keyWord", keyWord);
		params.add("mallUrl", mallUrl);
		params.add("brandUrl", brandUrl);
		params.add("exceptMallUrl", exceptMallUrl);
		params.add("infoNation", infoNation);
		beginRefresh();
	}

	/**
	 * Sends the same keys as refresh, in a different order. Before any refresh it sends 0 and null
	 * defaults.
	 */
	public void loadMode() {
		params = new NftsRequestParams();
		params.add("pageIndex", pageIndex);
		params.add("pageSize", pageSize);
		params.add("infoType", infoType);
		params.add("homeShow", homeShow);
		params.add("isPurchasing", isPurchasing);
		params.add("isTop", isTop);
		params.add("catUrl", catUrl);
		params.add("tagUrl", tagUrl);
		params.add("brightUrl", brightUrl);
		params.add("keyWord", keyWord);
		params.add("mallUrl", mallUrl);
		params.add("brandUrl", brandUrl);
		params.add("exceptMallUrl", exceptMallUrl);
		params.add("infoNation", infoNation);
		beginLoadMore();
	}

	@Override
	protected String getApi() {
		return "GetInfoListWithBrandJson";
	}


}
