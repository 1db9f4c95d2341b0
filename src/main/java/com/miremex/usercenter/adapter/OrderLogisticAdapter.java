/*
 * Binds one commodity per item_orderlogistic row: its image, title, price times quantity and tag,
 * plus the first entry of its logistics list, with a no-information message when that list is null
 * or empty.
 */
package com.miremex.usercenter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.usercenter.LogisticsListModel;
import com.miremex.common.bean.usercenter.OrderCommodityListModel;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.usercenter.address.common_adapter.BaseCommonAdapter;
import com.miremex.usercenter.address.common_adapter.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OrderLogisticAdapter extends BaseCommonAdapter<OrderCommodityListModel> {
	private Context context;
	public OrderLogisticAdapter(Context context, List<OrderCommodityListModel> beans) {
		super(context, beans, R.layout.item_orderlogistic);
		this.context = context;
	}

	@Override
	protected void convert(CommonViewHolder commonViewHolder,
			OrderCommodityListModel orderCommodityListModel) {
		ImageView commodityImage_iv = (ImageView) commonViewHolder.getChildView(R.id.commodityimage_iv_orderlogistic);
		TextView commoditytitle_tv = (TextView) commonViewHolder.getChildView(R.id.commoditytitle_tv_orderlogistic);
		TextView commodityprice_tv = (TextView) commonViewHolder.getChildView(R.id.commodityprice_tv_orderlogistic);
		TextView commoditytag_tv = (TextView) commonViewHolder.getChildView(R.id.commoditytag_tv_orderlogistic);
		TextView logisticInfo_tv = (TextView) commonViewHolder.getChildView(R.id.logisticsinfo_orderlogistic);
		TextView logisticTime_tv = (TextView) commonViewHolder.getChildView(R.id.logistictime_orderlogistic);
		
		ImageLoader.getImageLoader(context).loadImage(orderCommodityListModel.getStrMainImage(), commodityImage_iv);
		commoditytitle_tv.setText(orderCommodityListModel.getStrInfoTitle());
		// Price and quantity are joined with an x, so a price of 12.5 and a quantity of 2 show as
		// "12.5x2".
		commodityprice_tv.setText(orderCommodityListModel.getDecCommodityPrice()+"x"+orderCommodityListModel.getiQuantity());
		commoditytag_tv.setText(orderCommodityListModel.getStrCommodityTagName());
		
		// getOrdersLogistics must not be null, since only the list inside it is checked. Only
		// entry 0 is shown, with its time; a null or empty list shows 暂无物流信息 (no logistics
		// information yet) and hides the time view.
		ArrayList<LogisticsListModel> logisticsListModelArrayList = orderCommodityListModel.getOrdersLogistics().getLogisticsInfoList();
		if(logisticsListModelArrayList != null && logisticsListModelArrayList.size() > 0){
			logisticInfo_tv.setText(logisticsListModelArrayList.get(0).getContent());
			logisticTime_tv.setVisibility(View.VISIBLE);
			logisticTime_tv.setText(logisticsListModelArrayList.get(0).getTime());
		}else{
			logisticInfo_tv.setText("暂无物流信息");
			logisticTime_tv.setVisibility(View.GONE);
		}
	}

}
