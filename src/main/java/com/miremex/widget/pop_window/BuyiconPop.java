/*
 * Shows a transparent popup, 150 dp wide, that dims the host Activity while it is open.
 * showAtLocation lowers the Activity window's alpha and dimAmount to 0.5, and dismiss sets both
 * back to 1.0. The two overrides share the Activity window's attributes, so the context passed in
 * must be an Activity. The popup takes focus so that its content view gets key events, and the
 * Menu key closes it.
 */
package com.miremex.widget.pop_window;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.miremex.R;
import com.miremex.library.DensityUtil;

public class BuyiconPop extends PopupWindow {

    private Context mContext;
    private View popView;
    private LayoutInflater inflater;

    public BuyiconPop(Context context) {
        super(context);
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        init();
    }

    public void init () {
        popView = inflater.inflate(R.layout.pop_buyicon,null);
        popView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setContentView(popView);
        this.setWidth(DensityUtil.dip2px(mContext,150));
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A ColorDrawable with color 0 is fully transparent, so only the inflated layout is
        // visible.
        ColorDrawable colorDrawable = new ColorDrawable(0);
        this.setBackgroundDrawable(colorDrawable);

        // The popup window and the content view must both accept focus. Otherwise key events never
        // reach the OnKeyListener below.
        this.setFocusable(true);
        popView.setFocusableInTouchMode(true);
        popView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning true consumes the Menu key only when it closed the popup. Every other
                // key returns false and keeps its normal handling.
                if (keyCode==KeyEvent.KEYCODE_MENU && isShowing()){
                    BuyiconPop.this.dismiss();
                    return true;
                }

                return false;
            }
        });
    }

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {

        // The cast throws ClassCastException if the popup was built with a context that is not an
        // Activity. It runs after super.showAtLocation, so the popup is already on screen when
        // this fails.
        super.showAtLocation(parent, gravity, x, y);

        /**
         * 背景变灰
         */
        WindowManager.LayoutParams lp = ((Activity)mContext).getWindow().getAttributes();
        lp.alpha = 0.5f;
        lp.dimAmount = 0.5f;
        ((Activity)mContext).getWindow().setAttributes(lp);

    }

    @Override
    public void dismiss() {
        // Every dismiss path runs through this override, the Menu key included, so the Activity
        // window's alpha and dimAmount always go back to 1.0 once the popup closes.
        super.dismiss();

        /**
         * 恢复背景
         */
        WindowManager.LayoutParams lp = ((Activity)mContext).getWindow().getAttributes();
        lp.alpha = 1.0f;
        lp.dimAmount = 1.0f;
        ((Activity)mContext).getWindow().setAttributes(lp);

    }
}
