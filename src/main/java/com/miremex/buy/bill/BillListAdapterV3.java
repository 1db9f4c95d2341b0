/*
 * Renders each order on the bill confirmation list as one row showing the merchant name, goods
 * subtotal, local freight, discount, total, item count and weight. Each row also holds a nested
 * list of its commodities and a nested list of selectable transfer lines. getView builds a new
 * CommoditiesInBillAdapterV3 and a new TransferLineFeeAdapter for every row it binds. Before the
 * fee adapter draws, it marks the order's current transfer line as selected on the shared fee
 * beans. Coupon and transfer line taps go, with the order position, to the OnBillListClickListener
 * set by the caller; the adapter itself only updates the transfer line hint.
 */
package com.miremex.buy.bill;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.buying.bill_confirm_page.ModelTransferLineFee;
import com.miremex.common.bean.buying.bill_confirm_page.Order;
import com.miremex.common.bean.buying.bill_confirm_page.OrdersCommodity;
import com.miremex.common.util.nfts.AppMetaData;
import com.miremex.shareorder.jmodimage.util.StringUtil;
import com.miremex.widget.NoScrollListView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class BillListAdapterV3 extends BaseAdapter{
/**
 * Orders shown, one row each; the list is held by reference, not copied, so the caller's later
 * changes appear after notifyDataSetChanged.
 */
private List<Order> cartCategories;
	private Context context;
	/**
	 * Receives coupon and transfer line taps; it may stay null, in which case taps do nothing
	 * except update the hint.
	 */
	private OnBillListClickListener onBillListClickListener;

    public void setOnBillListClickListener(OnBillListClickListener onBillListClickListener) {
        this.onBillListClickListener = onBillListClickListener;
    }

    private AppMetaData appMetaData;


	public BillListAdapterV3(Context context, List<Order> cartCategories) {
		super();
		this.context = context;
		this.cartCategories = cartCategories;

        appMetaData = AppMetaData.getAppMetaData(context);
    }

	@Override
	public int getCount() {
		return cartCategories.size();
	}

	@Override
	public Object getItem(int position) {
		return cartCategories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A fresh holder is filled only for newly inflated views; recycled views replace it with
		// the holder stored in their tag.
		ViewHolder viewHolder = new ViewHolder();
		final Order currentItemInfo = (Order) getItem(position);
		// Copies the order's commodities so a null list becomes an empty one, and the loops and
		// child adapter below need no null check.
		List<OrdersCommodity> currentCommodities = new ArrayList<>();
		List<OrdersCommodity> confirmCommodities = currentItemInfo.getListOrdersCommodity();
        if (confirmCommodities != null) {
            currentCommodities.addAll(confirmCommodities);
        }

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_list_bills_v3, null);
			viewHolder.tvMallName = (TextView) convertView.findViewById(R.id.tv_shangjia);
			viewHolder.lvCommodities = (ListView) convertView.findViewById(R.id.lv_commoditys_in_bill);
			// Both nested lists are made non-focusable so they do not take focus away from the
			// outer row.
			viewHolder.lvCommodities.setFocusable(false);
			viewHolder.lvCommodities.setFocusableInTouchMode(false);
			viewHolder.lvTransferLine = (NoScrollListView) convertView.findViewById(R.id.lv_transferLine);
			viewHolder.lvTransferLine.setFocusable(false);
			viewHolder.lvTransferLine.setFocusableInTouchMode(false);
			viewHolder.containerHaiyunHint = convertView.findViewById(R.id.container_haiyun_hint);
			viewHolder.tvCommodityPrice = (TextView) convertView.findViewById(R.id.tv_commodityprice);
			viewHolder.tv_commodity_count = (TextView) convertView.findViewById(R.id.tv_count_item_list_bills);
			viewHolder.tvLocalTransportPrice=  (TextView) convertView.findViewById(R.id.tv_local_transport_price);
			viewHolder.tvTotalWeightKg = (TextView) convertView.findViewById(R.id.tv_weight);
			viewHolder.tvTotalCost = (TextView) convertView.findViewById(R.id.tv_total_cost_value);
			viewHolder.vgCoupon = (ViewGroup) convertView.findViewById(R.id.vg_coupon);
			viewHolder.tvDiscount=  (TextView) convertView.findViewById(R.id.tv_discount);
			viewHolder.tv_youhuifangshi=  (TextView) convertView.findViewById(R.id.tv_youhuifangshi_item_list_billsv3);
			viewHolder.tv_youhuitips=  (TextView) convertView.findViewById(R.id.tv_youhuitips_item_list_billsv3);
			convertView.setTag(viewHolder);
		} else {
			viewHolder =(ViewHolder) convertView.getTag();
		}

		viewHolder.tvMallName.setText(currentItemInfo.getStrMallName());
		// Amounts follow the R.string.rmb symbol and are rounded half up to two decimals, e.g.
		// 12.345 shows as 12.35.
		viewHolder.tvCommodityPrice.setText(context.getString(R.string.rmb)+ currentItemInfo.getModelOrderCost().getDecCommodityPrice().setScale(2, RoundingMode.HALF_UP));
		viewHolder.tvLocalTransportPrice.setText(context.getString(R.string.rmb)+ currentItemInfo.getModelOrderCost().getDecFremdnessFee().setScale(2, RoundingMode.HALF_UP));
		viewHolder.tvTotalCost.setText(context.getString(R.string.rmb)+ currentItemInfo.getModelOrderCost().getDecTotalPrice().setScale(2, RoundingMode.HALF_UP));
		// Sums the quantities, e.g. 2 + 3 gives 5; if the sum is 0 (every quantity 0, or no
		// commodities), it falls back to the number of entries, so three zero-quantity entries
		// show 3.
		int commodityCount = 0;
		for (OrdersCommodity ordersCommodity : currentCommodities) {
			commodityCount += ordersCommodity.getiQuantity();
		}
		if(commodityCount==0){
			commodityCount =currentCommodities.size() ;
		}
		viewHolder.tv_commodity_count.setText(commodityCount+"");
		// Total weight is each commodity's weight times its quantity, e.g. 0.5 kg x 2 plus 1.25 kg
		// x 1 gives 2.25kg; getDecWeight must not return null.
		BigDecimal weightTotal = new BigDecimal(0);
		for (OrdersCommodity commodity : currentCommodities) {
			weightTotal = weightTotal.add(commodity.getDecWeight().multiply(new BigDecimal(commodity.getiQuantity())));
		}
		viewHolder.tvTotalWeightKg.setText(weightTotal.setScale(2, RoundingMode.HALF_UP)+"kg");
		// The discount gets a leading minus, so a discount of 5 shows as a minus sign, the symbol
		// and 5.00.
		viewHolder.tvDiscount.setText("-"+context.getString(R.string.rmb)+ currentItemInfo.getModelOrderCost().getDecDiscounts().setScale(2, RoundingMode.HALF_UP));

		viewHolder.lvCommodities.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

            }
        });

		// 选择优惠券
		viewHolder.vgCoupon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// position and currentItemInfo are captured per bind, so a recycled row reports
				// the order it was most recently bound to.
				if (onBillListClickListener != null) {
					onBillListClickListener.onChooseCouponClick(position, currentItemInfo);
				}
			}
		});

		// A new child adapter is made on every bind, and it copies currentCommodities into its own
		// list.
		CommoditiesInBillAdapterV3 commoditiesInBillAdapter = new CommoditiesInBillAdapterV3(context,
				currentCommodities);
		viewHolder.lvCommodities.setAdapter(commoditiesInBillAdapter);
		// The child adapter reads this currency only for rows that have no positive China price.
		commoditiesInBillAdapter.setiCurrency(currentItemInfo.getModelOrderCost().getiCurrency());

		// Marks the line whose ID matches the order's chosen transfer line as selected, so
		// TransferLineFeeAdapter shows the selected icon, and sets the hint from that line's
		// description. The fee list is iterated directly, so it must not be null.
		for (ModelTransferLineFee modelTransferLineFee : currentItemInfo.getListModelTransferLineFee()) {
			if (modelTransferLineFee.getiTransferLineID() ==currentItemInfo.getiTransferLineID()) {
				modelTransferLineFee.setSelected(true);
				checkIfShowHint(modelTransferLineFee,viewHolder.containerHaiyunHint) ;
			}
		}
		TransferLineFeeAdapter transferLineFeeAdapter = new TransferLineFeeAdapter(context, currentItemInfo.getListModelTransferLineFee());
		viewHolder.lvTransferLine.setAdapter(transferLineFeeAdapter);
		// The listener keeps this bind's holder, position and order so a tap can update this row's
		// hint.
		viewHolder.lvTransferLine.setOnItemClickListener(new OnTransferLineLvItemClickListener(viewHolder,position,currentItemInfo));

		String strDiscountName = currentItemInfo.getModelOrderCost().getStrDiscountName();
		// A non-empty discount name replaces the label and clears the tip; otherwise the default
		// label and tip texts are shown.
		if (!TextUtils.isEmpty(strDiscountName)) {
			viewHolder.tv_youhuifangshi.setText(strDiscountName);
			viewHolder.tv_youhuitips.setText("");
        }else {
			viewHolder.tv_youhuifangshi.setText("优惠方式");
			viewHolder.tv_youhuitips.setText("(优惠券/红包)");
        }

		return convertView;
	}

	/**
	 * Handles taps on one row's transfer line list for the order that row was bound with.
	 */
	public class OnTransferLineLvItemClickListener implements AdapterView.OnItemClickListener {
		ViewHolder viewHolder;
		int position;
		Order currentItemInfo;

		public OnTransferLineLvItemClickListener(ViewHolder viewHolder, int position, Order currentItemInfo) {
			this.viewHolder = viewHolder;
			this.position = position;
			this.currentItemInfo = currentItemInfo;
		}

		@Override
		public void onItemClick(final AdapterView<?> adapterView, View view, final int transferLinePosition, long l) {
			// The tapped line comes from the list's adapter, the TransferLineFeeAdapter set in
			// getView.
			ModelTransferLineFee transferLineFee = (ModelTransferLineFee) adapterView.getAdapter().getItem(transferLinePosition);
			if (onBillListClickListener != null) {
				// Reports both the order position and the line position; selection state is left
				// to the listener, and only the hint is updated here.
				onBillListClickListener.onTransferLineClick(position, transferLinePosition, currentItemInfo, transferLineFee);
			}
			// 设置描述可见性
			checkIfShowHint(transferLineFee,viewHolder.containerHaiyunHint) ;

		}
	}

	/**
	 * Hides the hint container when StringUtil.isNull judges the description absent; otherwise
	 * shows it with the description in tv_haiyun_hint, which viewHint must contain.
	 */
	private void checkIfShowHint(ModelTransferLineFee transferLineFee,View viewHint) {
		// 设置描述可见性
		Log.d("checkIfShowHint: ",""+transferLineFee.getStrTransferLineDesc());
		if (StringUtil.isNull(transferLineFee.getStrTransferLineDesc())) {
			viewHint.setVisibility(View.GONE);
		} else {
			viewHint.setVisibility(View.VISIBLE);
			TextView	tv = (TextView) viewHint.findViewById(R.id.tv_haiyun_hint);
			tv.setText(transferLineFee.getStrTransferLineDesc());

		}
	}
	/**
	 * Caches a row's child views and is stored as the row's tag, so recycled rows skip
	 * findViewById.
	 */
	private class ViewHolder{
		TextView	tvMallName;
		ListView	lvCommodities;
		NoScrollListView  lvTransferLine;
		View containerHaiyunHint;
		TextView	tvCommodityPrice;
		TextView	tv_commodity_count;
		TextView	tvLocalTransportPrice;
		TextView	tvTotalWeightKg;
		TextView tvTotalCost;
		TextView tvDiscount;
		TextView tv_youhuifangshi;
		TextView tv_youhuitips;
		ViewGroup vgCoupon;
	}

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * Callbacks for row actions; orderPosition is the adapter position of the order.
     */
    public interface OnBillListClickListener{
		void onChooseCouponClick(int orderPosition, Order order);
		void onTransferLineClick(int orderPosition, int transferLinePosition, Order order, ModelTransferLineFee transferLineFee);
	}



}
