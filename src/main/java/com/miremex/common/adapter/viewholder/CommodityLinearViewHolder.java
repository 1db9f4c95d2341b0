/*
 * Binds one InfoListModel to a linear commodity row in a RecyclerView. The base constructor
 * inflates item_commoditylinear and injects the annotated views; setData then fills every view on
 * each bind. Holders are reused, so each conditional step writes the view's text or visibility in
 * both outcomes, and values from the previous item do not stay on screen.
 */
package com.miremex.common.adapter.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.TimeFormatUtil;
import com.miremex.library.model.InfoListModel;

import java.text.DecimalFormat;

public class CommodityLinearViewHolder extends CommonBaseViewHolder<InfoListModel> {

    @InjectView(R.id.title_commoditylinear)
    TextView infoTitle_tv;
    @InjectView(R.id.time_commoditylinear)
    TextView infoTime_tv;
    @InjectView(R.id.price_commoditylinear)
    TextView price_tv;
    @InjectView(R.id.original_price_item_commoditylinear)
    TextView original_price_tv;
    @InjectView(R.id.commentcount_commoditylinear)
    TextView commentcount_tv;
    @InjectView(R.id.img_commoditylinear)
    ImageView mainImage_iv;
    @InjectView(R.id.salestatus_iv_commoditylinear)
    ImageView saleStatu_iv;
    @InjectView(R.id.source_commoditylinear)
    TextView soure_tv;
    @InjectView(R.id.reviewcount_iv_commoditylinear)
    ImageView reviewCount_iv;
    @InjectView(R.id.reviewcount_commoditylinear)
    TextView reviewCount_tv;
    @InjectView(R.id.tag_tv_commoditylinear)
    TextView tag_tv;

    public CommodityLinearViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_commoditylinear);
    }

    /**
     * Empty: this row type adds no click handling of its own.
     */
    @Override
    public void onItemClickListener(View itemView) {

    }

    @Override
    public void setData(InfoListModel infoListModel) {
        // smallImage is simply the main image URL, unchanged.
        String smallImage;
        String imageUrl = infoListModel.getMainImage();
        smallImage = imageUrl;

        // The price falls back in order: minimum RMB price, then maximum, then the model's own
        // price string. For example, a minimum of 0 and a maximum of 12.5 gives "￥12.50"; if both
        // are 0, getCommodityPrice() is shown as given.
        if (infoListModel.getMinPriceRMB() != 0) {
            price_tv.setText("￥" + new DecimalFormat("#.00").format(infoListModel.getMinPriceRMB()));
        } else if (infoListModel.getMaxPriceRMB() != 0) {
            price_tv.setText("￥" + new DecimalFormat("#.00").format(infoListModel.getMaxPriceRMB()));
        } else {
            price_tv.setText(infoListModel.getCommodityPrice());
        }
        // The struck-through original price appears only when the minimum is positive and the
        // original exceeds both the minimum and the maximum. For example, min 10, max 15 and
        // original 20 shows "￥20.00", while an original of 12 blanks the view.
        if (infoListModel.getMinPriceRMB() > 0 && infoListModel.getOrginalPriceRMB() > infoListModel.getMinPriceRMB() && infoListModel.getOrginalPriceRMB() > infoListModel.getMaxPriceRMB()) {
            original_price_tv.setText("￥" + new DecimalFormat("#.00").format(infoListModel.getOrginalPriceRMB()));
            original_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            original_price_tv.setText("");
        }
        // The title and the mall name are parsed as HTML, so markup in them renders as styled
        // text.
        infoTitle_tv.setText(Html.fromHtml(infoListModel.getInfoTitle()));
        infoTime_tv.setText(TimeFormatUtil.FormatTime(infoListModel.getUpdateTime()));
        commentcount_tv.setText(infoListModel.getIsGood());
        // The image is requested at the discoverlist_imgwidth dimension for both width and height,
        // giving a square.
        ImageLoader.getImageLoader(mContext).loadImageWithDimenSize(smallImage, mainImage_iv, R.dimen.discoverlist_imgwidth, R.dimen.discoverlist_imgwidth);
        // An empty or null mall name hides the source line with GONE, so it takes no space.
        if (TextUtils.isEmpty(infoListModel.getMallName())) {
            soure_tv.setVisibility(View.GONE);
        } else {
            soure_tv.setVisibility(View.VISIBLE);
            soure_tv.setText(Html.fromHtml(infoListModel.getMallName()));
        }
        // A review count of zero hides only the icon; the text view is blanked, not hidden.
        if (infoListModel.getInfoReview() != 0) {
            reviewCount_iv.setVisibility(View.VISIBLE);
            reviewCount_tv.setText("" + infoListModel.getInfoReview());
        } else {
            reviewCount_iv.setVisibility(View.GONE);
            reviewCount_tv.setText("");
        }

        // The purchasing flag wins over the top flag: a model with isPurchasing 1 and isTop 2
        // shows the first label. Only an isTop of exactly 2 gives the second label.
        if (infoListModel.getIsPurchasing() == 1) {
            tag_tv.setText("海外直购");
            tag_tv.setVisibility(View.VISIBLE);
        } else if (infoListModel.getIsTop() == 2) {
            tag_tv.setText("置顶");
            tag_tv.setVisibility(View.VISIBLE);
        } else {
            tag_tv.setVisibility(View.GONE);
        }

        // Made visible first because a reused holder may have been hidden by the previous item;
        // cases 1 to 3 only change the image and rely on this.
        saleStatu_iv.setVisibility(View.VISIBLE);

        // Statuses 1 to 3 each pick an icon; 0 and any other value hide it.
        switch (infoListModel.getSaleStatus()) {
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
