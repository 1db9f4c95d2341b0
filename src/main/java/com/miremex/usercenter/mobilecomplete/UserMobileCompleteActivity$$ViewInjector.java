package com.miremex.usercenter.mobilecomplete;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.miremex.R;
import com.miremex.widget.EditText.EditTextWithClearBn;
import com.miremex.widget.button.GetCodeButton;

public class UserMobileCompleteActivity$$ViewInjector<T extends com.miremex.usercenter.mobilecomplete.UserMobileCompleteActivity> implements
		ButterKnife.Injector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.getcode_bn_usermobile, "field 'getCodeButton'");
		target.getCodeButton = finder.castView(view, R.id.getcode_bn_usermobile, "field 'getCodeButton'");
		view = finder.findRequiredView(source, R.id.mobile_et_usermobile, "field 'mobile_et'");
		target.mobile_et = finder.castView(view, R.id.mobile_et_usermobile, "field 'mobile_et'");
		view = finder.findRequiredView(source, R.id.code_et_usermobile, "field 'code_et'");
		target.code_et = finder.castView(view, R.id.code_et_usermobile, "field 'code_et'");
		view = finder.findRequiredView(source, R.id.submit_bn_usermobile, "field 'submit_bn'");
		target.submit_bn = finder.castView(view, R.id.submit_bn_usermobile, "field 'submit_bn'");
	}

	@Override
	public void reset(T target) {
		target.getCodeButton = null;
		target.mobile_et = null;
		target.code_et = null;
		target.submit_bn = null;
	}
}
