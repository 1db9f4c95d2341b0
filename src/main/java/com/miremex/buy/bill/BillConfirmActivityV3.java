/*
 * Shows the order confirmation screen for a cart. It loads the split orders for the cart JSON
 * passed in the intent, shows them through BillListAdapterV3 with a total price, and lets the user
 * pick an address, coupons and a transfer line before submitting. billCategoryList is the one list
 * shared with the adapter; network callbacks replace its items or single entries and then call
 * notifyDataSetChanged. Choosing coupons or a transfer line records the order's index in
 * lastPositionInChoosingCoupon, and the price reply writes back to that index, so only one such
 * change should be pending at a time. Submitting builds one request from every order and opens the
 * settlement screen with the returned orders.
 */
package com.miremex.buy.bill;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.miremex.R;
import com.miremex.buy.youhui.ChooseCouponActivityV2;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.buying.bill_confirm_page.BillPriceConfirmRequestBean;
import com.miremex.common.bean.buying.bill_confirm_page.BillPriceConfirmResultBean;
import com.miremex.common.bean.buying.bill_confirm_page.ModelTransferLineFee;
import com.miremex.common.bean.buying.bill_confirm_page.Order;
import com.miremex.common.bean.buying.bill_confirm_page.OrdersCommodity;
import com.miremex.common.bean.coupon.Coupon;
import com.miremex.common.bean.usercenter.UserAddressModel;
import com.miremex.common.util.OrderSourceUtil;
import com.miremex.common.util.T;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.impl.AddOrderWithCouponNetDataV2;
import com.miremex.common.util.nfts.net.impl.GetBillConfirmListNetData;
import com.miremex.common.util.nfts.net.impl.GetOrderPriceWithCouponNetData;
import com.miremex.common.util.nfts.net.impl.GetUserAddressListDefaultNetData;
import com.miremex.common.util.nfts.net.inter.ObjectNetDataCallBackV2;
import com.miremex.library.DebugUtil;
import com.miremex.shareorder.jmodimage.util.StringUtil;
import com.miremex.widget.NoScrollListView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单
 */
public class BillConfirmActivityV3 extends BackBnBaseActivityV2 {
	@InjectView(R.id.tv_total_cost_value)
	TextView tvTotalCostValue;

	@InjectView(R.id.tv_addr_name)
	TextView tvAddr_Name;
	@InjectView(R.id.tv_id_num)
	TextView tvAddr_IdNum;
	@InjectView(R.id.tv_addr_phone)
	TextView tvAddr_Phone;
	@InjectView(R.id.tv_addr_distict)
	TextView tvAddr_District;
	@InjectView(R.id.tv_addr_detail)
	TextView tvAddr_Detail;
	@InjectView(R.id.container_chaidan_hint)
	View containerChaidanHint;
	@InjectView(R.id.tv_chaidan_tips)
	TextView tv_chaidan;
	@InjectView(R.id.tv_notice)
	TextView tvNotice;
	@InjectView(R.id.lv_commodity_bills)
	NoScrollListView lvBills;
	@InjectView(R.id.btn_submit_bill)
	TextView submit_bn;
	@InjectView(R.id.vg_addr_content)
	ViewGroup vgAddrContent;
	@InjectView(R.id.vg_addr_hint)
	ViewGroup vgHintAddr;

	/**
	 * Network helpers created in onCreate; this class sets their callbacks and calls closeListener
	 * on each in onDestroy.
	 */
	private GetBillConfirmListNetData getBillConfirmListNetData;
	private GetOrderPriceWithCouponNetData getOrderPriceWithCouponNetData;
	private AddOrderWithCouponNetDataV2 addOrderWithCouponNetDataV2;
	private GetUserAddressListDefaultNetData getUserAddressListDefaultNetData;

	private OrderSourceUtil orderSourceUtil;
	/**
	 * Backs the list adapter directly, so it is cleared and refilled in place rather than
	 * replaced.
	 */
	private List<Order> billCategoryList;
	private BillListAdapterV3 billListAdapter;
	/**
	 * Cart JSON read from the intent extra p_CartCommoditylistJson; when it is null, no list
	 * request is sent.
	 */
	private String cartCommodityJson;
	private UserAddressModel userAddressModel;
	private String strSplitOrderDec;
	/**
	 * Set once an address has been loaded or chosen; submitting requires both this flag and a
	 * non-null userAddressModel.
	 */
	private boolean isAddrFill = false;

	/**
	 * Coupons last picked for one order, reattached to the repriced order when the server accepts
	 * them; onActivityResult stores two slots, one per parsed extra.
	 */
	private Coupon[] lastCouponsChoosen = new Coupon[2];
	/**
	 * Index in billCategoryList of the order being repriced; it stays -1 until a coupon or
	 * transfer line is chosen.
	 */
	private int lastPositionInChoosingCoupon = -1;
	/**
	 * Commodity string last sent to the coupon screen, built in onClickToChooseCoupon.
	 */
	String commodityListChoosen = "";

	@OnClick(R.id.btn_submit_bill)
	void goToSettlementPage() {
		// Without both the address flag and a model, only a toast is shown. Otherwise a progress
		// dialog covers a request that carries every order in billCategoryList together with the
		// address number.
		if (isAddrFill && userAddressModel != null) {
			showPGDialog("提交订单");

			int p_AddressNumber = userAddressModel.getiAddressNumber();
			BillPriceConfirmRequestBean billPriceConfirmRequestBean = fillBillPriceDataWithOrderList(
					billCategoryList, p_AddressNumber);
			addOrderWithCouponNetDataV2.addOrder(billPriceConfirmRequestBean);
			addOrderWithCouponNetDataV2
					.setObjectNetDataCallBackV2(new ObjectNetDataCallBackV2<BillPriceConfirmResultBean>() {
						@Override
						public void onSuccess(
								BillPriceConfirmResultBean billPriceConfirmResultBean) {
							DebugUtil.i("addOrderWithCouponNetDataV2", ""
									+ billPriceConfirmResultBean.toString());
							// When ordercarlist is non-empty and not "_", the order source is
							// recorded from it; otherwise it is recorded from the first returned
							// order's ID. Exceptions there are only printed, so the settlement
							// screen still opens.
							String ordercarlist = billPriceConfirmResultBean
									.getOrdercarlist();
							List<Order> orderList = billPriceConfirmResultBean
									.getOrderlist();
							if (!TextUtils.isEmpty(ordercarlist)
									&& !"_".equals(ordercarlist)) {
								try {
									orderSourceUtil
											.InsertOrderSourceWithOrderCarList(ordercarlist);
								} catch (Exception e) {
									e.printStackTrace();
								}
							} else {
								try {
									if (orderList != null
											&& orderList.size() > 0) {
										orderSourceUtil
												.InsertOrderSourceWithOrderID(orderList
														.get(0)
														.getiOrderID());
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							// The settlement screen receives the returned order list serialized
							// with fastjson.
							UIHelper.showSettlementActivityV2(
									BillConfirmActivityV3.this,
									JSON.toJSONString(orderList));
						}

						@Override
						public void onEmpty() {

						}

						@Override
						public void onFailure(String msg) {
							UIHelper.showAlertDialogSingleBtn(
									BillConfirmActivityV3.this, "提示", msg,
									"确定");
						}

						@Override
						public void onComplete() {
							// This class's dismissPGDialog override also stops the submit and
							// price requests.
							dismissPGDialog();
						}

						@Override
						public void onTimeOut() {
							UIHelper.showNetErrorToast(BillConfirmActivityV3.this);
						}

					});
		} else {
			T.showShort(BillConfirmActivityV3.this, "请选择地址");
		}
	}

	@OnClick(R.id.vg_addr)
	void openUserAddr() {
		// Passes the current address number when an address is already chosen.
		if (userAddressModel != null) {
			UIHelper.showUserAddressListActivity(
					BillConfirmActivityV3.this,
					false, userAddressModel.getiAddressNumber());
		} else {
			UIHelper.showUserAddressListActivity(
					BillConfirmActivityV3.this, false);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentLayout(R.layout.activity_bill_confirm_v3);
		setTitle("确认订单");
		changeBarTheme(1);
		// The network helpers are built first because setListeners and initAsyncDatas register
		// callbacks on them. initDatas must run before initViews, which hands billCategoryList to
		// the adapter.
		getBillConfirmListNetData = new GetBillConfirmListNetData(this);
		getOrderPriceWithCouponNetData = new GetOrderPriceWithCouponNetData(
				this);
		addOrderWithCouponNetDataV2 = new AddOrderWithCouponNetDataV2(this);
		getUserAddressListDefaultNetData = new GetUserAddressListDefaultNetData(
				this);
		orderSourceUtil = OrderSourceUtil.getOrderSourceUtil(this);
		initDatas();
		initViews();
		setListeners();
		initAsyncDatas();
	}

	/**
	 * 将订单列表转为点击按钮提交需要的订单数据
	 */
	public BillPriceConfirmRequestBean fillBillPriceDataWithOrderList(
                                                                      List<Order> billPriceConfirmRequestBeans,
                                                                      int addressNumber){
		// Flattens the orders into one Commodity per OrdersCommodity and copies the order's trader
		// and transfer line onto each, so two orders of two items each give four commodities.
		BillPriceConfirmRequestBean billPriceConfirmRequestBean = new BillPriceConfirmRequestBean(this);
		billPriceConfirmRequestBean.setListCommodity(new ArrayList<BillPriceConfirmRequestBean.Commodity>());
		billPriceConfirmRequestBean.setiAddressNumber(addressNumber);

		for(Order order:billPriceConfirmRequestBeans){
			for(OrdersCommodity ordersCommodity:order.getListOrdersCommodity()){
				BillPriceConfirmRequestBean.Commodity commodity = new BillPriceConfirmRequestBean.Commodity();
				commodity.setiTraderID(order.getiTraderID());
				commodity.setiQuantity(ordersCommodity.getiQuantity());
				commodity.setiCommodityTagID(ordersCommodity.getiCommodityTagID());
				commodity.setiTransferLineID(order.getiTransferLineID());
				billPriceConfirmRequestBean.getListCommodity().add(commodity);

				// Every coupon of the order is copied onto each commodity of that order. Null
				// slots are skipped, a later coupon with the same gift type overwrites an earlier
				// one, and gift types other than 6, 7 and 8 are ignored.
				for(Coupon couponI:order.getmCoupon()) {
					if(couponI != null) {
						switch(couponI.getGift().getGiftType()) {
							case 6: {
								commodity.setStrFremdnessCoupon(couponI.getStrCouponCode());
								break;
							}
							case 7: {
								commodity.setStrCashCoupon(couponI.getStrCouponCode());
								break;
							}
							case 8: {
								commodity.setStrBybCoupon(couponI.getStrCouponCode());
								break;
							}
							default:
								break;
						}
					}
				}
			}
		}

		return billPriceConfirmRequestBean;
	}

    /** 将单个订单转为提交需要的订单数据，iTransferLineID 为 0 时沿用订单自身的转运线路
     */
	public BillPriceConfirmRequestBean fillBillPriceDataWithOrder(
			Order billPriceConfirmRequestBean,int addressNumber,int iTransferLineID, String strFremdnessCouponList, String strBybCouponList, String strCashCouponList){

		// Uses the same per-commodity mapping as fillBillPriceDataWithOrderList, but for a single
		// order.
		BillPriceConfirmRequestBean billPriceConfirmRequestBean1 = new BillPriceConfirmRequestBean(this);
		billPriceConfirmRequestBean1.setListCommodity(new ArrayList<BillPriceConfirmRequestBean.Commodity>());
		billPriceConfirmRequestBean1.setiAddressNumber(addressNumber);
		for(OrdersCommodity ordersCommodity:billPriceConfirmRequestBean.getListOrdersCommodity()){
			BillPriceConfirmRequestBean.Commodity commodity = new BillPriceConfirmRequestBean.Commodity();
			commodity.setiTraderID(billPriceConfirmRequestBean.getiTraderID());
			commodity.setiQuantity(ordersCommodity.getiQuantity());
			commodity.setiCommodityTagID(ordersCommodity.getiCommodityTagID());
			// Example: with an argument of 0 the commodity gets the order's getiTransferLineID();
			// with 5 it gets 5.
			commodity.setiTransferLineID(iTransferLineID==0?billPriceConfirmRequestBean.getiTransferLineID():iTransferLineID);
			billPriceConfirmRequestBean1.getListCommodity().add(commodity);
			for(Coupon couponI:billPriceConfirmRequestBean.getmCoupon()) {
				if(couponI != null) {
					switch(couponI.getGift().getGiftType()) {
						case 6: {
							commodity.setStrFremdnessCoupon(couponI.getStrCouponCode());
							break;
						}
						case 7: {
							commodity.setStrCashCoupon(couponI.getStrCouponCode());
							break;
						}
						case 8: {
							commodity.setStrBybCoupon(couponI.getStrCouponCode());
							break;
						}
						default:
							break;
					}
				}
			}
		}
		return billPriceConfirmRequestBean1;
	}


	/**
	 * Also serves as the retry action of the error view, so it can run more than once, each time
	 * re-sending the request and registering the callbacks again.
	 */
	protected void initAsyncDatas() {
		showLoadingBar();
		// The list request is skipped when no cart JSON was passed.
		if (cartCommodityJson != null) {
			getBillConfirmListNetData.getData(cartCommodityJson);
		}
		getBillConfirmListNetData
				.setObjectNetDataCallBackV2(new ObjectNetDataCallBackV2<BillPriceConfirmResultBean>() {
					@Override
					public void onSuccess(BillPriceConfirmResultBean bean) {
						// Clears and refills the adapter's own list. The default address is
						// fetched only after the orders load, using userInfoModel from the base
						// activity.
						billCategoryList.clear();
						billCategoryList.addAll(bean.getOrderlist());
						billListAdapter.notifyDataSetChanged();
						updateUI_TotalCost(bean.getOrderlist());
						getUserAddressListDefaultNetData.getData(
								userInfoModel.getiUserID(),
								userInfoModel.getStrAPPPwd());
						// The split-order hint shows only when the description is non-empty, and
						// its text is kept for the dialog opened by tapping the hint.
						if (StringUtil.isNull(bean.getSplitOrderDesc())) {
							containerChaidanHint.setVisibility(View.GONE);
						} else {
							containerChaidanHint.setVisibility(View.VISIBLE);
							strSplitOrderDec = bean.getSplitOrderDesc();
							tv_chaidan.setText(strSplitOrderDec);
						}

					}

					@Override
					public void onEmpty() {

					}

					@Override
					public void onFailure(String msg) {
						showNetErrorView(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								initAsyncDatas();
							}
						});
						UIHelper.showAlertDialogSingleBtn(
								BillConfirmActivityV3.this, "提示", msg, "确定");
					}

					@Override
					public void onComplete() {
						hideLoadingBar();
					}

					@Override
					public void onTimeOut() {
						showNetErrorView(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								initAsyncDatas();
							}
						});
					}
				});

		getUserAddressListDefaultNetData
				.setUserDefaultAddressCallBack(new GetUserAddressListDefaultNetData.UserDefaultAddressCallBack() {
					@Override
					public void onSuccess(UserAddressModel userAddressModel) {
						// A loaded default address fills the address block and allows submitting.
						BillConfirmActivityV3.this.userAddressModel = userAddressModel;
						isAddrFill = true;
						setAddrContent(userAddressModel);
					}
				});
	}

	private void updateUI_TotalCost(List<Order> categories) {
		// Sums each order's decTotalPrice and shows the result rounded half-up to two places after
		// the currency string; 10.005 and 5 give "15.01". It also enables the submit button once a
		// total is shown.
		BigDecimal decTotalPrice = new BigDecimal(0);
		for (Order order : categories) {
			BigDecimal totalCostI = order.getModelOrderCost()
					.getDecTotalPrice();
			decTotalPrice = decTotalPrice.add(totalCostI);
		}
		tvTotalCostValue.setText(getResources().getString(R.string.rmb) + " "
				+ decTotalPrice.setScale(2, RoundingMode.HALF_UP));
		submit_bn.setEnabled(true);
	}

	protected void setListeners() {
		// Tapping the split-order hint shows the description saved in initAsyncDatas.
		containerChaidanHint.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UIHelper.showAlertDialogSingleBtn(mActivity, "小提示",
						strSplitOrderDec, "确定");
			}
		});

		tvNotice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showAgreement(v);
			}
		});

		// The price reply replaces the order at lastPositionInChoosingCoupon and recomputes the
		// total.
		getOrderPriceWithCouponNetData
				.setOrderCallBack(new GetOrderPriceWithCouponNetData.OrderCallBack() {
					@Override
					public void onSuccess(Order order) {

						//优惠券不可用
						if (!order.getCouponReturn().isCouponReturnResult()) {
							// When the server rejects the coupons, the remembered coupons are
							// cleared to an empty array and the server's reason is shown.
							// Otherwise the coupons remembered before the request are attached to
							// the returned order.
							lastCouponsChoosen =new Coupon[0];
							billCategoryList.get(lastPositionInChoosingCoupon)
									.setmCoupon(lastCouponsChoosen);
							UIHelper.showAlertDialogSingleBtn(mActivity, "提示",
									order.getCouponReturn().getCouponReturnDes(),
									"确定");
						}else {
							order.setmCoupon(lastCouponsChoosen);
						}

						billCategoryList
								.set(lastPositionInChoosingCoupon, order);
						billListAdapter.notifyDataSetChanged();

						updateUI_TotalCost(billCategoryList);
					}

					@Override
					public void onFailure(String message) {
						UIHelper.showToast(mActivity, message);
					}

					@Override
					public void onComplete() {
						dismissPGDialog();
					}
				});
	}

	public void showAgreement(View view) {
		// Opens the service agreement page in a web view with an empty title.
		UIHelper.showWebView(this, "",
				"http://m.shop.example/Mobile/ServiceAgreement.html");
	}

	protected void initDatas() {
		// Requires the intent to carry extras; if getExtras() returns null, this line throws a
		// NullPointerException.
		cartCommodityJson = getIntent().getExtras().getString(
				"p_CartCommoditylistJson");
		billCategoryList = new ArrayList<Order>();

	}

	protected void initViews() {
		tvNotice.setText(R.string.miremex_fuwuxieyi);
		// The adapter keeps a reference to billCategoryList, which is why later updates change
		// that list in place.
		billListAdapter = new BillListAdapterV3(this, billCategoryList);
		lvBills.setAdapter(billListAdapter);

		billListAdapter
				.setOnBillListClickListener(new BillListAdapterV3.OnBillListClickListener() {

					@Override
					public void onChooseCouponClick(int position,
							Order currentItemInfo) {
						onClickToChooseCoupon(position, currentItemInfo);
					}

					@Override
					public void onTransferLineClick(final int orderPosition,
                                                    final int transferLinePosition,
                                                    Order currentItemInfo,
                                                    ModelTransferLineFee transferLineFee) {
						DebugUtil.i("onTransferLineClick", "orderPosition:"
								+ orderPosition);
						// Repricing is requested only when a different transfer line is tapped;
						// tapping the current line does nothing.
						if (transferLineFee.getiTransferLineID() != currentItemInfo.getiTransferLineID()) {
							onClickTransferLineFee(orderPosition, transferLineFee.getiTransferLineID(), currentItemInfo);
						}
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 0 is Activity.RESULT_CANCELED and is ignored, as is a missing intent.
		// Request 203 with result 202 brings two coupon JSON extras; request 512 with result 515
		// brings a serialized UserAddressModel.
		if (resultCode != 0 && data != null) {
			switch (requestCode) {
				case 203:
					if (resultCode == 202) {
						Bundle bundle = data.getExtras();
						// The array always has two slots, one per extra; the loops over coupons
						// skip null slots.
						Coupon[] couponsChoosen = new Coupon[]{
								JSON.parseObject(bundle.getString("coupon_choosen_public"), Coupon.class),
								JSON.parseObject(bundle.getString("coupon_choosen_hongbao"), Coupon.class)
						};
						// The coupons are stored on the order and in lastCouponsChoosen before
						// repricing, so the price reply can reattach them.
						lastCouponsChoosen = couponsChoosen;
						billCategoryList.get(lastPositionInChoosingCoupon).setmCoupon(couponsChoosen);
						refreshOrderWithCoupon(billCategoryList
								.get(lastPositionInChoosingCoupon));
					}
					break;
				case 512:
					if (resultCode == 515) {
						userAddressModel = (UserAddressModel) data.getExtras()
								.getSerializable("UserAddressModel");
						isAddrFill = true;
						setAddrContent(userAddressModel);
					}
					break;

			}
		}
	}

	private void setCouponListOfUsed(StringBuffer fremdnessCouponList, StringBuffer bybCouponList, StringBuffer cashCouponList) {
		// Collects the coupon codes already placed on other orders into comma-separated lists by
		// gift type, skipping the order being edited. For example, codes A and B of type 6 on two
		// other orders give "A,B". A list counts as empty while its trimmed text is empty.
		for (int i = 0; i < billCategoryList.size(); i++) {
			if (i == lastPositionInChoosingCoupon) {
				continue;
			}
			Order category = billCategoryList.get(i);
			for(Coupon couponI:category.getmCoupon()) {
				if(couponI != null) {
					switch(couponI.getGift().getGiftType()) {
						case 6: {
							if(fremdnessCouponList.toString().trim().equals("")) {
								fremdnessCouponList.append(couponI.getStrCouponCode());
							}else{
								fremdnessCouponList.append(","+couponI.getStrCouponCode());
							}
							break;
						}
						case 7: {
							if(cashCouponList.toString().trim().equals("")) {
								cashCouponList.append(couponI.getStrCouponCode());
							}else{
								cashCouponList.append(","+couponI.getStrCouponCode());
							}
							break;
						}
						case 8: {
							if(bybCouponList.toString().trim().equals("")) {
								bybCouponList.append(couponI.getStrCouponCode());
							}else{
								bybCouponList.append(","+couponI.getStrCouponCode());
							}
							break;
						}
						default:
							break;
					}
				}
			}
		}
	}

	private void setAddrContent(UserAddressModel mUserAddressModel) {
		// A null address only clears the flag; the address fields shown before stay on screen.
		if (mUserAddressModel == null) {
			isAddrFill = false;
		} else {
			tvAddr_Name.setText(mUserAddressModel.getStrContacts());
			String idCardNum = mUserAddressModel.getStrIDCardNumber();
			// For numbers of 15 or more characters, the ten characters at indexes 4 to 13 are
			// masked, so "123456789012345678" becomes "1234**********5678". replace masks every
			// occurrence of that ten-character run.
			if(idCardNum.length() >= 15){
				idCardNum = idCardNum.replace(
						mUserAddressModel.getStrIDCardNumber().substring(4, 14),
						"**********");
			}
			tvAddr_IdNum.setText(idCardNum);
			tvAddr_District.setText(mUserAddressModel.getStrProvinceName()
					+ mUserAddressModel.getStrCityName()
					+ mUserAddressModel.getStrDistrictName());
			tvAddr_Phone.setText(mUserAddressModel.getStrMobilePhone());
			tvAddr_Detail.setText(mUserAddressModel.getStrAddress());
			// Hides the hint row and shows the filled address block.
			vgHintAddr.setVisibility(View.GONE);
			vgAddrContent.setVisibility(View.VISIBLE);
		}
	}


	// 取消提交订单请求的时候
	@Override
	public void dismissPGDialog() {
		// Every dismissal of the progress dialog also stops the submit and price requests,
		// including the dismissal triggered by their own onComplete.
		super.dismissPGDialog();
		addOrderWithCouponNetDataV2.stop();
		getOrderPriceWithCouponNetData.stop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// After the base teardown, closeListener is called on each of the four network helpers.
		this.getBillConfirmListNetData.closeListener();
		this.addOrderWithCouponNetDataV2.closeListener();
		this.getUserAddressListDefaultNetData.closeListener();
		this.getOrderPriceWithCouponNetData.closeListener();
	}



	public void onClickToChooseCoupon(int position, Order currentItemInfo) {
		// Uses request code 203, which onActivityResult matches to read the chosen coupons.
		Intent intent = new Intent(BillConfirmActivityV3.this, ChooseCouponActivityV2.class);
		lastPositionInChoosingCoupon = position;//记录下，方便从使用优惠券回来后
		StringBuffer commodityList = new StringBuffer();
		List<OrdersCommodity> commodities = currentItemInfo.getListOrdersCommodity();
		for(OrdersCommodity commodity:commodities) {
			// Each commodity becomes traderID_tagID_quantity followed by a comma. Trader 12 with
			// tag 34 ×2 and tag 56 ×1 gives "12_34_2,12_56_1," before the trailing comma is cut.
			commodityList.append(currentItemInfo.getiTraderID()).append("_").append(commodity.getiCommodityTagID()).append("_").append(commodity.getiQuantity()).append(",");
		}
		// With no commodities, substring(0, -1) throws, so the order must have at least one
		// commodity.
		commodityListChoosen = commodityList.substring(0, commodityList.length() - 1);
		StringBuffer fremdnessCouponList = new StringBuffer("");
		StringBuffer bybCouponList = new StringBuffer("");
		StringBuffer cashCouponList = new StringBuffer("");
		// The codes used by other orders are sent as three extras alongside the commodity string.
		setCouponListOfUsed(fremdnessCouponList, bybCouponList, cashCouponList);
		intent.putExtra("p_Commoditylist", commodityListChoosen);
		intent.putExtra("fremdnessCouponList", fremdnessCouponList.toString());
		intent.putExtra("bybCouponList", bybCouponList.toString());
		intent.putExtra("cashCouponList", cashCouponList.toString());
		startActivityForResult(intent, 203);
	}

	public void onClickTransferLineFee(int position, int iTransferLineID, Order currentItemInfo) {
		// The order's current coupons and index are remembered so the price reply can be written
		// back with them.
		lastCouponsChoosen = currentItemInfo.getmCoupon();
		lastPositionInChoosingCoupon = position;
		StringBuffer fremdnessCouponList = new StringBuffer("");
		StringBuffer bybCouponList = new StringBuffer("");
		StringBuffer cashCouponList = new StringBuffer("");
		setCouponListOfUsed(fremdnessCouponList, bybCouponList, cashCouponList);
		// Without a chosen address, the request carries address number 0.
		int p_AddressNumber = 0;
		if(userAddressModel != null) {
			p_AddressNumber = userAddressModel.getiAddressNumber();
		}
		// Passes the new line ID, so the priced order uses it instead of its current line.
		BillPriceConfirmRequestBean billPriceConfirmRequestBean = fillBillPriceDataWithOrder(currentItemInfo, p_AddressNumber, iTransferLineID, fremdnessCouponList.toString(), bybCouponList.toString(), cashCouponList.toString());

		getOrderPriceWithCouponNetData.getData(billPriceConfirmRequestBean);
		showPGDialog("");
	}

	public void refreshOrderWithCoupon(Order currentItemInfo) {
		int p_AddressNumber = 0;
		if(userAddressModel != null) {
			p_AddressNumber = userAddressModel.getiAddressNumber();
		}
		StringBuffer fremdnessCouponList = new StringBuffer("");
		StringBuffer bybCouponList = new StringBuffer("");
		StringBuffer cashCouponList = new StringBuffer("");
		setCouponListOfUsed(fremdnessCouponList, bybCouponList, cashCouponList);
		// Passing 0 keeps the order's own transfer line while the coupons just stored on the order
		// are priced.
		BillPriceConfirmRequestBean billPriceConfirmRequestBean = fillBillPriceDataWithOrder(currentItemInfo, p_AddressNumber, 0, fremdnessCouponList.toString(), bybCouponList.toString(), cashCouponList.toString());

		getOrderPriceWithCouponNetData.getData(billPriceConfirmRequestBean);
		showPGDialog("");
	}
}
