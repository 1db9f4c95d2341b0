/*
 * Gives each fragment a frame-layout page with lazy loading, overlay views and a waiting dialog,
 * overriding the members declared by a common BaseFragment parent and logging lifecycle steps with
 * the class name. onAttach keeps the activity as mContext. onCreateView builds the frame, looks up
 * the app, user and activity objects, adds the layout from getLayoutID and calls the one-argument
 * onCreateView hook. setUserVisibleHint and onViewCreated share three flags, so onFirstLazyload
 * runs only once the view exists and the page is visible. Loading, empty and network-error views
 * are added to the frame on first use and only toggled afterwards.
 */
package com.miremex.common.base.usercenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.library.DebugUtil;
import com.miremex.library.LogUtils;
import com.miremex.widget.dialog.MyProgressDialogA5Style;

/**
 * 所有Fragment基类
 *
 * @param <V> baseActivity的类型
 */
@Deprecated
public abstract class BaseLazyFragment<V> extends com.miremex.common.base.common.BaseFragment {
    public AppDataHelper appDataHelper;
    private LayoutInflater inflater;
    protected View contentView;
    /**
     * Null when getLayoutID returns zero; hideEmptyView and showNetErrorView expect it to be set.
     */
    private View SubContentView;
    /**
     * Frame holding the page and each overlay; a later child is drawn over earlier ones.
     */
    private FrameLayout contentLayout;
    private View progressBarView;
    private View emptyView;
    private View netErrorTipsView;
    public String emptyMainTitle = "暂无数据";
    public String emptySubTitle = "";
    protected int emptyIconID = R.drawable.icon_zhaobudaoshangpin;
    /**
     * Set to the host activity in onAttach, and null before that.
     */
    protected Context mContext = null;
    protected ImageView backTopIv;
    public V baseActivity;
    public GlobalContext appUtil;
    protected UserDataUtil userDataUtil;
    private MyProgressDialogA5Style pgdialog;
    protected UserInfoModel userInfoModel;
    /**
     * This class's own record of the last hint, separate from the framework's isVisible() method
     * logged in onAttach and onViewCreated; isRootViewPrepare marks onViewCreated as done, and
     * hasShow marks that the page was visible at least once.
     */
    private boolean isVisible = false;
    private boolean isRootViewPrepare = false;
    private boolean hasShow = false;

    /**
     * 可见性状态变化
     * <br>请尽量使用Lazyload替代此方法，默认会在onViewCreate之前执行，可能会导致不必要的错误。
     *
     * @param isVisibleToUser 当前可见性
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.d(getClass().getSimpleName() + ":" + isVisibleToUser);
        // The same value twice returns early, so the hook and the lazy load react only to changes.
        if (isVisibleToUser == isVisible) {
            return;
        } else {
            // The hook runs while isVisible still holds the previous value.
            onVisibleChanged(isVisibleToUser);
            // Example: a true hint arrives before onViewCreated, so isRootViewPrepare is false and
            // nothing loads, yet hasShow becomes true, and onViewCreated does the load instead.
            if (isVisibleToUser && isRootViewPrepare && !hasShow) {
                onFirstLazyload();
            }
            this.isVisible = isVisibleToUser;
            if (this.isVisible) {
                hasShow = true;
            }
        }
    }

    /**
     * 可见性状态变化
     * <br>请尽量使用Lazyload替代此方法，默认会在onViewCreate之前执行，可能会导致不必要的错误。
     *
     * @param isVisibleToUser 当前可见性
     */
    @Override
    protected void onVisibleChanged(boolean isVisibleToUser) {
        // Only logs here; a subclass override does its work on each change.
        LogUtils.d(getClass().getSimpleName() + ":" + isVisibleToUser);
    }

    /**
     * 第一次显示,不一定在onCreated执行之后，因此需要加上isRootViewPrepare判断
     */
    @Override
    protected void onFirstLazyload() {
        // Only logs here; subclasses put their first data load in an override.
        LogUtils.d(getClass().getSimpleName());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The Activity is kept as the Context for subclasses.
        this.mContext = activity;
        LogUtils.d(getClass().getSimpleName());
        // Logs the framework's isVisible() method, which reads fragment and view state, not the
        // isVisible field.
        LogUtils.d(isVisible() + "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogUtils.d(getClass().getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LogUtils.d(getClass().getSimpleName());
        // Inflated without a parent; the returned root becomes the fragment's view.
        contentView = inflater.inflate(R.layout.main_basefragment, null);
        this.inflater = inflater;
        contentLayout = (FrameLayout) contentView
                .findViewById(R.id.content_layout_basefragment);
        backTopIv = (ImageView) contentView
                .findViewById(R.id.backtop_iv_basefragmnt);
        // The cast throws if the application object is not a GlobalContext.
        appUtil = (GlobalContext) getActivity().getApplication();
        appDataHelper = AppDataHelper.getAppDataHelper(getActivity());
        userDataUtil = UserDataUtil.getInstance(appUtil);
        userInfoModel = userDataUtil.getUserInfo();
        // Unchecked because V is erased, so a wrong activity type only shows up where baseActivity
        // is used as a V.
        baseActivity = (V) getActivity();

        // A zero id leaves SubContentView null.
        if (getLayoutID() != 0)
            setContentLayout(getLayoutID(), inflater);
        // The hook runs once the page is in place, so it can look up views from the page.
        onCreateView(contentView);

        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If visibility came before the view existed, the deferred first load runs here; hasShow
        // is not consulted, so a view rebuilt while visible loads again.
        isRootViewPrepare = true;
        if (isVisible) {
            onFirstLazyload();
        }
        LogUtils.d(isVisible() + "");
    }

    @Override
    public void onCreateView(View view) {
    }

    @Override
    public abstract int getLayoutID();

    @Override
    public void setEmptyMainTitle(String emptyMainTitle) {
        this.emptyMainTitle = emptyMainTitle;
    }

    @Override
    public void setEmptySubTitle(String emptySubTitle) {
        this.emptySubTitle = emptySubTitle;
    }

    @Override
    public void setEmptyIconID(int emptyIconID) {
        this.emptyIconID = emptyIconID;
    }

    @Override
    public void setEmptyViewTitleAndIconID(String emptyMainTitle,
                                           String emptySubTitle, int emptyIconID) {
        setEmptyMainTitle(emptyMainTitle);
        setEmptySubTitle(emptySubTitle);
        setEmptyIconID(emptyIconID);
    }

    @Override
    public View setContentLayout(int resId) {
        // Uses the activity's inflater service and adds a new child on every call; returns the
        // outer root rather than the inflated page.
        LayoutInflater layoutInflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        SubContentView = layoutInflater.inflate(resId, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        SubContentView.setLayoutParams(layoutParams);
        if (contentLayout != null) {
            contentLayout.addView(SubContentView);
        }
        return contentView;
    }

    @Override
    public View setContentLayout(int resId, LayoutInflater inflater) {
        // Variant with a caller-supplied inflater; onCreateView uses it.
        SubContentView = inflater.inflate(resId, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        SubContentView.setLayoutParams(layoutParams);
        if (contentLayout != null) {
            contentLayout.addView(SubContentView);
        }
        return contentView;
    }

    /**
     * 显示网络错误提示页面
     */
    @Override
    public void showNetErrorView() {
        // Expects SubContentView to have been set.
        SubContentView.setVisibility(View.GONE);
        // Inflated once and reused by later calls.
        if (netErrorTipsView == null) {
            netErrorTipsView = inflater.inflate(R.layout.part_tipsview, null);
            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            netErrorTipsView.setLayoutParams(layoutParams);
            if (contentLayout != null) {
                Button retryBn = (Button) netErrorTipsView
                        .findViewById(R.id.button_tips);
                retryBn.setVisibility(View.VISIBLE);
                retryBn.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The retry hook runs first, then the page comes back.
                        clickNetErrorBn();
                        hideNetErrorView();
                    }
                });
                contentLayout.addView(netErrorTipsView);
            }
        } else {
            netErrorTipsView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏网络错误提示页面
     */
    @Override
    public void hideNetErrorView() {
        DebugUtil.i("hideNetErrorView");
        if (netErrorTipsView != null) {
            netErrorTipsView.setVisibility(View.GONE);
        }
        // Checked so hiding still works when no page was set.
        if (SubContentView != null) {
            SubContentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示空页面
     *
     * @param mainTitle
     * @param subTitle
     * @param resID
     */
    @Override
    public void showEmptyView(String mainTitle, String subTitle, int resID) {
        // Arguments take effect only on the first build; afterwards the existing view is just
        // shown, drawn over the page, which stays visible.
        if (emptyView == null) {
            emptyView = inflater.inflate(R.layout.part_tipsview, null);

            TextView mainTitle_tv = (TextView) emptyView
                    .findViewById(R.id.maintitle_tv_tips);
            TextView subTitle_tv = (TextView) emptyView
                    .findViewById(R.id.subtitle_tv_tips);
            ImageView imageView = (ImageView) emptyView
                    .findViewById(R.id.imageview_tips);
            imageView.setImageResource(resID);
            mainTitle_tv.setText(mainTitle);
            subTitle_tv.setText(subTitle);
            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            emptyView.setLayoutParams(layoutParams);
            if (contentLayout != null) {
                contentLayout.addView(emptyView);
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEmptyView() {
        // Uses the defaults held by the setters.
        showEmptyView(emptyMainTitle, emptySubTitle, emptyIconID);
    }

    /**
     * 隐藏空页面
     */
    @Override
    public void hideEmptyView() {
        // Needs a page set through a non-zero layout id.
        SubContentView.setVisibility(View.VISIBLE);
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示读取条
     */
    @Override
    public void showLoadingBar() {
        // Nothing is created while the frame is missing, so progressBarView stays null and a later
        // call tries again.
        if (progressBarView == null && contentLayout != null) {
            progressBarView = inflater.inflate(
                    R.layout.view_circularprogressbar, null);
            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            progressBarView.setLayoutParams(layoutParams);

            contentLayout.addView(progressBarView);

        } else if (progressBarView != null) {
            progressBarView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏载入条
     */
    @Override
    public void hideLoadingBar() {
        // Unhides the outer root and leaves SubContentView as it is.
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
        if (progressBarView != null) {
            progressBarView.setVisibility(View.GONE);
        }
    }

    /**
     * 网络错误页面按钮点击事件
     */
    @Override
    public void clickNetErrorBn() {

    }

    /**
     * 显示等待Dialog
     */
    @Override
    public void showPGDialog(String title) {
        // Each call dismisses the previous dialog, then replaces the dialog reference.
        dismissPGDialog();
        pgdialog = new MyProgressDialogA5Style(getActivity(), title);
        pgdialog.show();
    }

    /**
     * 隐藏等待Dialog
     */
    @Override
    public void dismissPGDialog() {
        // Skips dismiss when there is no dialog or it has already closed; the field still points
        // at the old dialog.
        if (pgdialog != null && pgdialog.isShowing()) {
            pgdialog.dismiss();
        }
    }

    @Override
    public void toast(String toastStr) {
        UIHelper.showToast(getActivity(), toastStr);
    }

    @Override
    public ImageView getBackTopIv() {
        // Null until onCreateView has found the arrow view.
        return backTopIv;
    }


    /**
     * Each lifecycle override from here down only logs the class name after calling the parent
     * method.
     */
    @Override
    public void onStart() {
        super.onStart();
        LogUtils.d(getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.d(getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.d(getClass().getSimpleName());
    }

    /**
     * The last logged step; no field is cleared here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d(getClass().getSimpleName());
    }
}
