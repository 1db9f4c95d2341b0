/*
 * Binds shopping-cart items into the item_cartcommodity row layout through BaseCommonAdapter,
 * which inflates and reuses the rows and calls convert once per bean. convert fills the title, the
 * price, the mall name and the network main image, and puts a currency name in front of the price.
 */
package com.miremex.usercenter.adapter;

import android.content.Context;

import com.miremex.R;
import com.miremex.common.bean.usercenter.CartCommodity;
import com.miremex.common.util.currency.CurrencyDao;
import com.miremex.common.util.currency.CurrencyDaoImpl;
import com.miremex.usercenter.address.common_adapter.BaseCommonAdapter;
import com.miremex.usercenter.address.common_adapter.CommonViewHolder;

import java.util.List;

/**
 * 购物车Adapter
 */

public class CartCommodityAdapter extends BaseCommonAdapter<CartCommodity> {

    /**
     * Obtained once in the constructor from CurrencyDaoImpl.getInstance and reused for every row's
     * currency lookup.
     */
    private CurrencyDao currencyDao;

    public CartCommodityAdapter(Context context, List<CartCommodity> beans) {
        super(context, beans, R.layout.item_cartcommodity);
        currencyDao = CurrencyDaoImpl.getInstance(context);
    }

    @Override
    protected void convert(CommonViewHolder commonViewHolder, CartCommodity cartCommodity) {

        // The bean's numeric currency code is turned into its decimal text because the lookup
        // takes a string key; the name returned is joined to the price with one space, giving
        // "name price".
        String currencyUnit = currencyDao.getCurrencyName(cartCommodity.getiCurrency()+"");

        commonViewHolder.setText(R.id.infotitle_cartcommodity, cartCommodity.getStrInfoTitle())
                .setText(R.id.price_cartcommodity, currencyUnit + " " + cartCommodity.getDecCommodityPrice())
                .setText(R.id.mallname_cartcommodity, cartCommodity.getStrMallName())
                .setNetImage(R.id.mainimage_iv_cartcommodity, cartCommodity.getStrMainImage());
    }
}
