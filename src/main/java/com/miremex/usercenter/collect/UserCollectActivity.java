package com.miremex.usercenter.collect;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.miremex.R;
import com.miremex.common.MainActivity;
import com.miremex.common.adapter.NftsPagerAdapter;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.UIHelper;
import com.miremex.library.AppManager;
import com.miremex.library.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the user's saved items in two swipeable tabs, one for goods and one for show-order posts,
 * each backed by its own fragment. onCreate builds the fragment list, then the pager and tab
 * strip, then the page listener. Swipe-back is turned on only while the first tab is showing. On
 * finish, the splash screen is launched if the main screen is no longer open.
 */
public class UserCollectActivity extends BackBnBaseActivityV2 {


    /**
     * The order must match TITLES, because the adapter pairs fragments and titles by index: 0 is
     * goods and 1 is show orders.
     */
    public List<Fragment> fragments = new ArrayList<Fragment>();

    private GlobalContext appUtil;
    private ViewPager pager;
    private final String[] TITLES = { "商品", "晒单"};

    private PagerSlidingTabStrip tabs;
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, or its findViewById calls return null.
        setContentLayout(R.layout.main_userreview);
        
        fragments.add(new UserCollectFragmentV2());  //商品
        fragments.add(new UserCollectionShareOrderFragmentV2());  //晒单
        appUtil = (GlobalContext) getApplication();
        changeBarTheme(1);
        setTitle("我的收藏");
        initView();
        // This must run after initView, because it uses the tabs field that initView assigns.
        setListener();

    }
    private void  initView(){
        pager = (ViewPager) findViewById(R.id.pager_userreview);
        // 设置fragment适配器
        NftsPagerAdapter adapter = new NftsPagerAdapter(getSupportFragmentManager(), fragments,pager, TITLES);
        pager.setAdapter(adapter);

        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs_userreview);
        tabs.setTextSize(16);
        tabs.setViewPager(pager);
        tabs.setIndicatorColorResource(R.color.barcolor);
    }
    
    //设置滑动返回事件：只有第一页可以滑动返回
  	private void setListener(){
  		tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int arg0) {
				// Only page 0 allows swipe-back. On page 1 the swipe gesture is left to the pager
				// so the user can switch tabs.
				if (arg0 == 0) {
					setCanSwipeBack(true);
				}else {
					setCanSwipeBack(false);
				}
				
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
				
			}
		});
  	}


    public GlobalContext getAppUtil() {
        return appUtil;
    }

    public void setAppUtil(GlobalContext appUtil) {
        this.appUtil = appUtil;
    }

    @Override
    public void finish() {
        AppManager appManager = AppManager.getAppManager();
        // If MainActivity is not among the managed activities, the splash screen is started before
        // this activity closes, so closing it does not leave the user without the main flow.
        if (!appManager.isActivityExist(MainActivity.class)) {
            UIHelper.showSplashActivity(this);
        }
        super.finish();
    }
}
