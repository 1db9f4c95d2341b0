/*
 * Hosts two tab pages in a ViewPager: received reviews first and sent reviews second, with the tab
 * titles in the same order. onCreate fills the fragment list before initView builds the pager
 * adapter from it. setListener attaches to the tab strip only after initView has looked it up.
 */
package com.miremex.usercenter.review;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.miremex.R;
import com.miremex.common.adapter.NftsPagerAdapter;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.util.GlobalContext;
import com.miremex.library.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 *发出和收到的评论界面
 */
public class UserReviewActivity extends BackBnBaseActivityV2 {
	private GlobalContext appUtil;
	//----滑动------
	private PagerSlidingTabStrip tabs;
	private ViewPager pager;
	/**
	 * Order matters here: index 0 pairs with TITLES[0] and index 1 with TITLES[1]. Both fragments
	 * cast their host to this activity.
	 */
	public List<Fragment> fragments                   = new ArrayList<Fragment>();
	private final String[] TITLES                     = { "收到的评论", "发出的评论"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.main_userreview);
		fragments.add(new UserRecevieReviewFragment());
		fragments.add(new UserReviewFragment());
		appUtil                 = (GlobalContext)getApplication();
		changeBarTheme(1);
		setTitle("我的评论");
		initView();
		setListener();
	}

	private void initView() {
		pager                   = (ViewPager) findViewById(R.id.pager_userreview);
		NftsPagerAdapter adapter     = new NftsPagerAdapter(getSupportFragmentManager(), fragments, pager, TITLES);
		pager.setAdapter(adapter);
		tabs                    = (PagerSlidingTabStrip) findViewById(R.id.tabs_userreview);
		tabs.setTextSize(16);
		// Binding reads the pager's adapter, so this call follows setAdapter.
		tabs.setViewPager(pager);
		tabs.setIndicatorColorResource(R.color.barcolor);
	}

	private void setListener() {
		// The listener goes on the strip, which then passes page-change callbacks from the pager
		// to it.
		tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Swipe-back is on only while the first tab is selected and off for any other tab.
				if (position == 0) {
					setCanSwipeBack(true);
				} else {
					setCanSwipeBack(false);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	/**
	 * Returns the application object cast in onCreate; it is null before onCreate runs.
	 */
	public GlobalContext getAppUtil() {
		return appUtil;
	}

	public void setAppUtil(GlobalContext appUtil) {
		this.appUtil = appUtil;
	}


}
