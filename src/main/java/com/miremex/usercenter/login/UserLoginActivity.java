/*
 * Runs the login screen: the user switches between two input panes of a ViewSwitcher and signs in
 * with a phone number plus verification code, an account plus password, or a third-party platform
 * through the Umeng social SDK, with the work handed to UserLoginPresenter. The activity serves as
 * that presenter's view: its getters expose the trimmed inputs and the chosen platform, and
 * callbacks such as RequestCodeSuccess or LoginSuccess update buttons and dialogs. Requesting a
 * code first goes through GetPhoneValidCodeNetData, whose result opens an image captcha dialog;
 * the text the user confirms there is passed to the presenter. LoginSuccess, after any reward
 * dialog, ends in setResultAndFinish, which returns RESULT_OK with the launching intent.
 */
package com.miremex.usercenter.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.usercenter.AppResultBean;
import com.miremex.common.inter.OnImageCaptchaDialogClick;
import com.miremex.common.util.FirstTimeUtil;
import com.miremex.common.util.SystemUtils;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UIHelper.OnAlertDialogClickListener;
import com.miremex.common.util.nfts.AppMetaData;
import com.miremex.common.util.nfts.KefuUtils;
import com.miremex.common.util.nfts.net.impl.GetPhoneValidCodeNetData;
import com.miremex.common.util.nfts.net.inter.OnBeanDataListener;
import com.miremex.library.DebugUtil;
import com.miremex.widget.EditText.EditTextWithClearBn;
import com.miremex.widget.EditText.TextWatcher;
import com.miremex.widget.button.GetCodeButton;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;

/**
 * 用户登录：手机验证码登录、账号密码登录及第三方登录
 * 
 */
public class UserLoginActivity extends BackBnBaseActivityV2 implements IUserLoginUserView, TextWatcher, OnClickListener {

    @InjectView(R.id.getcode_bn_userlogin)
    GetCodeButton getCodeButton;
    @InjectView(R.id.mobile_et_userlogin)
    EditTextWithClearBn mobile_et;
    @InjectView(R.id.multiaccount_et_userlogin)
    EditTextWithClearBn multiAccount_et;
    @InjectView(R.id.password_et_userlogin)
    EditTextWithClearBn password_et;
    @InjectView(R.id.zhijielogin_bn_userlogin)
    Button zhijielogin_bn;
    @InjectView(R.id.zhanghaologin_bn_userlogin)
    Button zhanghaologin_bn;

    @InjectView(R.id.code_et_userlogin)
    EditTextWithClearBn code_et;

    @InjectView(R.id.edittext_viewswitcher_userlogin)
    ViewSwitcher viewSwitcher;
    @InjectView(R.id.zhijiedenglu_layout_userlogin)
    LinearLayout zhijiezhifu_layout;

    @InjectView(R.id.zhijiedenglu_tv_userlogin)
    TextView zhijiedenglu_tv;

    @InjectView(R.id.zhijiedenglu_underline_iv_userlogin)
    ImageView zhijiedenglu_underline_iv;

    @InjectView(R.id.zhanghaodenglu_layout_userlogin)
    LinearLayout zhanghaodenglu_layout;

    @InjectView(R.id.zhanghaodenglu_tv_userlogin)
    TextView zhanghaodenglu_tv;

    @InjectView(R.id.zhanghaodenglu_underline_iv_userlogin)
    ImageView zhanghaodenglu_underline_iv;
    @InjectView(R.id.weixin_ivbn_userlogin)
    ImageView weixin_ivbn;
    @InjectView(R.id.qq_ivbn_userlogin)
    ImageView qq_ivbn;
    @InjectView(R.id.weibo_ivbn_userlogin)
    ImageView weibo_ivbn;

    @InjectView(R.id.forget_tvbn_userlogin)
    TextView forget_tvbn;

    @InjectView(R.id.register_tvbn_userlogin)
    TextView register_tvbn;
    /**
     * Social service obtained for the "com.umeng.login" descriptor in onCreate; getSocialService
     * returns it, and onActivityResult asks its config for the SSO handler of a returned request
     * code.
     */
    private UMSocialService mController;
    /**
     * Platform and type string set by the last platform tap in onClick; both stay null until a
     * platform icon is tapped, and getShare_Media and getLoginType return them as they are.
     */
    private SHARE_MEDIA share_media;
    private String loginType;

    private UserLoginPresenter mUserLoginPresenter;

    /**
     * Captcha dialog from the last successful code request; it is null until then, so the
     * RequestCode callbacks check for null before using it.
     */
    private ImageCaptchaDialog imageCaptchaDialog;
    private GetPhoneValidCodeNetData getPhoneValidCodeNetData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.inject, because the injector's
        // findRequiredView fails on any id it cannot find.
        setContentLayout(R.layout.activity_userlogin);
        getTopBar_layout().setVisibility(View.GONE);
        changeBarTheme(1);

        ButterKnife.inject(this);

        // Launch extras; a missing isShowRedBagTips defaults to false, and in that case
        // LoginSuccess skips the coupon tip dialog.
        isShowRedBagTips = getIntent().getBooleanExtra("isShowRedBagTips", false);
        redirectUrl = getIntent().getStringExtra("REDIRECTURL");

        appMetaData = AppMetaData.getAppMetaData(this);

        mUserLoginPresenter = new UserLoginPresenter(this, this);

        getPhoneValidCodeNetData = new GetPhoneValidCodeNetData(this);

        // setListener calls setOnBeanDataListener on getPhoneValidCodeNetData, so that object and
        // the presenter are built first.
        initData();
        // In a child app the WEIXIN icon is hidden; setListener still attaches its click listener,
        // but a hidden view receives no taps.
        if (appMetaData.isChildApp()) {
            weixin_ivbn.setVisibility(View.GONE);
        }
        setListener();
        // Builds the shared social service, then registers the QQ and WEIXIN SSO handlers using
        // credentials read from AppMetaData; no handler for the weibo icon is registered here.
        mController = UMServiceFactory.getUMSocialService("com.umeng.login");
        // 添加QQ支持, 并且设置QQ分享内容的target url
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(this, appMetaData.qq_AppKey(), appMetaData.qq_AppSecret());
        qqSsoHandler.setTargetUrl("http://www.shop.example");
        qqSsoHandler.addToSocialSDK();
        // 添加微信支持
        UMWXHandler wxHandler = new UMWXHandler(this, appMetaData.weixin_AppID(), appMetaData.weixin_AppSecret());
        wxHandler.addToSocialSDK();

        // The login check runs last, after the SDK handlers are registered; a user who is already
        // signed in gets a toast, and the activity closes at once with RESULT_OK.
        if (userDataUtil.isLogin()) {
            UIHelper.showToast(mActivity, "已登录");
            setResultAndFinish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private AppMetaData appMetaData;

    /**
     * 初始化数据
     */
    private void initData() {

        // Prefills both panes from the stored user data; the code button is enabled directly,
        // because a saved number means the mobile field is not empty.
        String mobile = userDataUtil.getMobile();
        String account = userDataUtil.getUserName();

        if (!TextUtils.isEmpty(mobile)) {
            mobile_et.setText(mobile);
            getCodeButton.setGetCodeButtonEnabled(true);
        }

        if (!TextUtils.isEmpty(account)) {
            multiAccount_et.setText(account);
        }

    }

    /**
     * 设置监听事件
     */
    private void setListener() {

        getCodeButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sends the trimmed number as typed, with no format check here; the progress
                // dialog shown next is closed in the listener's onComplete.
                getPhoneValidCodeNetData.getData(getMobileNum());

                showPGDialog("");
            }
        });

        getPhoneValidCodeNetData.setOnBeanDataListener(new OnBeanDataListener<AppResultBean>() {

            @Override
            public void onTimeout() {
                UIHelper.showNetErrorToast(mActivity);
            }

            @Override
            public void onSuccess(AppResultBean data) {
                // A result code of 0 opens the image captcha dialog with the returned captcha URL,
                // and the confirmed text goes to the presenter's requestCode, whose outcome
                // returns through the RequestCode callbacks. Any other code shows the server's
                // description in a centred toast.
                if (data.getiResultCode() == 0) {
                    imageCaptchaDialog = UIHelper.showImageCaptchaDialog(UserLoginActivity.this, getMobileNum(),
                            data.getStrPhoneValidUrl(), new OnImageCaptchaDialogClick() {

                                @Override
                                public void onConfirmClick(String code) {

                                    DebugUtil.i(code);
                                    mUserLoginPresenter.requestCode(code);
                                }
                            });
                } else {
                    UIHelper.showToastAtCenter(mActivity, data.getStrResultDescription());
                }

            }

            @Override
            public void onMessage(String msg) {

            }

            @Override
            public void onComplete() {

                // Closes the progress dialog that the code button's click opened.
                dismissPGDialog();

            }

            @Override
            public void onEmpty() {

            }
        });

        zhijiezhifu_layout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Acts only when child 0 is not already shown, so repeated taps do not replay the
                // animation. It shows child 0 with the slide_right animations, highlights this tab
                // in barcolor with its underline, dims the other tab and hides the forget-password
                // link.
                if (viewSwitcher.getDisplayedChild() != 0) {
                    viewSwitcher.setInAnimation(AnimationUtils.loadAnimation(UserLoginActivity.this, R.anim.slide_right_in));
                    viewSwitcher.setOutAnimation(AnimationUtils.loadAnimation(UserLoginActivity.this,
                                                                              R.anim.slide_right_out));
                    viewSwitcher.setDisplayedChild(0);
                    zhijiedenglu_tv.setTextColor(getResources().getColor(R.color.barcolor));
                    zhijiedenglu_underline_iv.setVisibility(View.VISIBLE);
                    zhanghaodenglu_tv.setTextColor(getResources().getColor(R.color.textcolor_userlogin_logintype));
                    zhanghaodenglu_underline_iv.setVisibility(View.GONE);

                    forget_tvbn.setVisibility(View.GONE);

                }
            }
        });

        zhanghaodenglu_layout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Mirrors the other tab: it shows child 1 with the slide_left animations, moves
                // the highlight and underline to this tab, and shows the forget-password link,
                // which is visible only with this pane.
                if (viewSwitcher.getDisplayedChild() != 1) {
                    viewSwitcher.setInAnimation(AnimationUtils.loadAnimation(UserLoginActivity.this, R.anim.slide_left_in));
                    viewSwitcher.setOutAnimation(AnimationUtils.loadAnimation(UserLoginActivity.this,
                                                                              R.anim.slide_left_out));
                    viewSwitcher.setDisplayedChild(1);
                    zhijiedenglu_tv.setTextColor(getResources().getColor(R.color.textcolor_userlogin_logintype));
                    zhijiedenglu_underline_iv.setVisibility(View.GONE);

                    zhanghaodenglu_tv.setTextColor(getResources().getColor(R.color.barcolor));
                    zhanghaodenglu_underline_iv.setVisibility(View.VISIBLE);

                    forget_tvbn.setVisibility(View.VISIBLE);
                }

            }
        });

        register_tvbn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                UIHelper.showRegister(UserLoginActivity.this);
            }
        });

        forget_tvbn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.showReSetPassWordActivity(UserLoginActivity.this);

            }
        });

        zhijielogin_bn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mUserLoginPresenter.loginWithMobileNum();
            }
        });
        zhanghaologin_bn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mUserLoginPresenter.loginWithAcount();
            }
        });

        // Every input reports changes to onTextChanged, which enables each pane's login button
        // only when both fields of that pane are non-empty.
        mobile_et.addTextChangedListener(this);
        mobile_et.setInputType(InputType.TYPE_CLASS_PHONE);
        multiAccount_et.addTextChangedListener(this);
        code_et.addTextChangedListener(this);
        code_et.setInputType(InputType.TYPE_CLASS_NUMBER);
        password_et.addTextChangedListener(this);
        // Combining TEXT with the PASSWORD variation masks the typed characters.
        password_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        // All three platform icons share this activity's onClick, which picks the platform by view
        // id.
        weixin_ivbn.setOnClickListener(this);
        weibo_ivbn.setOnClickListener(this);
        qq_ivbn.setOnClickListener(this);

        // Returning false leaves the editor action unhandled, so the keyboard's default action
        // still runs.
        code_et.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                return false;
            }
        });

    }

    /**
     * The getters return trimmed text; for example, " pw1 " is read as "pw1", and input made only
     * of spaces reads as empty.
     */
    @Override
    public String getPassword() {

        return password_et.getText().toString().trim();
    }

    @Override
    public String getMobileNum() {

        return mobile_et.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return code_et.getText().toString().trim();
    }

    @Override
    public String getMulitAccount() {

        return multiAccount_et.getText().toString().trim();
    }

    @Override
    public void AccountVaildFaild() {

    }

    @Override
    public void showAlert(String title, String msg) {
        UIHelper.showAlertDialogSingleBtn(this, title, msg, "确定");

    }

    @Override
    public void showToast(String msg) {
        UIHelper.showToastAtCenter(this, msg);

    }

    @Override
    public void showToast(int msgRes) {
        // Resolves the string resource first, because the toast helper is called here with text.
        UIHelper.showToastAtCenter(this, getResources().getString(msgRes));
    }

    @Override
    public UMSocialService getSocialService() {

        return mController;
    }

    @Override
    public SHARE_MEDIA getShare_Media() {

        return share_media;
    }

    @Override
    public String getLoginType() {

        return loginType;
    }

    /**
     * Uses the same progress dialog as the code request, here with a signing-in message;
     * HideLoadingBar, LoginSuccess and LoginTimeOut close it.
     */
    @Override
    public void ShowLoadingBar() {
        showPGDialog("正在登录...");
    }

    @Override
    public void HideLoadingBar() {
        dismissPGDialog();

    }

    @Override
    public void MobileNumVaildFaild() {
        UIHelper.showToastAtCenter(this, "请输入正确的手机号码");

    }

    private boolean isShowRedBagTips;
    private String redirectUrl;

    /**
     * Closes the progress dialog, signs in the KefuUtils instance, then chooses one of three
     * endings. For a new registration it clears the flag first, so the reward dialog appears only
     * once: its positive button opens the coupon screen and then finishes, its negative button
     * finishes, and cancelling leaves the screen open. Otherwise, when isShowRedBagTips is set,
     * only the tip dialog's positive button finishes; when it is not set, the activity finishes at
     * once.
     */
    @Override
    public void LoginSuccess() {
        dismissPGDialog();
        KefuUtils.getInstance(this).login();

        if (userDataUtil.isNewRegist()) {
            userDataUtil.setIsNewRegist(false);
            UIHelper.showAlertDialog(this, "发红包啦！", "新人红包已发放到您的账户，您可以在优惠券中查看。", "马上查看", new OnAlertDialogClickListener() {
                @Override
                public void PositiveButtonClick() {
                    UIHelper.showUserQuanActivity(UserLoginActivity.this);
                    setResultAndFinish();
                }

                @Override
                public void NegativeButtonClick() {

                    setResultAndFinish();
                }

                @Override
                public void Cancel() {
                }

                @Override
                public void NeutralButtonClick() {

                }
            });
        } else {
            if (isShowRedBagTips)
                UIHelper.showAlertDialogSingleBtn(this, "温馨提示", getResources().getString(R.string.hadgetquantips), getResources().getString(R.string.hadgetquantips_bn), new OnAlertDialogClickListener() {
                    @Override
                    public void PositiveButtonClick() {
                        setResultAndFinish();
                    }

                    @Override
                    public void NegativeButtonClick() {

                    }

                    @Override
                    public void Cancel() {

                    }

                    @Override
                    public void NeutralButtonClick() {

                    }
                });
            else
                setResultAndFinish();
        }

    }

    /**
     * Returns the launching intent as the result data with RESULT_OK, so the caller receives the
     * extras it sent.
     */
    public void setResultAndFinish() {
        Intent it = getIntent();
        setResult(RESULT_OK, it);

        UserLoginActivity.this.finish();
    }


    @Override
    public void LoginFaild() {

    }

    @Override
    public void LoginTimeOut() {
        dismissPGDialog();
        UIHelper.showToast(this, R.string.wangluobugeili);
    }

    /**
     * Code-request callbacks: start puts the button into its busy state, success starts the
     * countdown and closes the captcha dialog, failure refreshes the captcha and offers a retry,
     * and a timeout ends the dialog's sending state and offers a retry.
     */
    @Override
    public void RequestCodeStart() {
        getCodeButton.busy();

    }

    @Override
    public void RequestCodeSuccess() {
        getCodeButton.beginCountDown();
        if (imageCaptchaDialog != null) {
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws when the
            // activity's state has already been saved.
            imageCaptchaDialog.dismissAllowingStateLoss();
        }

    }

    @Override
    public void RequestCodeFaild() {
        if (imageCaptchaDialog != null) {
            imageCaptchaDialog.refreshCaptCha();
        }
        getCodeButton.changeToRetry();

    }

    @Override
    public void RequestCodeTimeOut() {
        if (imageCaptchaDialog != null) {
            imageCaptchaDialog.finishSend();
        }
        getCodeButton.changeToRetry();

    }

    /**
     * Marks the bind-phone tip as shown before the user chooses, so the flag stays set even if the
     * dialog is cancelled. The positive button opens phone binding for userID without finishing,
     * the negative button continues as an ordinary LoginSuccess, and cancelling only closes the
     * progress dialog.
     */
    @Override
    public void toMobileCompleteActivity(final String userID) {
        FirstTimeUtil firstTimeUtil = new FirstTimeUtil(this);
        firstTimeUtil.sethasShowMobileCompleteTips(true);
        UIHelper.showAlertDialog(this, "温馨提示", getResources().getString(R.string.bangdingshoujihaotips), "立即绑定", new OnAlertDialogClickListener() {

            @Override
            public void PositiveButtonClick() {
                UIHelper.showMobileCompleteActivity(UserLoginActivity.this, userID);

            }

            @Override
            public void NegativeButtonClick() {
                LoginSuccess();

            }

            @Override
            public void Cancel() {
                dismissPGDialog();

            }

            @Override
            public void NeutralButtonClick() {

            }

        });

    }

    @Override
    public void toRegisterActivity(String mobileNum) {
        UIHelper.showRegisterActivity(this, mobileNum);

    }

    @Override
    public void toUserDataCompleteActivity(String userName, String platform, String headImage) {
        UIHelper.showUserUpdateActivity(this, userName, platform, headImage);
    }

    @Override
    public void toNickNameComplete(String mobileNum, String code) {
        UIHelper.showRegisterActivity(this, mobileNum, code);

    }

    /**
     * 关闭界面
     *
     * @param v
     */
    public void close(View v) {
        finish();
    }

    /**
     * Switches on the id of the view that changed. A mobile change falls into the code case; for
     * example, clearing the number disables both the get-code button and zhijielogin_bn, while
     * typing in the code field rechecks only zhijielogin_bn.
     */
    @Override
    public void onTextChanged(View view, CharSequence charSequence, int start, int before, int count) {
        switch (view.getId()) {
            case R.id.mobile_et_userlogin:
                if (!mobile_et.isEmpty()) {
                    getCodeButton.setGetCodeButtonEnabled(true);
                } else {
                    getCodeButton.setGetCodeButtonEnabled(false);
                }
                // 手机号变化时也需更新验证码登录按钮状态

            case R.id.code_et_userlogin:
                if (!(mobile_et.isEmpty() || code_et.isEmpty())) {
                    zhijielogin_bn.setEnabled(true);
                } else {
                    zhijielogin_bn.setEnabled(false);
                }
                break;
            case R.id.multiaccount_et_userlogin:
            case R.id.password_et_userlogin:
                if (!(multiAccount_et.isEmpty() || password_et.isEmpty())) {
                    zhanghaologin_bn.setEnabled(true);
                } else {
                    zhanghaologin_bn.setEnabled(false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {

        // login_flag starts the OAuth login only after the switch. When a client app is not
        // detected, the dialog's positive button calls oAuthLogin itself, and login_flag stays
        // false, so the login is not started twice.
        boolean login_flag = false;
        switch (view.getId()) {
            case R.id.weixin_ivbn_userlogin:
                share_media = SHARE_MEDIA.WEIXIN;
                loginType = "WEIXIN";
                // Looks for the platform's client package; if it is absent, the user is asked, and
                // the positive answer still attempts the login.
                if (SystemUtils.isApkInstalled(mActivity, "com.tencent.mm")) {
                    login_flag = true;
                } else {
                    UIHelper.showAlertDialog(mActivity, "提示", "是否已安装微信", "已安装", "未安装", "", new OnAlertDialogClickListener() {
                        @Override
                        public void PositiveButtonClick() {
                            mUserLoginPresenter.oAuthLogin();
                        }

                        @Override
                        public void NegativeButtonClick() {
                            UIHelper.showToast(mActivity, "安装微信后，才能使用微信账号登录哦");
                        }

                        @Override
                        public void Cancel() {

                        }

                        @Override
                        public void NeutralButtonClick() {

                        }
                    });
                }

                break;
            case R.id.qq_ivbn_userlogin:
                share_media = SHARE_MEDIA.QQ;
                loginType = "QQ";
                if (SystemUtils.isApkInstalled(mActivity, "com.tencent.mobileqq")) {
                    login_flag = true;
                } else {
                    UIHelper.showAlertDialog(mActivity, "提示", "是否已安装QQ", "已安装", "未安装", "", new OnAlertDialogClickListener() {
                        @Override
                        public void PositiveButtonClick() {
                            mUserLoginPresenter.oAuthLogin();
                        }

                        @Override
                        public void NegativeButtonClick() {
                            UIHelper.showToast(mActivity, "安装QQ后，才能使用QQ账号登录哦");
                        }

                        @Override
                        public void Cancel() {

                        }

                        @Override
                        public void NeutralButtonClick() {

                        }
                    });
                }

                break;
            case R.id.weibo_ivbn_userlogin:
                // This platform has no installed-app check, so a tap always starts the login.
                share_media = SHARE_MEDIA.SINA;
                loginType = "SINAWEIBO";
                login_flag = true;

                break;
            default:
                break;
        }

        if (login_flag) {
            mUserLoginPresenter.oAuthLogin();
        }

    }

    /**
     * 使用SSO授权必须添加如下代码
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A resultCode of 0, which is RESULT_CANCELED, skips both the request-code handling and
        // the SSO callback.
        if (resultCode != 0) {

            // Request code 21 counts as a login only with RESULT_OK, 26 with any result that is
            // not cancelled, and 23 with RESULT_OK opens the bind-phone prompt for the stored user
            // id. Every result that is not cancelled then reaches the SSO lookup below, whichever
            // case matched.
            switch (requestCode) {
                case 21:
                    if (resultCode == RESULT_OK) {

                        LoginSuccess();
                    }
                    break;
                case 26:
                    LoginSuccess();
                    break;
                case 23:
                    if (resultCode == RESULT_OK) {
                        toMobileCompleteActivity(userDataUtil.getUserID());
                    }
                    break;
            }

            // The handler registered for this request code completes the platform authorization;
            // when no handler is registered, the lookup returns null and the result is ignored
            // here.
            UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
            if (ssoHandler != null) {
                ssoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
        }

    }

}
