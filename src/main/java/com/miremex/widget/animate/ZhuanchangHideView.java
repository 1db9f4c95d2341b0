/*
 * Slides this LinearLayout up by its own height on hide() and back to y 0 on show() over 200 ms.
 * isHide makes a repeated call of the same kind a no-op. After each accepted call, isJustAnim
 * blocks both methods for 500 ms.
 */
package com.miremex.widget.animate;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ZhuanchangHideView extends LinearLayout implements IHideView {
    boolean isHide = false;
    long SWITCH_PERIOD = 500;
    long TIME_ANIMATION = 200;
    boolean isJustAnim = false;

    public ZhuanchangHideView(Context context) {
        super(context);
    }

    public ZhuanchangHideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZhuanchangHideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void hide() {
        if (!isHide && !isJustAnim) {
            setIsJustAnim();
            // Animates from y 0 to minus the current height, which moves the view exactly out
            // above its top. Visibility changes right after start() returns.
            ObjectAnimator anim1 = ObjectAnimator.ofFloat(this, "y", 0, -getHeight());
            anim1.setDuration(TIME_ANIMATION);
            anim1.start();
            setVisibility(GONE);
            isHide = true;
            isJustAnim = true;
        }
    }

    @Override
    public void show() {
        if (isHide && !isJustAnim) {
            setIsJustAnim();
            // Starts from the current y, so it also works if the view has been moved somewhere
            // other than minus its height.
            ObjectAnimator anim1 = ObjectAnimator.ofFloat(this, "y", getY(), 0);
            anim1.setDuration(TIME_ANIMATION);
            anim1.start();
            setVisibility(VISIBLE);
            isHide = false;
            isJustAnim = true;
        }
    }

    /**
     * The Handler is bound to the calling thread's Looper, so this must run on a thread that has
     * one, such as the UI thread. The 500 ms lockout outlasts the 200 ms animation.
     */
    private void setIsJustAnim() {
        isJustAnim = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isJustAnim = false;
            }
        }, SWITCH_PERIOD);
    }
}
