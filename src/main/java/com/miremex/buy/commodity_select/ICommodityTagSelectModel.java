/*
 * Declares the data operations of the tag selection screen. These are loading the purchase flow
 * and the commodity by info id and adding a count to the cart, each reporting through a callback,
 * plus onDestroy for cleanup.
 */
package com.miremex.buy.commodity_select;

import com.miremex.common.bean.buying.ZhiGouLiuChenBean;
import com.miremex.common.bean.buying.commodity.CommodityTagSelectBean;
import com.miremex.common.util.nfts.net.impl.AddCartNetDataV2;
import com.miremex.common.util.nfts.net.inter.OnBeanDataListener;

public interface ICommodityTagSelectModel {
    void getZhiGouLiuChen(OnBeanDataListener<ZhiGouLiuChenBean> listener);
    void getCommodityData(int infoId,OnBeanDataListener<CommodityTagSelectBean> listener);
    void addCart( int countNum, int infoId, AddCartNetDataV2.AddCartCallBack addCartCallBack);
    void onDestroy();
}
