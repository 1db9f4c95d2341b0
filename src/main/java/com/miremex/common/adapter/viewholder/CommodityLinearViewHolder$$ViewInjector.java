/*
 * Binds the views of a CommodityLinearViewHolder row to the holder's package-private fields, and
 * clears them again. inject looks up each id in source through the ButterKnife Finder and casts
 * the view to the field's type; reset sets the same eleven fields back to null. Every id must
 * exist in the inflated layout, because findRequiredView fails instead of returning null, and the
 * quoted field text only labels that failure. The class sits in the holder's package so it can
 * write those fields. It is reached through ButterKnife.inject, which CommonBaseViewHolder's
 * constructor calls.
 */
package com.miremex.common.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miremex.R;

public class CommodityLinearViewHolder$$ViewInjector<T extends CommodityLinearViewHolder> implements ButterKnife.Injector<T> {
    /**
     * Each field gets one find-then-cast pair; the shared view variable only carries the found
     * view into the cast that follows. The pairs are independent, so their order does not matter.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_commoditylinear, "field 'infoTitle_tv'");
        target.infoTitle_tv = finder.castView(view, R.id.title_commoditylinear, "field 'infoTitle_tv'");
        view = finder.findRequiredView(source, R.id.time_commoditylinear, "field 'infoTime_tv'");
        target.infoTime_tv = finder.castView(view, R.id.time_commoditylinear, "field 'infoTime_tv'");
        view = finder.findRequiredView(source, R.id.price_commoditylinear, "field 'price_tv'");
        target.price_tv = finder.castView(view, R.id.price_commoditylinear, "field 'price_tv'");
        view = finder.findRequiredView(source, R.id.commentcount_commoditylinear, "field 'commentcount_tv'");
        target.commentcount_tv = finder.castView(view, R.id.commentcount_commoditylinear, "field 'commentcount_tv'");
        view = finder.findRequiredView(source, R.id.img_commoditylinear, "field 'mainImage_iv'");
        target.mainImage_iv = finder.castView(view, R.id.img_commoditylinear, "field 'mainImage_iv'");
        view = finder.findRequiredView(source, R.id.salestatus_iv_commoditylinear, "field 'saleStatu_iv'");
        target.saleStatu_iv = finder.castView(view, R.id.salestatus_iv_commoditylinear, "field 'saleStatu_iv'");
        view = finder.findRequiredView(source, R.id.source_commoditylinear, "field 'soure_tv'");
        target.soure_tv = finder.castView(view, R.id.source_commoditylinear, "field 'soure_tv'");
        view = finder.findRequiredView(source, R.id.reviewcount_iv_commoditylinear, "field 'reviewCount_iv'");
        target.reviewCount_iv = finder.castView(view, R.id.reviewcount_iv_commoditylinear, "field 'reviewCount_iv'");
        view = finder.findRequiredView(source, R.id.reviewcount_commoditylinear, "field 'reviewCount_tv'");
        target.reviewCount_tv = finder.castView(view, R.id.reviewcount_commoditylinear, "field 'reviewCount_tv'");
        view = finder.findRequiredView(source, R.id.tag_tv_commoditylinear, "field 'tag_tv'");
        target.tag_tv = finder.castView(view, R.id.tag_tv_commoditylinear, "field 'tag_tv'");
        // The original price is bound last here but declared fourth in the holder; only the
        // pairing of id and field matters.
        view = finder.findRequiredView(source, R.id.original_price_item_commoditylinear, "field 'original_price_tv'");
        target.original_price_tv = finder.castView(view, R.id.original_price_item_commoditylinear, "field 'original_price_tv'");
    }

    /**
     * Drops every view reference so the holder no longer keeps views from a discarded layout; it
     * changes only the fields, not the views.
     */
    @Override public void reset(T target) {
        target.infoTitle_tv = null;
        target.infoTime_tv = null;
        target.price_tv = null;
        target.commentcount_tv = null;
        target.mainImage_iv = null;
        target.saleStatu_iv = null;
        target.soure_tv = null;
        target.reviewCount_iv = null;
        target.reviewCount_tv = null;
        target.tag_tv = null;
        target.original_price_tv = null;
    }
}
