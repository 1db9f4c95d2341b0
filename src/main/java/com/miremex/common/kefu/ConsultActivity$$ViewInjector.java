/*
 * Binds ConsultActivity's five views by id into the activity's package-visible fields, and clears
 * them again. ButterKnife.inject(this) finds this injector by the activity's class name and runs
 * inject. The string passed with each id names the field, for use in the error when a view is
 * absent.
 */
package com.miremex.common.kefu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miremex.R;

public class ConsultActivity$$ViewInjector<T extends ConsultActivity> implements ButterKnife.Injector<T> {
  /**
   * Each field uses two steps: findRequiredView fails when the id is absent from the source, and
   * castView fails when the view is not the field's type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recyclerview_consult, "field 'main_rv'");
    target.main_rv = (RecyclerView) finder.castView(view, R.id.recyclerview_consult, "field 'main_rv'");
    view = (View) finder.findRequiredView(source, R.id.info_layout_consult, "field 'info_layout'");
    target.info_layout = (RelativeLayout) finder.castView(view, R.id.info_layout_consult, "field 'info_layout'");
    view = (View) finder.findRequiredView(source, R.id.infoimage_iv_consult, "field 'infoImage_iv'");
    target.infoImage_iv = (ImageView) finder.castView(view, R.id.infoimage_iv_consult, "field 'infoImage_iv'");
    view = (View) finder.findRequiredView(source, R.id.info_tv_consult, "field 'info_tv'");
    target.info_tv = (TextView) finder.castView(view, R.id.info_tv_consult, "field 'info_tv'");
    view = (View) finder.findRequiredView(source, R.id.copyinfo_bn_consult, "field 'copy_bn'");
    target.copy_bn = (Button) finder.castView(view, R.id.copyinfo_bn_consult, "field 'copy_bn'");
  }

  /**
   * Nulls every bound field so the activity keeps no view references after reset.
   */
  @Override public void reset(T target) {
    target.main_rv = null;
    target.info_layout = null;
    target.infoImage_iv = null;
    target.info_tv = null;
    target.copy_bn = null;
  }
}
