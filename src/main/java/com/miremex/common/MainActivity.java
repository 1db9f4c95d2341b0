/*
 * Hosts the app's main tabs in a MyViewPager driven by HomeTabAdapter. onCreate builds the
 * fragment list and the matching tab-button list in the same order. The category page and whether
 * the share-order tab is included depend on ChildAppUtil flags, so page indexes shift with them;
 * cartPage records where the cart landed. An intent extra picks the opening page at creation and
 * again in onNewIntent, and both also refresh the cart badge. Activity results that no fragment
 * claimed go to the cart and share-order tabs, and startup also checks for an app update and for
 * an activity-info dialog.
 */
package com.miremex.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;

import com.miremex.R;
import com.miremex.buy.cart.CartFragmentV3;
import com.miremex.commodity.main.MainPagerFragmentV3;
import com.miremex.commodity.main.SearchAndCatChildFragment;
import com.miremex.commodity.main.SearchAndCategoryFragmentV2;
import com.miremex.common.adapter.HomeTabAdapter;
import com.miremex.common.base.BaseNotificationDialog;
import com.miremex.common.base.e_base.C;
import com.miremex.common.bean.ActivityInfoBean;
import com.miremex.library.model.UpdateInfoModel;
import com.miremex.common.service.DownloadService;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.ChildAppUtil;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.nfts.net.impl.GetActivityInfoNetData;
import com.miremex.common.util.nfts.net.impl.GetCartCountNetData;
import com.miremex.common.util.nfts.net.inter.OnCheckUpdataListener;
import com.miremex.library.AppManager;
import com.miremex.shareorder.fragment.ShareOrderMainFragment;
import com.miremex.usercenter.ShowUpdateActivity;
import com.miremex.usercenter.UserCenterFragmentV34;
import com.miremex.widget.MyViewPager;
import com.miremex.widget.hintview.BadgeView;
import com.miremex.widget.tabButton.TabButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面: a non-swiping pager of the main tabs (home, categories, share orders, cart, user center)
 * under a tab bar with the cart badge and the user-center red dot.
 */
public class MainActivity extends FragmentActivity {

    /** Codes that UIHelper.gotoHomeView passes: 27 opens the cart, 29 and 0 the home page. */
    public static final int OPEN_CART = 27;
    public static final int OPEN_HOME = 29;

    private MyViewPager viewPager;
    private BadgeView cartBadge;
    private View userCenterDot;

    /**
     * Index i here matches index i of the tab-button list passed with it to HomeTabAdapter.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private CartFragmentV3 cartFragment;
    /**
     * Null when the share-order page is turned off, so every use checks it first.
     */
    private ShareOrderMainFragment shareOrderFragment;
    /**
     * The cart's page index: 3 with the share-order page (home, category, share order, cart) and 2
     * without it.
     */
    private int cartPage;

    private UserDataUtil userDataUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Registered with AppManager here and removed again in onDestroy.
        AppManager.getAppManager().addActivity(this);
        userDataUtil = UserDataUtil.getInstance(this);

        viewPager = (MyViewPager) findViewById(R.id.viewpager_main);
        cartBadge = (BadgeView) findViewById(R.id.badge_cart_main);
        userCenterDot = findViewById(R.id.reddot_usercenter_main);

        List<TabButton> tabButtons = new ArrayList<TabButton>();
        fragments.add(new MainPagerFragmentV3());
        tabButtons.add((TabButton) findViewById(R.id.tab_home_main));
        // Either category page sits at index 1, so the category tab matches it either way.
        if (ChildAppUtil.IS_USE_MAINAPP_CAT_PAGE) {
            fragments.add(new SearchAndCategoryFragmentV2());
        } else {
            fragments.add(new SearchAndCatChildFragment());
        }
        tabButtons.add((TabButton) findViewById(R.id.tab_category_main));
        TabButton shareOrderTab = (TabButton) findViewById(R.id.tab_shareorder_main);
        if (ChildAppUtil.IS_USE_SHARE_ORDER_PAGE) {
            shareOrderFragment = new ShareOrderMainFragment();
            fragments.add(shareOrderFragment);
            tabButtons.add(shareOrderTab);
        } else {
            // The hidden tab is left out of tabButtons, which keeps the two lists aligned.
            shareOrderTab.setVisibility(View.GONE);
        }
        cartFragment = new CartFragmentV3();
        // Read before the cart is added, so it is the cart's own index.
        cartPage = fragments.size();
        fragments.add(cartFragment);
        tabButtons.add((TabButton) findViewById(R.id.tab_cart_main));
        fragments.add(new UserCenterFragmentV34());
        tabButtons.add((TabButton) findViewById(R.id.tab_usercenter_main));

        HomeTabAdapter adapter = new HomeTabAdapter(getSupportFragmentManager(), fragments, tabButtons, viewPager);
        adapter.setOnTabSelectChangeListener(new HomeTabAdapter.OnTabSelectChangeListener() {
            @Override
            public void onChange(int position) {
                // Compared by reference. When shareOrderFragment is null, no page matches, because
                // the list holds no nulls.
                if (fragments.get(position) == shareOrderFragment) {
                    shareOrderFragment.onDisplay();
                    shareOrderFragment.initTipsView(MainActivity.this);
                }
            }
        });
        // Matching the limit to the page count keeps every tab's fragment alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(adapter);
        // Marks the home tab, matching the pager's default page 0.
        tabButtons.get(0).setSelectState(true);
        int openPage = getOpenPage(getIntent());
        // Page 0 is already current, so only a cart request moves the pager here.
        if (openPage != 0) {
            setCurrentPage(openPage);
        }

        initAsyncDatas_CartCount();
        checkUpdate();
        checkActivityInfo();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls see the new extras.
        setIntent(intent);
        // Unlike onCreate, this always moves the pager, so a new intent with no code returns to
        // home.
        setCurrentPage(getOpenPage(intent));
        initAsyncDatas_CartCount();
    }

    private int getOpenPage(Intent intent) {
        int code = intent.getIntExtra(C.BUNDLE.KEY_OPEN_MAIN_PAGE, 0);
        // Only OPEN_CART maps to a page other than home. OPEN_HOME, any other code and a missing
        // extra (read as 0) all give page 0.
        return code == OPEN_CART ? cartPage : 0;
    }

    public void setCurrentPage(int page) {
        // False switches the page without the scroll animation.
        viewPager.setCurrentItem(page, false);
    }

    public void setCartCount(int count) {
        cartBadge.setBadgeCount(count);
    }

    public void setHintReddotUserCenterVisiable(boolean show, int count) {
        // Shown only when both conditions hold: (true, 3) shows the dot, while (true, 0) and
        // (false, 3) hide it.
        userCenterDot.setVisibility(show && count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 购物车数量: the badge shows the server's count for a logged-in user and nothing otherwise.
     */
    public void initAsyncDatas_CartCount() {
        // A logged-out user gets the badge cleared with no request sent.
        if (!userDataUtil.isLogin()) {
            setCartCount(0);
            return;
        }
        GetCartCountNetData cartCountNetData = new GetCartCountNetData(this);
        cartCountNetData.setCartCountCallBack(new GetCartCountNetData.CartCountCallBack() {
            @Override
            public void onSuccess(int cartCount) {
                setCartCount(cartCount);
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onEmpty() {
                setCartCount(0);
            }
        });
        // The request is sent with the stored user id and app password.
        cartCountNetData.getData(userDataUtil.getUserID(), userDataUtil.getAppPwd());
    }

    /**
     * Results meant for the tabs: the cart (200 after a logout) and the share-order page (101, a
     * picked image to edit).
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Fragments not yet added to the activity are skipped.
        if (cartFragment.isAdded()) {
            cartFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (shareOrderFragment != null && shareOrderFragment.isAdded()) {
            shareOrderFragment.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests a fragment started come back to that fragment; the rest are the activity's own.
        if ((requestCode & 0xffff0000) == 0) {
            handleActivityResult(requestCode, resultCode, data);
        }
    }

    private void checkUpdate() {
        new AppDataHelper(this).checkUpdata(new OnCheckUpdataListener() {
            @Override
            public void onTimeOut() {
            }

            @Override
            public void onFinish(UpdateInfoModel info) {
            }

            @Override
            public void onNotFindNewVersion() {
            }

            @Override
            public void onFindNewVersion(UpdateInfoModel info) {
                // A forced update (1) starts DownloadService with the download URL and MD5. Any
                // other value opens ShowUpdateActivity with the version, update notes and URL.
                if (info.getForcedUpdate() == 1) {
                    Intent intent = new Intent(MainActivity.this, DownloadService.class);
                    intent.putExtra("app_update_url", info.getDownloadUrl());
                    intent.putExtra("app_update_md5", info.getSetupMD5());
                    startService(intent);
                } else {
                    Intent intent = new Intent(MainActivity.this, ShowUpdateActivity.class);
                    intent.putExtra("Version", info.getVersion());
                    intent.putExtra("UpdateInfo", info.getUpdateInfo());
                    intent.putExtra("DownloadUrl", info.getDownloadUrl());
                    startActivity(intent);
                }
            }
        });
    }

    private void checkActivityInfo() {
        GetActivityInfoNetData activityInfoNetData = new GetActivityInfoNetData(this);
        activityInfoNetData.setActivityInfoCallBack(new GetActivityInfoNetData.ActivityInfoCallBack() {
            @Override
            public void showActivityInfo(ActivityInfoBean activityInfoBean) {
                // The result can arrive after the activity has started finishing, and no dialog is
                // shown then.
                if (isFinishing()) {
                    return;
                }
                ActivityInfoDialog dialog = new ActivityInfoDialog();
                dialog.setArguments(activityInfoBean.getStrActivityImageUrl(),
                        activityInfoBean.getStrActivityCloseImageUrl(), activityInfoBean.getStrInfoUrl(),
                        activityInfoBean.getStrActivityTitle());
                // Committed allowing state loss, so adding after onSaveInstanceState does not
                // throw; the dialog may then be missing after a restore.
                getFragmentManager().beginTransaction().add(dialog, "activity_info").commitAllowingStateLoss();
            }
        });
        activityInfoNetData.checkInfo();
    }

    /**
     * 活动弹窗: a tap on the picture opens the activity's page.
     */
    public static class ActivityInfoDialog extends BaseNotificationDialog {
        @Override
        protected void goToView(String infoUrl, String title) {
            UIHelper.gotoView(infoUrl, title, getActivity());
            // Dismissed the same way, so a tap that lands after state saving does not throw.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on a tab other than home returns home first.
        if (keyCode == KeyEvent.KEYCODE_BACK && viewPager.getCurrentItem() != 0) {
            // This back press is consumed. A second back press on home goes to the default
            // handling.
            setCurrentPage(0);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The activity is unregistered before super.onDestroy runs.
        AppManager.getAppManager().finishActivity(this);
        super.onDestroy();
    }
}
