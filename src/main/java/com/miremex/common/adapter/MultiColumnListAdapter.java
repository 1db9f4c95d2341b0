/*
 * Binds one product row of the multi-column list from an InfoListModel into the item_multilistview
 * layout through CommonViewHolder. It works out the current and struck-through original price,
 * then turns review, supplier, recommendation, tag and sale-status views on or off from the
 * model's fields. Every view is set explicitly on each bind because rows are reused.
 */
package com.miremex.common.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.library.model.InfoListModel;
import com.miremex.usercenter.address.common_adapter.BaseCommonAdapter;
import com.miremex.usercenter.address.common_adapter.CommonViewHolder;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 商品列表 item 的Adapter
 */

@Deprecated
public class MultiColumnListAdapter extends BaseCommonAdapter<InfoListModel> {

    private Context mcontext;

    /**
     * The row layout is fixed; the base adapter inflates it and calls convert for each item.
     */
    public MultiColumnListAdapter(@NonNull Context context, List<InfoListModel> item) {
        super(context, item, R.layout.item_multilistview);
        mcontext = context;
    }

    @Override
    protected void convert(CommonViewHolder commonViewHolder, InfoListModel infoListModel) {

        // Price precedence: a nonzero min RMB price, then a nonzero max, else the model's price
        // string. Example: min 0, max 12.5 gives "￥12.50".
        String imageUrl = infoListModel.getMainImage();
        String priceStr = infoListModel.getCommodityPrice();
        String original_priceStr = "";
        if (infoListModel.getMinPriceRMB() != 0) {
            priceStr = "￥" + new DecimalFormat("#.00").format(infoListModel.getMinPriceRMB());
        } else if (infoListModel.getMaxPriceRMB() != 0) {
            priceStr = "￥" + new DecimalFormat("#.00").format(infoListModel.getMaxPriceRMB());
        }

        // The original price is shown only when it beats both min and max. Example: original 20,
        // min 12.5, max 15 gives "￥20.00"; original 15 with the same min and max leaves it empty.
        if (infoListModel.getOrginalPriceRMB() > infoListModel.getMinPriceRMB()
                && infoListModel.getOrginalPriceRMB() > infoListModel.getMaxPriceRMB()) {
            original_priceStr = "￥" + new DecimalFormat("#.00").format(infoListModel.getOrginalPriceRMB());
        }

        commonViewHolder.setText(R.id.title_tv_multilist, infoListModel.getInfoTitle())
                .setText(R.id.price_multilist, priceStr)
                .setNetImage(R.id.infoimage_iv_multilist, imageUrl)
                .setText(R.id.original_price_item_multilistview, original_priceStr);


        TextView original_price_tv = (TextView) commonViewHolder.getChildView(R.id.original_price_item_multilistview);
        original_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);            //原价加中划线


        TextView mallName_tv = (TextView) commonViewHolder.getChildView(R.id.source_multilist);
        TextView pinglun_tv = (TextView) commonViewHolder.getChildView(R.id.pingluncount_tv_multilist);
        ImageView pinglun_iv = (ImageView) commonViewHolder.getChildView(R.id.pinglun_iv_multilist);
        TextView good_tv = (TextView) commonViewHolder.getChildView(R.id.good_tv_multilist);
        ImageView good_iv = (ImageView) commonViewHolder.getChildView(R.id.good_iv_multilist);
        ImageView tag_iv = (ImageView) commonViewHolder.getChildView(R.id.tag_iv_multilist);
        TextView tag_tv = (TextView) commonViewHolder.getChildView(R.id.tag_tv_multi);
        ImageView plane_iv = (ImageView) commonViewHolder.getChildView(R.id.plane_icon_multilist);
        ImageView saleStatu_iv = (ImageView) commonViewHolder.getChildView(R.id.salestatus_iv_multilist);

        ViewGroup mallname_layout = (ViewGroup) commonViewHolder.getChildView(R.id.mallname_layout_item_commodity_grid);


        RelativeLayout tag_layout = (RelativeLayout) commonViewHolder.getChildView(R.id.tag_layout_multilist);


//      评论
        if (infoListModel.getInfoReview() != 0) {
            pinglun_iv.setVisibility(View.VISIBLE);
            pinglun_tv.setText("" + infoListModel.getInfoReview());

        } else {
            pinglun_iv.setVisibility(View.GONE);
            pinglun_tv.setText("");
        }

//        供货商
        plane_iv.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(infoListModel.getMallName())) {


            mallName_tv.setText(infoListModel.getMallName() + "供货");
            plane_iv.setVisibility(View.VISIBLE);

            mallname_layout.setVisibility(View.VISIBLE);

        } else {
            mallName_tv.setText("");
            mallname_layout.setVisibility(View.GONE);
        }

        // For nation value 1 the truck icon is used and the label becomes the bare mall name,
        // overriding the suffixed text set above; other values get the plane icon.
        if (infoListModel.getInfoNation() == 1) {
            plane_iv.setImageResource(R.drawable.icon_truck_grey);

            mallName_tv.setText(infoListModel.getMallName());

        } else {
            plane_iv.setImageResource(R.drawable.icon_plane_grey);
        }

//        good

        if (infoListModel.getIsGood() == null || infoListModel.getIsGood().equals("0")) {

            good_iv.setVisibility(View.GONE);
            good_tv.setText("");

        } else {

            good_iv.setVisibility(View.VISIBLE);
            good_tv.setText(infoListModel.getIsGood());
        }

//      代购

        tag_tv.setVisibility(View.VISIBLE);
        tag_layout.setVisibility(View.VISIBLE);


        // A purchasing item takes priority over a pinned one (isTop == 2); when neither applies,
        // the whole tag area is hidden.
        if (infoListModel.getIsPurchasing() == 1) { //代购信息

            tag_iv.setImageResource(R.drawable.tag_haiwaizhigou1);
            tag_layout.setVisibility(View.VISIBLE);

        } else if (infoListModel.getIsTop() == 2) {     //置顶信息

            tag_iv.setImageResource(R.drawable.tag_zhiding);
            tag_layout.setVisibility(View.VISIBLE);

        } else {

            tag_tv.setVisibility(View.GONE);
            tag_layout.setVisibility(View.GONE);
        }

        // Made visible up front, then hidden again for status 0 and any value outside 1–3.
        saleStatu_iv.setVisibility(View.VISIBLE);

        switch (infoListModel.getSaleStatus()) {//商品在售状态判断 = 0正常；1：涨价；2：售完；3:过期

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
