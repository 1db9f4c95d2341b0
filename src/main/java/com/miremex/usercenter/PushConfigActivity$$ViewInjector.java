/*
 * Binds three views of PushConfigActivity's layout into its annotated fields by id. inject fills
 * them once the layout is set, and reset sets them back to null.
 */
package com.miremex.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.miremex.R;

public class PushConfigActivity$$ViewInjector<T extends PushConfigActivity> implements ButterKnife.Injector<T> {
    /**
     * Each field is looked up by id and cast to its declared type. The quoted field name only
     * appears in the error raised when the id is missing from the layout or the view has another
     * type.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bindmobile_layout_pushconfig, "field 'bindMobile_layout'");
        target.bindMobile_layout = (RelativeLayout) finder.castView(view, R.id.bindmobile_layout_pushconfig, "field 'bindMobile_layout'");
        view = finder.findRequiredView(source, R.id.hint_red_dot_pushconfig, "field 'hint_red_dot_iv'");
        target.hint_red_dot_iv = (ImageView) finder.castView(view, R.id.hint_red_dot_pushconfig, "field 'hint_red_dot_iv'");
        view = finder.findRequiredView(source, R.id.cache_clear_layout, "field 'cache_layout'");
        target.cache_layout = (RelativeLayout) finder.castView(view, R.id.cache_clear_layout, "field 'cache_layout'");
    }

    @Override public void reset(T target) {
        target.bindMobile_layout = null;
        target.hint_red_dot_iv = null;
        target.cache_layout = null;
    }
}
