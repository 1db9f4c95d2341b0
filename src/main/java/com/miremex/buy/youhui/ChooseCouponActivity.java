/*
 * Lets the user pick discounts for an order: one coupon of gift type 6 or 8 and one of type 7, or
 * none at all. onCreate runs initDatas, initViews, initHandlers and initAsyncDatas in that order,
 * because the views need the adapters and the request needs the user and app identifiers. The
 * fetched coupons fill two ListViews, and a dialog can add one more coupon by code. The choice is
 * held in mCouponChoosen and two flags, and doSummitCoupon sends it back as JSON with result code
 * 202.
 */
package com.miremex.buy.youhui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.coupon.Coupon;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.T;
import com.miremex.common.util.net_data.GetCouponListByCommodity;
import com.miremex.common.util.net_data.ReceiveCouponCode;
import com.miremex.library.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择优惠券列表
 */
public class ChooseCouponActivity extends BackBnBaseActivityV2 {

	@InjectView(R.id.tv_title_hongbao)
	TextView tvTitleHongbao;
	@InjectView(R.id.tv_title_youhuiquan)
	TextView tvTitleYouhuiquan;
	@InjectView(R.id.tv_selector_no_youhuima)
	TextView tvSelectorNoYouhuima;
	@InjectView(R.id.lv_youhuijuan)
	ListView lvYouhuijuan;
	@InjectView(R.id.lv_hongbao)
	ListView lvHongbao;
	@InjectView(R.id.tv_add_youhuima)
	TextView tvAddYouhuima;

	private GetCouponListByCommodity mGetCouponListByCommodity;
	/**
	 * Both lists are changed in place, so the adapters built on them in initDatas show changes
	 * after notifyDataSetChanged.
	 */
	private List<Coupon> coupons_Haobao;
	private List<Coupon> coupons_Youhuijuan;
	private CouponListAdapter couponYouhuijuanListAdapter;
	private CouponListAdapter couponHongbaoListAdapter;

	/**
	 * These "" defaults are overwritten in initDatas by getStringExtra, which returns null when
	 * the Intent lacks the extra.
	 */
	private String p_Commoditylist,fremdnessCouponList="",bybCouponList="",cashCouponList="";
	private String p_iUserID="",p_strPwd="";
	/**
	 * Always "0", and sent with both the list request and the code request.
	 */
	private String p_AddressNumber="0";

	private String AppID;
	private String AppName;
	private String ClientLanType;

	/**
	 * Slot 0 holds the chosen type 6 or 8 coupon and slot 1 the chosen type 7 coupon. null means
	 * nothing is chosen for that slot, and both slots are serialized on submit.
	 */
	private Coupon[] mCouponChoosen = new Coupon[2];
	/**
	 * Stays false until a coupon is chosen, a coupon is added by code, or "no coupon" is picked;
	 * until then doSummitCoupon only shows a toast.
	 */
	private boolean isSubmitEnable = false;
	/**
	 * Set true by doNotUseCounpon and false by both choose methods.
	 */
	private boolean isNotUseCounpon = false;

	private Handler uiHandler;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_choose_coupon);
		setTitle("选择优惠券");

		initDatas();
		initViews();
		initHandlers();
		initAsyncDatas();
	}



	/*************************************************** Initialization Data **********************************************************/

	/**
	 * initialize data
	 */
	protected void initDatas() {
		// The lists must exist before the adapters below, since each adapter is given these same
		// list objects.
		coupons_Haobao = new ArrayList<>();
		coupons_Youhuijuan = new ArrayList<>();

		couponHongbaoListAdapter= new CouponListAdapter(ChooseCouponActivity.this,coupons_Haobao,R.layout.item_list_coupon);
		couponYouhuijuanListAdapter= new CouponListAdapter(ChooseCouponActivity.this,coupons_Youhuijuan,R.layout.item_list_coupon);

		// Assumes GlobalContext already holds a logged-in user; the user id and app password are
		// sent with every coupon request.
		UserInfoModel mUserinfo = GlobalContext.getInstance().getUserinfo();
		p_iUserID = mUserinfo.getUserID();
		p_strPwd = mUserinfo.getStrAPPPwd();

		AppDataHelper mAppDataHelper = AppDataHelper.getAppDataHelper(ChooseCouponActivity.this);
		// Prefixing with "" turns the numeric app id and language type into the strings the
		// requests take.
		AppID = ""+mAppDataHelper.getAppID();
		AppName = mAppDataHelper.getAppName();
		ClientLanType = ""+mAppDataHelper.getClientLanType();

		p_Commoditylist = getIntent().getStringExtra("p_Commoditylist");
		fremdnessCouponList = getIntent().getStringExtra("fremdnessCouponList");
		cashCouponList = getIntent().getStringExtra("cashCouponList");
		bybCouponList = getIntent().getStringExtra("bybCouponList");
	}


	/**
	 *	initialize views
	 */
	protected void initViews() {
		//绑定数据
		lvHongbao.setAdapter(couponHongbaoListAdapter);
		lvYouhuijuan.setAdapter(couponYouhuijuanListAdapter);

		//事件绑定
		tvSelectorNoYouhuima.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				doNotUseCounpon();
			}
		});
		// The submit button is not an injected field and is looked up directly here.
		findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				doSummitCoupon();
			}
		});

		tvAddYouhuima.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				final EditText etCoupon = new EditText(ChooseCouponActivity.this);
				etCoupon.setFocusable(true);
				AlertDialog.Builder builder = new AlertDialog.Builder(ChooseCouponActivity.this);
				builder.setTitle("请输入兑换码").setView(etCoupon)
						.setPositiveButton("兑换", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								// Empty input only shows a toast and sends no request.
								if (etCoupon.getText().length() > 0) {
									String couponCode = etCoupon.getText().toString();
									doRequestNewCoupon(couponCode);
								} else {
									T.showShort(ChooseCouponActivity.this, "格式错误");
								}
							}
						})
						.setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
							}
						});
				builder.show();
			}
		});
	}

	/**
	 * Sends the entered code together with the current order and coupon lists. gift type 6 or 8:
	 * the coupon joins the coupon list and is chosen at once. type 7: it joins the type 7 list
	 * without being chosen. Any other type is dropped.
	 */
	private void doRequestNewCoupon(final String couponCode) {
		ReceiveCouponCode receiveCouponCode = new ReceiveCouponCode();
		receiveCouponCode.send(p_Commoditylist, couponCode, fremdnessCouponList,
				bybCouponList, cashCouponList, p_iUserID, p_strPwd, p_AddressNumber, AppID, AppName, ClientLanType,
				new ReceiveCouponCode.Callback() {
					@Override
					public void onSuccess(Coupon couponAdding) {
						switch (couponAdding.getGift().getGiftType()) {
							case 6:
							case 8:
								isSubmitEnable = true;
								coupons_Youhuijuan.add(couponAdding);
								couponYouhuijuanListAdapter.notifyDataSetChanged();
								doChooseTheTwoKindOfCoupon(couponAdding);
								break;
							case 7:
								coupons_Haobao.add(couponAdding);
								couponHongbaoListAdapter.notifyDataSetChanged();
								break;
							default:
								break;
						}
					}

					@Override
					public void onFail(String couponReturnDes) {
						// The failure text from the request is shown as it is.
						T.showShort(ChooseCouponActivity.this, couponReturnDes);
					}
				});
	}

	/**
	 *	initialize Handlers
	 */
	protected void initHandlers() {
		// A Handler built without a Looper attaches to the thread that calls initHandlers, the
		// main thread here, so handleMessage can touch views.
		uiHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
					// Message 201 comes from the list request's onFail. The error view's click
					// shows the loading bar and runs the whole fetch again.
					case 201:
						showNetErrorView(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								showLoadingBar();
								initAsyncDatas();
							}
						});
						break;
					default:
						break;
				}
			}
		};
	}

	/**
	 *	initialize data and views
	 */
	protected void initAsyncDatas() {
		// The same shared instance is later used by onDestroy to cancel.
		mGetCouponListByCommodity = GetCouponListByCommodity.getInstance();
		mGetCouponListByCommodity.send(p_Commoditylist, fremdnessCouponList, bybCouponList, cashCouponList,
				p_iUserID, p_strPwd, p_AddressNumber, AppID, AppName, ClientLanType, new GetCouponListByCommodity.Callback() {

			@Override
			public void onSuccess(List<Coupon> fremdnessCoupons, List<Coupon> cashCoupons, List<Coupon> bybCoupons) {
				hideLoadingBar();
				// Each title is hidden when its list is null or empty. For example, an empty
				// cashCoupons hides tvTitleHongbao while bybCoupons can still show its own title.
				if (cashCoupons == null || cashCoupons.size() == 0) {
					tvTitleHongbao.setVisibility(View.GONE);
				} else {
					tvTitleHongbao.setVisibility(View.VISIBLE);
				}
				if (bybCoupons == null || bybCoupons.size() == 0) {
					tvTitleYouhuiquan.setVisibility(View.GONE);
				} else {
					tvTitleYouhuiquan.setVisibility(View.VISIBLE);
				}
				// Results are appended to the existing lists rather than replacing them.
				if (cashCoupons != null) {
					coupons_Haobao.addAll(cashCoupons);
				}
				if (bybCoupons != null) {
					coupons_Youhuijuan.addAll(bybCoupons);
				}
				couponHongbaoListAdapter.notifyDataSetChanged();
				couponYouhuijuanListAdapter.notifyDataSetChanged();
			}

			@Override
			public void onFail(String msg) {
				uiHandler.sendEmptyMessage(201);
				hideLoadingBar();
			}
		});
	}



	/******************************************************** status **********************************************************/
	/**
	 * Destroy method
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// mGetCouponListByCommodity is never null here, because onCreate always runs
		// initAsyncDatas, which sets it.
		mGetCouponListByCommodity.cancel(this);
		uiHandler.removeCallbacksAndMessages(this);
	}


	/**
	 * 处理红包和优惠券选择的点击事件
	 * @param couponClicked
	 */
	public void onClickCoupon(Coupon couponClicked) {
		doChooseTheTwoKindOfCoupon(couponClicked);
	}

	/**
	 * 每次点击只能选择一个跨境优惠券和一个红包
	 * @param couponClicked
	 */
	private void doChooseTheTwoKindOfCoupon(Coupon couponClicked) {
		// Any pick clears the "no coupon" state and allows submitting.
		isNotUseCounpon = false;
		isSubmitEnable = true;
		// Each gift type updates only its own list and slot. Picking a type 7 coupon leaves slot 0
		// as it is, so one coupon of each kind can be held at once; other types change no
		// selection but still refresh both lists.
		switch (couponClicked.getGift().getGiftType()) {
			case 6:
			case 8:
				for (Coupon coupon : coupons_Youhuijuan) {
					// Matching uses Coupon.equals. If nothing in the list matches, every entry is
					// deselected and the slot keeps its old value.
					if (coupon.equals(couponClicked)) {
						coupon.setIsSelected(true);
						mCouponChoosen[0] = couponClicked;
					} else {
						coupon.setIsSelected(false);
					}
				}
				break;
			case 7:
				for (Coupon coupon : coupons_Haobao) {
					if (coupon.equals(couponClicked)) {
						coupon.setIsSelected(true);
						mCouponChoosen[1] = couponClicked;
					} else {
						coupon.setIsSelected(false);
					}
				}
				break;
			default:
				break;
		}
		couponHongbaoListAdapter.notifyDataSetChanged();
		couponYouhuijuanListAdapter.notifyDataSetChanged();
		// The no-coupon option's left icon switches to the unselected drawable. setBounds is
		// required because setCompoundDrawables draws with whatever bounds the drawable already
		// has.
		Drawable weixuanzhongDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.cart_weixuanzhong_2x, getTheme());
		weixuanzhongDrawable.setBounds(0, 0, weixuanzhongDrawable.getIntrinsicWidth(), weixuanzhongDrawable.getIntrinsicHeight());
		tvSelectorNoYouhuima.setCompoundDrawables(weixuanzhongDrawable, null, null, null);
	}

	/**
	 * Unlike the two-kind choice, this deselects everything in both lists except the match and
	 * always stores the coupon in slot 0, leaving slot 1 untouched.
	 */
	private void doChooseTheSingleCoupon(Coupon couponClicked) {
		for (Coupon coupon : coupons_Youhuijuan) {
			if (coupon.equals(couponClicked)) {
				coupon.setIsSelected(true);
			} else {
				coupon.setIsSelected(false);
			}
		}
		for (Coupon coupon : coupons_Haobao) {
			if (coupon.equals(couponClicked)) {
				coupon.setIsSelected(true);
			} else {
				coupon.setIsSelected(false);
			}
		}
		isNotUseCounpon = false;
		isSubmitEnable = true;
		mCouponChoosen[0] = couponClicked;
		couponHongbaoListAdapter.notifyDataSetChanged();
		couponYouhuijuanListAdapter.notifyDataSetChanged();
		Drawable weixuanzhongDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.cart_weixuanzhong_2x, getTheme());
		weixuanzhongDrawable.setBounds(0, 0, weixuanzhongDrawable.getIntrinsicWidth(), weixuanzhongDrawable.getIntrinsicHeight());
		tvSelectorNoYouhuima.setCompoundDrawables(weixuanzhongDrawable, null, null, null);
	}

	/**
	 * 不使用优惠券
	 */
	public void doNotUseCounpon() {
		// Both slots are cleared but submit stays enabled, so the result Intent then carries the
		// serialized form of two nulls.
		mCouponChoosen[0] = null;
		mCouponChoosen[1] = null;
		isNotUseCounpon = true;
		isSubmitEnable = true;
		// Times the deselection and refresh below and logs the elapsed milliseconds.
		long lastTime = System.currentTimeMillis();
		for (Coupon coupon : coupons_Haobao) {
			coupon.setIsSelected(false);
		}
		for (Coupon coupon : coupons_Youhuijuan) {
			coupon.setIsSelected(false);
		}
		// The selected drawable marks "no coupon" as the active choice.
		Drawable xuanzhongDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.cart_xuanzhong_2x, getTheme());
		xuanzhongDrawable.setBounds(0, 0, xuanzhongDrawable.getIntrinsicWidth(), xuanzhongDrawable.getIntrinsicHeight());
		tvSelectorNoYouhuima.setCompoundDrawables(xuanzhongDrawable, null, null, null);
		couponHongbaoListAdapter.notifyDataSetChanged();
		couponYouhuijuanListAdapter.notifyDataSetChanged();
		LogUtils.d("" + (System.currentTimeMillis() - lastTime));
	}

	/**
	 * 返回已选择优惠券的Json串
	 */
	public void doSummitCoupon() {
		if (isSubmitEnable) {
			Intent data = new Intent();
			// Each slot is serialized on its own under a fixed key, and the caller reads the two
			// extras by these keys.
			data.putExtra("coupon_choosen_public", JSON.toJSONString(mCouponChoosen[0]));
			data.putExtra("coupon_choosen_hongbao", JSON.toJSONString(mCouponChoosen[1]));
			// The result code is 202 rather than RESULT_OK, so the caller has to check for 202.
			setResult(202, data);
			finish();
		} else {
			T.showShort(ChooseCouponActivity.this, "请选择其中一项");
		}
	}
}
