/*
 * Register screen that either creates a new account or, when launched with a code extra, finishes
 * the profile of the given mobile number by adding a nickname and password. Input text comes from
 * the seven bound views, and a UserRegisterPresenter does the register and code requests and calls
 * back into this class through the view interface. Getting a code takes two steps:
 * GetPhoneValidCodeNetData first fetches an image captcha for the typed number, then the captcha
 * entered in the dialog goes to the presenter, which requests the code. Text watchers keep the
 * get-code and submit buttons enabled only while their inputs are filled.
 */
package com.miremex.usercenter.register;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.usercenter.AppResultBean;
import com.miremex.common.inter.OnImageCaptchaDialogClick;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.impl.GetPhoneValidCodeNetData;
import com.miremex.common.util.nfts.net.inter.OnBeanDataListener;
import com.miremex.library.DebugUtil;
import com.miremex.usercenter.login.ImageCaptchaDialog;
import com.miremex.widget.EditText.EditTextForPassword;
import com.miremex.widget.EditText.EditTextWithClearBn;
import com.miremex.widget.EditText.TextWatcher;
import com.miremex.widget.button.GetCodeButton;

public class UserRegisterActivity extends BackBnBaseActivityV2 implements IUserRegisterUserView, TextWatcher {

    /**
     * Intent extra keys read in onCreate; a non-empty CODEKEY value switches the screen into
     * nickname-completion mode.
     */
    public static final String MOBLIENUMKEY = "moblieNum";
    public static final String CODEKEY = "code";
    @InjectView(R.id.mobile_et_userregister)
    EditTextWithClearBn mobile_et;
    @InjectView(R.id.code_et_userregister)
    EditTextWithClearBn code_et;
    @InjectView(R.id.getcode_bn_userregister)
    GetCodeButton getCodeButton;
    @InjectView(R.id.nickname_et_userregister)
    EditTextWithClearBn nickname_et;
    @InjectView(R.id.password_et_userregister)
    EditTextForPassword password_et;
    @InjectView(R.id.submit_bn_userregister)
    Button submit_bn;
    @InjectView(R.id.title_tv_userregister)
    TextView barTitle_tv;
    private UserRegisterPresenter userRegisterPresenter;
    /**
     * Chooses both the code type sent with the captcha and which presenter call the submit button
     * makes.
     */
    private boolean isNickNameComplete;//标识是否需要完善昵称
    private String moblieNumStr;
    private String codeStr;
    private GetPhoneValidCodeNetData getPhoneValidCodeNetData;
    /**
     * Kept so the presenter callbacks can close, refresh or reset the captcha dialog; it stays
     * null until the first captcha fetch succeeds.
     */
    private ImageCaptchaDialog imageCaptchaDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_userregister);
        // Must run after setContentLayout so the views exist, and before the presenter and
        // listeners touch them.
        ButterKnife.inject(this);
        userRegisterPresenter = new UserRegisterPresenter(this, this);
        getPhoneValidCodeNetData = new GetPhoneValidCodeNetData(this);

        changeBarTheme(1);
        getTopBar_layout().setVisibility(View.GONE);
        moblieNumStr = getIntent().getStringExtra(MOBLIENUMKEY);
        codeStr = getIntent().getStringExtra(CODEKEY);
        // A prefilled number enables the get-code button here, because the text watchers are only
        // added later in setListener and setText fires none of them.
        if (!TextUtils.isEmpty(moblieNumStr)) {
            mobile_et.setText(moblieNumStr);
            getCodeButton.setGetCodeButtonEnabled(true);
        }
        // With a passed code the number is locked, the code is prefilled, and submit calls
        // nickNameComplete instead of mobileRegister.
        if (!TextUtils.isEmpty(codeStr)) {
            mobile_et.setEditable(false);
            code_et.setText(codeStr);
            barTitle_tv.setText("完善资料");
            isNickNameComplete = true;
        } else
            barTitle_tv.setText(getResources().getString(R.string.register));
        setListener();

    }

    private void setListener() {
        // Starts the captcha fetch for the current number; the progress dialog shown here is
        // dismissed in onComplete below.
        getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPhoneValidCodeNetData.getData(getMobileNum());
                showPGDialog("");
            }
        });
        getPhoneValidCodeNetData.setOnBeanDataListener(new OnBeanDataListener<AppResultBean>() {
            @Override
            public void onSuccess(AppResultBean appResultBean) {
                // Result code 0 shows the captcha dialog with the returned image URL; any other
                // code shows the server's description instead.
                if (appResultBean.getiResultCode() == 0) {
                    imageCaptchaDialog = UIHelper.showImageCaptchaDialog(UserRegisterActivity.this,
                            getMobileNum(), appResultBean.getStrPhoneValidUrl(), new OnImageCaptchaDialogClick() {
                                @Override
                                public void onConfirmClick(String captcha) {
                                    DebugUtil.i(captcha);
                                    // The typed captcha is forwarded with code type 2 in
                                    // completion mode and 1 otherwise; the dialog stays open until
                                    // the presenter reports the result.
                                    if (isNickNameComplete)
                                        userRegisterPresenter.requestCode(captcha,2);//完善昵称
                                    else
                                        userRegisterPresenter.requestCode(captcha,1);//注册
                                }
                            });
                } else {
                    UIHelper.showToastAtCenter(mActivity, appResultBean.getStrResultDescription());
                }
            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onTimeout() {
                // A timeout shows a network error toast and leaves the get-code button as it was.
                UIHelper.showNetErrorToast(mActivity);
            }

            @Override
            public void onMessage(String message) {

            }

            @Override
            public void onComplete() {
                dismissPGDialog();
            }
        });
        submit_bn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The progress dialog shown here is closed by RegisterSuccess, RegisterTimeOut or
                // showAlert, the three outcomes the presenter reports.
                showPGDialog("正在提交...");
                if (isNickNameComplete)
                    userRegisterPresenter.nickNameComplete();
                else
                    userRegisterPresenter.mobileRegister();
            }
        });
        // All four inputs share this class as their watcher, and onTextChanged tells them apart by
        // view id.
        mobile_et.addTextChangedListener(this);
        mobile_et.setInputType(InputType.TYPE_CLASS_PHONE);
        code_et.addTextChangedListener(this);
        code_et.setInputType(InputType.TYPE_CLASS_NUMBER);
        nickname_et.addTextChangedListener(this);
        password_et.addTextChangedListener(this);
    }

    public void showAgreement(View view) {
        // Opens the user agreement page in the in-app web view.
        UIHelper.showWebView(this, "用户协议", "http://m.shop.example/ShopMobile/ServiceAgreement.html");

    }

    @Override
    public String getPassword() {
        return password_et.getText().toString();
    }

    @Override
    public String getMobileNum() {
        return mobile_et.getText().toString();
    }

    @Override
    public String getCode() {
        return code_et.getText().toString();
    }

    @Override
    public String getNickname() {
        return nickname_et.getText().toString();
    }

    @Override
    public void ShowLoadingBar() {
        showPGDialog("正在提交...");
    }

    @Override
    public void HideLoadingBar() {
        dismissPGDialog();
    }

    @Override
    public void RegisterSuccess() {
        dismissPGDialog();
        // Returns RESULT_OK to the starting activity and marks the stored user as newly registered
        // before closing.
        setResult(RESULT_OK);
        UIHelper.showToastAtCenter(this,"注册成功！即将自动登录");
        userDataUtil.setIsNewRegist(true);
        finish();
    }

    @Override
    public void RegisterTimeOut() {
        showToast(R.string.wangluobugeili);
        dismissPGDialog();
    }

    @Override
    public void MobileNumVaildFaild() {
        UIHelper.showToastAtCenter(this, "请输入正确的手机号码");
    }

    @Override
    public void RequestCodeStart() {
        // busy, beginCountDown and changeToRetry move the get-code button through its states as
        // the presenter reports progress.
        getCodeButton.busy();
    }

    @Override
    public void RequestCodeSuccess() {
        getCodeButton.beginCountDown();
        // On success the captcha dialog closes; on failure it loads a fresh captcha, and on
        // timeout it is only reset for another send, while the button switches to retry in both of
        // those cases.
        if (imageCaptchaDialog != null)
            imageCaptchaDialog.dismissAllowingStateLoss();
    }

    @Override
    public void RequestCodeFaild() {
        if (imageCaptchaDialog != null)
            imageCaptchaDialog.refreshCaptCha();
        getCodeButton.changeToRetry();
    }

    @Override
    public void RequestCodeTimeOut() {
        if (imageCaptchaDialog != null)
            imageCaptchaDialog.finishSend();
        getCodeButton.changeToRetry();
    }

    @Override
    public void onTextChanged(View view, CharSequence charSequence, int start, int before, int count) {


        // Example: clearing the mobile field disables the get-code button and, by falling through
        // to the check below, also the submit button; changes from any other view return early.
        switch (view.getId()) {
            case R.id.mobile_et_userregister:
                if (mobile_et.isEmpty())
                    getCodeButton.setGetCodeButtonEnabled(false);
                else
                    getCodeButton.setGetCodeButtonEnabled(true);
                break;
            case R.id.code_et_userregister:
            case R.id.nickname_et_userregister:
            case R.id.password_et_userregister:

                break;
            default:
                return;
        }
        // Submit is enabled only when all four fields are non-empty, e.g. a filled number, code
        // and password with an empty nickname keep it disabled.
        if (mobile_et.isEmpty() || code_et.isEmpty() || nickname_et.isEmpty() || password_et.isEmpty())
            submit_bn.setEnabled(false);
        else
            submit_bn.setEnabled(true);
    }

    public void close(View view) {
        finish();
    }

    @Override
    public void showAlert(String title, String msg) {
        // Dismisses the progress dialog first because a failed registration reported by the
        // presenter ends here.
        dismissPGDialog();
        UIHelper.showAlertDialogSingleBtn(this, title, msg, "确定");
    }

    @Override
    public void showToast(String msg) {
        UIHelper.showToastAtCenter(this, msg);
    }

    @Override
    public void showToast(int msgRes) {
        UIHelper.showToastAtCenter(this, getResources().getString(msgRes));
    }
}
