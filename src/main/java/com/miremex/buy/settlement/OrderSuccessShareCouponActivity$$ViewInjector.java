/*
 * Binds the four view fields of OrderSuccessShareCouponActivity and wires three click handlers.
 * inject looks up each view by id in source, casts it to the field's type and stores it on the
 * target. The description strings name the field and method so that a missing or mismatched view
 * can be reported. reset sets the four fields back to null but leaves the click listeners on the
 * views.
 */
package com.miremex.buy.settlement;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miremex.R;

public class OrderSuccessShareCouponActivity$$ViewInjector<T extends OrderSuccessShareCouponActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.mainimage_iv_sharecoupon, "field 'mainImage_iv'");
        target.mainImage_iv = (ImageView) finder.castView(view, R.id.mainimage_iv_sharecoupon, "field 'mainImage_iv'");
        view = (View) finder.findRequiredView(source, R.id.des_tv_sharecoupon, "field 'des_tv' and method 'showrule'");
        target.des_tv = (TextView) finder.castView(view, R.id.des_tv_sharecoupon, "field 'des_tv'");
        // DebouncingOnClickListener suppresses repeated clicks that come in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.showrule();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.share_bn_sharecoupon, "field 'share_bn' and method 'Share'");
        target.share_bn = (Button) finder.castView(view, R.id.share_bn_sharecoupon, "field 'share_bn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                // Only Share receives the clicked view, which it uses as the anchor for its popup;
                // showrule and Copy take no arguments.
                target.Share(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.copylink_sharecoupon, "field 'copylink_bn' and method 'Copy'");
        target.copylink_bn = (Button) finder.castView(view, R.id.copylink_sharecoupon, "field 'copylink_bn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.Copy();
            }
        });
    }

    @Override public void reset(T target) {
        target.mainImage_iv = null;
        target.des_tv = null;
        target.share_bn = null;
        target.copylink_bn = null;
    }
}
