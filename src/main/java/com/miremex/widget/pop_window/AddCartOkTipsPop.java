/*
 * Shows a short confirmation popup, 150 dp wide, that closes by itself. The constructor inflates
 * the layout once, and each call to showAtLocation shows the popup and schedules a check 1.5
 * seconds later that dismisses it if it is still visible.
 */
package com.miremex.widget.pop_window;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.miremex.R;
import com.miremex.library.DensityUtil;

public class AddCartOkTipsPop extends PopupWindow {

    private Context mContext;
    private LayoutInflater inflater;
    private View popView;

    public AddCartOkTipsPop(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        init();
    }

    private void init () {
        popView = inflater.inflate(R.layout.view_addcart_ok_tips,null);
        popView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setContentView(popView);
        // DensityUtil.dip2px turns the fixed 150 dp width into pixels for the device, while the
        // height follows the inflated layout.
        this.setWidth(DensityUtil.dip2px(mContext,150));
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {

        super.showAtLocation(parent, gravity, x, y);

        // A no-argument Handler binds to the calling thread's looper, so showAtLocation must run
        // on a thread with a looper, normally the UI thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The popup may already have been dismissed within the 1500 ms delay, so it is
                // dismissed only if still showing.
                if (isShowing()){
                    AddCartOkTipsPop.this.dismiss();
                }
            }
        },1500);

    }
}
