/*
 * Renders the commodity lines of one order as a plain ListView adapter that uses a ViewHolder to
 * reuse view_ordercommodity rows. For each row getView loads the image, sets the title, the
 * attributes and the quantity, then picks a price format and builds optional cancel and refund
 * texts. The number of rows comes from a separate count field rather than the list size, so the
 * constructors and setCount decide how many leading items are shown.
 */
package com.miremex.usercenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.usercenter.OrderCommodityListModel;
import com.miremex.common.util.nfts.ImageLoader;

import java.math.BigDecimal;
import java.util.ArrayList;

public class OrderCommodityListAdapter extends BaseAdapter {

	private ArrayList<OrderCommodityListModel> item;
	private Context context;
	private LayoutInflater layoutInflater;
	/**
	 * Rows reported to the ListView; it must not exceed item.size(), since getItem and getView
	 * index the list directly, and a smaller value shows only the first count items.
	 */
	private int count;
	private String CurrencyUnit;

	/**
	 * Changes only the reported row count; the list view picks it up when it next asks the adapter
	 * for its count.
	 */
	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * The constructors without a count size the adapter to the whole list; the ones taking a
	 * currency unit supply the prefix for the non-yuan price format.
	 */
	public OrderCommodityListAdapter(Context context,
			ArrayList<OrderCommodityListModel> item) {
		this.item = item;
		this.context = context;
		layoutInflater = LayoutInflater.from(context);
		count = item.size();
	}

	public OrderCommodityListAdapter(Context context,
			ArrayList<OrderCommodityListModel> item, String CurrencyUnit) {
		this.item = item;
		this.context = context;
		layoutInflater = LayoutInflater.from(context);
		count = item.size();
		this.CurrencyUnit = CurrencyUnit;
	}

	/**
	 * The count is taken as given here, e.g. count 2 over five items shows two rows.
	 */
	public OrderCommodityListAdapter(Context context,
			ArrayList<OrderCommodityListModel> item, int count) {
		this.count = count;
		this.item = item;
		this.context = context;
		layoutInflater = LayoutInflater.from(context);
	}

	public OrderCommodityListAdapter(Context context,
			ArrayList<OrderCommodityListModel> item, int count,
			String CurrencyUnit) {
		this.count = count;
		this.item = item;
		this.context = context;
		layoutInflater = LayoutInflater.from(context);
		this.CurrencyUnit = CurrencyUnit;
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		return item.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Child views are looked up only for newly inflated rows; recycled rows reuse the holder
		// kept in the view tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.view_ordercommodity,
					null);
			holder.commodityImage_iv = (ImageView) convertView
					.findViewById(R.id.commodityimage_iv_ordermanager); // 商品图片
			holder.commoditytitle_tv = (TextView) convertView
					.findViewById(R.id.commoditytitle_tv_ordermanager); // 商品标题
																		
			holder.commodityprice_tv = (TextView) convertView
					.findViewById(R.id.commodityprice_tv_ordermanager); // 商品大陆价格
			holder.commoditytag_tv = (TextView) convertView
					.findViewById(R.id.commoditytag_tv_ordermanager); // 商品属性
			holder.cancelTypeDes_tv = (TextView) convertView
					.findViewById(R.id.canceltypedes_tv_ordermanager); // 拦截原因描述
			holder.cancelReMark_tv = (TextView) convertView
					.findViewById(R.id.cancelremark_tv_ordermanager); // 拦截备注
			holder.commoditycount_tv = (TextView) convertView
					.findViewById(R.id.commodity_count_tv_ordermanager); // 商品数量
			convertView.setTag(holder);
		} else {

			holder = (ViewHolder) convertView.getTag();
		}
		OrderCommodityListModel orderCommodityListModel = item.get(position);
		// 商品图片
		String imageUrl = orderCommodityListModel.getStrMainImage();
		// The image is requested on every bind, recycled rows included, so the view shows the
		// current row's image URL.
		ImageLoader.getImageLoader(context).loadImage(imageUrl,
				holder.commodityImage_iv);

		// 商品标题
		holder.commoditytitle_tv.setText(orderCommodityListModel
				.getStrInfoTitle());

		// 商品价格
		BigDecimal rmbPrice = orderCommodityListModel.getDecChinaPrice()
				.setScale(2, BigDecimal.ROUND_HALF_UP);
		// The China price is first rounded to two places half up, e.g. 12.345 becomes 12.35 and is
		// shown as "￥12.35". A zero or negative price falls back to unit, space, commodity price,
		// "x" and quantity, e.g. "unit 9.9x2".
		if (rmbPrice.doubleValue() > 0.0) {
			holder.commodityprice_tv.setText("￥" + rmbPrice);
		} else { 
			holder.commodityprice_tv.setText(CurrencyUnit + " "
					+ (orderCommodityListModel.getDecCommodityPrice()) + "x"
					+ orderCommodityListModel.getiQuantity());
		} // 商品属性
		holder.commoditytag_tv.setText(orderCommodityListModel
				.getStrCommodityTagName());
		// The quantity is shown a second time in its own view as "x " plus the number.
		holder.commoditycount_tv.setText("x "
				+ orderCommodityListModel.getiQuantity());
		// 拦截类型描述
		if (orderCommodityListModel.getiCancelType() == 1) {
			// Only cancel type 1 shows its description; any other value hides the view, so
			// recycled rows never keep a stale description.
			holder.cancelTypeDes_tv.setText(orderCommodityListModel
					.getStrCancelTypeDes());
			holder.cancelTypeDes_tv.setVisibility(View.VISIBLE);
		} else {
			holder.cancelTypeDes_tv.setVisibility(View.GONE);
		}
		// Remark and refund state are joined into one text: remark "缺货" with refund flag 2 gives
		// "原因：缺货 (退款中)", while no remark and flag 1 gives " (已退款)" with its leading space.
		StringBuffer cancelDesString = new StringBuffer();
		String cancelReMark = orderCommodityListModel.getStrCancelRemark();
		if (!TextUtils.isEmpty(cancelReMark)) {
			cancelDesString.append("原因：" + cancelReMark);
		}

		// Refund flag 1 means refunded and 2 means refund in progress; any other value adds
		// nothing.
		if (orderCommodityListModel.getiIsRefundCommodity() == 1) {
			cancelDesString.append(" (已退款)");
		} else if (orderCommodityListModel.getiIsRefundCommodity() == 2) {
			cancelDesString.append(" (退款中)");
		}
		// If neither part added text, the remark view is hidden, which also clears leftovers from
		// a recycled row.
		if (!TextUtils.isEmpty(cancelDesString.toString())) {
			holder.cancelReMark_tv.setText(cancelDesString);
			holder.cancelReMark_tv.setVisibility(View.VISIBLE);
		} else {
			holder.cancelReMark_tv.setVisibility(View.GONE);
		}

		return convertView;
	}

	private static class ViewHolder {
		private ImageView commodityImage_iv;
		private TextView commoditytitle_tv;
		private TextView commodityprice_tv;
		private TextView commoditytag_tv;
		private TextView cancelTypeDes_tv;
		private TextView cancelReMark_tv;
		private TextView commoditycount_tv;
	}
}
