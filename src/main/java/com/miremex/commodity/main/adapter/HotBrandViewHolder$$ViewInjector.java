/*
 * Connects HotBrandViewHolder's title TextView and nested NftsRecyclerView to their views by id,
 * in the form ButterKnife uses for @InjectView fields. inject finds each required view in the
 * source and casts it to the field's type. reset sets both fields back to null.
 */
package com.miremex.commodity.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miremex.R;
import com.miremex.widget.NftsRecyclerView;

public class HotBrandViewHolder$$ViewInjector<T extends HotBrandViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.title_tv_item_searchandcategory, "field 'categoryTitle_tv'");
        target.categoryTitle_tv = (TextView) finder.castView(view, R.id.title_tv_item_searchandcategory, "field 'categoryTitle_tv'");
        view = (View) finder.findRequiredView(source, R.id.recyclerview_item_searchandcategory, "field 'recyclerView'");
        target.recyclerView = (NftsRecyclerView) finder.castView(view, R.id.recyclerview_item_searchandcategory, "field 'recyclerView'");
    }

    @Override
    public void reset(T target) {
        target.categoryTitle_tv = null;
        target.recyclerView = null;
    }
}
