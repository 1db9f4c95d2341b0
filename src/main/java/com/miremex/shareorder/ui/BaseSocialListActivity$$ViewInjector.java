/*
 * Binds the lv field of a BaseSocialListActivity to the required view with id lv found in the
 * given source, and sets the field back to null in reset.
 */
package com.miremex.shareorder.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;
import com.miremex.widget.MyListView;

public class BaseSocialListActivity$$ViewInjector<T extends BaseSocialListActivity> implements ButterKnife.Injector<T>{
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
        target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    }

    @Override public void reset(T target) {
        target.lv = null;
    }
}
