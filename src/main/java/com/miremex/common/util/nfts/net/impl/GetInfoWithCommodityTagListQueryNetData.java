/*
 * Fetches the commodity tag selection for one info item and forwards each outcome to a typed
 * listener. getData installs a callback on the base request, then builds the request body from an
 * InfoIDBean and starts the request, so the callback is in place before the request begins. A
 * response with code 200 is converted into a CommodityTagSelectBean. Any other code passes along
 * only a non-empty server message.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;
import android.text.TextUtils;

import com.miremex.common.bean.buying.commodity.CommodityTagSelectBean;
import com.miremex.common.bean.post.InfoIDBean;
import com.miremex.common.util.nfts.net.base.BaseNetV2;
import com.miremex.common.util.nfts.net.bean.BaseNetDataObjectBean;
import com.miremex.common.util.nfts.net.inter.BaseNetCallBack;
import com.miremex.common.util.nfts.net.inter.OnBeanDataListener;

public class GetInfoWithCommodityTagListQueryNetData extends BaseNetV2<BaseNetDataObjectBean>{

	public GetInfoWithCommodityTagListQueryNetData(Context context)
	{
		super(context, BaseNetDataObjectBean.class);
	}

	@Override
	protected String getApi() 
	{
		return "GetInfoWithCommodityTagListQuery";
	}

	/**
	 * Every branch checks onBeanDataListener for null, so passing null still sends the request but
	 * drops all results.
	 */
	public void getData(int infoId,final OnBeanDataListener<CommodityTagSelectBean> onBeanDataListener)
	{
		 setBaseNetCallBack(new BaseNetCallBack<BaseNetDataObjectBean>() {

			@Override
			public void onSuccess(BaseNetDataObjectBean baseNetDataObjectBean) {
				if(baseNetDataObjectBean.getCode()==200)
				{
					if(onBeanDataListener!=null)
					{
						CommodityTagSelectBean commodityTagSelectBean=baseNetDataObjectBean.getJsonObject(CommodityTagSelectBean.class);
						onBeanDataListener.onSuccess(commodityTagSelectBean);
					}
				}else
				{
					// A non-200 response with an empty message reports nothing through onMessage.
					if(onBeanDataListener!=null&&!TextUtils.isEmpty(baseNetDataObjectBean.getMessage()))
					{
						onBeanDataListener.onMessage(baseNetDataObjectBean.getMessage());
					}
				}
			}

			@Override
			public void onFailure() {
				if(onBeanDataListener!=null)
				{
					onBeanDataListener.onTimeout();
				}
			}

			@Override
			public void onComplete() {
				if(onBeanDataListener!=null)
				{
					onBeanDataListener.onComplete();
				}
			}

			@Override
			public void onEmpty() {
				if(onBeanDataListener!=null)
				{
					onBeanDataListener.onEmpty();
				}
			}
		});
		 InfoIDBean infoIDBean=new InfoIDBean(this.mContext);
		 infoIDBean.setiInfoID(infoId);
		 setParams(infoIDBean.toJsonString());
		 getData();
	}
}
