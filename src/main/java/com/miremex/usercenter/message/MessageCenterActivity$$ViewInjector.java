/*
 * Binds the two views that MessageCenterActivity marks with @InjectView. inject looks each one up
 * by resource ID in the given source, casts it and stores it in the target's field, and reset sets
 * both fields back to null.
 */
package com.miremex.usercenter.message;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;
import com.miremex.widget.MySwipeRefreshLayout;
import com.miremex.widget.recyclerview.LoadMoreRecyclerViewV2;

public class MessageCenterActivity$$ViewInjector<T extends MessageCenterActivity> implements ButterKnife.Injector<T> {


    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the ID is absent from the
        // source, so a layout missing either view is reported when binding runs.
        view = finder.findRequiredView(source, R.id.swipelayout_message_center, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipelayout_message_center, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recyclerview_message_center, "field 'recyclerViewV2'");
        target.recyclerViewV2 = finder.castView(view, R.id.recyclerview_message_center, "field 'recyclerViewV2'");
    }


    @Override
    public void reset(T target) {
        target.swipeRefreshLayout = null;
        target.recyclerViewV2 = null;

    }

}
