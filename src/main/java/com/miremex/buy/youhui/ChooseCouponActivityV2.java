/*
 * Lets the user pick at most one general coupon (gift types 6 and 8) and one red-envelope coupon
 * (type 7), or explicitly use none, and returns the choice to the caller as JSON. onCreate reads
 * the user credentials, app data and coupon-list strings passed in the intent, then requests the
 * coupon list for the commodities; the callback fills two lists that back two CouponListAdapters.
 * Row clicks arrive from the adapter through onClickCoupon, and the selection for each category is
 * kept in mCouponChoosen. A redeem-code dialog fetches one more coupon and adds it to the matching
 * list. Submitting is refused until a coupon or the no-coupon option has been chosen.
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
import android.widget.Button;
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

public class ChooseCouponActivityV2 extends BackBnBaseActivityV2 {

    /**
     * These strings are read from intent extras in initDatas and passed unchanged to both the list
     * request and the redeem-code request; an absent extra replaces the "" default with null.
     */
    private String fremdnessCouponList = "";
    private String bybCouponList       = "";
    private String cashCouponList      = "";

    private String p_iUserID          = "";
    private String p_strPwd           = "";
    /**
     * Never reassigned in this class, so every request sends "0".
     */
    private String p_AddressNumber    = "0";
    private String AppID;
    private String AppName;
    private String ClientLanType;
    private String p_Commoditylist;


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
    @InjectView(R.id.btn_submit)
    Button   btn_submit;

    /**
     * Each adapter wraps the list object created alongside it, so adding to that list and calling
     * notifyDataSetChanged redraws the matching ListView.
     */
    private CouponListAdapter  couponHongbaoListAdapter;
    private CouponListAdapter  couponYouhuijuanListAdapter;
    private List<Coupon>       coupons_Haobao;
    private List<Coupon>       coupons_Youhuijuan;
    private GetCouponListByCommodity mGetCouponListByCommodity;

    //保存两种类型的优惠券
    private Coupon[] mCouponChoosen = new Coupon[2];

    /**
     * Becomes true on any coupon selection or on choosing no coupon, and nothing here sets it back
     * to false.
     */
    private boolean isSubmitEnable    = false;//是否允许提交
    private boolean isNotUseCounpon = false; //是否选择的为不使用优惠券
    private Handler uiHandler;

    /**
     * initDatas must run before initViews, because the adapters it creates are attached there.
     * initHandlers must run before initAsyncDatas, because the failure callback posts to
     * uiHandler.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_choose_coupon);
        changeBarTheme(1);
        setTitle("选择优惠券");
        initDatas();
        initViews();
        initHandlers();
        initAsyncDatas();


    }

    /**
     * The loading bar shown here is hidden by either callback in initAsyncDatas. AppID and
     * ClientLanType are turned into strings by concatenation with "".
     */
    protected void initDatas() {
        showLoadingBar();
        coupons_Haobao      = new ArrayList<>();
        coupons_Youhuijuan  = new ArrayList<>();
        couponHongbaoListAdapter = new CouponListAdapter(this, coupons_Haobao,R.layout.item_list_coupon);
        couponYouhuijuanListAdapter = new CouponListAdapter(this, coupons_Youhuijuan, R.layout.item_list_coupon);
        UserInfoModel mUserinfo = GlobalContext.getInstance().getUserinfo();
        p_iUserID = mUserinfo.getUserID();
        p_strPwd = mUserinfo.getStrAPPPwd();
        AppDataHelper mAppDataHelper = AppDataHelper.getAppDataHelper(ChooseCouponActivityV2.this);
        AppID = mAppDataHelper.getAppID() + "";
        AppName = mAppDataHelper.getAppName();
        ClientLanType = mAppDataHelper.getClientLanType() + "";

        p_Commoditylist = getIntent().getStringExtra("p_Commoditylist");
        fremdnessCouponList = getIntent().getStringExtra("fremdnessCouponList");
        cashCouponList = getIntent().getStringExtra("cashCouponList");
        bybCouponList = getIntent().getStringExtra("bybCouponList");
    }

    protected void initViews() {
        lvHongbao.setAdapter(couponHongbaoListAdapter);
        lvYouhuijuan.setAdapter(couponYouhuijuanListAdapter);


        tvSelectorNoYouhuima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doNotUseCounpon();
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSummitCoupon();
            }
        });
        // Opens a dialog with a single text field. Non-empty text is sent as a redeem code; empty
        // text only shows a format-error toast, and the cancel button adds no action of its own.
        tvAddYouhuima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final EditText etCoupon = new EditText(ChooseCouponActivityV2.this);
                etCoupon.setFocusable(true);

                AlertDialog.Builder builder = new AlertDialog.Builder(ChooseCouponActivityV2.this);
                builder.setTitle("请输入兑换码")
                    .setView(etCoupon)
                        .setPositiveButton("兑换", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (etCoupon.getText().length() > 0) {
                                    String couponCode = etCoupon.getText().toString();
                                    doRequestNewCoupon(couponCode);
                                } else {
                                    T.showShort(ChooseCouponActivityV2.this, "格式错误");
                                }

                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                builder.show();



            }
        });

    }



    /**
     * Sends the code together with the same user, app and coupon-list context as the list request.
     * The success callback then places the new coupon by its gift type.
     */
    private void doRequestNewCoupon(String couponCode) {
        ReceiveCouponCode receiveCouponCode = new ReceiveCouponCode();
        receiveCouponCode.send(
                p_Commoditylist,
                couponCode,
                fremdnessCouponList,
                bybCouponList,
                cashCouponList,
                p_iUserID,
                p_strPwd,
                p_AddressNumber,
                AppID,
                AppName,
                ClientLanType,
                new ReceiveCouponCode.Callback() {
                    @Override
                    public void onSuccess(Coupon couponAdding) {
                        // Types 6 and 8 fall through to one branch: the coupon joins the general
                        // list and is selected at once into slot 0. Type 7 is only appended to the
                        // red-envelope list without being selected. Any other type is ignored. For
                        // example, a code returning type 8 shows up checked in lvYouhuijuan and
                        // enables submit.
                        switch (couponAdding.getGift().getGiftType()) {
                            case 6:
                                //通用优惠券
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
                        }
                    }

                    @Override
                    public void onFail(String couponReturnDes) {
                        T.showShort(ChooseCouponActivityV2.this, couponReturnDes);
                    }
                }
        );

    }

    /**
     * The handler is created on the thread running onCreate, so the network error view is shown
     * from that thread even when the failure is reported elsewhere.
     */
    protected void initHandlers() {
        uiHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // 201: loading the coupon list failed
                    case 201:
                        // Clicking the error view shows the loading bar again and repeats the
                        // whole list request.
                        showNetErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showLoadingBar();
                                initAsyncDatas();
                            }
                        });
                        break;
                }
            }
        };
    }

    protected void initAsyncDatas() {

        // getInstance returns a shared request object, which onDestroy later cancels for this
        // activity.
        mGetCouponListByCommodity  = GetCouponListByCommodity.getInstance();
        mGetCouponListByCommodity.send(
                p_Commoditylist,
                fremdnessCouponList,
                bybCouponList,
                cashCouponList,
                p_iUserID,
                p_strPwd,
                p_AddressNumber,
                AppID,
                AppName,
                ClientLanType,
                new GetCouponListByCommodity.Callback() {
                    @Override
                    public void onSuccess(List<Coupon> fremdnessCoupons, List<Coupon> cashCoupons, List<Coupon> bybCoupons) {

                        // Each section title is hidden when its list is null or empty. cashCoupons
                        // feed the red-envelope section and bybCoupons the general section.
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
                        // The results are appended with addAll rather than replacing the lists, so
                        // coupons already present stay in place.
                        if (cashCoupons != null) {
                            coupons_Haobao.addAll(cashCoupons);
                        }
                        if (bybCoupons != null) {
                            coupons_Youhuijuan.addAll(bybCoupons);
                        }
                        couponHongbaoListAdapter.notifyDataSetChanged();
                        couponYouhuijuanListAdapter.notifyDataSetChanged();
                        hideLoadingBar();
                    }

                    @Override
                    public void onFail(String msg) {
                        // Posts message 201 so the error view is set up through uiHandler.
                        uiHandler.sendEmptyMessage(201);
                        hideLoadingBar();
                    }
                }
        );


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the list request registered for this activity before the handler's pending
        // callbacks are removed.
        mGetCouponListByCommodity.cancel(this);
        uiHandler.removeCallbacksAndMessages(this);
    }

    /**
     * Entry point for row clicks forwarded by CouponListAdapter.
     */
    public void onClickCoupon(Coupon couponClicked) {
        doChooseTheTwoKindOfCoupon(couponClicked);
    }

    /**
     * Keeps one selection per category independently. Only the list for the clicked coupon's type
     * is re-flagged, by equals, and the other category's choice is kept. For example, if general
     * coupon A is chosen and red-envelope coupon B is clicked, slot 0 stays A and slot 1 becomes
     * B. For a type other than 6, 7 or 8, no list changes, but submit is still enabled.
     */
    private void doChooseTheTwoKindOfCoupon(Coupon couponClicked) {
        isNotUseCounpon = false;
        isSubmitEnable = true;
        switch (couponClicked.getGift().getGiftType()) {
            case 6:
                //通用优惠券
            case 8:
                //兑换码被我放在优惠券里
                for (Coupon coupon : coupons_Youhuijuan) {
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

        }
        // Both adapters are refreshed, and the no-coupon option is drawn unchecked, because a
        // coupon selection cancels that option.
        couponHongbaoListAdapter.notifyDataSetChanged();
        couponYouhuijuanListAdapter.notifyDataSetChanged();
        Drawable weixuanzhongDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.cart_weixuanzhong_2x, getTheme());
        weixuanzhongDrawable.setBounds(0, 0, weixuanzhongDrawable.getIntrinsicWidth(), weixuanzhongDrawable.getIntrinsicHeight());
        tvSelectorNoYouhuima.setCompoundDrawables(weixuanzhongDrawable, null, null, null);
    }

    /**
     * Unlike doChooseTheTwoKindOfCoupon, this clears the flags in both lists so that only one
     * coupon across both is selected. It always stores the coupon in slot 0 whatever its type.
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
     * Clears both slots and every selection flag, then draws the no-coupon option checked. Submit
     * is still enabled, so an empty choice can be returned.
     */
    public void doNotUseCounpon() {

        mCouponChoosen[0] = mCouponChoosen[1] = null;
        isNotUseCounpon = true;
        isSubmitEnable = true;
        // lastTime exists only to log how many milliseconds this method takes.
        long lastTime = System.currentTimeMillis();
        for (Coupon coupon : coupons_Haobao) {
            coupon.setIsSelected(false);
        }
        for (Coupon coupon : coupons_Youhuijuan) {
            coupon.setIsSelected(false);
        }
        Drawable xuanzhongDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.cart_xuanzhong_2x, getTheme());
        xuanzhongDrawable.setBounds(0, 0, xuanzhongDrawable.getIntrinsicWidth(), xuanzhongDrawable.getIntrinsicHeight());
        tvSelectorNoYouhuima.setCompoundDrawables(xuanzhongDrawable, null, null, null);
        couponHongbaoListAdapter.notifyDataSetChanged();
        couponYouhuijuanListAdapter.notifyDataSetChanged();
        LogUtils.d("" + ( System.currentTimeMillis() - lastTime ));

    }

    /**
     * Both slots are always sent. An empty slot is passed to fastjson as null, and the activity
     * finishes with result code 202.
     */
    public void doSummitCoupon() {
        if (isSubmitEnable) {
            Intent data = new Intent();
            data.putExtra("coupon_choosen_public", JSON.toJSONString(mCouponChoosen[0]));
            data.putExtra("coupon_choosen_hongbao", JSON.toJSONString(mCouponChoosen[1]));
            setResult(202, data);
            ChooseCouponActivityV2.this.finish();
        } else {
            T.showShort(ChooseCouponActivityV2.this, "请选择其中一项");
        }


    }
}
