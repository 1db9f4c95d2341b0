/*
 * Binds each view field of InfoContentViewHelperV32 to its view in the inflated layout through
 * ButterKnife's Finder, and wires click handlers. inject runs when the helper calls
 * ButterKnife.inject(this, parentView). For every field it looks up the id inside that root, casts
 * the view to the field's declared type and assigns it. For the five clickable ids it also
 * attaches a debouncing listener that forwards to the matching handler method on the helper. reset
 * undoes the field assignments by setting the same fields back to null.
 */
package com.miremex.commodity.info_detail.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miremex.R;
import com.miremex.library.widget.MyScrollGridView;
import com.miremex.shareorder.jmodimage.view.HorizontalListView;
import com.miremex.widget.NoScrollListView;
import com.miremex.widget.RotateImageView;
import com.miremex.widget.viewpager.SquareViewPagerWithDot;

/**
 * The type parameter lets this injector serve InfoContentViewHelperV32 or any subclass of it,
 * because it only touches fields and methods declared on that class.
 */
public class InfoContentViewHelperV32$$ViewInjector<T extends InfoContentViewHelperV32> implements ButterKnife.Injector<T> {
  /**
   * source is the root passed to ButterKnife.inject, here the helper's parentView, and finder
   * resolves each id within it. The quoted description strings are used only in the error message
   * when a view is missing or has the wrong type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, so the layout must contain every id listed
    // here; none of these bindings is optional.
    view = finder.findRequiredView(source, R.id.container_pager, "field 'containerPager'");
    // castView checks the found view against the field's type, for example RelativeLayout for
    // containerPager, and fails with the description if they differ.
    target.containerPager = finder.castView(view, R.id.container_pager, "field 'containerPager'");
    view = finder.findRequiredView(source, R.id.pager_with_dot, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager_with_dot, "field 'pager'");
    view = finder.findRequiredView(source, R.id.tv_info_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_info_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_info_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_info_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_info_orig_price, "field 'tvOrigPrice'");
    target.tvOrigPrice = finder.castView(view, R.id.tv_info_orig_price, "field 'tvOrigPrice'");
    view = finder.findRequiredView(source, R.id.iv_country_flag, "field 'ivCountryFlag'");
    target.ivCountryFlag = finder.castView(view, R.id.iv_country_flag, "field 'ivCountryFlag'");
    view = finder.findRequiredView(source, R.id.tv_gonghuoshang, "field 'tvGonghuoShang'");
    target.tvGonghuoShang = finder.castView(view, R.id.tv_gonghuoshang, "field 'tvGonghuoShang'");
    view = finder.findRequiredView(source, R.id.container_xiaobianpingyu, "field 'containerXiaobianpingyu'");
    // Assigned without a cast because the field is declared as a plain View.
    target.containerXiaobianpingyu = view;
    view = finder.findRequiredView(source, R.id.tv_xiaobianpingyu, "field 'tvXiaobianPingyu'");
    target.tvXiaobianPingyu = finder.castView(view, R.id.tv_xiaobianpingyu, "field 'tvXiaobianPingyu'");
    view = finder.findRequiredView(source, R.id.containerShangpinGaishu, "field 'containerShangpinGaishu'");
    // Also a plain View field, so no cast is needed here either.
    target.containerShangpinGaishu = view;
    view = finder.findRequiredView(source, R.id.container_guanwangxiangxi, "field 'containerGuanwangxiangxi'");
    target.containerGuanwangxiangxi = finder.castView(view, R.id.container_guanwangxiangxi, "field 'containerGuanwangxiangxi'");
    view = finder.findRequiredView(source, R.id.arrow_guanwangxiangxi, "field 'ivArrowGuanwangXiangxi'");
    target.ivArrowGuanwangXiangxi = finder.castView(view, R.id.arrow_guanwangxiangxi, "field 'ivArrowGuanwangXiangxi'");
    view = finder.findRequiredView(source, R.id.tv_detail_guanwangxiangxi, "field 'tvGuanwangXiangxiDetail'");
    target.tvGuanwangXiangxiDetail = finder.castView(view, R.id.tv_detail_guanwangxiangxi, "field 'tvGuanwangXiangxiDetail'");
    // The description names both the field and the handler, so a missing view is reported against
    // both bindings.
    view = finder.findRequiredView(source, R.id.btn_translate, "field 'btnTranslate' and method 'onTranslateClick'");
    target.btnTranslate = finder.castView(view, R.id.btn_translate, "field 'btnTranslate'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap reaches the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // castParam converts the clicked view to the TextView that onTranslateClick takes as its
          // first parameter; it is the same view as btnTranslate.
          target.onTranslateClick(
            finder.<TextView>castParam(p0, "doClick", 0, "onTranslateClick", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.container_translate_result, "field 'containerTranslateResult'");
    target.containerTranslateResult = finder.castView(view, R.id.container_translate_result, "field 'containerTranslateResult'");
    view = finder.findRequiredView(source, R.id.tv_detail_translate_result, "field 'tvTranslateResult'");
    target.tvTranslateResult = finder.castView(view, R.id.tv_detail_translate_result, "field 'tvTranslateResult'");
    // containerFatie is both bound as a field and made clickable; its handler takes no arguments,
    // so the clicked view is not passed on.
    view = finder.findRequiredView(source, R.id.container_fatie, "field 'containerFatie' and method 'onFatieClick'");
    target.containerFatie = finder.castView(view, R.id.container_fatie, "field 'containerFatie'");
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
    // The field name differs from the id and handler names, but the binding is made by id, so only
    // R.id.btn_biyougentie matters.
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
    view = finder.findRequiredView(source, R.id.container_pinpaijieshao, "field 'containerPinpaiJieshao'");
    target.containerPinpaiJieshao = finder.castView(view, R.id.container_pinpaijieshao, "field 'containerPinpaiJieshao'");
    view = finder.findRequiredView(source, R.id.arrow_pinpaijieshao, "field 'ivArrowPinpaiJieshao'");
    target.ivArrowPinpaiJieshao = finder.castView(view, R.id.arrow_pinpaijieshao, "field 'ivArrowPinpaiJieshao'");
    view = finder.findRequiredView(source, R.id.iv_brand, "field 'ivBrand'");
    target.ivBrand = finder.castView(view, R.id.iv_brand, "field 'ivBrand'");
    view = finder.findRequiredView(source, R.id.tv_brand, "field 'tvBrand'");
    target.tvBrand = finder.castView(view, R.id.tv_brand, "field 'tvBrand'");
    // The field is spelled containerShanpinYuanlianjie while the id and handler use Shangpin; the
    // binding still works because it goes by id and the exact field name.
    view = finder.findRequiredView(source, R.id.container_shangpinyuanlianjie, "field 'containerShanpinYuanlianjie' and method 'onShangpinyuanlianjieClick'");
    target.containerShanpinYuanlianjie = finder.castView(view, R.id.container_shangpinyuanlianjie, "field 'containerShanpinYuanlianjie'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onShangpinyuanlianjieClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_pinpaijieshao_detail, "field 'tvPinpaiJieshaoDetail'");
    target.tvPinpaiJieshaoDetail = finder.castView(view, R.id.tv_pinpaijieshao_detail, "field 'tvPinpaiJieshaoDetail'");
    view = finder.findRequiredView(source, R.id.gv_guess_you_like, "field 'gvGuessYouLike'");
    target.gvGuessYouLike = finder.castView(view, R.id.gv_guess_you_like, "field 'gvGuessYouLike'");
  }

  /**
   * Clears the same fields that inject assigned, so the helper stops holding the views. The click
   * listeners set in inject stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.containerPager = null;
    target.pager = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvOrigPrice = null;
    target.ivCountryFlag = null;
    target.tvGonghuoShang = null;
    target.containerXiaobianpingyu = null;
    target.tvXiaobianPingyu = null;
    target.containerShangpinGaishu = null;
    target.containerGuanwangxiangxi = null;
    target.ivArrowGuanwangXiangxi = null;
    target.tvGuanwangXiangxiDetail = null;
    target.btnTranslate = null;
    target.containerTranslateResult = null;
    target.tvTranslateResult = null;
    target.containerFatie = null;
    target.lvPinglun = null;
    target.btnBiyouPinglun = null;
    target.btnDaoshouPingjia = null;
    target.containerShaidan = null;
    target.hlvXiangguanShaidan = null;
    target.containerPinpaiJieshao = null;
    target.ivArrowPinpaiJieshao = null;
    target.ivBrand = null;
    target.tvBrand = null;
    target.containerShanpinYuanlianjie = null;
    target.tvPinpaiJieshaoDetail = null;
    target.gvGuessYouLike = null;
  }
}
