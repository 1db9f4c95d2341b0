/*
 * Shows a bill's commodities as rows with an image, title, tag, unit price in the commodity's own
 * currency times count, and unit weight times count. The constructor copies the given list, so
 * later changes to the caller's list do not change the rows. getView reuses row views through a
 * ViewHolder kept in the tag.
 */
package com.miremex.buy.bill;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.buying.bill_confirm_page.BillConfirmCommodity;
import com.miremex.common.util.currency.CurrencyDao;
import com.miremex.common.util.currency.CurrencyDaoImpl;
import com.miremex.common.util.nfts.ImageLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class CommoditiesInBillAdapter extends BaseAdapter{
private List<BillConfirmCommodity> commodities;
	private Context context;

	public CommoditiesInBillAdapter(Context context, List<BillConfirmCommodity> commodities) {
		super();
		this.context = context;
		this.commodities = new ArrayList<>();
		// commodities must not be null, since addAll would throw.
		this.commodities.addAll(commodities);
	}

	@Override
	public int getCount() {
		return commodities.size();
	}

	@Override
	public Object getItem(int position) {
		return commodities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = new ViewHolder();
		BillConfirmCommodity currentCommodity = (BillConfirmCommodity) getItem(position);

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_list_bill_commodity, null);
			viewHolder.ivCommodityIcon = (ImageView) convertView.findViewById(R.id.iv_trader_icon);
			viewHolder.tvCommodityTitle = (TextView) convertView.findViewById(R.id.tv_commodity_title);
			viewHolder.tvCommodityTag = (TextView) convertView.findViewById(R.id.tv_commodity_tag);
			viewHolder.tvCommodityPriceCountingValue = (TextView) convertView.findViewById(R.id.tv_commodity_price_info_value);
			viewHolder.tvCommodityWeight = (TextView) convertView.findViewById(R.id.tv_commodity_weight_info_value);

			convertView.setTag(viewHolder);
		} else {
			viewHolder =(ViewHolder) convertView.getTag();
		}

		// The default drawable is set first so a recycled row shows it, not the previous
		// commodity's image, until loadImage updates the view.
		viewHolder.ivCommodityIcon.setImageResource(R.drawable.ic_miremex_default_not_load);
		ImageLoader.getImageLoader(context).loadImage(currentCommodity.getMainImage(), viewHolder.ivCommodityIcon);
		viewHolder.tvCommodityTitle.setText(currentCommodity.getInfoTitle());
		viewHolder.tvCommodityTag.setText(currentCommodity.getCommodityTag());
		// The currency name is looked up by the commodity's currency code turned into a string.
		CurrencyDao currencyDao = CurrencyDaoImpl.getInstance(context);
		String currencyName = currencyDao.getCurrencyName(currentCommodity.getiCurrency() + "");

		// Reads as the currency name, the price and then the count, with the price passed through
		// BigDecimal.valueOf and rounded half up to two places, so 12.345 with a count of 3 ends
		// in 12.35 x 3.
		viewHolder.tvCommodityPriceCountingValue.setText(currencyName+" "+ BigDecimal.valueOf(currentCommodity.getCommodityPrice()).setScale(2, RoundingMode.HALF_UP) +" x "+currentCommodity.getCount());
		// Weight is printed as stored, without rounding, as unit weight times count, e.g. 0.5kg x
		// 3.
		viewHolder.tvCommodityWeight.setText("重量："+currentCommodity.getDecWeight()+"kg x "+currentCommodity.getCount());

		return convertView;
	}

	/**
	 * Views are looked up once for each inflated row.
	 */
	private class ViewHolder{
		ImageView ivCommodityIcon;
		TextView	tvCommodityTitle;
		TextView	tvCommodityTag;
		TextView	tvCommodityPriceCountingValue;
		TextView	tvCommodityWeight;
	}



}
