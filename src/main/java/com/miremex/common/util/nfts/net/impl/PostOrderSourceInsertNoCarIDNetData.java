/*
 * Reports where an order came from, keyed by order ID instead of CarID. The fifteen caller values
 * and the fixed PhoneType of 0 match the CarID request, except for this first key and the
 * OrderSourceInsertNoCarID endpoint.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.util.nfts.net.base.BaseNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.bean.BaseNetDataObjectBean;

/**
 * 提交订单来源（按订单号）
 */
public class PostOrderSourceInsertNoCarIDNetData extends
		BaseNet<BaseNetDataObjectBean> {

	public PostOrderSourceInsertNoCarIDNetData(Context mContext) {
		super(mContext, BaseNetDataObjectBean.class);
	}

	/**
	 * @param OrderID 订单号
	 * @param InfoID infoID
	 * @param InfoTitle InfoTitle
	 * @param UserID userID
	 * @param UserName userName
	 * @param NickName nickName
	 * @param SourceType 来源类型
	 * @param ClickCount 点击数
	 * @param CatUrl 频道URL
	 * @param MallUrl 商城URL
	 * @param BrandUrl 品牌URL
	 * @param KeyWord 关键字
	 * @param AppID appID
	 * @param AppName appName
	 * @param ClientLanType 语言
	 */
	public void post(int OrderID, int InfoID, String InfoTitle, int UserID,
			String UserName, String NickName, int SourceType, int ClickCount,
			String CatUrl, String MallUrl, String BrandUrl, String KeyWord,
			int AppID, String AppName, int ClientLanType) {

		// Built fresh for each call and handed to setParams, so nothing from an earlier post
		// carries over.
		NftsRequestParams params = new NftsRequestParams();

		// OrderID takes the place of CarID as the first key; every other key follows in the same
		// order.
		params.add("OrderID", OrderID);
		params.add("InfoID", InfoID);
		params.add("InfoTitle", InfoTitle);
		params.add("UserID", UserID);
		params.add("UserName", UserName);
		params.add("NickName", NickName);
		params.add("SourceType", SourceType);
		params.add("ClickCount", ClickCount);
		params.add("CatUrl", CatUrl);
		params.add("MallUrl", MallUrl);
		params.add("BrandUrl", BrandUrl);
		params.add("KeyWord", KeyWord);
		params.add("AppID", AppID);
		params.add("AppName", AppName);
		// Always 0; callers cannot change it.
		params.add("PhoneType", 0);
		params.add("ClientLanType", ClientLanType);
		
		setParams(params);
		getData();
	}

	@Override
	protected String getApi() {
		return "OrderSourceInsertNoCarID";
	}

}
