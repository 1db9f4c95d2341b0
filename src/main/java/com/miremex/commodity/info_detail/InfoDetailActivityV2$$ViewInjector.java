/*
 * Binds the detail screen's views into the activity's annotated fields and attaches the two click
 * handlers declared by annotation. inject looks up each id in the given source and checks its type
 * with castView. It then stores the view on the target. For the cart and top-more buttons it also
 * installs listeners that call goToCart and popUpMore on the target. reset clears every field that
 * inject assigned, so the two calls pair over the target's lifetime.
 */
package com.miremex.commodity.info_detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miremex.R;
import com.miremex.widget.ChangeColorIconWithText;
import com.miremex.widget.button.NeosButtonFlatLocal;
import com.miremex.widget.topbar.ImageViewClickable;

/**
 * T is bounded by InfoDetailActivityV2 so that this class can assign the activity's
 * package-private fields directly, which only compiles while both classes share a package.
 */
public class InfoDetailActivityV2$$ViewInjector<T extends InfoDetailActivityV2>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.btn_star, "field 'btnStar'");
        target.btnStar = (ChangeColorIconWithText)finder.castView(view, R.id.btn_star, "field 'btnStar'");
        // The description names both the field and the method because one view serves both
        // bindings. The same view object is reused for the listener installed just below.
        view = (View) finder.findRequiredView(source, R.id.btn_goto_cart, "field 'btnCart' and method 'goToCart'");
        target.btnCart = (ChangeColorIconWithText)finder.castView(view, R.id.btn_goto_cart, "field 'btnCart'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.goToCart();
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.hint_red_dot_cart, "field 'hintReddotCart'");
        // The field is declared as a plain View, so a direct cast takes the place of castView's
        // type check; bottom_layout below is handled the same way.
        target.hintReddotCart = (View)view;
        view = (View) finder.findRequiredView(source, R.id.tv_cart_count, "field 'tvCartCount'");
        target.tvCartCount = (TextView)finder.castView(view, R.id.tv_cart_count, "field 'tvCartCount'");
        view = (View) finder.findRequiredView(source, R.id.btn_goto_mart, "field 'btnGotoMart'");
        target.btnGotoMart = (Button)finder.castView(view, R.id.btn_goto_mart, "field 'btnGotoMart'");
        view = (View) finder.findRequiredView(source, R.id.btn_sold_out, "field 'btnSoldOut'");
        target.btnSoldOut = (Button)finder.castView(view, R.id.btn_sold_out, "field 'btnSoldOut'");
        view = (View) finder.findRequiredView(source, R.id.btn_popup_vote, "field 'btnPopupVote'");
        target.btnPopupVote = (ChangeColorIconWithText)finder.castView(view, R.id.btn_popup_vote, "field 'btnPopupVote'");
        view = (View) finder.findRequiredView(source, R.id.btn_buying, "field 'btnBuying'");
        target.btnBuying = (NeosButtonFlatLocal)finder.castView(view, R.id.btn_buying, "field 'btnBuying'");
        view = (View) finder.findRequiredView(source, R.id.btn_zhijie_goumai, "field 'btnLijiGoumai'");
        target.btnLijiGoumai = (Button)finder.castView(view, R.id.btn_zhijie_goumai, "field 'btnLijiGoumai'");
        view = (View) finder.findRequiredView(source, R.id.content_ll_layout_info_detail, "field 'content_ll_layout'");
        target.content_ll_layout = (ViewGroup)finder.castView(view, R.id.content_ll_layout_info_detail, "field 'content_ll_layout'");
        view = (View) finder.findRequiredView(source, R.id.hint_layout_infodetailv2, "field 'hint_layout'");
        target.hint_layout = (ViewGroup)finder.castView(view, R.id.hint_layout_infodetailv2, "field 'hint_layout'");
        view = (View) finder.findRequiredView(source, R.id.btn_share, "field 'btnShare'");
        target.btnShare = (ImageViewClickable)finder.castView(view, R.id.btn_share, "field 'btnShare'");
        view = (View) finder.findRequiredView(source, R.id.btn_top_more, "field 'btnPopMore' and method 'popUpMore'");
        target.btnPopMore = (ImageViewClickable)finder.castView(view, R.id.btn_top_more, "field 'btnPopMore'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    // Taps on the top-more button reach popUpMore, which toggles the overflow menu
                    // open or shut.
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.popUpMore();
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.bottom_layout_info_detail, "field 'bottom_layout'");
        target.bottom_layout = (View)view;
        view = (View) finder.findRequiredView(source, R.id.scrollview_info_detail, "field 'scrollView'");
        target.scrollView = (ScrollView)finder.castView(view, R.id.scrollview_info_detail, "field 'scrollView'");
    }

    @Override
    public void reset(T target) {
        target.btnStar = null;
        target.btnCart = null;
        target.hintReddotCart = null;
        target.tvCartCount = null;
        target.btnGotoMart = null;
        target.btnSoldOut = null;
        target.btnPopupVote = null;
        target.btnBuying = null;
        target.btnLijiGoumai = null;
        target.content_ll_layout = null;
        target.hint_layout = null;
        target.btnShare = null;
        target.btnPopMore = null;
        target.bottom_layout = null;
        target.scrollView = null;
    }
}
