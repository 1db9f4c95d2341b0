package com.miremex.buy.trader_list;

import java.math.BigDecimal;

/**
 * Specify listener of traders selecting change.
 * including:
 *  mileage value, overseas postage, traders checked.
 */

public interface OnTraderSelectedListener {

    /**
     * position identifies which merchant changed; isJustRead carries the merchant's checked state.
     */
    void onMerchantSelectChanged(
            float mileage,
            boolean isJustRead,
            BigDecimal currentOverseaPostage,
            int position);
}
