/*
 * Holds the hint-view controller that subclasses create and sends the three overlay toggles
 * (network error, empty, loading) to it: true shows that state and false restores the content.
 * Each toggle throws IllegalArgumentException while no controller is set, so a subclass must
 * assign mHintViewHelperController first. onCreate resets the log tag and onDestroy releases
 * ButterKnife bindings.
 */
package com.miremex.common.base.common;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.miremex.widget.hintview.HintViewHelperController;

public abstract class BaseAppCompatActivity extends AppCompatActivity {
    /**
     * Static, so all instances share one value: the simple name of whichever activity last ran
     * onCreate.
     */
    protected static String TAG_LOG = BaseAppCompatActivity.class.getSimpleName();
    protected HintViewHelperController mHintViewHelperController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG_LOG = getClass().getSimpleName();
    }

    protected void toggleNetErrorViewVisiable(boolean isVisiable, View.OnClickListener onClickListener) {
        if (mHintViewHelperController == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }

        if (isVisiable) {
            mHintViewHelperController.showNetworkError(onClickListener);
        } else {
            mHintViewHelperController.restore();
        }
    }
    protected void toggleEmptyViewVisiable(boolean isVisiable,String mainTitle, String subTitle, int resID,String buttonTitle,View.OnClickListener onClickListener) {
        if (mHintViewHelperController == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }

        if (isVisiable) {
            mHintViewHelperController.showEmpty(mainTitle,subTitle,resID,buttonTitle,onClickListener);
        } else {
            mHintViewHelperController.restore();
        }
    }
    protected void toggleLoadingViewVisiable(boolean isVisiable) {
        if (mHintViewHelperController == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }

        if (isVisiable) {
            mHintViewHelperController.showLoading();
        } else {
            mHintViewHelperController.restore();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the fields ButterKnife injected so they no longer refer to this activity's views.
        ButterKnife.reset(this);
    }
}
