/*
 * Shows the details of one of the user's coupons. onCreate reads the gift id, use state, code and
 * password from the intent extras and starts a GetUserQuanDetail request. When it succeeds,
 * setData stores the QuanModel and fills the image, text and, for type 1 coupons, the code and
 * password rows, then sets the use button's label and enabled state. goToUse acts only once that
 * model is stored and finishes the screen after routing the user.
 */
package com.miremex.usercenter.quan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.AppMetaData;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.common.util.nfts.net.impl.GetUserQuanDetail;
import com.miremex.common.util.nfts.net.inter.OnBeanDataListener;
import com.miremex.library.model.QuanModel;

/**
 * 优惠券Detail
 */
public class UserQuanDetailActivity extends BackBnBaseActivityV2{

/**
 * Extra keys a caller uses when starting this screen; onCreate reads each one with a default
 * value.
 */
public static final String GIFTIDKEY ="giftID";
public static final String ISUSEKEY ="isUse";
public static final String COUPONCODEKEY ="CouponCode";
public static final String COUPONPWDKEY ="CouponPwd";

@InjectView(R.id.quanimage_iv_userquandetail)
ImageView quanImage_iv;
@InjectView(R.id.content_userquandetail)
TextView content_tv;
    @InjectView(R.id.couponcode_layout_userquandetail)
    LinearLayout couponCodeLayout;
    @InjectView(R.id.couponcode_tv_userquandetail)
    TextView couponCode_tv;
    @InjectView(R.id.couponpwd_layout_userquandetail)
    LinearLayout couponPwdLayout;
    @InjectView(R.id.couponpwd_tv_userquandetail)
    TextView couponPwd_tv;
    @InjectView(R.id.usequan_bn_userquandetail)
Button useQuan_bn;

    private GetUserQuanDetail getUserQuanDetail;
    private String giftID,CouponCode,CouponPwd;
    /**
     * Use state from the extras: only 2 leaves the use button active, and any other value shows it
     * as used and disabled.
     */
    private int isUse;
    private AppMetaData appMetaData;
    private QuanModel quanModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_userquandetail);
        changeBarTheme(1);
        ButterKnife.inject(this);
        // getExtras is read without a null check, so the starting intent must carry extras. The
        // defaults are gift id "0", isUse 0, and an empty code and password.
        Bundle bundle = getIntent().getExtras();
        giftID = bundle.getString(GIFTIDKEY, "0");
        isUse = bundle.getInt(ISUSEKEY, 0);
        CouponCode =bundle.getString(COUPONCODEKEY, "");
        CouponPwd = bundle.getString(COUPONPWDKEY, "");
        appMetaData = AppMetaData.getAppMetaData(this);
        setTitle("优惠券说明");
        initData();
        // The loading bar is hidden by the request's onComplete callback.
        showLoadingBar();
    }

    private void initData(){
        getUserQuanDetail = new GetUserQuanDetail(this, new OnBeanDataListener<QuanModel>() {
            @Override
            public void onSuccess(QuanModel quanModel) {
                setData(quanModel);
            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onTimeout() {
                showNetErrorView();
            }

            @Override
            public void onMessage(String message) {

            }

            @Override
            public void onComplete() {
                hideLoadingBar();
            }
        });
        getUserQuanDetail.getData(giftID, "", 0);
    }

    void setData(QuanModel quanModel){
        this.quanModel = quanModel;
        setTitle(quanModel.getGiftName());
        if (TextUtils.isEmpty(quanModel.getGiftImage())){
            quanImage_iv.setVisibility(View.GONE);
        }
        ImageLoader.getImageLoader(this).loadImage(quanModel.getGiftImage(),quanImage_iv);
        content_tv.setText(quanModel.getGiftContent());

        // The code and password rows become visible only for gift type 1, and each one only when
        // its value from the extras is non-empty.
        if (quanModel.getGiftType()==1){
            if (!TextUtils.isEmpty(CouponCode)) {
                couponCodeLayout.setVisibility(View.VISIBLE);
                couponCode_tv.setText(CouponCode);
            }
            if (!TextUtils.isEmpty(CouponPwd)){
                couponPwdLayout.setVisibility(View.VISIBLE);
                couponPwd_tv.setText(CouponPwd);
            }
        }

        if (isUse == 2)
            useQuan_bn.setText("去使用");
        else {
            useQuan_bn.setText("已使用");
            useQuan_bn.setEnabled(false);
            useQuan_bn.setAlpha(0.7f);
        }

        // The expiry check runs last, so status 3 overrides either label; for example, isUse 2
        // with status 3 ends up disabled with the expired text.
        if (quanModel.getGiftStatus()==3){
            useQuan_bn.setText("已过期");
            useQuan_bn.setEnabled(false);
            useQuan_bn.setAlpha(0.7f);
        }
    }
    /**
     * Copies the code taken from the intent extras, not from the model, and toasts a confirmation;
     * copyCouponPwd does the same for the password.
     */
    public void copyCouponCode(View view){
        UIHelper.copyString(this, CouponCode, "券码复制成功！");
    }
    public void copyCouponPwd(View view){
        UIHelper.copyString(this, CouponPwd, "密码复制成功！");
    }
    @OnClick(R.id.usequan_bn_userquandetail)
    public void goToUse(View view){
        // Until the detail request succeeds no model is stored, so taps do nothing.
        if (quanModel == null)
            return;
        //类型1的券跳转到商城页面，其它券跳转到首页对应页面
        if (quanModel.getGiftType()==1 || appMetaData.canUseQuan()){
            if (quanModel.getGiftType()==1)
                UIHelper.gotoView("http://go.coupon-mall.example/mall/"+quanModel.getMallUrl()+"/","使用优惠券",this);
            else
                UIHelper.gotoHomeView(this, 29);
        }
        else
            UIHelper.showMallViewActivity(this, appMetaData.miremexDownLoadUrl(), "");
        finish();
    }
    @Override
    public void clickNetErrorBn(){
        super.clickNetErrorBn();
        // Repeats the request from initData and shows the loading bar again; onComplete hides it.
        getUserQuanDetail.getData(giftID, "", 0);
        showLoadingBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // getUserQuanDetail is set by initData during onCreate, so it is non-null here.
        getUserQuanDetail.closeListener();
    }
}
