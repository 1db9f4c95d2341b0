/*
 * Builds each fragment's page inside a shared frame layout and lays helper pages over it.
 * onCreateView inflates the frame, looks up the app, user and activity objects, adds the subclass
 * layout named by getLayoutID and then calls the one-argument onCreateView hook. The show and hide
 * methods add a loading, empty or network-error view to the same frame the first time each is
 * needed, and after that only toggle its visibility. Three flags shared by setUserVisibleHint and
 * onViewCreated decide when onFirstLazyload runs, so that it waits until the view exists and the
 * page is visible. One field holds the waiting dialog, which is replaced on each show.
 */
package com.miremex.common.base.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
public abstract class BaseFragment<V> extends Fragment {
    public AppDataHelper appDataHelper;
    private LayoutInflater inflater;
    protected View contentView;
    /**
     * The page inflated by setContentLayout; it stays null when getLayoutID returns zero, and
     * methods that touch it assume a page was set.
     */
    private View SubContentView;
    /**
     * The frame inside main_basefragment that takes the subclass page and every overlay; a
     * FrameLayout draws later children over earlier ones, so overlays cover the page.
     */
    private FrameLayout contentLayout;
    private View progressBarView;
    private View emptyView;
    private View netErrorTipsView;
    /**
     * Defaults read by the no-argument showEmptyView; the setters below change them, but that only
     * has an effect before the empty view is first built.
     */
    public String emptyMainTitle = "暂无数据";
    public String emptySubTitle = "";
    protected int emptyIconID = R.drawable.icon_zhaobudaoshangpin;
    protected ImageView backTopIv;
    public V baseActivity;
    public GlobalContext appUtil;
    protected UserDataUtil userDataUtil;
    private MyProgressDialogA5Style pgdialog;
    protected UserInfoModel userInfoModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent, so the root's own layout attributes are not applied here; the
        // framework receives this view as the fragment's root.
        contentView = inflater.inflate(R.layout.main_basefragment, null);
        this.inflater = inflater;
        contentLayout = (FrameLayout) contentView
                .findViewById(R.id.content_layout_basefragment);
        backTopIv = (ImageView) contentView
                .findViewById(R.id.backtop_iv_basefragmnt);
        // The cast throws ClassCastException if the application object is not a GlobalContext.
        appUtil = (GlobalContext) getActivity().getApplication();
        appDataHelper = AppDataHelper.getAppDataHelper(getActivity());
        userDataUtil = UserDataUtil.getInstance(appUtil);
        userInfoModel = userDataUtil.getUserInfo();
        // Unchecked cast: V is erased at runtime, so a mismatched activity type only fails where
        // baseActivity is later used as a V.
        baseActivity = (V) getActivity();

        // Zero means the subclass has no page, and SubContentView then stays null.
        if (getLayoutID() != 0)
            setContentLayout(getLayoutID(), inflater);
        // Runs after the subclass page has been added, so the hook can find its views through
        // contentView.
        onCreateView(contentView);
        return contentView;
    }

    /**
     * isVisible holds the last visibility hint, isRootViewPrepare becomes true once onViewCreated
     * has run, and hasShow becomes true the first time the page turns visible.
     */
    private boolean isVisible = false;
    private boolean isRootViewPrepare = false;
    private boolean hasShow = false;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers a page made visible before its view existed: setUserVisibleHint(true) set
        // isVisible but skipped the load, so the load runs here; hasShow is not checked, so a view
        // rebuilt while visible loads again.
        isRootViewPrepare = true;
        if (isVisible) {
            onFirstLazyload();
        }
    }

    public void onCreateView(View view) {
    }

    public abstract int getLayoutID();

    public void setEmptyMainTitle(String emptyMainTitle) {
        this.emptyMainTitle = emptyMainTitle;
    }

    public void setEmptySubTitle(String emptySubTitle) {
        this.emptySubTitle = emptySubTitle;
    }

    public void setEmptyIconID(int emptyIconID) {
        this.emptyIconID = emptyIconID;
    }

    public void setEmptyViewTitleAndIconID(String emptyMainTitle,
                                           String emptySubTitle, int emptyIconID) {
        setEmptyMainTitle(emptyMainTitle);
        setEmptySubTitle(emptySubTitle);
        setEmptyIconID(emptyIconID);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.d(getClass().getSimpleName() + ":" + isVisibleToUser);
        // A repeated hint with the same value returns early, so onVisibleChanged only sees real
        // changes.
        if (isVisibleToUser == isVisible) {
            return;
        } else {
            // Called before isVisible is updated, so the field still holds the old value while the
            // hook runs.
            onVisibleChanged(isVisibleToUser);
            // Example: the view already exists, the first hint is true and hasShow is false, so
            // onFirstLazyload runs; a later false and then true finds hasShow true and skips it.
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
     * 可见性发生变化时回调,类似onResume
     *
     * @param isVisibleToUser
     */
    protected void onVisibleChanged(boolean isVisibleToUser) {

    }

    /**
     * 第一次显示时回调，在create之后执行
     */
    protected void onFirstLazyload() {

    }

    /**
     * Inflates through the activity's inflater service, so an activity must be attached; each call
     * adds one more child to contentLayout and returns the outer contentView, not the new page.
     */
    public View setContentLayout(int resId) {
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

    /**
     * Same steps with a caller-supplied inflater; onCreateView passes its own.
     */
    public View setContentLayout(int resId, LayoutInflater inflater) {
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
    public void showNetErrorView() {
        // Hides the subclass page first, which assumes a page was set through a non-zero layout
        // id.
        SubContentView.setVisibility(View.GONE);
        // Built only once; later calls just make the existing view visible again.
        if (netErrorTipsView == null) {
            netErrorTipsView = inflater.inflate(R.layout.part_tipsview, null);
            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            netErrorTipsView.setLayoutParams(layoutParams);
            // The retry button is wired and the view added only when the frame exists.
            if (contentLayout != null) {
                Button retryBn = (Button) netErrorTipsView
                        .findViewById(R.id.button_tips);
                retryBn.setVisibility(View.VISIBLE);
                retryBn.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The subclass retry hook runs first, then the error view is hidden and
                        // the page shown again.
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
    public void hideNetErrorView() {
        DebugUtil.i("hideNetErrorView");
        if (netErrorTipsView != null) {
            netErrorTipsView.setVisibility(View.GONE);
        }
        SubContentView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示空页面
     *
     * @param mainTitle
     * @param subTitle
     * @param resID
     */
    public void showEmptyView(String mainTitle, String subTitle, int resID) {
        // Titles and icon are applied only when the view is first built; later calls ignore the
        // arguments and only unhide it, while the page underneath stays visible beneath it.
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

    public void showEmptyView() {
        // Passes the current default fields.
        showEmptyView(emptyMainTitle, emptySubTitle, emptyIconID);
    }

    /**
     * 隐藏空页面
     */
    public void hideEmptyView() {
        // Assumes SubContentView was set through a non-zero layout id.
        SubContentView.setVisibility(View.VISIBLE);
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示读取条
     */
    public void showLoadingBar() {
        // Created once and laid over the page; later calls only unhide it.
        if (progressBarView == null) {
            progressBarView = inflater.inflate(
                    R.layout.view_circularprogressbar, null);
            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            progressBarView.setLayoutParams(layoutParams);
            if (contentLayout != null) {
                contentLayout.addView(progressBarView);
            }
        } else {
            progressBarView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏载入条
     */
    public void hideLoadingBar() {
        // Unhides the outer root, not SubContentView.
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
    public void clickNetErrorBn() {

    }

    /**
     * 显示等待Dialog
     */
    public void showPGDialog(String title) {
        // A new dialog is built on every call, after the earlier one is closed.
        dismissPGDialog();
        pgdialog = new MyProgressDialogA5Style(getActivity(), title);
        pgdialog.show();
    }

    /**
     * 隐藏等待Dialog
     */
    public void dismissPGDialog() {
        // Dismisses only a dialog that exists and is still showing; the field keeps its reference
        // afterwards.
        if (pgdialog != null && pgdialog.isShowing()) {
            pgdialog.dismiss();
        }
    }

    /**
     * Arrow view found in main_basefragment; it stays null until onCreateView has run.
     */
    public ImageView getBackTopIv() {
        return backTopIv;
    }

    public void toast(String toastStr) {
        UIHelper.showToast(getActivity(), toastStr);
    }
}
