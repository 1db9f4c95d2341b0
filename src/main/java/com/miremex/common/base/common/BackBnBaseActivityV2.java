/*
 * Provides a base screen with a top bar (back, close, title and a right text/image button), a
 * frame for subclass content, empty, network-error and loading overlays, one progress dialog and
 * navigation helpers. onCreate sets the shared layout and calls initViewsAndEvents, which finds
 * the bar views and binds their clicks to overridable hooks. A subclass then calls
 * setContentLayout, which puts its layout in the frame and builds the hint controller that every
 * overlay method needs; before that, those methods throw IllegalArgumentException from the parent
 * class. showPGDialog, dismissPGDialog, the dialog's cancel callback and onDestroy share one
 * dialog reference.
 */
package com.miremex.common.base.common;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.LayoutInflaterCompat;
import android.support.v4.view.LayoutInflaterFactory;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miremex.R;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.EventUtil;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.library.DebugUtil;
import com.miremex.widget.dialog.MyProgressDialogA5Style;
import com.miremex.widget.hintview.HintViewHelperController;

public class BackBnBaseActivityV2 extends BaseAppCompatActivity {

    /**
     * Theme codes read by changeBarTheme; any other value leaves the bar unchanged.
     */
    public final int WHITE = 1;
    public final int RED = 2;

    /**
     * Default main title for the no-argument showEmptyView; the setters change it for later calls,
     * not for an empty view already on screen.
     */
    public String emptyMainTitle = "暂无数据";
    /**
     * Besides showEmptyView, the three-argument showEmptyViewWithBn also reads this field as its
     * sub-title.
     */
    public String emptySubTitle = "";

    public void setEmptyMainTitle(String emptyMainTitle) {
        this.emptyMainTitle = emptyMainTitle;
    }

    public void setEmptySubTitle(String emptySubTitle) {
        this.emptySubTitle = emptySubTitle;
    }

    public void setEmptyIconID(int emptyIconID) {
        this.emptyIconID = emptyIconID;
    }

    protected int emptyIconID = R.drawable.icon_zhaobudaoshangpin;

    /**
     * Only stores the three defaults; nothing is shown until showEmptyView is called.
     */
    public void setEmptyViewTitleAndIconID(String emptyMainTitle,String emptySubTitle,int emptyIconID) {
       setEmptyMainTitle(emptyMainTitle);
       setEmptySubTitle(emptySubTitle);
       setEmptyIconID(emptyIconID);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventUtil.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventUtil.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setting the factory before super.onCreate lets it take the inflater's factory slot.
        // Forwarding to the delegate's createView keeps AppCompat's usual widget substitution for
        // every inflated tag.
        LayoutInflaterCompat.setFactory(LayoutInflater.from(this), new LayoutInflaterFactory() {
                    @Override
                    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                        // Hook for each inflated tag; it cannot change the result, because the
                        // returned view always comes from the delegate. An override also runs for
                        // the base layout's views during this onCreate, before fields a subclass
                        // sets after calling super.
                        onCreatView(parent, name, context, attrs);

                        AppCompatDelegate delegate = getDelegate();
                        View view = delegate.createView(parent, name, context, attrs);
                        return view;
                    }
                });

                // super.onCreate comes after the factory is set, and setContentView must come
                // before initViewsAndEvents, whose findViewById calls would otherwise return null.
                super.onCreate(savedInstanceState);
                setContentView(R.layout.main_backbnbaseactivity_v2);
                mActivity = this;
                userDataUtil = UserDataUtil.getInstance(this);
                // Read once at creation; nothing in this class refreshes it later.
                userInfoModel = UserDataUtil.getInstance(this).getUserInfo();
                appDataHelper = AppDataHelper.getAppDataHelper(getApplicationContext());
                canSwipeBack = true;
                initViewsAndEvents();


    }
    public void setSwipeBackEnable(boolean enable){
    }

    public void  onCreatView(View parent, String name, Context context, AttributeSet attrs) {

    }


    /**
     * Inflated with no parent, so the root's own layout params are replaced with match-parent
     * params before it is appended to the content frame. The hint controller wraps this view, so
     * the overlay methods work only after this call. A second call adds another view and replaces
     * the controller. ButterKnife injects last, so fields bound to views in this layout can be
     * found.
     */
    public  void setContentLayout(int resId) {
        contentView = ((LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(resId, null);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(layoutParams);

        if (contentView != null) {
            mHintViewHelperController = new HintViewHelperController(contentView);
        }

        if (ly_content != null) {
            ly_content.addView(contentView);
        }
        ButterKnife.inject(this);
    }

    private FrameLayout ly_content;
    private TextView title;
    private ImageView backbn;
    private ImageView closebn;
    protected Activity mActivity;
    private RelativeLayout topBar_layout;
    protected UserDataUtil userDataUtil;
    protected UserInfoModel userInfoModel;
    private LinearLayout rightbn_layout;
    private TextView rightTextView;
    private ImageView rightImageView;
    public AppDataHelper appDataHelper;
    protected View contentView;
    protected ImageView backTopIv;

    public ImageView getBackTopIv() {
        return backTopIv;
    }

    private boolean canSwipeBack;

    /**
     * Needs initViewsAndEvents to have run. Example: RED gives the bar the barcolor background, a
     * white back arrow, and white title and right text; WHITE switches to a white bar with a grey
     * arrow, black title and grey right text.
     */
    public void changeBarTheme(int theme) {
        switch (theme) {
            case WHITE:
                getTopBar_layout().setBackgroundColor(getResources().getColor(R.color.white));
                getBackbn().setImageResource(R.drawable.btn_back_grey);
                setTitleTextColor(R.color.black);
                rightTextView.setTextColor(getResources().getColor(R.color.miremex_grey));
                break;

            case RED:
                getTopBar_layout().setBackgroundColor(getResources().getColor(R.color.barcolor));
                getBackbn().setImageResource(R.drawable.btn_back_white);
                setTitleTextColor(R.color.white);
                rightTextView.setTextColor(getResources().getColor(R.color.white));
                break;
            default:
                break;
        }
    }

    public ImageView getBackbn() {
        return backbn;
    }

    public RelativeLayout getTopBar_layout() {
        return topBar_layout;
    }

    /**
     * GONE rather than INVISIBLE, so the bar takes no layout space.
     */
    public void hideTopBar(){
        topBar_layout.setVisibility(View.GONE);
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through getResources().
     */
    private void setTitleTextColor(int resID) {
        title.setTextColor(getResources().getColor(resID));
    }

    /**
     * Default action of the bar's back button; an override can replace finishing the screen.
     */
    public void clickLeftbn() {
        finish();
    }

    public void clickRightbn() {

    }

    /**
     * Also forces the back button visible whatever the layout sets.
     */
    protected void initViewsAndEvents() {
        ly_content = (FrameLayout) findViewById(R.id.backbn_baselayout);
        backTopIv = (ImageView) findViewById(R.id.backtop_iv_baseactivity);
        title = (TextView) findViewById(R.id.title_barsetting);
        backbn = (ImageView) findViewById(R.id.back_bn_barsetting);
        backbn.setVisibility(View.VISIBLE);
        closebn = (ImageView) findViewById(R.id.close_bn_barsetting);
        topBar_layout = (RelativeLayout) findViewById(R.id.topbar_layout_barsetting);
        rightbn_layout = (LinearLayout) findViewById(R.id.right_layout_barsetting);
        rightTextView=(TextView)findViewById(R.id.textview_right);
        rightImageView=(ImageView)findViewById(R.id.imageview_right);
        backbn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickLeftbn();
            }
        });
        rightbn_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickRightbn();
            }
        });

        // Clicks on the bar's background reach topBarClick; child views with their own listeners,
        // such as the back and right buttons, take their own clicks.
        topBar_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topBarClick();
            }
        });

        closebn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeBnClick();
            }
        });
    }

    protected void setCloseBnVisible(boolean isVisible) {
        if (isVisible) {
            closebn.setVisibility(View.VISIBLE);
        } else {
            closebn.setVisibility(View.GONE);
        }
    }

    private void closeBnClick() {
        this.finish();
    }

    public void topBarClick() {

    }

    /**
     * A null or empty title hides the text and a resID of 0 hides the image, while the container
     * is always shown. Example: ("Save", 0) shows only the text; (null, an icon id) shows only the
     * icon.
     */
    public void setRightbnTitleAndImage(String title, int resID) {
        if (rightbn_layout != null) {
            rightbn_layout.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(title)) {
                rightTextView.setVisibility(View.GONE);
            } else {
                rightTextView.setVisibility(View.VISIBLE);
                rightTextView.setText(title);
            }
            if (resID != 0) {
                rightImageView.setImageResource(resID);
                rightImageView.setVisibility(View.VISIBLE);
            } else {
                rightImageView.setVisibility(View.GONE);
            }

        }
    }
    public LinearLayout getRightbn_layout(){
        return rightbn_layout;
    }
    /**
     * Blanks the text but leaves its visibility as it was, and with resID 0 leaves the image
     * unchanged.
     */
    @Deprecated
    public void setRightbnImage(int resID) {
        if (rightImageView != null) {
            rightbn_layout.setVisibility(View.VISIBLE);
            rightTextView.setText("");
            if (resID != 0) {
                rightImageView.setImageResource(resID);
                rightImageView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same inflation as setContentLayout but with no hint controller and no ButterKnife injection,
     * so the overlays keep targeting the view setContentLayout registered, or throw if there is
     * none.
     */
    public void addContentLayout(int resId) {
        contentView = ((LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(resId, null);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(layoutParams);

        if (ly_content != null) {
            ly_content.addView(contentView);
        }
    }

    /**
     * The retry button calls clickNetErrorBn, which by default switches the overlay to loading.
     */
    public void showNetErrorView() {
        toggleNetErrorViewVisiable(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickNetErrorBn();
            }
        });
    }


    public void showNetErrorView( View.OnClickListener onClickListener) {
        toggleNetErrorViewVisiable(true,onClickListener);
    }
    /**
     * With false, the parent only restores the content, so the listener argument is not needed.
     */
    public void hideNetErrorView(){
        DebugUtil.i("hideNetErrorView");
        toggleNetErrorViewVisiable(false,null);
    }
    public void showEmptyView(String mainTitle, String subTitle, int resID,String buttonTitle,View.OnClickListener onClickListener){
        toggleEmptyViewVisiable(true,mainTitle,subTitle,resID,buttonTitle,onClickListener);
    }
    public void showEmptyView(String mainTitle, String subTitle, int resID) {
        showEmptyView(mainTitle,subTitle,resID,null,null);
    }
    /**
     * Uses the field defaults: the default main title, an empty sub-title and emptyIconID unless
     * the setters changed them.
     */
    public void showEmptyView() {
        showEmptyView(emptyMainTitle,emptySubTitle,emptyIconID);
    }
    /**
     * The sub-title comes from the emptySubTitle field; in the four-argument overload the
     * parameter of the same name shadows that field. The button calls clickEmptyBn.
     */
    public void showEmptyViewWithBn(String mainTitle,String buttonTitle,int resID) {
        toggleEmptyViewVisiable(true,mainTitle,emptySubTitle,resID,buttonTitle,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickEmptyBn();
            }
        });
    }
    public void showEmptyViewWithBn(String mainTitle,String emptySubTitle,String buttonTitle,int resID) {
        toggleEmptyViewVisiable(true,mainTitle,emptySubTitle,resID,buttonTitle,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickEmptyBn();
            }
        });
    }
    public void clickEmptyBn(){

    }
    /**
     * Only the false flag matters; hiding is a single restore call, so this also clears a loading
     * or network-error overlay.
     */
    public void hideEmptyView(){
        toggleEmptyViewVisiable(false, null,null,0,null,null);
    }
    public void showLoadingBar(){
        toggleLoadingViewVisiable(true);
    }
    public void hideLoadingBar(){
        toggleLoadingViewVisiable(false);
    }
    /**
     * Nothing is reloaded here, so unless an override does more, the loading overlay stays until
     * hideLoadingBar is called.
     */
    public void clickNetErrorBn(){
        showLoadingBar();
    }

    /**
     * 设置标题
     *
     * @param titlename
     */
    public void setTitle(String titlename) {
        // The TextView is null until initViewsAndEvents has run, so an earlier call is dropped.
        if (title != null) {
            title.setText(titlename);
        }
    }

    /**
     * Sets or clears only the translucent-status bit and keeps the other flags; e.g. flags 0x1
     * with on=true becomes 0x4000001, and on=false turns it back into 0x1.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    public boolean isCanSwipeBack() {
        return canSwipeBack;
    }

    public void setCanSwipeBack(boolean canSwipeBack) {
        this.canSwipeBack = canSwipeBack;
    }

    /**
     * Non-null while a dialog is held; showPGDialog creates one only when this is null.
     */
    private MyProgressDialogA5Style pgdialog;

    /**
     * While a dialog is held this does nothing, so a second call with another title leaves the
     * first dialog and title on screen. The cancel callback clears the reference so the next call
     * can show a new dialog.
     */
    public void showPGDialog(String title) {
        if (pgdialog == null) {
            pgdialog = new MyProgressDialogA5Style(this,
                    title);
            pgdialog.show();
            pgdialog.setOnDialogChangeListener(new MyProgressDialogA5Style.OnDialogChangeListener() {
                @Override
                public void onCancel() {
                    onPGDialogDismiss();
                }
            });
        }

    }

    /**
     * Re-enables the right image view on every call, even when no dialog is open; the reference is
     * cleared only when the dialog was showing.
     */
    public void dismissPGDialog() {
        if (getRightbn_iv() != null) {
            getRightbn_iv().setEnabled(true);
        }
        if (pgdialog != null && pgdialog.isShowing()) {
            pgdialog.dismiss();
            pgdialog = null;
        }
    }

    public void onPGDialogDismiss() {
        pgdialog = null;
    }


    protected void toast(String toast) {
        UIHelper.showToast(mActivity, toast);
    }

    public ImageView getRightbn_iv() {
        return rightImageView;
    }

    /**
     * After this, setRightbnTitleAndImage, setRightbnImage and dismissPGDialog act on the given
     * view instead of the one from the layout.
     */
    public void setRightbn_iv(ImageView rightbn_iv) {
        this.rightImageView = rightbn_iv;
    }

    @Deprecated
    public void startStardard(Class<?> classObj) {
        Intent intent = new Intent();
        intent.setClass(this, classObj);
        startActivity(intent);
    }

    @Deprecated
    public void startStardard(Class<?> classObj, Bundle params) {
        Intent intent = new Intent();
        intent.setClass(this, classObj);
        intent.putExtras(params);
        startActivity(intent);

    }

    /**
     * setClass fixes the target component explicitly, so the VIEW action does not decide which
     * activity opens.
     */
    @Deprecated
    public void overlay(Class<?> classObj) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        intent.setClass(this, classObj);
        startActivity(intent);

    }

    /**
     * With CLEAR_TOP and SINGLE_TOP, if classObj is already in the task, the activities above it
     * are finished and that instance receives the intent in onNewIntent instead of being
     * recreated.
     */
    @Deprecated
    public void goBackTo(Class<?> classObj) {
        Intent intent = new Intent();
        intent.setClass(this, classObj);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Closes any open progress dialog so it is not left attached to the destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissPGDialog();
    }
}
