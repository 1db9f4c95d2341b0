/*
 * Binds commodities chosen for a share-order post into the same row layout and view ids as the
 * cart adapter, through BaseCommonAdapter's convert callback. Each row shows the title, the
 * currency name plus price, the mall name and the main image loaded from its URL.
 */
package com.miremex.usercenter.adapter;

import android.content.Context;

import com.miremex.R;
import com.miremex.common.bean.usercenter.ShareOrderCommodityBean;
import com.miremex.common.util.currency.CurrencyDao;
import com.miremex.common.util.currency.CurrencyDaoImpl;
import com.miremex.usercenter.address.common_adapter.BaseCommonAdapter;
import com.miremex.usercenter.address.common_adapter.CommonViewHolder;

import java.util.List;

/**
 * 晒单商品adapter
 */

public class MyShareOrderCommodityAdapter extends BaseCommonAdapter<ShareOrderCommodityBean> {

    private CurrencyDao currencyDao;

    public MyShareOrderCommodityAdapter(Context context, List<ShareOrderCommodityBean> beans) {
        // It reuses item_cartcommodity, so the ids set in convert must match those in the cart
        // layout.
        super(context, beans, R.layout.item_cartcommodity);
        currencyDao = CurrencyDaoImpl.getInstance(context);
    }

    @Override
    protected void convert(CommonViewHolder commonViewHolder, ShareOrderCommodityBean shareOrderCommodityBean) {
        // The currency name is looked up from the bean's numeric code turned into text and is
        // joined to the price with a space, as in the cart rows.
        commonViewHolder.setText(R.id.infotitle_cartcommodity, shareOrderCommodityBean.getInfoTitle())
                .setText(R.id.price_cartcommodity, currencyDao.getCurrencyName(shareOrderCommodityBean.getCurrency()+"") + " " + shareOrderCommodityBean.getCommodityPrice())
                .setText(R.id.mallname_cartcommodity, shareOrderCommodityBean.getMallName())
                .setNetImage(R.id.mainimage_iv_cartcommodity, shareOrderCommodityBean.getMainImage());
    }
}
