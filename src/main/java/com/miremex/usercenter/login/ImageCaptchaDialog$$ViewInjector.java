/*
 * Generated ButterKnife binder for ImageCaptchaDialog. inject looks up the captcha input, captcha
 * image, confirm button and close icon in the inflated layout and casts each into the dialog's
 * package-visible fields. reset nulls those fields again so the dialog no longer holds its old
 * views.
 */
package com.miremex.usercenter.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.miremex.R;

public class ImageCaptchaDialog$$ViewInjector<T extends ImageCaptchaDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_captcha, "field 'et_captcha'");
    target.et_captcha = finder.castView(view, R.id.et_captcha, "field 'et_captcha'");
    view = finder.findRequiredView(source, R.id.iv_captcha, "field 'iv_captcha'");
    target.iv_captcha = finder.castView(view, R.id.iv_captcha, "field 'iv_captcha'");
    // The confirm button's id is btn_confirm_captcha while the field is btn_confirm; the quoted
    // text only labels the field in the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.btn_confirm_captcha, "field 'btn_confirm'");
    target.btn_confirm = finder.castView(view, R.id.btn_confirm_captcha, "field 'btn_confirm'");
    view = finder.findRequiredView(source, R.id.iv_close_captcha, "field 'iv_close'");
    target.iv_close = finder.castView(view, R.id.iv_close_captcha, "field 'iv_close'");
  }

  @Override public void reset(T target) {
    target.et_captcha = null;
    target.iv_captcha = null;
    target.btn_confirm = null;
    target.iv_close = null;
  }
}
