/*
 * Binds the dialog's main image, close button and content container from its inflated view into
 * the matching fields, and clears them in reset. Each id must be present, because findRequiredView
 * fails with the quoted field name rather than returning null. Casting turns each found view into
 * the field's ImageView or RelativeLayout type.
 */
package com.miremex.common.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.miremex.R;

public class BaseNotificationDialog$$ViewInjector<T extends BaseNotificationDialog> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imageview_notification_dialog, "field 'mainImageView'");
        target.mainImageView = finder.castView(view, R.id.imageview_notification_dialog, "field 'mainImageView'");
        view = finder.findRequiredView(source, R.id.close_iv_notification_dialog, "field 'close_iv'");
        target.close_iv = finder.castView(view, R.id.close_iv_notification_dialog, "field 'close_iv'");
        view = finder.findRequiredView(source, R.id.content_layout_dialog_notification, "field 'content_layout'");
        target.content_layout = finder.castView(view, R.id.content_layout_dialog_notification, "field 'content_layout'");
    }

    /**
     * Clears all three references so the fragment stops holding views from the discarded layout.
     */
    @Override public void reset(T target) {
        target.mainImageView = null;
        target.close_iv = null;
        target.content_layout = null;
    }
}
