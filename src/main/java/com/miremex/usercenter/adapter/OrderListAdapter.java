/*
 * Binds each order in the supplied list to an item_order row with header text, cost and discount,
 * a nested commodity list, a status line and up to three action buttons. getView first resets the
 * recycled row and fills its fields. It then uses the order's status number to pick button labels
 * and click targets, so the same three buttons mean different actions on different rows. Button
 * clicks go to the single OnOrderListMenuClickListener, and taps on the detail link or a commodity
 * open the order detail screen. The status line is built after the buttons because refund state
 * and the local set of paid order IDs can still hide the menu and replace the text.
 */
package com.miremex.usercenter.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.usercenter.OrderCommodityListModel;
import com.miremex.common.bean.usercenter.OrderModel;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.currency.CurrencyDao;
import com.miremex.common.util.currency.CurrencyDaoImpl;
import com.miremex.library.DebugUtil;
import com.miremex.library.TimeFormatUtil;
import com.miremex.library.widget.MyScrollListView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class OrderListAdapter extends BaseAdapter {
	/**
	 * Optional receiver for menu button clicks; every button handler checks it for null, so with
	 * none set the buttons do nothing.
	 */
	public OnOrderListMenuClickListener onOrderListMenuClickListener = null;

	/**
	 * Callbacks fired with the row's OrderModel; which of them a row can fire depends on its
	 * status number in getView.
	 */
	public interface OnOrderListMenuClickListener {
		/**
		 * 取消订单
		 */
		public void OrderCancel(OrderModel m);

		/**
		 * 删除订单
		 */
		public void OrderDelete(OrderModel m);

		/**
		 * 物流信息
		 */
		public void OrderLogistic(OrderModel m);

		/**
		 * 确认收货
		 */
		public void OrderConfirm(OrderModel m);

		/**
		 * 订单评价
		 */
		public void OrderReview(OrderModel m);

		/**
		 * 立即支付
		 */
		public void OrderPay(OrderModel m);
	}

	public void setOnOrderListMenuClickListener(
			OnOrderListMenuClickListener onOrderListMenuClickListener) {
		this.onOrderListMenuClickListener = onOrderListMenuClickListener;
	}

	private Context context;
	/**
	 * The caller's list itself, not a copy, so changes the caller makes appear once the adapter is
	 * refreshed.
	 */
	private ArrayList<OrderModel> item;
	private LayoutInflater layoutInflater;
	private CurrencyDao currencyDao;
	/**
	 * Order IDs recorded through addOrderHadPaySet; a status 1 order found here shows a
	 * payment-confirming message instead of its menu. Adding an ID twice has no further effect.
	 */
	private Set<Integer> orderHadPaySet;

	public OrderListAdapter(Context context, ArrayList<OrderModel> item) {
		this.context = context;
		this.item = item;

		layoutInflater = LayoutInflater.from(context);
		currencyDao = CurrencyDaoImpl.getInstance(context);
		orderHadPaySet = new LinkedHashSet<Integer>();
	}
	
	/**
	 * The set is only read in getView, so an added ID shows only on rows bound afterwards.
	 */
	public void addOrderHadPaySet(int orderID){
		if(orderHadPaySet != null)
			orderHadPaySet.add(orderID);
	}
	
	@Override
	public int getCount() {
		return item.size();
	}

	@Override
	public Object getItem(int position) {
		return item.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the ID, so an ID follows the row slot, not the order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Lookups run only for a freshly inflated row; recycled rows reuse the holder stored in
		// the view tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_order, null);

			holder.listView = (MyScrollListView) convertView
					.findViewById(R.id.commodity_listview);
			holder.btn1 = (Button) convertView.findViewById(R.id.btn1_ordermenu);
			holder.btn2 = (Button) convertView.findViewById(R.id.btn2_ordermenu);
			holder.btn3 = (Button) convertView.findViewById(R.id.btn3_ordermenu);
			holder.orderdiscount_tv = (TextView) convertView
					.findViewById(R.id.orderdiscount_tv_orderlist);
			holder.orderTime_tv = (TextView) convertView
					.findViewById(R.id.ordertime_tv_orderlist);
			holder.mallname_tv = (TextView) convertView
					.findViewById(R.id.mallname_tv_orderlist);
			holder.orderid_tv = (TextView) convertView
					.findViewById(R.id.orderid_tv_orderlist);
			holder.orderstatus_tv = (TextView) convertView
					.findViewById(R.id.orderstatu_tv_orderlist);
			holder.tradername_tv = (TextView) convertView
					.findViewById(R.id.tradername_tv_orderlist);
			holder.xianluTitle_tv = (TextView) convertView
					.findViewById(R.id.xianlu_title_tv_orderlist);
			holder.ordermenu_layout = (RelativeLayout) convertView
					.findViewById(R.id.ordermenu_layout_orderlist);
			holder.totalprice_tv = (TextView) convertView
					.findViewById(R.id.ordertotalprice_tv_orderlist);
			holder.checkdetail_tv = (TextView) convertView
					.findViewById(R.id.checkdetail_tv_orderlist);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final OrderModel orderModel = item.get(position);
		// A recycled row may carry another order's button setup, so visibility returns to the
		// default (first and third shown, second hidden) before the status switch adjusts it.
		holder.btn1.setVisibility(View.VISIBLE);
		holder.btn2.setVisibility(View.GONE);
		holder.btn3.setVisibility(View.VISIBLE);
		holder.mallname_tv.setText(orderModel.getStrMallName());
		holder.orderid_tv.setText(""+orderModel.getiOrderID());
		// Without a channel nickname the title label is hidden and the name cleared, so a recycled
		// row shows no stale name.
		if(TextUtils.isEmpty(orderModel.getStrChannelNickName())){
			holder.xianluTitle_tv.setVisibility(View.GONE);
			holder.tradername_tv.setText("");
		}else{
			holder.xianluTitle_tv.setVisibility(View.VISIBLE);
			holder.tradername_tv.setText(orderModel.getStrChannelNickName());
		}
		holder.totalprice_tv.setText("实付：￥"+orderModel.getModelOrderCost().getDecTotalPrice());
		
		// Keeps the text before the first dot and swaps T for a space, so "dateT10:30:00.123"
		// becomes "date 10:30:00" before formatting.
		String orderTime = orderModel.getDtOrderTime().split("\\.")[0].replace("T", " ");
		DebugUtil.i("orderTime---", orderTime);
		holder.orderTime_tv.setText("下单时间："+TimeFormatUtil.FormatTimeOrder(orderTime));
		
		String orderdiscount = orderModel.getModelOrderCost().getDecDiscounts();
		try {
			// Blank or zero discounts such as "0.00" leave the label empty, "5" shows as 使用优惠：-￥5,
			// and text that cannot be parsed also empties the label.
			if(TextUtils.isEmpty(orderdiscount)|| Double.parseDouble(orderdiscount) == 0.0)
				holder.orderdiscount_tv.setText("");
			else
				holder.orderdiscount_tv.setText("使用优惠：-￥"+orderdiscount);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			holder.orderdiscount_tv.setText("");
		}
		
		// The currency ID is turned into a display name for the nested adapter, which is built
		// anew on every bind.
		String CurrencyUnit = currencyDao.getCurrencyName(""+orderModel.getModelOrderCost().getiCurrency());
		OrderCommodityListAdapter adapter = new OrderCommodityListAdapter(
				context, orderModel.getListOrdersCommodity(),CurrencyUnit);
		holder.listView.setAdapter(adapter);
		
		// Listeners are recreated on each bind so they capture this row's order, not the one the
		// recycled view showed before. The cast requires the context to be an Activity.
		holder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				UIHelper.showOrderDetailActivity((Activity)context,orderModel.getiOrderID());
			}
		});
		
		holder.checkdetail_tv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				UIHelper.showOrderDetailActivity(context,orderModel.getiOrderID());
			}
		});
		
		// Filled only after the switch, since the refund and paid-set checks below still change
		// both the text and the menu.
		StringBuffer orderStatusString = new StringBuffer();
		// Status 1 gets cancel and pay, 2 cancel only, 3 and 4 no menu, 5 logistics and confirm
		// receipt, 6 delete, logistics and review, and 7 delete only; other values set no labels
		// or listeners.
		switch (orderModel.getiOrderStatus()) {
		case 1:
			holder.ordermenu_layout.setVisibility(View.VISIBLE);
			holder.btn1.setText("取消订单");
			holder.btn3.setText("马上付款");
			holder.btn1.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(onOrderListMenuClickListener != null)
						onOrderListMenuClickListener.OrderCancel(orderModel);
				}
			});
			holder.btn3.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(onOrderListMenuClickListener != null)
						onOrderListMenuClickListener.OrderPay(orderModel);
				}
			});
			break;
		case 2:
			holder.ordermenu_layout.setVisibility(View.VISIBLE);
			holder.btn3.setVisibility(View.GONE);
			holder.btn1.setText("取消订单");
			holder.btn1.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(onOrderListMenuClickListener != null)
						onOrderListMenuClickListener.OrderCancel(orderModel);
				}
			});
			break;
		case 3:
			holder.ordermenu_layout.setVisibility(View.GONE);
			break;
		case 4:
			holder.ordermenu_layout.setVisibility(View.GONE);
			break;
		case 5:
			holder.ordermenu_layout.setVisibility(View.VISIBLE);
			holder.btn1.setText("查看物流");
			holder.btn3.setText("确认收货");
			holder.btn1.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(onOrderListMenuClickListener != null)
						onOrderListMenuClickListener.OrderLogistic(orderModel);
				}
			});
			holder.btn3.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(onOrderListMenuClickListener != null)
						onOrderListMenuClickListener.OrderConfirm(orderModel);
				}
			});
			break;
		case 6:
			holder.ordermenu_layout.setVisibility(View.VISIBLE);
			holder.btn1.setText("删除订单");
			holder.btn2.setText("查看物流");
			holder.btn2.setVisibility(View.VISIBLE);
			// Review state comes from the first commodity only, so the list must hold at least one
			// entry; a flag of 1 hides the review button.
			OrderCommodityListModel commodity = orderModel.getListOrdersCommodity().get(0);
			if(commodity.getiIsReview() == 1){
				holder.btn3.setVisibility(View.GONE);
			}else{
				holder.btn3.setText("评价订单");
			}
			holder.btn1.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(onOrderListMenuClickListener != null)
						onOrderListMenuClickListener.OrderDelete(orderModel);
				}
			});
			holder.btn3.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(onOrderListMenuClickListener != null)
						onOrderListMenuClickListener.OrderReview(orderModel);
				}
			});
			holder.btn2.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(onOrderListMenuClickListener != null)
						onOrderListMenuClickListener.OrderLogistic(orderModel);
				}
			});
			break;
		case 7:
			holder.ordermenu_layout.setVisibility(View.VISIBLE);
			holder.btn1.setText("删除订单");
			holder.btn3.setVisibility(View.GONE);
			holder.btn1.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(onOrderListMenuClickListener != null)
						onOrderListMenuClickListener.OrderDelete(orderModel);
				}
			});
			break;
		default:
			break;
		}
		
		String orderStatusDes = orderModel.getStrOrderStatusDes();
		String closeTypeDes = orderModel.getStrCloseTypeDes();
		String closemark = orderModel.getStrCloseMark();
		// Description "D", close type "C" and refund flag 1 give "D (C)，已退款" (refunded); flag 2
		// instead appends 退款中 (refunding) and hides the menu.
		if (!TextUtils.isEmpty(orderStatusDes)) {
			orderStatusString.append(orderStatusDes);
		}
		if (!TextUtils.isEmpty(closeTypeDes)) {
			orderStatusString.append(" (" + closeTypeDes + ")");
		}
		if (orderModel.getiIsRefund() ==1) {
			orderStatusString.append("，已退款");
		} else if (orderModel.getiIsRefund() ==2) {
			holder.ordermenu_layout.setVisibility(View.GONE);
			orderStatusString.append("，退款中");
		}
		// Tax refund flags append their own suffix the same way: 1 for tax refunded, 2 for tax
		// refund in progress.
		if (orderModel.getiIsRefundTax() == 1) {
			orderStatusString.append("，已退税费");
		} else if (orderModel.getiIsRefundTax() == 2) {
			orderStatusString.append("，退税费中");
		}
		// Runs last so it overrides everything above: for a status 1 order recorded as paid, the
		// menu is hidden and the whole status text becomes the payment-confirming message.
		if(orderHadPaySet.contains(orderModel.getiOrderID())){
			if(orderModel.getiOrderStatus() == 1){
				holder.ordermenu_layout.setVisibility(View.GONE);
				orderStatusString = new StringBuffer();
				orderStatusString.append("支付结果确认中...");
			}
		}
		holder.orderstatus_tv.setText(orderStatusString);
		return convertView;
	}

	/**
	 * Holds the row's child views so recycled rows skip the findViewById lookups.
	 */
	private static class ViewHolder {
		private MyScrollListView listView;
		private TextView mallname_tv;
		private TextView orderid_tv;
		private TextView orderstatus_tv;
		private Button btn1;
		private Button btn2;
		private Button btn3;
		private TextView tradername_tv;
		private TextView xianluTitle_tv;
		private RelativeLayout ordermenu_layout;
		private TextView totalprice_tv;
		private TextView orderTime_tv;
		private TextView orderdiscount_tv;
		private TextView checkdetail_tv;
	}

}
