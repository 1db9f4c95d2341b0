/*
 * Binds the crop screen's widgets to SquareCropActivity's fields: inject looks up each view by id
 * through the finder, which fails if a required view is missing, and casts the image and area
 * views to their field types, while reset sets all four fields back to null.
 */
package com.miremex.shareorder.imagepick;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;

public class SquareCropActivity$$ViewInjector<T extends com.miremex.shareorder.imagepick.SquareCropActivity> implements ButterKnife.Injector<T>{
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
    target.btnCancel = view;
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext'");
    target.btnNext = view;
    view = finder.findRequiredView(source, R.id.crop_image, "field 'cropImage'");
    target.cropImage = finder.castView(view, R.id.crop_image, "field 'cropImage'");
    view = finder.findRequiredView(source, R.id.draw_area, "field 'drawArea'");
    target.drawArea = finder.castView(view, R.id.draw_area, "field 'drawArea'");
  }

  @Override public void reset(T target) {
    target.btnCancel = null;
    target.btnNext = null;
    target.cropImage = null;
    target.drawArea = null;
  }
}
