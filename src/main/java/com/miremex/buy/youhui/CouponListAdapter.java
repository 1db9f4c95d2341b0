/*
 * Draws each Coupon as a row showing its title and a checked or unchecked icon taken from its
 * selected flag. Row clicks are forwarded to ChooseCouponActivityV2.onClickCoupon when the context
 * is that activity. The activity changes the coupons' selected flags and calls
 * notifyDataSetChanged, and convert then redraws the icons from those flags.
 */
package com.miremex.buy.youhui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.coupon.Coupon;
import com.miremex.usercenter.address.common_adapter.BaseCommonAdapter;
import com.miremex.usercenter.address.common_adapter.CommonViewHolder;

import java.util.List;

public class CouponListAdapter extends BaseCommonAdapter<Coupon>{
    private Context context ;
    private List<Coupon> mCoupons;

    public CouponListAdapter(Context context, List<Coupon> beans, int layoutId) {

        super(context, beans, layoutId);
        this.context = context;
        // Keeps the same list object the activity passed in, not a copy made here.
        this.mCoupons  = beans;
    }

    @Override
    protected void convert(CommonViewHolder commonViewHolder, final Coupon coupon) {
        // The row layout reuses the id tv_selector_no_youhuima for its title TextView, the same id
        // the activity uses for its no-coupon option.
        commonViewHolder.setText(R.id.tv_selector_no_youhuima, coupon.getTitle());
        TextView tvSeletor =(TextView) commonViewHolder.getChildView(R.id.tv_selector_no_youhuima);
        // One of the two icons is set on every bind, so the row always matches the coupon's
        // current flag.
        if (coupon.isSelected()) {
            Drawable xuanzhongDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.cart_xuanzhong_2x, context.getTheme());
            xuanzhongDrawable.setBounds(0, 0, xuanzhongDrawable.getIntrinsicWidth(), xuanzhongDrawable.getIntrinsicHeight());
            tvSeletor.setCompoundDrawables(xuanzhongDrawable, null, null, null);
        } else {
            Drawable weixuanzhongDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.cart_weixuanzhong_2x, context.getTheme());
            weixuanzhongDrawable.setBounds(0, 0, weixuanzhongDrawable.getIntrinsicWidth(), weixuanzhongDrawable.getIntrinsicHeight());
            tvSeletor.setCompoundDrawables(weixuanzhongDrawable, null, null, null);
        }

        // A new listener is set on each bind so that it captures the coupon for this row.
        commonViewHolder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In any other context, a row click does nothing.
                if (context instanceof  ChooseCouponActivityV2) {
                    ((ChooseCouponActivityV2)context).onClickCoupon(coupon);
                }
            }
        });

    }
}
