/*
 * Binds the register screen's views to the activity's fields by resource id, and clears them
 * again. inject looks up each id in the given source, casts the view to the field's declared type
 * and assigns it. findRequiredView and castView both take a description naming the field for their
 * error reporting. reset nulls the same seven fields, so the activity no longer holds its view
 * references.
 */
package com.miremex.usercenter.register;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miremex.R;
import com.miremex.widget.EditText.EditTextForPassword;
import com.miremex.widget.EditText.EditTextWithClearBn;
import com.miremex.widget.button.GetCodeButton;

public class UserRegisterActivity$$ViewInjector<T extends UserRegisterActivity> implements ButterKnife.Injector<T> {
  /**
   * Each cast type must match the widget class in the layout, otherwise castView fails at inject
   * time; each pair of lines handles one field, in the same order as the activity declares them.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mobile_et_userregister, "field 'mobile_et'");
    target.mobile_et = (EditTextWithClearBn) finder.castView(view, R.id.mobile_et_userregister, "field 'mobile_et'");
    view = finder.findRequiredView(source, R.id.code_et_userregister, "field 'code_et'");
    target.code_et = (EditTextWithClearBn) finder.castView(view, R.id.code_et_userregister, "field 'code_et'");
    view = finder.findRequiredView(source, R.id.getcode_bn_userregister, "field 'getCodeButton'");
    target.getCodeButton = (GetCodeButton) finder.castView(view, R.id.getcode_bn_userregister, "field 'getCodeButton'");
    view = finder.findRequiredView(source, R.id.nickname_et_userregister, "field 'nickname_et'");
    target.nickname_et = (EditTextWithClearBn) finder.castView(view, R.id.nickname_et_userregister, "field 'nickname_et'");
    view = finder.findRequiredView(source, R.id.password_et_userregister, "field 'password_et'");
    target.password_et = (EditTextForPassword) finder.castView(view, R.id.password_et_userregister, "field 'password_et'");
    view = finder.findRequiredView(source, R.id.submit_bn_userregister, "field 'submit_bn'");
    target.submit_bn = (Button) finder.castView(view, R.id.submit_bn_userregister, "field 'submit_bn'");
    view = finder.findRequiredView(source, R.id.title_tv_userregister, "field 'barTitle_tv'");
    target.barTitle_tv = (TextView) finder.castView(view, R.id.title_tv_userregister, "field 'barTitle_tv'");
  }

  /**
   * Must cover every field that inject sets; a field left out here keeps pointing at its view
   * after reset.
   */
  @Override public void reset(T target) {
    target.mobile_et = null;
    target.code_et = null;
    target.getCodeButton = null;
    target.nickname_et = null;
    target.password_et = null;
    target.submit_bn = null;
    target.barTitle_tv = null;
  }
}
