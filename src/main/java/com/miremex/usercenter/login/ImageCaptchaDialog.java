/*
 * Dialog that shows an image captcha for a mobile number and hands the typed characters to a
 * listener. creatWithMobile stores the mobile and an optional image URL as arguments. Once the
 * view exists, the URL is loaded directly or, when empty, a fresh captcha is fetched through
 * GetPhoneValidCodeNetData, whose success callback loads the returned image on result code 0.
 * Tapping the image fetches a new one and the close icon dismisses. Confirm forwards non-empty
 * input and locks the button until refreshCaptCha calls finishSend.
 */
package com.miremex.usercenter.login;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.bean.usercenter.AppResultBean;
import com.miremex.common.inter.OnImageCaptchaDialogClick;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.common.util.nfts.net.impl.GetPhoneValidCodeNetData;
import com.miremex.common.util.nfts.net.inter.OnBeanDataListener;

public class ImageCaptchaDialog extends DialogFragment {

    @InjectView(R.id.et_captcha)
    EditText et_captcha;
    @InjectView(R.id.iv_captcha)
    ImageView iv_captcha;
    @InjectView(R.id.btn_confirm_captcha)
    Button btn_confirm;
    @InjectView(R.id.iv_close_captcha)
    ImageView iv_close;

    /**
     * Receives the confirmed captcha text; if it is never set, confirm only locks the button.
     */
    private OnImageCaptchaDialogClick clickListener;

    /**
     * Created in onViewCreated, so it is null until the view exists; initData and refreshCaptCha
     * both need it.
     */
    private GetPhoneValidCodeNetData getPhoneValidCodeNetData;

    private static final String  CAPTCHAIMAGE ="CAPTCHAIMAGE";
    /**
     * Holds the most recently created dialog; each creatWithMobile call replaces it.
     */
    private static ImageCaptchaDialog mImageCaptchaDialog = null;

    /**
     * Both values go into the arguments bundle so they survive fragment re-creation. An empty or
     * null imageUrl later reads back as "", which makes initData fetch a captcha instead of
     * loading one.
     */
    public static ImageCaptchaDialog creatWithMobile(String mobile, String imageUrl) {
        mImageCaptchaDialog = new ImageCaptchaDialog();
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        bundle.putString("imageUrl", imageUrl);
        mImageCaptchaDialog.setArguments(bundle);
        return mImageCaptchaDialog;
    }

    public void setOnImageCaptchaDialogClick(OnImageCaptchaDialogClick listener) {
        this.clickListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_captcha, container);
        // 0x00000000 is a fully transparent color, so the window draws no default background
        // behind the layout.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getDialog().setCanceledOnTouchOutside(false);
        // The title feature has to be requested before the dialog's content is set, which
        // DialogFragment does after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Fields bound here are used by setListener and initData in onViewCreated.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built before setListener, which registers its callback, and before initData, which may
        // start a request with it.
        getPhoneValidCodeNetData = new GetPhoneValidCodeNetData(getActivity());
        setListener();
        initData();
        /** 延迟弹出键盘 */
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The 500 ms delay can outlast the dialog; isAdded keeps showSoftKeyBoard from
                // calling getActivity on a detached fragment.
                if (isAdded()) {
                    showSoftKeyBoard();
                }
            }
        }, 500);

    }

    private void initData() {
        String mobile =getArguments().getString("mobile", "");
        String imageUrl=getArguments().getString("imageUrl", "");
        // Example: creatWithMobile(m, "") fetches a captcha for m here, while a non-empty URL is
        // shown without any request.
        if(TextUtils.isEmpty(imageUrl)){
            getPhoneValidCodeNetData.getData(mobile);//请求验证码
        }else{
            ImageLoader.getImageLoader(getActivity()).loadImage(imageUrl,iv_captcha);
        }

    }

    /**
     * Re-enables confirm, blanks the image with a transparent color while the new captcha loads,
     * requests a captcha for the stored mobile, and clears the old input. It may only be called
     * once the view and net data exist.
     */
    public void refreshCaptCha(){
        finishSend();
        iv_captcha.setImageResource(R.color.transcolor);
        String mobile =getArguments().getString("mobile", "");
        getPhoneValidCodeNetData.getData(mobile);//请求验证码
        et_captcha.setText("");
    }

    public void showSoftKeyBoard(){
        // The field is made focusable and focused first, because showSoftInput opens the keyboard
        // only for the view that has focus.
        et_captcha.setFocusable(true);
        et_captcha.setFocusableInTouchMode(true);
        et_captcha.requestFocus();
        InputMethodManager inputManager =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(et_captcha, 0);
    }

    private void setListener() {
        //点击关闭界面
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Allowing state loss lets the close tap dismiss even after the activity has saved
                // its state.
                dismissAllowingStateLoss();
            }
        });
        //点击刷新验证码
        iv_captcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshCaptCha();

            }
        });
        //点击确定
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed, so text of only spaces counts as empty and shows the toast
                // instead.
                String inputString = et_captcha.getText().toString().trim();
                if(!TextUtils.isEmpty(inputString)){
                    if (clickListener!=null)
                        clickListener.onConfirmClick(inputString);
                    // Within this class, only refreshCaptCha calls finishSend, so the button stays
                    // disabled until that happens.
                    startSend();
                }else{
                    UIHelper.showToastAtCenter(getActivity(),"请输入右图中的字符");
                }
            }
        });
        getPhoneValidCodeNetData.setOnBeanDataListener(new OnBeanDataListener<AppResultBean>() {
            @Override
            public void onSuccess(AppResultBean appResultBean) {
                // Result code 0 carries the captcha URL to load; any other code shows the server's
                // description.
                if (appResultBean.getiResultCode()==0){
                    ImageLoader.getImageLoader(getActivity()).loadImage
                            (appResultBean.getStrPhoneValidUrl(), iv_captcha);
                }else {
                    UIHelper.showToastAtCenter(getActivity(), appResultBean.getStrResultDescription());
                }
            }

            // The empty, message and completion callbacks do nothing, so only success and timeout
            // reach the user.
            @Override
            public void onEmpty() {

            }

            @Override
            public void onTimeout() {
                UIHelper.showToastAtCenter(getActivity(), "网络超时请重试");
            }

            @Override
            public void onMessage(String err) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Locks confirm so it cannot be pressed again while the captcha is being sent.
     */
    public void startSend(){
        btn_confirm.setText("正在发送...");
        btn_confirm.setEnabled(false);
    }

    public void finishSend(){
        btn_confirm.setText("确定");
        btn_confirm.setEnabled(true);
    }
}
