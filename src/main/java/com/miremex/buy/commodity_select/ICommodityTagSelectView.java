/*
 * Defines what the presenter can drive on the tag selection screen. It covers filling the image,
 * price and tag list, and switching to the error or tips states. It also reports the add-to-cart
 * progress, hands off to bill confirmation and exposes the info id and cat url the presenter
 * requests data with.
 */
package com.miremex.buy.commodity_select;

import com.miremex.buy.commodity_select.adapter.CommodityTagListAdapter;
import com.miremex.common.base.usercenter.IBaseView;
import com.miremex.common.bean.buying.commodity.InfoCommodityTagBean;

public interface ICommodityTagSelectView  extends IBaseView{
    void setCommodityData(String imageUrl,String commodityName, String commodityPrice, String fremdnessfee);
    void setCommodityPrice(String price);
    void setFremdnessfee(String fremdnessfee);
    void setCommodityTag(CommodityTagListAdapter commodityTagListAdapter);
    void setSelectedTag(String selectedTag);
    void netErrorView();
    void showTipsView(String tipsString);
    void toImageDialog(String imageUrl);
    void toTraderSelectActivity(InfoCommodityTagBean selectedTagBean);
    void addToCart(int iCount);
    void onAddToCartStart();
    void onAddToCartSuccess();
    void onAddToCartFailure(String msg);
    void toBillConfirm(String json);
    int getInfoID();
    String getCatUrl();
    void showChimacankao();
}
