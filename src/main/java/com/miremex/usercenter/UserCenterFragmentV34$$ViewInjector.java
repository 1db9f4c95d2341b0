package com.miremex.usercenter;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miremex.R;
import com.miremex.widget.NoScrollListView;

/**
 * Binds every view field by ID after inflation; each view is required, so a layout missing one of
 * these IDs fails during binding instead of leaving a null field.
 */
public class UserCenterFragmentV34$$ViewInjector<T extends UserCenterFragmentV34> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts to the field's declared type; viewMainUserInfo, containerCheckIn and
    // order_manage_layout stay plain View and need no cast.
    view = finder.findRequiredView(source, R.id.sv, "field 'sv'");
    target.sv = finder.castView(view, R.id.sv, "field 'sv'");
    view = finder.findRequiredView(source, R.id.viewMain_userinfo, "field 'viewMainUserInfo'");
    target.viewMainUserInfo = view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvNickName'");
    target.tvNickName = finder.castView(view, R.id.tv_username, "field 'tvNickName'");
    view = finder.findRequiredView(source, R.id.tv_jifen, "field 'tvJifen'");
    target.tvJifen = finder.castView(view, R.id.tv_jifen, "field 'tvJifen'");
    view = finder.findRequiredView(source, R.id.tv_dengji, "field 'tvDengji'");
    target.tvDengji = finder.castView(view, R.id.tv_dengji, "field 'tvDengji'");
    view = finder.findRequiredView(source, R.id.tv_jinbi, "field 'tvJinbi'");
    target.tvJinbi = finder.castView(view, R.id.tv_jinbi, "field 'tvJinbi'");
    view = finder.findRequiredView(source, R.id.container_checkIn, "field 'containerCheckIn'");
    target.containerCheckIn = view;
    view = finder.findRequiredView(source, R.id.iv_checkin, "field 'ivCheckIn'");
    target.ivCheckIn = finder.castView(view, R.id.iv_checkin, "field 'ivCheckIn'");
    view = finder.findRequiredView(source, R.id.tv_checkin, "field 'tvCheckIn'");
    target.tvCheckIn = finder.castView(view, R.id.tv_checkin, "field 'tvCheckIn'");
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting'");
    target.ivSetting = finder.castView(view, R.id.iv_setting, "field 'ivSetting'");
    view = finder.findRequiredView(source, R.id.gv_bill, "field 'gvBill'");
    target.gvBill = finder.castView(view, R.id.gv_bill, "field 'gvBill'");
    view = finder.findRequiredView(source, R.id.gv_usermenu, "field 'gvUserMenu'");
    target.gvUserMenu = finder.castView(view, R.id.gv_usermenu, "field 'gvUserMenu'");
    view = finder.findRequiredView(source, R.id.lv_menu, "field 'lvMenu'");
    target.lvMenu = finder.castView(view, R.id.lv_menu, "field 'lvMenu'");
    view = finder.findRequiredView(source, R.id.order_manage_user_center_v34, "field 'order_manage_layout'");
    target.order_manage_layout = view;
  }

  /**
   * Clears every bound field so the fragment keeps no references to a destroyed view hierarchy;
   * fields must not be read after this runs until inject is called again.
   */
  @Override public void reset(T target) {
    target.sv = null;
    target.viewMainUserInfo = null;
    target.ivHead = null;
    target.tvNickName = null;
    target.tvJifen = null;
    target.tvDengji = null;
    target.tvJinbi = null;
    target.containerCheckIn = null;
    target.ivCheckIn = null;
    target.tvCheckIn = null;
    target.ivSetting = null;
    target.gvBill = null;
    target.gvUserMenu = null;
    target.lvMenu = null;
    target.order_manage_layout = null;
  }
}
