/*
 * Home screen whose tabs depend on ChildAppUtil settings. In main-app mode it shows four tabs, and
 * the last tab is a blank placeholder that opens the hot-sell board. In child-app mode the tabs
 * come from category or mall settings. Pages are built the first time the fragment becomes
 * visible. A message-count query updates the badge and the host activity's red dot, and the last
 * result is passed along when the user opens their messages. preIndex tracks the last real tab, so
 * the pager can step back off the placeholder when the user returns.
 */
package com.miremex.commodity.main;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.commodity.home.HomeShowFragmentV3;
import com.miremex.commodity.home.HomeShowListViewFragmentV2;
import com.miremex.commodity.home.MultiColumnListFragment;
import com.miremex.commodity.home.specialview.HomeShowZhuanchangFragment;
import com.miremex.common.MainActivity;
import com.miremex.common.adapter.NftsPagerAdapter;
import com.miremex.common.base.common.BaseFragmentV2;
import com.miremex.common.bean.usercenter.InfoListParams;
import com.miremex.common.bean.usercenter.UserMessageCountBean;
import com.miremex.common.util.ChildAppUtil;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.impl.UserMessageCountQueryForNoReadJsonNetData;
import com.miremex.library.widget.PagerSlidingTabStrip;
import com.miremex.shareorder.util.DisplayUnitUtil;
import com.miremex.widget.MyViewPager;
import com.miremex.widget.hintview.BadgeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class MainPagerFragmentV3 extends BaseFragmentV2 {

    private final String TAG = MainPagerFragmentV2.class.getSimpleName();
    private MainActivity mainActivity;

    @InjectView(R.id.tab_main)
    PagerSlidingTabStrip tabStrip;
    @InjectView(R.id.viewpager_main)
    MyViewPager viewPager;
    @InjectView(R.id.msg_bn_mainpager)
    Button msgcenter_bn;

    @InjectView(R.id.search_bar_layout_merge)
    ViewGroup searchBar;

    @InjectView(R.id.badge_msgcenter)
    BadgeView badgeView;
    /**
     * Created in initViewsAndEvents, so it exists before onFirstUserVisible or onUserVisible uses
     * it.
     */
    private UserMessageCountQueryForNoReadJsonNetData userMessageCountQuery;

    /**
     * The latest successful count result. It stays null until the first success and is passed
     * as-is to the message activity.
     */
    private UserMessageCountBean messageCountBean;

    /**
     * The defaults give one title per page in main-app mode; child-app mode may replace them.
     * Titles pair with pages by position.
     */
    private String[] TITLES =
            {"推荐", "最新", "专场", "榜单"};


    private List<Fragment> fragments;
    FragmentManager fm;
    private Fragment homeShowFragment;

    @InjectView(R.id.ll_msg_center)
    ViewGroup msg_center;
    /**
     * Index of the last selected tab other than the final one; it starts at the first tab.
     */
    private int preIndex = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_main_pager_v3;
    }

    @Override
    protected void initViewsAndEvents() {
        // In child-app mode, Type 2 takes category titles and Type 1 takes mall titles. Any other
        // Type keeps the four defaults.
        if (!ChildAppUtil.IS_USE_MAINAPP_HOMEPAGE){
            if (ChildAppUtil.Type==2){
                TITLES = ChildAppUtil.TabTitles.catNames;
            }else if (ChildAppUtil.Type == 1){
                TITLES = ChildAppUtil.TabTitles.MallNames;
            }
        }
        mainActivity = (MainActivity) mContext;
        userMessageCountQuery = new UserMessageCountQueryForNoReadJsonNetData(mainActivity);
        userMessageCountQuery.setUserMessageCountCallBack(new UserMessageCountQueryForNoReadJsonNetData.UserMessageCountCallBack() {
            @Override
            public void onSuccess(UserMessageCountBean userMessageCountBean) {
                // The badge shows the sum of system, personal and share message counts. For
                // example, 2 + 0 + 3 gives 5, so the badge reads 5 and the host red dot is shown
                // with 5. A sum of 0 hides the dot.
                int countSum = userMessageCountBean.getSystemMessageCount()
                        + userMessageCountBean.getMineMessageCount()
                        + userMessageCountBean.getShareMessageCount();
                badgeView.setBadgeCount(countSum);
                messageCountBean = userMessageCountBean;
                // instanceof is false only when mainActivity is null, so for any host both
                // branches reduce to "show the dot when countSum is above 0".
                if(mainActivity instanceof MainActivity&&countSum>0){
                    mainActivity.setHintReddotUserCenterVisiable(true,countSum);
                }else if(mainActivity instanceof MainActivity){
                    mainActivity.setHintReddotUserCenterVisiable(false,countSum);
                }
            }

            // On failure the badge and messageCountBean keep their previous values.
            @Override
            public void onFailure() {

            }
        });


    }

    @Override
    protected void onFirstUserVisible() {
        initDatas();
        initViews();
        userMessageCountQuery.getUserMessageCount();
    }

    @Override
    protected void onUserVisible() {
        // the last tab only opens the hot-sell board, so step back to the previous tab
        if (ChildAppUtil.IS_USE_MAINAPP_HOMEPAGE ||ChildAppUtil.IS_USE_HOTSELL_BOARD_ACTIVITY){
            // For example, with four tabs the last index is 3. If the user came from tab 1 and
            // tapped tab 3, tab 1 is restored here without animation.
            if (viewPager!=null&&(viewPager.getCurrentItem() == fragments.size()-1)){
                viewPager.setCurrentItem(preIndex, false);
            }
        }
        // Logged-out users get an empty badge instead of a network query.
        if (userDataUtil.isLogin()){
            userMessageCountQuery.getUserMessageCount();
        }else {
            badgeView.setBadgeCount(0);
        }

    }

    @Override
    protected void onUserInvisible() {

    }

    private void initDatas() {
        fragments = new ArrayList<>();
        // Four pages, matching the four default titles; the fourth is a blank placeholder.
        if (ChildAppUtil.IS_USE_MAINAPP_HOMEPAGE){
            homeShowFragment = new HomeShowFragmentV3();
            fragments.add(homeShowFragment);
            fragments.add(new HomeShowListViewFragmentV2());
            fragments.add(new HomeShowZhuanchangFragment());
            fragments.add(new Fragment());
        }else {
            // One page per catUrls entry. A "bangdan" entry gets a blank page, and any other entry
            // gets a list page whose query kind comes from TabType.Types at the same position.
            if (ChildAppUtil.Type==2){
                int i = 0;
                for (String s:ChildAppUtil.TabTitles.catUrls) {
                    if (s.equals("bangdan")){
                        fragments.add(new Fragment());
                    }else{
                        MultiColumnListFragment homeshowFragment = new MultiColumnListFragment();
                        // Type 1 filters by mall URL, 2 by category URL and 3 by keyword. Any
                        // other value leaves the page without arguments.
                        switch (ChildAppUtil.TabType.Types[i]){
                            case 1:
                                homeshowFragment.setArgumensWithInfoListParams(InfoListParams.creatWithChanelIDAndMallUrl(0,s));
                                break;
                            case 2:
                                homeshowFragment.setArgumensWithInfoListParams(InfoListParams.creatWithChanelIDAndCatUrl(0,s));
                                break;
                            case 3:
                                homeshowFragment.setArgumensWithInfoListParams(InfoListParams.creatWithChanelIDAndKeyWord(0,s));
                                break;
                        }
                        fragments.add(homeshowFragment);
                    }

                    // i advances for "bangdan" entries as well, keeping Types aligned with
                    // catUrls. Types therefore needs at least as many entries as catUrls.
                    i++;
                }
            }else if (ChildAppUtil.Type == 1){
                // The mall tabs (推荐, 最新, 专场) are the main app's first three pages.
                homeShowFragment = new HomeShowFragmentV3();
                // For any child Type other than 1 or 2, the list stays empty.
                fragments.add(homeShowFragment);
                fragments.add(new HomeShowListViewFragmentV2());
                fragments.add(new HomeShowZhuanchangFragment());
            }
        }
    }

    private void initViews() {

        NftsPagerAdapter pagerAdapter = new NftsPagerAdapter(getChildFragmentManager(), fragments, viewPager, TITLES);

        viewPager.setAdapter(pagerAdapter);
        // A limit of 5 covers up to six pages (the current one plus five) without destroying them.
        viewPager.setOffscreenPageLimit(5);

        tabStrip.setTextSize(15);
        tabStrip.setTabTextSelectedColorResource(R.color.barcolor);
        tabStrip.setTextColorResource(R.color.textcolor_828282);
        tabStrip.setShouldWrapIndicatorWidth(true);
        tabStrip.setShouldExpand(false);

        // Fixes the strip at full width and a height of 35dp converted to pixels for the current
        // screen density.
        RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUnitUtil.dp2px(GlobalContext.getInstance(),35));
        tabStrip.setLayoutParams(lp);
        tabStrip.setViewPager(viewPager);
        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the final page opens the hot-sell board and leaves preIndex unchanged,
                // so onUserVisible can return to the page the user came from.
                if (ChildAppUtil.IS_USE_MAINAPP_HOMEPAGE || ChildAppUtil.IS_USE_HOTSELL_BOARD_ACTIVITY){
                    if(position == fragments.size()-1){
                        UIHelper.showHotSellBoardActivity(mainActivity);
                    }else {
                        preIndex = position;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        msgcenter_bn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showMessageCenter(mainActivity);
            }
        });
        searchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens search history with an empty initial query.
                UIHelper.showSearchHistoryActivityV2(mainActivity,"");
            }
        });

        msg_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the last count result, which is null if no query has succeeded yet.
                UIHelper.showUserMessageActivity(mainActivity,messageCountBean);

            }
        });


    }

    /**
     * get viewpager
     */
    public MyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Unlike V2, results are not forwarded to the first page.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
