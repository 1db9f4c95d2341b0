/*
 * Binds the zoomable size image and the back text of the size guide screen to
 * ImageSizeReadmeActivity's fields, and nulls both in reset. Each lookup is required, so a missing
 * id fails the binding.
 */
package com.miremex.buy.commodity_select;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miremex.R;

import uk.co.senab.photoview.PhotoView;

public class ImageSizeReadmeActivity$$ViewInjector<T extends ImageSizeReadmeActivity> implements ButterKnife.Injector<T>{
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_size_readme, "field 'ivSizeReadme'");
    target.ivSizeReadme = (PhotoView) finder.castView(view, R.id.iv_size_readme, "field 'ivSizeReadme'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = (TextView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
  }

  @Override public void reset(T target) {
    target.ivSizeReadme = null;
    target.tvBack = null;
  }
}
