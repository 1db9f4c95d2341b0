/*
 * Thin wrapper that owns a single CommodityTagSelectPop, built from the given context in the
 * constructor and reused for every show call. It forwards a listener setter, shows the pop at the
 * bottom with new data, and dismisses it.
 */
package com.miremex.buy.commodity_select;

import android.content.Context;

public class CommodityTagSelectController {

    private Context mContext;
    private int infoID;
    private String catUrl;
    private String infoUrl;
    private CommodityTagSelectPop commodityTagSelectPop;

    public CommodityTagSelectController(Context context) {
        mContext = context;
        commodityTagSelectPop = new CommodityTagSelectPop(mContext);
    }

    public void setCommodityTagSelectViewListenter(CommodityTagSelectPop.CommodityTagSelectViewListenter commodityTagSelectViewListenter) {
        commodityTagSelectPop.setCommodityTagSelectViewListenter(commodityTagSelectViewListenter);
    }

    /**
     * Sets the ID, URLs and add-to-cart flag before showing the pop at the bottom, and calls
     * prepareShow only after showAtBottom.
     */
    public void showSelectView(int infoID, String catUrl, String infoUrl, boolean isAddToCart, boolean isManualRefresh) {
        commodityTagSelectPop.setInfoID(infoID).setCatUrl(catUrl).setInfoUrl(infoUrl);
        commodityTagSelectPop.setAddToCart(isAddToCart);
        commodityTagSelectPop.showAtBottom(commodityTagSelectPop.getContentView());

        commodityTagSelectPop.prepareShow();

    }

    public void hide() {
        commodityTagSelectPop.dismiss();
    }

}
