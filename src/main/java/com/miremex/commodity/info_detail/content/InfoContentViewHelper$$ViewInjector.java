/*
 * Binds InfoContentViewHelper's view fields and click handlers to views found by resource id, and
 * releases those fields again. inject looks up each id under the given source and casts the view
 * to the field's declared type. For four ids it also attaches a debounced click listener that
 * calls a no-argument method on the target. reset is the reverse step: it nulls every field that
 * inject filled. Because inject writes the fields directly, the target's field names, types and
 * handler methods must match what is referenced here.
 */
package com.miremex.commodity.info_detail.content;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miremex.R;
import com.miremex.library.widget.MyScrollListView;
import com.miremex.shareorder.jmodimage.view.HorizontalListView;
import com.miremex.widget.NftsRecyclerView;
import com.miremex.widget.NoScrollListView;

/**
 * Typed on T so one binder serves InfoContentViewHelper and any subclass; it assigns
 * package-visible fields directly, so it has to stay in the target's package.
 */
public class InfoContentViewHelper$$ViewInjector<T extends com.miremex.commodity.info_detail.content.InfoContentViewHelper> implements ButterKnife.Injector<T> {
  /**
   * source is the view tree that is searched; InfoContentViewHelper passes its parent ViewGroup,
   * so every id must exist somewhere under that parent. The single local view is reused for each
   * lookup, and where an id also has a click method, the listener goes onto that same view right
   * after the cast.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent, so a layout that
    // drops any of these ids makes construction fail rather than leaving a null field; castView
    // then casts to the field's declared type.
    view = finder.findRequiredView(source, R.id.mallname_layout_infodetail, "field 'mallName_layout'");
    target.mallName_layout = finder.castView(view, R.id.mallname_layout_infodetail, "field 'mallName_layout'");
    view = finder.findRequiredView(source, R.id.malllogo_tv_infodetail, "field 'malllogo_tv'");
    target.malllogo_tv = finder.castView(view, R.id.malllogo_tv_infodetail, "field 'malllogo_tv'");
    view = finder.findRequiredView(source, R.id.maylike_layout_infodetail, "field 'maylike_layout'");
    target.maylike_layout = finder.castView(view, R.id.maylike_layout_infodetail, "field 'maylike_layout'");
    view = finder.findRequiredView(source, R.id.maylike_recyclerview_infodetail, "field 'maylike_recyclerview'");
    target.maylike_recyclerview = finder.castView(view, R.id.maylike_recyclerview_infodetail, "field 'maylike_recyclerview'");
    view = finder.findRequiredView(source, R.id.maylike_listview_infodetail, "field 'maylike_listview'");
    target.maylike_listview = finder.castView(view, R.id.maylike_listview_infodetail, "field 'maylike_listview'");
    view = finder.findRequiredView(source, R.id.infotitle_infodetail, "field 'infotitle_tv'");
    target.infotitle_tv = finder.castView(view, R.id.infotitle_infodetail, "field 'infotitle_tv'");
    view = finder.findRequiredView(source, R.id.price_infodetail, "field 'price_tv'");
    target.price_tv = finder.castView(view, R.id.price_infodetail, "field 'price_tv'");
    view = finder.findRequiredView(source, R.id.original_price_infodetail, "field 'original_price_tv'");
    target.original_price_tv = finder.castView(view, R.id.original_price_infodetail, "field 'original_price_tv'");
    view = finder.findRequiredView(source, R.id.nickname_infodetail, "field 'nickname_tv'");
    target.nickname_tv = finder.castView(view, R.id.nickname_infodetail, "field 'nickname_tv'");
    view = finder.findRequiredView(source, R.id.infotime_infodetail, "field 'infotime_tv'");
    target.infotime_tv = finder.castView(view, R.id.infotime_infodetail, "field 'infotime_tv'");
    view = finder.findRequiredView(source, R.id.mallname_infodetail, "field 'mallname_tv'");
    target.mallname_tv = finder.castView(view, R.id.mallname_infodetail, "field 'mallname_tv'");
    view = finder.findRequiredView(source, R.id.infoimage_iv_infodetail, "field 'infoimage_iv'");
    target.infoimage_iv = finder.castView(view, R.id.infoimage_iv_infodetail, "field 'infoimage_iv'");
    view = finder.findRequiredView(source, R.id.webview_infodetail, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview_infodetail, "field 'webview'");
    view = finder.findRequiredView(source, R.id.roundProgressBar_infodetail, "field 'round_pb'");
    target.round_pb = finder.castView(view, R.id.roundProgressBar_infodetail, "field 'round_pb'");
    view = finder.findRequiredView(source, R.id.imageLoadedFailed_tv_infodetail, "field 'imagelaodedfailed_tv'");
    target.imagelaodedfailed_tv = finder.castView(view, R.id.imageLoadedFailed_tv_infodetail, "field 'imagelaodedfailed_tv'");
    view = finder.findRequiredView(source, R.id.content_layout_infodetail, "field 'content_layout'");
    target.content_layout = finder.castView(view, R.id.content_layout_infodetail, "field 'content_layout'");
    view = finder.findRequiredView(source, R.id.shangpinyuanlianjie_layout, "field 'shangpinyuanlianjie_layout'");
    target.shangpinyuanlianjie_layout = finder.castView(view, R.id.shangpinyuanlianjie_layout, "field 'shangpinyuanlianjie_layout'");
    view = finder.findRequiredView(source, R.id.tag_haiwaizhifa_tv, "field 'tag_haiwaizhifa_tv'");
    target.tag_haiwaizhifa_tv = finder.castView(view, R.id.tag_haiwaizhifa_tv, "field 'tag_haiwaizhifa_tv'");
    view = finder.findRequiredView(source, R.id.tag_brightname_tv, "field 'tag_brightname_tv'");
    target.tag_brightname_tv = finder.castView(view, R.id.tag_brightname_tv, "field 'tag_brightname_tv'");
    // Ids whose description reads "field ... and method ..." get both the field and a click
    // listener, so a missing view reports both bindings.
    view = finder.findRequiredView(source, R.id.container_fatie, "field 'containerFatie' and method 'onFatieClick'");
    target.containerFatie = finder.castView(view, R.id.container_fatie, "field 'containerFatie'");
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicking after the previous one, so a fast double tap calls onFatieClick once; the view
    // argument p0 is ignored.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onFatieClick();
        }
      });
    view = finder.findRequiredView(source, R.id.lv_pinglun, "field 'lvPinglun'");
    target.lvPinglun = finder.castView(view, R.id.lv_pinglun, "field 'lvPinglun'");
    view = finder.findRequiredView(source, R.id.btn_biyougentie, "field 'btnBiyouPinglun' and method 'onGentieClick'");
    target.btnBiyouPinglun = finder.castView(view, R.id.btn_biyougentie, "field 'btnBiyouPinglun'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onGentieClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_daoshoupingjia, "field 'btnDaoshouPingjia' and method 'onDaoshouPingjiaClick'");
    target.btnDaoshouPingjia = finder.castView(view, R.id.btn_daoshoupingjia, "field 'btnDaoshouPingjia'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onDaoshouPingjiaClick();
        }
      });
    view = finder.findRequiredView(source, R.id.container_shaidan, "field 'containerShaidan'");
    target.containerShaidan = finder.castView(view, R.id.container_shaidan, "field 'containerShaidan'");
    view = finder.findRequiredView(source, R.id.hlv_xianguanshaidan, "field 'hlvXiangguanShaidan'");
    target.hlvXiangguanShaidan = finder.castView(view, R.id.hlv_xianguanshaidan, "field 'hlvXiangguanShaidan'");
    // This id is bound only for its click method and has no field, which is why reset has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.zhidalianjie_layout, "method 'zhidalianjie'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.zhidalianjie();
        }
      });
  }

  /**
   * Nulls every field that inject set, in the same order, so the target no longer references the
   * views; the click listeners attached in inject stay on the views themselves.
   */
  @Override public void reset(T target) {
    target.mallName_layout = null;
    target.malllogo_tv = null;
    target.maylike_layout = null;
    target.maylike_recyclerview = null;
    target.maylike_listview = null;
    target.infotitle_tv = null;
    target.price_tv = null;
    target.original_price_tv = null;
    target.nickname_tv = null;
    target.infotime_tv = null;
    target.mallname_tv = null;
    target.infoimage_iv = null;
    target.webview = null;
    target.round_pb = null;
    target.imagelaodedfailed_tv = null;
    target.content_layout = null;
    target.shangpinyuanlianjie_layout = null;
    target.tag_haiwaizhifa_tv = null;
    target.tag_brightname_tv = null;
    target.containerFatie = null;
    target.lvPinglun = null;
    target.btnBiyouPinglun = null;
    target.btnDaoshouPingjia = null;
    target.containerShaidan = null;
    target.hlvXiangguanShaidan = null;
  }
}
