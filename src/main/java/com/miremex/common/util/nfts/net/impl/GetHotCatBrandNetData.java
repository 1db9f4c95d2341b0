/*
 * Fetches hot categories with their brands from the GetHotCatBrand API and reports them as
 * HotCatBrandListBean items. The instance is its own BaseNetCallBack, and post sends the request
 * with no parameters. A non-empty parsed list goes to onSuccess, and a null or empty list goes to
 * onEmpty. A network failure and the base class's empty signal both go to onFailure.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.search.HotCatBrandListBean;
import com.miremex.common.util.nfts.net.base.BaseNet;
import com.miremex.common.util.nfts.net.bean.BaseNetDataArrayBean;
import com.miremex.common.util.nfts.net.inter.BaseNetCallBack;

import java.util.List;

/**
 * 
 * 描述：获取热门分类品牌列表
 */
public class GetHotCatBrandNetData extends BaseNet<BaseNetDataArrayBean> implements BaseNetCallBack<BaseNetDataArrayBean> {
	private HotCatBrandNetDataCallBack hotCatBrandNetDataCallBack;
	
	public void setHotCatBrandNetDataCallBack(
			HotCatBrandNetDataCallBack hotCatBrandNetDataCallBack) {
		this.hotCatBrandNetDataCallBack = hotCatBrandNetDataCallBack;
	}

	public GetHotCatBrandNetData(Context mContext) {
		super(mContext, BaseNetDataArrayBean.class);
		setBaseNetCallBack(this);
	}
	
	public void post() {
		setParams(null);
		getData();
	}
	
	@Override
	protected String getApi() {
		return "GetHotCatBrand";
	}

	@Override
	public void onSuccess(BaseNetDataArrayBean t) {
		// Example: a reply array with three entries gives onSuccess with three beans, while an
		// empty array or one that parses to null gives onEmpty.
		List<HotCatBrandListBean> beans = t.getJsonArray(HotCatBrandListBean.class);
		if (beans != null && beans.size() > 0) {
			if (hotCatBrandNetDataCallBack != null) {
				hotCatBrandNetDataCallBack.onSuccess(beans);
			}
		} else {
			if (hotCatBrandNetDataCallBack != null) {
				hotCatBrandNetDataCallBack.onEmpty();
			}
		}
		
	}

	@Override
	public void onFailure() {
		if (hotCatBrandNetDataCallBack != null) {
			hotCatBrandNetDataCallBack.onFailure();

		}
	}

	@Override
	public void onComplete() {
		
	}

	/**
	 * The base class's empty case reports onFailure, not onEmpty. The listener's onEmpty therefore
	 * fires only when the array parses but holds nothing.
	 */
	@Override
	public void onEmpty() {
		if (hotCatBrandNetDataCallBack != null) {
			hotCatBrandNetDataCallBack.onFailure();
		}
	}

	public interface HotCatBrandNetDataCallBack {
		void onFailure();
		void onSuccess(List<HotCatBrandListBean> beans);
		void onEmpty();
	}
}
