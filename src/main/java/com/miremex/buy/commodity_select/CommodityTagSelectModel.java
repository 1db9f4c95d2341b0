/*
 * Data layer for the tag selection flow, holding three network helpers that are each built lazily
 * from the stored context on first use and then reused. getZhiGouLiuChen, getCommodityData and
 * addCart each forward their arguments and callback to their own helper. onDestroy calls
 * closeListener on whichever helpers exist.
 */
package com.miremex.buy.commodity_select;

import android.content.Context;

import com.miremex.common.bean.buying.ZhiGouLiuChenBean;
import com.miremex.common.bean.buying.commodity.CommodityTagSelectBean;
import com.miremex.common.util.nfts.net.impl.AddCartNetDataV2;
import com.miremex.common.util.nfts.net.impl.GetInfoWithCommodityTagListQueryNetData;
import com.miremex.common.util.nfts.net.impl.GetZhigouLiuChen;
import com.miremex.common.util.nfts.net.inter.OnBeanDataListener;

public class CommodityTagSelectModel implements ICommodityTagSelectModel {

    private GetZhigouLiuChen getZhigouLiuChen;
    private GetInfoWithCommodityTagListQueryNetData getInfoWithCommodityTagListQueryNetData;
    private AddCartNetDataV2 addCartNetDataV2;
    private Context mContext;


    public CommodityTagSelectModel(Context context) {

        mContext = context;
    }

    @Override
    public void getZhiGouLiuChen(OnBeanDataListener<ZhiGouLiuChenBean> listListener) {
        // Because helpers are created lazily, one that was never used stays null, and onDestroy
        // checks for that.
        if (getZhigouLiuChen==null){
        getZhigouLiuChen=new GetZhigouLiuChen(mContext);
        }
        getZhigouLiuChen.getData(listListener);
    }

    @Override
    public void getCommodityData(int infoId, OnBeanDataListener<CommodityTagSelectBean> onBeanDataListener) {
        if (getInfoWithCommodityTagListQueryNetData == null) {
            getInfoWithCommodityTagListQueryNetData = new GetInfoWithCommodityTagListQueryNetData(mContext);
        }
        // The result arrives through onBeanDataListener rather than as a return value.
        getInfoWithCommodityTagListQueryNetData.getData(infoId, onBeanDataListener);
    }

    @Override
    public void addCart(int iCommodityTagID, int iCount, AddCartNetDataV2.AddCartCallBack
            addCartCallBack) {
        if (addCartNetDataV2 == null) {
            addCartNetDataV2 = new AddCartNetDataV2(mContext);
        }
        // The tag ID and count are passed to the post call unchanged, and addCartCallBack receives
        // the outcome.
        addCartNetDataV2.post(iCommodityTagID, iCount, addCartCallBack);
    }

    /**
     * 销毁时关闭各请求的监听
     */
    @Override
    public void onDestroy() {
        // The null checks skip helpers that were never created, so calling onDestroy before any
        // request closes nothing.
        if (getZhigouLiuChen != null) {
            getZhigouLiuChen.closeListener();
        }
        if (getInfoWithCommodityTagListQueryNetData != null) {
            getInfoWithCommodityTagListQueryNetData.closeListener();
        }
        if (addCartNetDataV2 != null) {
            addCartNetDataV2.closeListener();
        }
    }
}
