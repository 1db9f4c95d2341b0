/*
 * Shows the user's orders in five tabs. Each tab is an OrderListFragmentV2 created with its own
 * orderStatus argument and the same empty-view text and icon. The fragments, added in the order of
 * TITLES, go to NftsPagerAdapter and the tab strip. The page listener keeps currentIndex in step
 * with the selected tab, and an ORDERTYPE extra can choose the starting tab. onActivityResult uses
 * currentIndex to tell the shown fragment about a paid order and to reload it, after flagging all
 * five fragments to refresh.
 */
package com.miremex.usercenter.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.miremex.R;
import com.miremex.common.MainActivity;
import com.miremex.common.adapter.NftsPagerAdapter;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.library.DebugUtil;
import com.miremex.library.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单管理界面
 *
 */
public class OrderManagerActivity extends BackBnBaseActivityV2 {

    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;

    private OrderListFragmentV2 allOrderFragment;
    private OrderListFragmentV2 underWayOrderFragment;
    private OrderListFragmentV2 completeOrderFragment;
    private OrderListFragmentV2 unPayOrderFragment;
    private OrderListFragmentV2 closeOrderFragment;


    /**
     * Tab titles by position; this order must match the order in which fragments are added below
     * and the indices chosen for ORDERTYPE.
     */
    private final String[] TITLES = {"全部","进行中","已完成","待付款","已关闭"};

    /**
     * Indexed by currentIndex in onActivityResult, so positions 0 to 4 line up with TITLES.
     */
    public List<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_order_manager);
        setTitle("订单管理");
        changeBarTheme(1);

        tabStrip = (PagerSlidingTabStrip)findViewById(R.id.tabs_ordermanager);
        viewPager = (ViewPager)findViewById(R.id.pager_ordermanager);

        allOrderFragment = new OrderListFragmentV2();
        Bundle allBundle = new Bundle();
        // The tabs differ only in this orderStatus value: 0, 100, 6, 1 and 7, which are passed to
        // the fragments unchanged.
        allBundle.putInt("orderStatus", 0);
        allOrderFragment.setArguments(allBundle);
        allOrderFragment.setEmptyViewTitleAndIconID(getString(R.string.tips_no_order_maintitle),
                                                    getString(R.string.tips_no_order_subtitle),
                                                    R.drawable.tips_no_order);


        underWayOrderFragment = new OrderListFragmentV2();
        Bundle underWayBundle = new Bundle();
        underWayBundle.putInt("orderStatus", 100);
        underWayOrderFragment.setArguments(underWayBundle);
        underWayOrderFragment.setEmptyViewTitleAndIconID(getString(R.string.tips_no_order_maintitle),
                getString(R.string.tips_no_order_subtitle),
                R.drawable.tips_no_order);

        completeOrderFragment = new OrderListFragmentV2();
        Bundle completeBundle = new Bundle();
        completeBundle.putInt("orderStatus", 6);
        completeOrderFragment.setArguments(completeBundle);
        completeOrderFragment.setEmptyViewTitleAndIconID(getString(R.string.tips_no_order_maintitle),
                getString(R.string.tips_no_order_subtitle),
                R.drawable.tips_no_order);

        unPayOrderFragment = new OrderListFragmentV2();
        Bundle unPayBundle = new Bundle();
        unPayBundle.putInt("orderStatus", 1);
        unPayOrderFragment.setArguments(unPayBundle);
        unPayOrderFragment.setEmptyViewTitleAndIconID(getString(R.string.tips_no_order_maintitle),
                getString(R.string.tips_no_order_subtitle),
                R.drawable.tips_no_order);

        closeOrderFragment = new OrderListFragmentV2();
        Bundle closeBundle = new Bundle();
        closeBundle.putInt("orderStatus", 7);
        closeOrderFragment.setArguments(closeBundle);
        closeOrderFragment.setEmptyViewTitleAndIconID(getString(R.string.tips_no_order_maintitle),
                getString(R.string.tips_no_order_subtitle),
                R.drawable.tips_no_order);

        fragments.add(allOrderFragment);
        fragments.add(underWayOrderFragment);
        fragments.add(completeOrderFragment);
        fragments.add(unPayOrderFragment);
        fragments.add(closeOrderFragment);

        NftsPagerAdapter pagerAdapter = new NftsPagerAdapter(getSupportFragmentManager(),
                fragments, viewPager, TITLES);
        // A limit of 5 covers the other four pages, so all the fragments are kept alive while one
        // is shown.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setTextSize(15);
        tabStrip.setViewPager(viewPager);
        tabStrip.setIndicatorColorResource(R.color.barcolor);
        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // currentIndex tracks the shown tab for onActivityResult; swipe-back is enabled on
                // tab 0 and disabled on tabs 1 to 4.
                currentIndex = i;
                DebugUtil.i("onPageSelected-position:"+i);
                if(i==0){
                    setCanSwipeBack(true);
                }else{
                    setCanSwipeBack(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                DebugUtil.i("onPageScrollStateChanged-state:"+i);
            }
        });
        // A missing or 0 ORDERTYPE keeps the first tab; a value outside 1 to 4 leaves currentIndex
        // at 0 and selects the first tab.
        int orderType = getIntent().getIntExtra("ORDERTYPE",0);
        if(orderType != 0){
            //全部:4 未付款:1 进行中:2 完成:3
            switch (orderType){
                case 1:
                    // Maps the extra to a tab position, e.g. ORDERTYPE 1 gives index 3, the fourth
                    // entry of TITLES.
                    currentIndex = 3;
                    break;
                case 2:
                    currentIndex = 1;
                    break;
                case 3:
                    currentIndex = 2;
                    break;
                case 4:
                    currentIndex = 0;
                    break;
            }
            // currentIndex is set here as well as by the listener, so it matches the tab chosen at
            // start.
            viewPager.setCurrentItem(currentIndex);
        }


    }
    /**
     * Both save hooks have empty bodies and do not call super, so neither this activity nor its
     * fragments add anything to the saved state.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState, PersistableBundle outPersistentState) {
    }

    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Sets the same refresh flag on all five fragments, which are created in onCreate, so it must
     * not be called before that.
     */
    public void setIsShouldRefresh(boolean isShouldRefresh) {
        allOrderFragment.setIsShouldRefresh(isShouldRefresh);
        underWayOrderFragment.setIsShouldRefresh(isShouldRefresh);
        completeOrderFragment.setIsShouldRefresh(isShouldRefresh);
        unPayOrderFragment.setIsShouldRefresh(isShouldRefresh);
        closeOrderFragment.setIsShouldRefresh(isShouldRefresh);
    }

    @Override
    public void finish() {
        // Starts the main screen, then closes this activity.
        startActivity(new Intent(this, MainActivity.class));
        super.finish();
    }

    /**
     * Position of the shown tab, from 0 to 4. It starts at 0, then follows ORDERTYPE and page
     * selection.
     */
    private int currentIndex;
    @Override
    public void clickRightbn() {
        super.clickRightbn();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugUtil.i("OrderManagerActivity", "onActivityResult-resultCode="+resultCode);
        // A canceled result changes nothing; any other result marks every tab for refresh and
        // reloads the shown one.
        if(resultCode!=RESULT_CANCELED){
            // Request 24 with result 100 carries an order id in its extras, which is passed to
            // addOrderHadPaySet on the shown tab's adapter before the reload.
            if(requestCode == 24 && resultCode == 100) {

                // A null intent or missing extras throws here; the exception is only printed, so
                // the refresh below still runs.
                try{
                    int orderId = data.getExtras().getInt("orderID");
                    OrderListFragmentV2 orderListFragment = (OrderListFragmentV2) fragments.get(currentIndex);
                    orderListFragment.getAdapter().addOrderHadPaySet(orderId);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            setIsShouldRefresh(true);
            OrderListFragmentV2 orderListFragment = (OrderListFragmentV2) fragments.get(currentIndex);
            // Only the shown fragment reloads now; the others keep the flag set just above.
            orderListFragment.onRefresh();
        }
    }
}
