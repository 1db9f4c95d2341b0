/*
 * Shows one hot-selling item as a list row: image, rank, title, hot degree and price. The views
 * are bound through ButterKnife annotations to the item_hotsell layout that the base holder
 * inflates. setData writes all five views on each bind, so a recycled row keeps nothing from its
 * previous item.
 */
package com.miremex.commodity.home.HotSell;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.adapter.viewholder.CommonBaseViewHolder;
import com.miremex.common.bean.homeshow.HotCommoditysBeanV2;
import com.miremex.common.util.nfts.ImageLoader;

public class HotSellViewHolder extends CommonBaseViewHolder<HotCommoditysBeanV2> {

    @InjectView(R.id.image_iv_item_hotsell)
    ImageView imageView;
    @InjectView(R.id.rank_tv_item_hotsell)
    TextView rank_tv;
    @InjectView(R.id.name_tv_item_hotsell)
    TextView name_tv;
    @InjectView(R.id.hotdegree_tv_item_hotsell)
    TextView hotdegree_tv;
    @InjectView(R.id.price_tv_item_hotsell)
    TextView price_tv;

    public HotSellViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_hotsell);
    }

    @Override
    public void onItemClickListener(View view) {

    }

    @Override
    public void setData(HotCommoditysBeanV2 hotCommoditysBean) {
        ImageLoader.getImageLoader(mContext).loadImage(hotCommoditysBean
                .getStrMainImage(), imageView);

        rank_tv.setText("No." + hotCommoditysBean.getiRank());
        // The badge colour comes from the order ID, not the rank: an order ID of 3 or below gets
        // the gold circle, and 4 and up the gray one.
        if (hotCommoditysBean.getiOrderID() > 3) {
            rank_tv.setBackgroundResource(R.drawable.bg_gray_circle);
        } else {
            rank_tv.setBackgroundResource(R.drawable.bg_gold_circle);
        }

        name_tv.setText(hotCommoditysBean.getStrInfoTitle());

        hotdegree_tv.setText("热度：" + hotCommoditysBean.getDoubleHotDegree() + "%");

        // A zero minimum RMB price falls back to the item's own price string; otherwise the number
        // is appended to the currency sign in Java's default string form.
        String priceStr = "￥" + hotCommoditysBean.getDecMinPriceRMB();
        if (hotCommoditysBean.getDecMinPriceRMB() == 0) {
            priceStr = hotCommoditysBean.getStrCommodityPrice();
        }
        price_tv.setText(priceStr);

    }

}
