/*
 * A single shared instance shows a full-height popup with re-edit, delete and cancel buttons over
 * an activity, and dims that activity's window while the popup is open. show first closes any
 * popup still open. It then stores the activity and callback in fields, measures the status bar
 * and screen, builds the PopupWindow and wires the buttons. Finally it dims the window and shows
 * the popup just below the status bar. Each button notifies the callback and then closes, while a
 * tap on the background closes without a callback. Brightness is restored both by close and by the
 * dismiss listener.
 */
package com.miremex.shareorder.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.miremex.R;

public class MoreFunctionWindowHelper {

    /* 状态栏的高度 */
    int statusBarHeight;

    /* 屏幕的高度 */
    int screenHeight;

    /* 窗口的高度 */
    int windowHeight;

    /* popupwindow */
    PopupWindow popupWindow;

    /* 重新编辑按钮 */
    Button btnEdit;

    /* 删除按钮 */
    Button btnDel;

    /* 取消按钮 */
    Button btnCancel;

    /**
     * Replaced on every show, so only the most recent caller receives button events.
     */
    private MoreFunctionWindowHelperCallback methodCallback;

    /**
     * Needed by lightOn and lightOff. It is only set by show, so those must not run before the
     * first show.
     */
    private Activity mContext;

    private MoreFunctionWindowHelper(){

    }

    private static MoreFunctionWindowHelper instance;
    /**
     * The instance is created lazily and shared by every caller. A second show therefore replaces
     * the popup from the first one.
     */
    public static MoreFunctionWindowHelper getInstance() {
        if(instance == null) {
            instance = new MoreFunctionWindowHelper();
        }
        return instance;
    }

    public void show(Activity context, View achorView,MoreFunctionWindowHelperCallback callback) {
        // This runs before mContext is overwritten, so a popup still open is dismissed and the
        // previous activity's brightness is restored. On the first call popupWindow is null and
        // nothing happens.
        close();
        mContext = context;
        methodCallback = callback;

        View view = LayoutInflater.from(context).inflate(R.layout.window_more_function,null);
        // windowHeight must be computed before initWindow, which uses it as the popup height.
        initWindowPosition(context);

        initWindow(view);
        initViews(view);

        lightOff();
        // The y offset of statusBarHeight, combined with a height of screen minus status bar,
        // makes the popup cover exactly the area below the status bar.
        popupWindow.showAtLocation(achorView,Gravity.LEFT,0,statusBarHeight);
    }

    private void initWindowPosition(Activity context) {
        Rect frame = new Rect();
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the visible frame is taken as the status bar height. For example, a screen
        // 1920 high with top 75 gives windowHeight 1845.
        statusBarHeight= frame.top;
        screenHeight = context.getWindow().getWindowManager().getDefaultDisplay().getHeight();
        windowHeight = screenHeight - statusBarHeight;
    }

    private void initWindow(View windowContentView) {
        // The popup is full width and focusable (last argument true).
        popupWindow = new PopupWindow(windowContentView, ViewGroup.LayoutParams.FILL_PARENT, windowHeight, true);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        popupWindow.setBackgroundDrawable(dw);

        popupWindow.update();

        // This restores brightness however the popup is dismissed, not only through close.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lightOn();
            }
        });
    }

    private void initViews(View view) {
        btnEdit = (Button) view.findViewById(R.id.btn_reedit);
        btnDel = (Button) view.findViewById(R.id.btn_delete);
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);

        // A tap on the root area outside the buttons closes the popup without calling the
        // callback.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });

        btnEdit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The callback is optional and is invoked before the popup closes.
                if(methodCallback != null) {
                    methodCallback.onReedit();
                }
                close();
            }
        });

        btnDel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (methodCallback != null) {
                    methodCallback.onDelete();
                }
                close();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (methodCallback != null) {
                    methodCallback.onCancel();
                }
                close();
            }
        });
    }

    public void close() {
        if(popupWindow != null) {
            // Brightness is restored before dismiss. dismiss then fires the listener, which sets
            // the same alpha again.
            lightOn();
            popupWindow.dismiss();
        }
    }

    /**
     * An alpha of 1 restores full brightness. lightOff sets 0.3 to dim the activity while the
     * popup shows.
     */
    private void lightOn() {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 1f;
        mContext.getWindow().setAttributes(lp);
    }

    private void lightOff() {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.3f;
        mContext.getWindow().setAttributes(lp);
    }

    /**
     * Exactly one of these methods is called per button press, always followed by close.
     */
    public interface MoreFunctionWindowHelperCallback {
        public void onReedit();
        public void onDelete();
        public void onCancel();
    }
}
