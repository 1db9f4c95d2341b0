/*
 * Fetches the shopping cart from the GetCartCommodityListQuery API and regroups the flat commodity
 * list by mall before handing it to the caller. The constructor installs an array callback that
 * builds one group per distinct mall URL in first-seen order on a refresh result. Each group
 * starts with a CartCategory header followed by that mall's commodities, and the groups are
 * flattened into one list. Empty and no-more results both end in onEmpty, and a timeout ends in
 * onFail. The caller sets GetCartCommodityListCallback and then calls getCartCommodityListData.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.buying.cart.BaseCartItemBean;
import com.miremex.common.bean.buying.cart.CartCategory;
import com.miremex.common.bean.buying.cart.CartCommodity;
import com.miremex.common.bean.post.BaseNetBean;
import com.miremex.common.util.nfts.net.base.BaseArrayNetV3;
import com.miremex.common.util.nfts.net.inter.ArrayNetDataCallBackV2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 类名：GetCartCommodityListQueryNetData
 * 描述：申请获得购物车商品列表
 */
public class GetCartCommodityListQueryNetData extends BaseArrayNetV3<CartCommodity> {

	/**
	 * Listener for the regrouped result. Every call to it is null-checked, so results that arrive
	 * before it is set are dropped.
	 */
	GetCartCommodityListCallback getCartCommodityListCallback;

	public void setGetCartCommodityListCallback(
			GetCartCommodityListCallback getCartCommodityListCallback) {
		this.getCartCommodityListCallback = getCartCommodityListCallback;
	}
	public GetCartCommodityListQueryNetData(Context mContext) {
		super(mContext, CartCommodity.class);
		setArrayNetDataCallBack(new ArrayNetDataCallBackV2<CartCommodity>() {
			@Override
			public void onRefreshSuccess(
					final List<CartCommodity> cartCommodities) {
				// 判断列表里面是否有数据
				if (cartCommodities.size() <= 0) {
					if (getCartCommodityListCallback != null) {
						getCartCommodityListCallback.onEmpty();
					}
				} else {
					/**将不同类别区分开来*/
					// 建立一个有序Map集合，集合的key为商城url，并且是保证顺序的
					Map<String, List<BaseCartItemBean>> cartListMap = new LinkedHashMap<String, List<BaseCartItemBean>>();
					
					// Example: commodities from malls A, B, A give A -> [category A, item1, item3]
					// and B -> [category B, item2]. The LinkedHashMap keeps A before B because A
					// was seen first.
					for (CartCommodity cartCommodity:cartCommodities) {
						// 遍历列表中的内容,获取每一个不同的数值
						if (!cartListMap.containsKey(cartCommodity.getStrMallUrl())) {
							// The header is added only when a mall URL first appears, so each
							// group starts with exactly one CartCategory.
							cartListMap.put(cartCommodity.getStrMallUrl(), new ArrayList<BaseCartItemBean>());
							// 同时向集合中加入对应的分类对象
							CartCategory cartCategory = new CartCategory(cartCommodity.getStrMallName(), "",cartCommodity.getStrMallUrl());
							cartListMap.get(cartCommodity.getStrMallUrl()).add(cartCategory);
						}
						// 将商品对象加入到对应的集合中
						cartListMap.get(cartCommodity.getStrMallUrl()).add(cartCommodity);
					}
					
					//生成一个基类List，然后将集合中的内容封装之后加入
					List<BaseCartItemBean> baseCartItemBeans = new ArrayList<BaseCartItemBean>();
					// Concatenating the groups in key order yields header, its items, next header
					// and so on, as one flat list.
					for(String key : cartListMap.keySet()) {
						baseCartItemBeans.addAll(cartListMap.get(key));
					}
					if (getCartCommodityListCallback != null) {
						getCartCommodityListCallback.onSuccess(baseCartItemBeans);
					}
				}
			}

			@Override
			public void onRefreshNoMore() {
				if (getCartCommodityListCallback != null) {
					getCartCommodityListCallback.onEmpty();
				}
			}

			@Override
			public void onRefreshTimeout() {
				//当访问的网络超时时，回调方法
				if (getCartCommodityListCallback != null)
					getCartCommodityListCallback.onFail();
			}

			// The load-more callbacks do nothing, because this request only starts the refresh
			// path.
			@Override
			public void onLoadMoreSuccess(List<CartCommodity> t) {

			}

			@Override
			public void onLoadMoreTimeout() {

			}

			@Override
			public void onLoadMoreNoMore() {

			}

			@Override
			public void onComplete() {

			}
		});
	}

	@Override
	protected String getApi() {
		return "GetCartCommodityListQuery";
	}

	public void getCartCommodityListData () {
			// The request body is the JSON string of a BaseNetBean built from the context, not
			// named parameters.
			BaseNetBean bean = new BaseNetBean(mContext);
			setParams(bean.toJsonString());
			beginRefresh();
	}

	public interface GetCartCommodityListCallback {
		void onSuccess(List<BaseCartItemBean> cartItemBeans);
		void onFail();
		void onEmpty();
	}
}
