package com.miremex.usercenter.mobilecomplete;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.usercenter.AppResultBean;
import com.miremex.common.inter.OnImageCaptchaDialogClick;
import com.miremex.common.util.FirstTimeUtil;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.impl.GetPhoneValidCodeNetData;
import com.miremex.common.util.nfts.net.inter.OnBeanDataListener;
import com.miremex.library.DebugUtil;
import com.miremex.usercenter.login.ImageCaptchaDialog;
import com.miremex.widget.EditText.EditTextWithClearBn;
import com.miremex.widget.EditText.TextWatcher;
import com.miremex.widget.button.GetCodeButton;

public class UserMobileCompleteActivity extends BackBnBaseActivityV2 implements IUserMobileCompleteUserView ,TextWatcher{
	@InjectView(R.id.getcode_bn_usermobile)GetCodeButton getCodeButton;
	@InjectView(R.id.mobile_et_usermobile)EditTextWithClearBn mobile_et;
	@InjectView(R.id.code_et_usermobile)EditTextWithClearBn code_et;
	@InjectView(R.id.submit_bn_usermobile)Button submit_bn;


	private ImageCaptchaDialog imageCaptchaDialog;
	private UserMobileCompletePresenter userMobileCompletePresenter;
	public static final String USERIDKEY = "userID";
	private String userID ;

	private GetPhoneValidCodeNetData getPhoneValidCodeNetData;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_userfillmobile);
		ButterKnife.inject(this);
		getPhoneValidCodeNetData = new GetPhoneValidCodeNetData(this);
		userMobileCompletePresenter = new UserMobileCompletePresenter(this, this);
		setTitle("绑定手机号");
		changeBarTheme(1);
		setRightbnTitleAndImage("取消",0);
		getBackbn().setVisibility(View.GONE);
		userID =getIntent().getStringExtra(USERIDKEY);
		setListener();
		FirstTimeUtil firstTimeUtil = new FirstTimeUtil(this);
		firstTimeUtil.sethasShowMobileCompleteTips(true);
	}

	private void setListener() {
		submit_bn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ShowLoadingBar();
				userMobileCompletePresenter.mobileComplete();
			}
		});
		getCodeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getPhoneValidCodeNetData.getData(getMobileNum());
				showPGDialog("");
			}
		});
		getPhoneValidCodeNetData.setOnBeanDataListener(new OnBeanDataListener<AppResultBean>() {
			@Override
			public void onEmpty() {

			}

			@Override
			public void onSuccess(AppResultBean appResultBean) {
				if (appResultBean.getiResultCode() == 0) {
					imageCaptchaDialog = UIHelper.showImageCaptchaDialog(
							UserMobileCompleteActivity.this,getMobileNum(), appResultBean.getStrPhoneValidUrl(),
							new OnImageCaptchaDialogClick() {
								@Override
								public void onConfirmClick(String captcha) {
									DebugUtil.i(captcha);
									userMobileCompletePresenter.requestCode(captcha);
								}
							});
				}else {
					UIHelper.showToastAtCenter(mActivity,appResultBean.getStrResultDescription());
				}
			}

			@Override
			public void onTimeout() {
				UIHelper.showNetErrorToast(mActivity);
			}

			@Override
			public void onMessage(String s) {

			}

			@Override
			public void onComplete() {
				dismissPGDialog();
			}
		});

		mobile_et.addTextChangedListener(this);
		mobile_et.setInputType(InputType.TYPE_CLASS_PHONE);
		code_et.addTextChangedListener(this);
		code_et.setInputType(InputType.TYPE_CLASS_NUMBER);
	}

	@Override
	public void clickRightbn() {
		super.clickRightbn();
		setResult(RESULT_CANCELED);
		finish();
	}
	@Override
	public String getUserID() {
		return userID;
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
	public void mobileCompleteSuccess() {
		UIHelper.showAlertDialogSingleBtn(this, "提示", "手机号绑定成功！", "确定", new UIHelper.OnAlertDialogClickListener() {
			@Override
			public void PositiveButtonClick() {
				setResult(RESULT_OK);
				finish();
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
	}

	@Override
	public void mobileCompleteTimeout() {
		showToast(R.string.wangluobugeili);
	}

	@Override
	public void showAlert(String title, String msg) {
		dismissPGDialog();
		UIHelper.showAlertDialogSingleBtn(this, title, msg, "确定");
	}

	@Override
	public void showToast(String msg) {
		dismissPGDialog();
		UIHelper.showToastAtCenter(this, msg);
	}

	@Override
	public void showToast(int msgRes) {
		dismissPGDialog();
		UIHelper.showToastAtCenter(this, getResources().getString(msgRes));
	}

	@Override
	public void MobileNumVaildFaild() {
		dismissPGDialog();
		UIHelper.showToastAtCenter(this, "请输入正确的手机号码");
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
	public void RequestCodeStart() {
		getCodeButton.busy();
	}

	@Override
	public void RequestCodeSuccess() {
		getCodeButton.beginCountDown();
		if (imageCaptchaDialog != null) {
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

	@Override
	public void onTextChanged(View view, CharSequence s, int start,
							  int before, int count) {
		switch (view.getId()) {
			case R.id.mobile_et_usermobile:
				if(mobile_et.isEmpty()){
					getCodeButton.setGetCodeButtonEnabled(false);
				}else{
					getCodeButton.setGetCodeButtonEnabled(true);
				}
				break;
			case R.id.code_et_usermobile:
				break;
			default:
				return;
		}

		if(!mobile_et.isEmpty()&&!code_et.isEmpty()){
			submit_bn.setEnabled(true);
		}else{
			submit_bn.setEnabled(false);
		}

	}


}
