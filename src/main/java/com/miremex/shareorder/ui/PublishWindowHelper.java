/*
 * A single shared instance shows a full-height popup offering the camera or the gallery as the
 * image source. It does not dim the activity. show closes any earlier popup and stores the
 * callback. It then measures the status bar and screen, builds the PopupWindow, wires the views
 * and places the popup according to the platform level. Picking an option reports it to the
 * callback and then closes. A tap on the background outside the button container closes without
 * any callback.
 */
package com.miremex.shareorder.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.miremex.R;

public class PublishWindowHelper {

    /* 状态栏的高度 */
    int statusBarHeight;

    /* 屏幕的高度 */
    int screenHeight;

    /* 窗口的高度 */
    int windowHeight;

    /* popupwindow */
    PopupWindow popupWindow;

    /* 使用相机 */
    LinearLayout btnUseCamera;

    /* 使用图库 */
    LinearLayout btnUseGallery;

    /* 按钮容器 */
    LinearLayout llBtnContainer;

    /**
     * Replaced on every show, so only the latest caller is notified.
     */
    private OnCameraOrGallerySelectedCallback methodCallback;

    private PublishWindowHelper(){

    }

    private static PublishWindowHelper instance;
    /**
     * The instance is created lazily and shared by every caller.
     */
    public static PublishWindowHelper getInstance() {
        if(instance == null) {
            instance = new PublishWindowHelper();
        }
        return instance;
    }

    public void show(Activity context, View achorView,OnCameraOrGallerySelectedCallback callback) {
        // Dismisses a popup left open by an earlier show before a new one is built.
        close();
        methodCallback = callback;

        View view = LayoutInflater.from(context).inflate(R.layout.window_publish_shareorder,null);
        // Must run before initWindow, which reads windowHeight.
        initWindowPosition(context);

        initWindow(view);
        initViews(view);

        // Below API 21 the popup is placed at an absolute position under the status bar. From API
        // 21 on it drops down directly below the anchor view, aligned left.
        if(Build.VERSION.SDK_INT<21) {
            popupWindow.showAtLocation(achorView, Gravity.LEFT, 0, statusBarHeight);
        } else {
            popupWindow.showAsDropDown(achorView,0,0,Gravity.LEFT);
        }
    }

    private void initWindowPosition(Activity context) {
        Rect frame = new Rect();
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        statusBarHeight= frame.top;
        screenHeight = context.getWindow().getWindowManager().getDefaultDisplay().getHeight();
        // For example, a screen 1920 high with a frame top of 75 gives a popup height of 1845.
        windowHeight = screenHeight - statusBarHeight;
    }

    private void initWindow(View windowContentView) {
        // The popup is full width, windowHeight tall and focusable (last argument true).
        popupWindow = new PopupWindow(windowContentView, ViewGroup.LayoutParams.FILL_PARENT, windowHeight, true);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.update();
    }

    private void initViews(View view) {
        btnUseCamera = (LinearLayout) view.findViewById(R.id.btn_xiangji_contianer);
        btnUseGallery = (LinearLayout) view.findViewById(R.id.btn_tuku_contianer);
        llBtnContainer = (LinearLayout) view.findViewById(R.id.ll_btn_container);

        // Swallow clicks on the button area so they don't reach the background and close the window
        llBtnContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // A tap on the root view, outside the swallowed button container, closes the popup without
        // notifying the callback.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });

        btnUseCamera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The callback is optional and runs before the popup closes.
                if(methodCallback != null) {
                    methodCallback.onCameraSelected();
                }
                close();
            }
        });

        btnUseGallery.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (methodCallback != null) {
                    methodCallback.onGallerySelected();
                }
                close();
            }
        });

    }

    /**
     * The reference is kept after dismiss, so calling close again simply dismisses the same window
     * once more.
     */
    private void close() {
        if(popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Exactly one of these methods fires per selection, always followed by close.
     */
    public interface OnCameraOrGallerySelectedCallback {
        public void onCameraSelected();
        public void onGallerySelected();
    }
}
