/*
 * Screen for binding a coupon code to the logged-in user. onCreate prefills the code field from
 * the optional "Data" extra, then wires the cancel and submit buttons. Submit sends the bind
 * request only when the user is logged in and the code is non-empty, with this activity as the
 * listener. A true result toasts success, opens the user's coupon list and closes this screen; a
 * false result toasts the server's description. onComplete dismisses the progress dialog. The
 * cancel button, the bar's left button and the back key all go through clickBack.
 */
package com.miremex.usercenter.quan;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.miremex.R;
import com.miremex.common.MainActivity;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.coupon.CouponReturnBean;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.inter.OnBeanDataListener;
import com.miremex.library.AppManager;

/**
 * 绑定优惠券
 */
public class BindQuanActivity extends BackBnBaseActivityV2 implements OnBeanDataListener<CouponReturnBean>{

    @InjectView(R.id.quanma_et_bindquan)
    EditText quanma_et;
    @InjectView(R.id.cancel_bn_bindquan)
    Button cancel_bn;
    @InjectView(R.id.submit_bn_bindquan)
    Button submit_bn;
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_bindquan);
        // Injection must follow setContentLayout so the three view fields exist; setListener and
        // the prefill both depend on them being non-null.
        ButterKnife.inject(this);
        changeBarTheme(1);
        setTitle("绑定优惠券");
        String miquanJson = getIntent().getStringExtra("Data");
        // The extra is a JSON object and only its Passcode string is used, e.g.
        // {"Passcode":"ABC123"} puts ABC123 in the field. With no extra the field starts empty.
        if (!TextUtils.isEmpty(miquanJson)) {
            JSONObject jsonObject = JSON.parseObject(miquanJson);
            quanma_et.setText(jsonObject.getString("Passcode"));

        }
        setListener();
    }

    /**
     * Closing this screen with no MainActivity alive would leave no main screen behind, so the
     * splash screen is started first in that case.
     */
    private void clickBack(){
        AppManager appManager = AppManager.getAppManager();
        if(!appManager.isActivityExist(MainActivity.class)){
            UIHelper.showSplashActivity(this);
            this.finish();
        }
        else
            this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        if ( keyCode == KeyEvent.KEYCODE_BACK ) {
            clickBack();
        }
        return false;
    }

    @Override
    public void clickLeftbn(){
        super.clickLeftbn();
        clickBack();
    }

    private void setListener(){
        cancel_bn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickBack();
            }
        });
        submit_bn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doBindQuan();
            }
        });
    }
    private void doBindQuan(){
        String code = quanma_et.getText().toString();
        // When not logged in, the login screen opens and the typed code stays in the field, so
        // onActivityResult can retry the bind later.
        if(userDataUtil.isLogin()) {
            if(TextUtils.isEmpty(code)){
                UIHelper.showToast(this,"请输入优惠券号码");
            }
            else {
                // The dialog opened here is closed only by the onComplete callback of the bind
                // request.
                showPGDialog("");
                appDataHelper.bindQuan(code, this);
            }
        }
        else {
            UIHelper.showLoginActivity(this);//Login
            UIHelper.showToast(getApplicationContext(), "登录后才能绑定哦");
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, for example backing out of another screen, returns before the
        // request code is checked.
        if (resultCode == RESULT_CANCELED) {
            return;
        }

        switch (requestCode) {
            case 20:
                // Request code 20 with RESULT_OK runs doBindQuan again, which checks login and the
                // input once more before sending.
                if (resultCode == RESULT_OK) {
                    doBindQuan();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onSuccess(CouponReturnBean couponReturnBean) {
        // The server's answer carries a success flag plus a description, and the description is
        // shown as the failure message.
        if(couponReturnBean.isCouponReturnResult()) {
            UIHelper.showToast(getApplicationContext(), "绑定成功！");
            UIHelper.showUserQuanActivity(this);
            finish();
        }else {
            UIHelper.showToast(this,couponReturnBean.getCouponReturnDes());
        }
    }

    @Override
    public void onEmpty() {
        UIHelper.showToast(this, R.string.wangluobugeili);
    }

    @Override
    public void onTimeout() {
        UIHelper.showToast(this, R.string.wangluobugeili);
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onComplete() {
        dismissPGDialog();
    }
}
