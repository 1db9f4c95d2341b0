/*
 * Base fragment that builds one shared frame layout, inflates a subclass layout into its content
 * frame, and offers helpers for toasts, a progress dialog, and net-error, empty and loading views.
 * onCreateView inflates the frame only once and keeps it in contentView. Later view creations
 * return that same view after detaching it from its old parent, and onDestroyView detaches it
 * again. The hint controller is built from the subclass content view when there is one, or from
 * HintView otherwise. The no-argument showEmptyView falls back to the emptyMainTitle,
 * emptySubTitle and emptyIconID fields, which the setters change.
 */
package com.miremex.common.base.common;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.miremex.R;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.EventUtil;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.widget.dialog.MyProgressDialogA5Style;
import com.miremex.widget.hintview.HintViewHelperController;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragmentV2 extends BaseLazyFragment {

    /**
     * Passed to the hint controller; onCreateView overwrites it with SubContentView whenever a
     * subclass layout was inflated.
     */
    protected View HintView;
    /**
     * Subclass layout inflated by setContentLayout; stays null when getContentViewLayoutID returns
     * 0.
     */
    protected View SubContentView;

    /**
     * Root frame view, kept across view recreations and handed back by onCreateView each time.
     */
    protected View contentView;

    private FrameLayout contentLayout;

    protected UserInfoModel userInfoModel;
    protected UserDataUtil userDataUtil;
    public AppDataHelper appDataHelper;
    public String emptyMainTitle = "暂无数据";
    public String emptySubTitle = "";
    protected int emptyIconID = R.drawable.tips_no_message;
    protected ImageView backTopIv;
    private MyProgressDialogA5Style pgdialog;

    public BaseFragmentV2() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and page end are both reported under the same TAG_LOG, so the onResume and
        // onPause calls pair up for this fragment.
        EventUtil.onPageStart(mContext, TAG_LOG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG_LOG);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A View can have only one parent, so the cached root is detached from its old container
        // before it is returned again; adding it while still attached would throw.
        if (contentView != null) {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
        } else {
            contentView = inflater.inflate(R.layout.main_basefragment, null);
            contentLayout = (FrameLayout) contentView.findViewById(R.id.content_layout_basefragment);
            backTopIv = (ImageView) contentView.findViewById(R.id.backtop_iv_basefragmnt);
            // These helpers and the user info are read only on the first creation; a recreated
            // view keeps the values read then.
            appDataHelper = AppDataHelper.getAppDataHelper(mContext);
            userDataUtil = UserDataUtil.getInstance(mContext);
            userInfoModel = userDataUtil.getUserInfo();
            
            // An id of 0 means no subclass layout; SubContentView then stays null and HintView
            // keeps whatever was set before.
            if (getContentViewLayoutID() != 0) {
                setContentLayout(getContentViewLayoutID());
            }
            if (SubContentView != null)
                HintView = SubContentView;
            mHintViewHelperController = new HintViewHelperController(HintView);
        }

        return contentView;
    }

    /**
     * 显示Toast提示
     */
    public void toast(String toastStr) {
        UIHelper.showToast(mContext, toastStr);
    }

    protected abstract int getContentViewLayoutID();


    /**
     * 设置提示view
     *
     * @param customHintView
     */
    public void setCustomHintView(View customHintView) {
        this.HintView = customHintView;
        // Builds a new controller for the given view, replacing the one made in onCreateView.
        mHintViewHelperController = new HintViewHelperController(HintView);
    }

    /**
     * 设置主体内容
     *
     * @param resId 资源id
     */
    public View setContentLayout(int resId) {
        // Needs the fragment to be attached, since it inflates through getActivity(). It returns
        // the root frame, not the inflated subview, and if contentLayout is still null the subview
        // is inflated but not added.
        SubContentView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(resId, null);

        // WindowManager.LayoutParams is a ViewGroup.LayoutParams subtype, so it carries
        // MATCH_PARENT both ways; FrameLayout converts it to its own params type when the view is
        // added.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        SubContentView.setLayoutParams(layoutParams);
        if (contentLayout != null)
            contentLayout.addView(SubContentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void setEmptyMainTitle(String emptyMainTitle) {
        this.emptyMainTitle = emptyMainTitle;
    }

    public void setEmptySubTitle(String emptySubTitle) {
        this.emptySubTitle = emptySubTitle;
    }

    public void setEmptyIconID(int emptyIconID) {
        this.emptyIconID = emptyIconID;
    }

    public void setEmptyViewTitleAndIconID(String emptyMainTitle, String emptySubTitle,
                                           int emptyIconID) {
        setEmptyMainTitle(emptyMainTitle);
        setEmptySubTitle(emptySubTitle);
        setEmptyIconID(emptyIconID);
    }

    public void showPGDialog(String title) {
        // Each call dismisses the earlier dialog, then creates a new one.
        dismissPGDialog();
        pgdialog = new MyProgressDialogA5Style(mContext, title);
        pgdialog.show();
    }

    public void dismissPGDialog() {
        // Only a visible dialog is dismissed; the reference is kept, so repeated calls do nothing
        // further.
        if (pgdialog != null && pgdialog.isShowing()) {
            pgdialog.dismiss();
        }
    }

    /**
     * 用此从子类获取返回顶部的图标
     *
     * @return
     */
    public ImageView getBackTopIv() {
        return backTopIv;
    }

    /**
     * 网络出错的默认显示
     */
    public void showNetErrorView() {
        toggleNetErrorViewVisiable(true, null);
    }

    /**
     * 自己设置网络出错的刷新
     *
     * @param onClickListener
     */
    public void showNetErrorView(View.OnClickListener onClickListener) {
        toggleNetErrorViewVisiable(true, onClickListener);
    }

    public void hideNetErrorView() {
        toggleNetErrorViewVisiable(false, null);
    }

    /**
     * 数据加载为空时调用
     */
    public void showEmptyView(String mainTitle, String subTitle, int resID,
                              String buttonTitle, View.OnClickListener onClickListener) {
        toggleEmptyViewVisiable(true, mainTitle, subTitle, resID, buttonTitle, onClickListener);
    }

    /**
     * @param mainTitle
     * @param subTitle
     * @param resID
     */
    public void showEmptyView(String mainTitle, String subTitle, int resID) {
        showEmptyView(mainTitle, subTitle, resID, null, null);
    }

    public void showEmptyView() {
        // Uses the field defaults, e.g. the 暂无数据 title and the tips_no_message icon, unless the
        // setters changed them.
        showEmptyView(emptyMainTitle, emptySubTitle, emptyIconID);
    }

    public void hideEmptyView() {
        toggleEmptyViewVisiable(false, null, null, 0, null, null);
    }

    /**
     * loading view
     */
    public void showLoadingBar() {
        toggleLoadingViewVisiable(true);
    }

    public void hideLoadingBar() {
        toggleLoadingViewVisiable(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached root so the next onCreateView can put it into a new container; with
        // no parent, getParent() returns null and the resulting exception is caught and logged.
        try {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
