/*
 * Draws each selectable transfer line of an order as a row with channel name, freight, tax text,
 * arrival time range and a selected or unselected icon. On wide screens it also loads a line
 * image. convert fills one row from one ModelTransferLineFee through BaseCommonAdapter's
 * CommonViewHolder. The selected flag it reads is set on the shared beans by BillListAdapterV3
 * before this adapter is built.
 */
package com.miremex.buy.bill;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.buying.bill_confirm_page.ModelTransferLineFee;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.usercenter.address.common_adapter.BaseCommonAdapter;
import com.miremex.usercenter.address.common_adapter.CommonViewHolder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class TransferLineFeeAdapter extends BaseCommonAdapter<ModelTransferLineFee> {
    /**
     * Read once from GlobalContext at construction, so later width changes are not seen by this
     * adapter.
     */
    private int screenWidth;

    public TransferLineFeeAdapter(Context context, List<ModelTransferLineFee> beans) {
        super(context, beans, R.layout.item_transferlinefee);
        screenWidth = GlobalContext.getInstance().getScreenWidth();
    }

    @Override
    protected void convert(CommonViewHolder commonViewHolder, ModelTransferLineFee modelTransferLineFee) {
        // Freight is the line order cost's purchasing fee, rounded half up to two places, e.g.
        // 15.005 shows as 15.01.
        BigDecimal decTransportPrice = modelTransferLineFee.getModelOrderCost().getDecPurchasingFee();
        String strTransportPrice = "运费：￥"+decTransportPrice.setScale(2,RoundingMode.HALF_UP) ;
        String strLinetime = modelTransferLineFee.getStrArrivalTimeRang();
        // Only iIsPayTax == 1 shows the computed tax amount; any other value shows fixed text
        // saying customs may spot-check and the buyer pays tax.
        if (modelTransferLineFee.getiIsPayTax() == 1) {
            BigDecimal decTax = modelTransferLineFee.getModelOrderCost().getDecTax();
            String strTax = "税费：￥"+decTax.setScale(2,RoundingMode.HALF_UP);
            commonViewHolder.setText(R.id.tv_tax_price_item_transferlinefee, strTax);
        } else {
            commonViewHolder.setText(R.id.tv_tax_price_item_transferlinefee, "海关抽查，自行缴税");
        }

        ImageView selectStatus = (ImageView) commonViewHolder.getChildView(R.id.iv_select_status_item_transferlinefee);
        // The icon reflects the bean's selected flag, so it changes only when the beans are
        // updated and the list is redrawn.
        if (modelTransferLineFee.isSelected()) {
            selectStatus.setImageResource(R.drawable.icon_transport_line_seleted);
        } else {
            selectStatus.setImageResource(R.drawable.icon_transport_line_unseleted);
        }
        commonViewHolder.setText(R.id.tv_linename_item_transferlinefee, modelTransferLineFee.getStrChannelTypeName())
                .setText(R.id.tv_total_price_item_transferlinefee,strTransportPrice);
        TextView tvLineTime = (TextView) commonViewHolder.getChildView(R.id.tv_linetime_item_transferlinefee);
        // TextUtils.isEmpty is true for both null and empty, which hides the view; otherwise the
        // trimmed range is shown.
        if (TextUtils.isEmpty(strLinetime)) {
            tvLineTime.setVisibility(View.GONE);
        } else {
            tvLineTime.setVisibility(View.VISIBLE);
            tvLineTime.setText(strLinetime.trim());
        }

        //只在宽屏上加载线路图片
        ImageView ivTransferSpec = (ImageView) commonViewHolder.getChildView(R.id.iv_transfer_spec);
        // Width is compared with 720, and on narrower screens no image is requested for
        // ivTransferSpec; context here is the one held by BaseCommonAdapter.
        if (screenWidth>=720) {
            ImageLoader.getImageLoader(context).loadImage(modelTransferLineFee.getStrTransferLineIconPath(),ivTransferSpec);
        }



    }
}
