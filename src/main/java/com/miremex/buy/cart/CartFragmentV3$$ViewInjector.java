/*
 * Binds the cart fragment's views by resource ID and clears them again on reset. inject looks up
 * each required view in source, casts it to the field's type and stores it on the target. The
 * checkout button also gets a debounced click listener that calls doJiesuanOrSubmitDel. The
 * description strings name the field and method, so a missing or mistyped view fails with a
 * message that points at it. reset nulls the same ten fields, so the fragment holds no views after
 * its layout is torn down.
 */
package com.miremex.buy.cart;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miremex.R;

public class CartFragmentV3$$ViewInjector<T extends com.miremex.buy.cart.CartFragmentV3> implements ButterKnife.Injector<T> {
  /**
   * Runs only after the layout exists. A required ID that is absent from source makes
   * findRequiredView throw, and a wrong type makes castView throw, so every field below is
   * non-null once inject returns.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_cart, "field \'contentView_cart\'");
    target.contentView_cart = finder.castView(view, R.id.content_cart, "field \'contentView_cart\'");
    view = finder.findRequiredView(source, R.id.tv_btp_edit, "field \'tvBtpEdit\'");
    target.tvBtpEdit = finder.castView(view, R.id.tv_btp_edit, "field \'tvBtpEdit\'");
    view = finder.findRequiredView(source, R.id.vg_notice, "field \'vgNotice\'");
    target.vgNotice = finder.castView(view, R.id.vg_notice, "field \'vgNotice\'");
    view = finder.findRequiredView(source, R.id.tv_notice, "field \'tvNotice\'");
    target.tvNotice = finder.castView(view, R.id.tv_notice, "field \'tvNotice\'");
    view = finder.findRequiredView(source, R.id.container_command, "field \'containerCommand\'");
    target.containerCommand = finder.castView(view, R.id.container_command, "field \'containerCommand\'");
    view = finder.findRequiredView(source, R.id.swipelayout_fragment_cart, "field \'swipeRefreshLayout\'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipelayout_fragment_cart, "field \'swipeRefreshLayout\'");
    view = finder.findRequiredView(source, R.id.miremex_topbar, "field \'topbar\'");
    target.topbar = finder.castView(view, R.id.miremex_topbar, "field \'topbar\'");
    view = finder.findRequiredView(source, R.id.lv_cart, "field \'lvCart\'");
    target.lvCart = finder.castView(view, R.id.lv_cart, "field \'lvCart\'");
    view = finder.findRequiredView(source, R.id.iv_select_all, "field \'ivSelectAll\'");
    target.ivSelectAll = finder.castView(view, R.id.iv_select_all, "field \'ivSelectAll\'");
    view = finder.findRequiredView(source, R.id.btn_jiesuan, "field \'btnJiesuan\' and method \'doJiesuanOrSubmitDel\'");
    target.btnJiesuan = finder.castView(view, R.id.btn_jiesuan, "field \'btnJiesuan\'");
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap on the checkout button
    // runs doJiesuanOrSubmitDel once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.doJiesuanOrSubmitDel();
        }
      });
  }

  /**
   * Nulls exactly the fields that inject sets. The click listener is not removed; only the
   * fragment's references are dropped.
   */
  @Override public void reset(T target) {
    target.contentView_cart = null;
    target.tvBtpEdit = null;
    target.vgNotice = null;
    target.tvNotice = null;
    target.containerCommand = null;
    target.swipeRefreshLayout = null;
    target.topbar = null;
    target.lvCart = null;
    target.ivSelectAll = null;
    target.btnJiesuan = null;
  }
}
