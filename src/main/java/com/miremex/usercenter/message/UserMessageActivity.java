package com.miremex.usercenter.message;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.adapter.NftsPagerAdapter;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.usercenter.UserMessageCountBean;
import com.miremex.common.util.nfts.net.impl.UserMessageReadStatusUpdateNetData;
import com.miremex.library.Interface.StringDataListener;
import com.miremex.library.widget.PagerSlidingTabStrip;
import com.miremex.widget.hintview.BadgeView;

import java.util.ArrayList;
import java.util.List;

public class UserMessageActivity extends BackBnBaseActivityV2 {

    @InjectView(R.id.tabs_userreview)
    PagerSlidingTabStrip tabs;
    @InjectView(R.id.pager_userreview)
    ViewPager pager;
    @InjectView(R.id.commodity_message_badge_view)
    BadgeView commodity_bv;
    @InjectView(R.id.shareorder_message_badge_view)
    BadgeView shareorder_bv;
    @InjectView(R.id.system_message_badge_view)
    BadgeView system_bv;
    @InjectView(R.id.badge_layout)
    LinearLayout badge_layout;
    private UserMessageCountBean userMessageCountBean;
    private UserMessageReadStatusUpdateNetData userMessageReadStatusUpdateNetData;
    public List<Fragment> fragments = new ArrayList<>();
    private final String[] TITLES = {"晒单", "商品", "系统"};
    public final int CommodityMessageType = 2;
    public final int ShareOrderMessageType = 3;
    public final int
            SystemMessageType = 1;
    private int currentIndex =0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.main_userreview);
        fragments.add(UserMessageFragment.createUserMessageFragment(ShareOrderMessageType));
        fragments.add(UserMessageFragment.createUserMessageFragment(CommodityMessageType));
        fragments.add(UserMessageFragment.createUserMessageFragment(SystemMessageType));
        userMessageCountBean = (UserMessageCountBean) getIntent().getSerializableExtra("USERMESSAGECOUNT");
        userMessageReadStatusUpdateNetData = new UserMessageReadStatusUpdateNetData(this);
        changeBarTheme(1);
        setTitle("我的消息");
        setRightbnTitleAndImage("标为已读",0);
        initView();
    }

    public void subBadgeCount(int messageType) {
        /**
         * 根据type减去相应的数字减去相应type的数字
         */
        switch (messageType) {
            case SystemMessageType:
                system_bv.subOneBadgeCount();
                break;
            case CommodityMessageType:
                commodity_bv.subOneBadgeCount();
                break;
            case ShareOrderMessageType:
                shareorder_bv.subOneBadgeCount();
                break;
        }
    }

    @Override
    public void clickRightbn() {
        super.clickRightbn();
        final UserMessageFragment userMessageFragment =(UserMessageFragment) fragments.get(currentIndex);
        userMessageReadStatusUpdateNetData.setUserMessageReadStatusTrue(userMessageFragment.getMessgetype());
        userMessageReadStatusUpdateNetData.setOnStringDataListener(new StringDataListener() {
            @Override
            public void onQueryComplete() {

            }

            @Override
            public void onQuerySuccess(String result) {
                userMessageFragment.beginRefresh();
                switch (userMessageFragment.getMessgetype()) {
                    case SystemMessageType:
                        system_bv.setBadgeCount(0);
                        break;
                    case CommodityMessageType:
                        commodity_bv.setBadgeCount(0);
                        break;
                    case ShareOrderMessageType:
                        shareorder_bv.setBadgeCount(0);
                        break;
                }
            }

            @Override
            public void onQueryEmpty() {

            }

            @Override
            public void onQueryTimeout() {

            }

        });

    }

    private void initView() {
        if (userMessageCountBean != null) {
            commodity_bv.setBadgeCount(userMessageCountBean.getMineMessageCount());
            shareorder_bv.setBadgeCount(userMessageCountBean.getShareMessageCount());
            system_bv.setBadgeCount(userMessageCountBean.getSystemMessageCount());
            badge_layout.setVisibility(View.VISIBLE);
        }
        NftsPagerAdapter adapter = new NftsPagerAdapter(getSupportFragmentManager(), fragments, pager,
                TITLES);
        pager.setAdapter(adapter);
        pager.setOffscreenPageLimit(5);
        tabs.setTextSize(16);
        tabs.setViewPager(pager);
        tabs.setIndicatorColorResource(R.color.barcolor);
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
