/*
 * Binds SettingActivityV34's three view fields by resource id through ButterKnife's Finder and
 * nulls them again in reset. findRequiredView fails when the id is not found in source, and the
 * quoted field description appears in that error. castView then converts the found view to the
 * field's type.
 */
package com.miremex.usercenter.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miremex.R;
import com.miremex.widget.NoScrollListView;

public class SettingActivityV34$$ViewInjector<T extends SettingActivityV34> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.container_setting, "field 'containerSetting'");
        target.containerSetting = (LinearLayout) finder.castView(view, R.id.container_setting, "field 'containerSetting'");
        view = (View) finder.findRequiredView(source, R.id.lv, "field 'lv'");
        target.lv = (NoScrollListView) finder.castView(view, R.id.lv, "field 'lv'");
        view = (View) finder.findRequiredView(source, R.id.tv_logout, "field 'tvLogout'");
        target.tvLogout = (TextView) finder.castView(view, R.id.tv_logout, "field 'tvLogout'");
    }

    @Override
    public void reset(T target) {
        // Clears the same three fields that inject sets, so the target stops holding its views.
        target.containerSetting = null;
        target.lv = null;
        target.tvLogout = null;
    }
}
