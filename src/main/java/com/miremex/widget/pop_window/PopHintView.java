/*
 * Shows a tap-to-close hint popup under an anchor view and dims the host Activity while it is
 * open. The content is either a supplied view or an ImageView made from a drawable resource. show
 * dims the Activity window to alpha 0.5 before dropping the popup below the anchor, and dismiss
 * sets it back to 1.0. Any touch passing through the interceptor, a click on the content, or a tap
 * outside closes it, so the context must be an Activity for both show and dismiss.
 */
package com.miremex.widget.pop_window;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.miremex.R;
import com.miremex.library.LogUtils;

/**
 * description: 操作吐司弹出框
 */

public class PopHintView extends PopupWindow {

    private Context context;
    private View contentView;
    private View anchor;

    /**
     * The constructor is private, so instances come only from the newInstance factories, and the
     * content view is sized to wrap its content.
     */
    private PopHintView(Context context, View anchor, View view) {
        super(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        this.contentView = view;
        this.anchor = anchor;
        init();
    }

    public static PopHintView newInstance(Context context, View anchor, View view) {
        return new PopHintView(context, anchor, view);
    }

    /**
     * Wraps the drawable resource in an ImageView sized to wrap content, so the popup is exactly
     * as big as the image.
     */
    public static PopHintView newInstance(Context context, View anchor, int resId) {
        ImageView imageView = new ImageView(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(layoutParams);
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        imageView.setImageDrawable(drawable);
        return new PopHintView(context, anchor, imageView);
    }

    private void init() {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.miremex_blank);
        setBackgroundDrawable(drawable);
        // Because it is focusable and outside-touchable and has a background drawable, a tap
        // outside the popup closes it.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // 隐藏状态
                LogUtils.d("");
            }
        });
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // PopupWindow setTouchInterceptor处理内部触摸
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each touch that reaches the interceptor dismisses the popup. Returning false
                // still lets the event go on, so the content click listener may call dismiss a
                // second time.
                dismiss();
                LogUtils.d("");
                return false;
            }
        });
    }

    public void show() {
        // Showing is skipped while the popup is already visible, so repeated calls do not dim the
        // window again or show the popup twice.
        if (!isShowing()) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = 0.5f;
            ((Activity) context).getWindow().setAttributes(lp);
            // WRAP_CONTENT is the constant -2 and is used here as the x and y offsets. The popup
            // therefore sits 2 px left of and 2 px above the anchor's bottom-left corner.
            showAsDropDown(anchor, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void dismiss() {
        // The window alpha is reset after every dismiss, whether the popup closed from a touch, a
        // click, or an outside tap.
        super.dismiss();
        /**
         * 恢复背景
         */
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = 1.0f;
        ((Activity) context).getWindow().setAttributes(lp);
    }
}
