/*
 * Binds listRecommendInfo items to a multi-item row layout through BaseCommonAdapter, with convert
 * filling one row from one item. convert builds a display price and an optional struck-through
 * original price from the RMB fields. It then sets the title, mall name and prices, and loads the
 * main image at a third of the screen width. Last, it toggles a tag badge and a sale-status icon
 * from integer flags on the item.
 */
package com.miremex.common.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.Special.listRecommendInfo;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.usercenter.address.common_adapter.BaseCommonAdapter;
import com.miremex.usercenter.address.common_adapter.CommonViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class SpecialInfoListAdapter extends BaseCommonAdapter<listRecommendInfo> {

    private Context mcontext;
    /**
     * This is the square target size for the main image: one third of the screen width, read once
     * at construction. For example, a 1080 px wide screen gives 360.
     */
    private int imageSize;

    public SpecialInfoListAdapter(Context context, List<listRecommendInfo> item) {
        super(context, item, R.layout.item_multilistview);
        mcontext = context;
        imageSize = GlobalContext.getInstance().getScreenWidth() / 3;
    }

    @Override
    protected void convert(CommonViewHolder commonViewHolder, listRecommendInfo infoListModel) {
        // The price falls back in order: the min RMB price if it is non-zero, else the max RMB
        // price if it is non-zero, else the raw commodity price string.
        String priceStr = infoListModel.getStrCommodityPrice();
        String original_priceStr = "";
        if (infoListModel.getDecMinPriceRMB() != 0.0) {
            // "#.00" always prints two decimals but drops a zero integer part, so 12.5 becomes
            // "12.50" and 0.5 becomes ".50".
            priceStr = "￥" + new DecimalFormat("#.00").format(infoListModel.getDecMinPriceRMB());
        } else if (infoListModel.getDecMaxPriceRMB() != 0.0) {
            priceStr = "￥" + new DecimalFormat("#.00").format(infoListModel.getDecMaxPriceRMB());
        }

        // The original price is shown only when it is higher than both the min and the max price.
        // For example, original 99 with min 59 and max 79 gives "￥99.00", while original 70 with
        // max 79 leaves the string empty.
        if (infoListModel.getDecOrginalPriceRMB() > infoListModel.getDecMinPriceRMB() &&
                infoListModel.getDecOrginalPriceRMB() > infoListModel.getDecMaxPriceRMB()) {
            original_priceStr = "￥" + new DecimalFormat("#.00").format(infoListModel.getDecOrginalPriceRMB());
        }

        commonViewHolder.setText(R.id.title_tv_multilist, infoListModel.getStrInfoTitle())
                .setText(R.id.source_multilist, infoListModel.getMall().getStrMallName())
                .setText(R.id.price_multilist, priceStr)
                .setText(R.id.original_price_item_multilistview, original_priceStr);


        TextView original_price_tv = (TextView) commonViewHolder.getChildView(R.id.original_price_item_multilistview);
        // The strike-through is set on every bind, so recycled rows also draw the original price
        // struck out.
        original_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        ImageView infoImage_iv = (ImageView) commonViewHolder.getChildView(R.id.infoimage_iv_multilist);

        TextView tag_tv = (TextView) commonViewHolder.getChildView(R.id.tag_tv_multi);
        RelativeLayout tag_layout = (RelativeLayout) commonViewHolder.getChildView(R.id.tag_layout_multilist);
        ImageView tag_iv = (ImageView) commonViewHolder.getChildView(R.id.tag_iv_multilist);

        ImageView saleStatu_iv = (ImageView) commonViewHolder.getChildView(R.id.salestatus_iv_multilist);
        String smallImageUrl = infoListModel.getStrMainImage();

        ImageLoader.getImageLoader(mcontext).loadImageWithSize(smallImageUrl, infoImage_iv, imageSize, imageSize);
        // Purchasing flag 1 takes precedence over top flag 2, and either one shows the tag layout
        // with its own image. Otherwise both the tag text and the tag layout are hidden.
        if (infoListModel.getiIsPurchasing() == 1) {
            tag_iv.setImageResource(R.drawable.tag_haiwaizhigou1);
            tag_layout.setVisibility(View.VISIBLE);
        }
        else if (infoListModel.getIsTop() == 2) {
            tag_iv.setImageResource(R.drawable.tag_zhiding);
            tag_layout.setVisibility(View.VISIBLE);
        } else {
            tag_tv.setVisibility(View.GONE);
            tag_layout.setVisibility(View.GONE);
        }

        // Visibility is reset first so that a recycled row hidden by status 0 shows its icon again
        // for statuses 1 to 3. Status 0 and any unlisted value hide the icon.
        saleStatu_iv.setVisibility(View.VISIBLE);
        switch (infoListModel.getBtSaleStatus()) {
            case 0:
                saleStatu_iv.setVisibility(View.GONE);
                break;
            case 1:
                saleStatu_iv.setImageResource(R.drawable.icon_zhangjia);
                break;
            case 2:
                saleStatu_iv.setImageResource(R.drawable.icon_shouwan);
                break;
            case 3:
                saleStatu_iv.setImageResource(R.drawable.icon_guoqi);
                break;
            default:
                saleStatu_iv.setVisibility(View.GONE);
                break;
        }
    }
}
