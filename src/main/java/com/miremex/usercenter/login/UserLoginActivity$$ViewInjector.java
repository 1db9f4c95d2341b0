/*
 * Binds every view field that UserLoginActivity marks with @InjectView to the view with the
 * matching resource id, and clears those fields again. ButterKnife.inject calls inject, which
 * looks up each id through the Finder on the given source and assigns the result to the target's
 * field, so the layout must contain all of these ids before any field is used. reset sets the same
 * 19 fields back to null, so the target stops holding references to those views.
 */
package com.miremex.usercenter.login;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;

/**
 * The type bound lets this injector serve UserLoginActivity or any subclass, since it only writes
 * fields declared on that class; those fields must not be private for these direct assignments to
 * compile.
 */
public class UserLoginActivity$$ViewInjector<T extends com.miremex.usercenter.login.UserLoginActivity> implements ButterKnife.Injector<T> {
  /**
   * Each pair first finds the view by id, failing with the quoted field description in its message
   * if the source lacks that id, then casts the view to the field's declared type. The pairs do
   * not depend on each other, so their order does not matter. zhijiezhifu_layout is filled from
   * the zhijiedenglu_layout id, matching the annotation on that field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.getcode_bn_userlogin, "field 'getCodeButton'");
    target.getCodeButton = finder.castView(view, R.id.getcode_bn_userlogin, "field 'getCodeButton'");
    view = finder.findRequiredView(source, R.id.mobile_et_userlogin, "field 'mobile_et'");
    target.mobile_et = finder.castView(view, R.id.mobile_et_userlogin, "field 'mobile_et'");
    view = finder.findRequiredView(source, R.id.multiaccount_et_userlogin, "field 'multiAccount_et'");
    target.multiAccount_et = finder.castView(view, R.id.multiaccount_et_userlogin, "field 'multiAccount_et'");
    view = finder.findRequiredView(source, R.id.password_et_userlogin, "field 'password_et'");
    target.password_et = finder.castView(view, R.id.password_et_userlogin, "field 'password_et'");
    view = finder.findRequiredView(source, R.id.zhijielogin_bn_userlogin, "field 'zhijielogin_bn'");
    target.zhijielogin_bn = finder.castView(view, R.id.zhijielogin_bn_userlogin, "field 'zhijielogin_bn'");
    view = finder.findRequiredView(source, R.id.zhanghaologin_bn_userlogin, "field 'zhanghaologin_bn'");
    target.zhanghaologin_bn = finder.castView(view, R.id.zhanghaologin_bn_userlogin, "field 'zhanghaologin_bn'");
    view = finder.findRequiredView(source, R.id.code_et_userlogin, "field 'code_et'");
    target.code_et = finder.castView(view, R.id.code_et_userlogin, "field 'code_et'");
    view = finder.findRequiredView(source, R.id.edittext_viewswitcher_userlogin, "field 'viewSwitcher'");
    target.viewSwitcher = finder.castView(view, R.id.edittext_viewswitcher_userlogin, "field 'viewSwitcher'");
    view = finder.findRequiredView(source, R.id.zhijiedenglu_layout_userlogin, "field 'zhijiezhifu_layout'");
    target.zhijiezhifu_layout = finder.castView(view, R.id.zhijiedenglu_layout_userlogin, "field 'zhijiezhifu_layout'");
    view = finder.findRequiredView(source, R.id.zhijiedenglu_tv_userlogin, "field 'zhijiedenglu_tv'");
    target.zhijiedenglu_tv = finder.castView(view, R.id.zhijiedenglu_tv_userlogin, "field 'zhijiedenglu_tv'");
    view = finder.findRequiredView(source, R.id.zhijiedenglu_underline_iv_userlogin, "field 'zhijiedenglu_underline_iv'");
    target.zhijiedenglu_underline_iv = finder.castView(view, R.id.zhijiedenglu_underline_iv_userlogin, "field 'zhijiedenglu_underline_iv'");
    view = finder.findRequiredView(source, R.id.zhanghaodenglu_layout_userlogin, "field 'zhanghaodenglu_layout'");
    target.zhanghaodenglu_layout = finder.castView(view, R.id.zhanghaodenglu_layout_userlogin, "field 'zhanghaodenglu_layout'");
    view = finder.findRequiredView(source, R.id.zhanghaodenglu_tv_userlogin, "field 'zhanghaodenglu_tv'");
    target.zhanghaodenglu_tv = finder.castView(view, R.id.zhanghaodenglu_tv_userlogin, "field 'zhanghaodenglu_tv'");
    view = finder.findRequiredView(source, R.id.zhanghaodenglu_underline_iv_userlogin, "field 'zhanghaodenglu_underline_iv'");
    target.zhanghaodenglu_underline_iv = finder.castView(view, R.id.zhanghaodenglu_underline_iv_userlogin, "field 'zhanghaodenglu_underline_iv'");
    view = finder.findRequiredView(source, R.id.weixin_ivbn_userlogin, "field 'weixin_ivbn'");
    target.weixin_ivbn = finder.castView(view, R.id.weixin_ivbn_userlogin, "field 'weixin_ivbn'");
    view = finder.findRequiredView(source, R.id.qq_ivbn_userlogin, "field 'qq_ivbn'");
    target.qq_ivbn = finder.castView(view, R.id.qq_ivbn_userlogin, "field 'qq_ivbn'");
    view = finder.findRequiredView(source, R.id.weibo_ivbn_userlogin, "field 'weibo_ivbn'");
    target.weibo_ivbn = finder.castView(view, R.id.weibo_ivbn_userlogin, "field 'weibo_ivbn'");
    view = finder.findRequiredView(source, R.id.forget_tvbn_userlogin, "field 'forget_tvbn'");
    target.forget_tvbn = finder.castView(view, R.id.forget_tvbn_userlogin, "field 'forget_tvbn'");
    view = finder.findRequiredView(source, R.id.register_tvbn_userlogin, "field 'register_tvbn'");
    target.register_tvbn = finder.castView(view, R.id.register_tvbn_userlogin, "field 'register_tvbn'");
  }

  /**
   * Nulls exactly the fields that inject assigned, in the same order; any later access to these
   * fields on the target sees null until inject runs again.
   */
  @Override public void reset(T target) {
    target.getCodeButton = null;
    target.mobile_et = null;
    target.multiAccount_et = null;
    target.password_et = null;
    target.zhijielogin_bn = null;
    target.zhanghaologin_bn = null;
    target.code_et = null;
    target.viewSwitcher = null;
    target.zhijiezhifu_layout = null;
    target.zhijiedenglu_tv = null;
    target.zhijiedenglu_underline_iv = null;
    target.zhanghaodenglu_layout = null;
    target.zhanghaodenglu_tv = null;
    target.zhanghaodenglu_underline_iv = null;
    target.weixin_ivbn = null;
    target.qq_ivbn = null;
    target.weibo_ivbn = null;
    target.forget_tvbn = null;
    target.register_tvbn = null;
  }
}
