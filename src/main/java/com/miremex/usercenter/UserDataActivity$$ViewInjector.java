/*
 * Connects seven view fields of UserDataActivity to the views in its layout by resource ID. inject
 * looks up each ID in the given source with findRequiredView, which stops with an error naming the
 * field if that view is absent, then castView converts it to the field's declared type. reset sets
 * the same seven fields back to null so the activity no longer holds those views.
 */
package com.miremex.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miremex.R;

import de.hdodenhof.circleimageview.CircleImageView;

// Generated code from Butter Knife. Do not modify!
public class UserDataActivity$$ViewInjector<T extends com.miremex.usercenter.UserDataActivity> implements ButterKnife.Injector<T> {
  /**
   * The single local view variable is reused for every lookup. Each ID and cast must stay in step
   * with the matching field declaration, since a view of another type makes castView fail with
   * that field's description.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.avatars_iv_userdata, "field 'avatar_iv'");
    target.avatar_iv = (CircleImageView) finder.castView(view, R.id.avatars_iv_userdata, "field 'avatar_iv'");
    view = (View) finder.findRequiredView(source, R.id.nickname_tv_userdata, "field 'nickname_tv'");
    target.nickname_tv = (TextView) finder.castView(view, R.id.nickname_tv_userdata, "field 'nickname_tv'");
    view = (View) finder.findRequiredView(source, R.id.email_tv_userdata, "field 'email_tv'");
    target.email_tv = (TextView) finder.castView(view, R.id.email_tv_userdata, "field 'email_tv'");
    view = (View) finder.findRequiredView(source, R.id.avatars_layout, "field 'avatars_layout'");
    target.avatars_layout = (RelativeLayout) finder.castView(view, R.id.avatars_layout, "field 'avatars_layout'");
    view = (View) finder.findRequiredView(source, R.id.mobile_layout_userdata, "field 'mobile_layout'");
    target.mobile_layout = (RelativeLayout) finder.castView(view, R.id.mobile_layout_userdata, "field 'mobile_layout'");
    view = (View) finder.findRequiredView(source, R.id.mobile_tv_userdata, "field 'mobile_tv'");
    target.mobile_tv = (TextView) finder.castView(view, R.id.mobile_tv_userdata, "field 'mobile_tv'");
    view = (View) finder.findRequiredView(source, R.id.mobile_xiangqing_iv, "field 'mobile_xiangqing_iv'");
    target.mobile_xiangqing_iv = (ImageView) finder.castView(view, R.id.mobile_xiangqing_iv, "field 'mobile_xiangqing_iv'");
  }

  /**
   * Clears exactly the fields that inject assigned, in the same order.
   */
  @Override public void reset(T target) {
    target.avatar_iv = null;
    target.nickname_tv = null;
    target.email_tv = null;
    target.avatars_layout = null;
    target.mobile_layout = null;
    target.mobile_tv = null;
    target.mobile_xiangqing_iv = null;
  }
}
