/*
 * Binds the injected list view field of MsgCenterActivity by resource ID on inject and clears it
 * to null on reset.
 */
package com.miremex.usercenter.message;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;
import com.miremex.widget.NoScrollListView;

public class MsgCenterActivity$$ViewInjector<T extends MsgCenterActivity> implements ButterKnife.Injector<T> {


    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_msg_center, "field 'lv'");
        target.lv = finder.castView(view, R.id.lv_msg_center, "field 'lv'");
    }


    @Override
    public void reset(T target) {
        target.lv = null;

    }

}
