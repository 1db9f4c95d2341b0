/*
 * Binds a HotSellViewHolder's five view fields to views in its row layout and clears them again.
 * inject looks up each view by resource ID and casts it to the field's type; ButterKnife's
 * required lookup throws, naming the field, when an ID is absent. reset sets every field back to
 * null so the holder stops referring to the views.
 */
package com.miremex.commodity.home.HotSell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miremex.R;

public class HotSellViewHolder$$ViewInjector<T extends HotSellViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string appears only in the error raised when the view is missing or of the
    // wrong type.
    view = finder.findRequiredView(source, R.id.image_iv_item_hotsell, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image_iv_item_hotsell, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.rank_tv_item_hotsell, "field 'rank_tv'");
    target.rank_tv = finder.castView(view, R.id.rank_tv_item_hotsell, "field 'rank_tv'");
    view = finder.findRequiredView(source, R.id.name_tv_item_hotsell, "field 'name_tv'");
    target.name_tv = finder.castView(view, R.id.name_tv_item_hotsell, "field 'name_tv'");
    view = finder.findRequiredView(source, R.id.hotdegree_tv_item_hotsell, "field 'hotdegree_tv'");
    target.hotdegree_tv = finder.castView(view, R.id.hotdegree_tv_item_hotsell, "field 'hotdegree_tv'");
    view = finder.findRequiredView(source, R.id.price_tv_item_hotsell, "field 'price_tv'");
    target.price_tv = finder.castView(view, R.id.price_tv_item_hotsell, "field 'price_tv'");
  }

  @Override public void reset(T target) {
    target.imageView = null;
    target.rank_tv = null;
    target.name_tv = null;
    target.hotdegree_tv = null;
    target.price_tv = null;
  }
}
