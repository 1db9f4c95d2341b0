/*
 * Shows an order's commodities as rows with an image, title, tag, unit price and quantity. The
 * price is the China price in yuan when it is positive. Otherwise it is the commodity price,
 * labelled with the currency name for iCurrency, which the owning adapter sets per order through
 * setiCurrency. The constructor copies the list, and getView reuses rows through a ViewHolder
 * stored in the tag.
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
import com.miremex.common.bean.buying.bill_confirm_page.OrdersCommodity;
import com.miremex.common.util.currency.CurrencyDao;
import com.miremex.common.util.currency.CurrencyDaoImpl;
import com.miremex.common.util.nfts.ImageLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class CommoditiesInBillAdapterV3 extends BaseAdapter{
private List<OrdersCommodity> commodities;
	private Context context;
	/**
	 * Currency code for the whole order, 0 until setiCurrency is called; used only for rows that
	 * fall back to the original currency price.
	 */
	private int iCurrency;

	public CommoditiesInBillAdapterV3(Context context, List<OrdersCommodity> commodities) {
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
		OrdersCommodity currentCommodity = (OrdersCommodity) getItem(position);

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_list_bill_commodity, null);
			viewHolder.ivCommodityIcon = (ImageView) convertView.findViewById(R.id.iv_trader_icon);
			viewHolder.tvCommodityTitle = (TextView) convertView.findViewById(R.id.tv_commodity_title);
			viewHolder.tvCommodityCountValue = (TextView) convertView.findViewById(R.id.tv_commodity_count);
			viewHolder.tvCommodityTag = (TextView) convertView.findViewById(R.id.tv_commodity_tag);
			viewHolder.tvCommodityPriceCountingValue = (TextView) convertView.findViewById(R.id.tv_commodity_price_info_value);
			viewHolder.tvCommodityWeight = (TextView) convertView.findViewById(R.id.tv_commodity_weight_info_value);

			convertView.setTag(viewHolder);
		} else {
			viewHolder =(ViewHolder) convertView.getTag();
		}

		// Resetting to the default drawable keeps a recycled row from showing the previous
		// commodity's image before loadImage updates it.
		viewHolder.ivCommodityIcon.setImageResource(R.drawable.ic_miremex_default_not_load);
		ImageLoader.getImageLoader(context).loadImage(currentCommodity.getStrMainImage(), viewHolder.ivCommodityIcon);
		viewHolder.tvCommodityTitle.setText(currentCommodity.getStrInfoTitle());
		viewHolder.tvCommodityTag.setText(currentCommodity.getStrCommodityTagName());
		//如果有人民币价格，显示人民币价格，否则显示原币种价格
		if (currentCommodity.getDecChinaPrice().compareTo(new BigDecimal(0))>0) {
			viewHolder.tvCommodityPriceCountingValue.setText("¥"+ currentCommodity.getDecChinaPrice().setScale(2, RoundingMode.HALF_UP));
		} else {
			CurrencyDao currencyDao = CurrencyDaoImpl.getInstance(context);
			String currencyName = currencyDao.getCurrencyName(getiCurrency() + "");

			viewHolder.tvCommodityPriceCountingValue.setText(currencyName+" "+ currentCommodity.getDecCommodityPrice().setScale(2, RoundingMode.HALF_UP));
		}
		// Quantity goes in its own view, e.g. a quantity of 3 shows " x 3".
		viewHolder.tvCommodityCountValue.setText(" x "+currentCommodity.getiQuantity());

		return convertView;
	}
	/**
	 * Read in getView at bind time, so setiCurrency affects every row drawn after it is called.
	 */
	public int getiCurrency() {
		return iCurrency;
	}

	public void setiCurrency(int iCurrency) {
		this.iCurrency = iCurrency;
	}

	/**
	 * Child views of one row, found once when the row is inflated.
	 */
	private class ViewHolder{
		ImageView ivCommodityIcon;
		TextView	tvCommodityTitle;
		TextView	tvCommodityTag;
		TextView	tvCommodityPriceCountingValue;
		TextView	tvCommodityWeight;
		TextView tvCommodityCountValue;
	}



}
