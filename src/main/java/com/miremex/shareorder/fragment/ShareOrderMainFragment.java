/*
 * Hosts the share-order screen: a top bar, a tab strip over a three-page pager of list fragments,
 * and a publish button. onCreateView inflates the layout and injects the views. onViewCreated
 * builds the three list fragments, then wires the pager, tabs and publish button to them.
 * onActivityCreated stores the fragment in the static instance that onPublishSuccess uses. The
 * third page's fragment is also kept in mineListFragment, which receives forwarded activity
 * results, refreshes and display calls.
 */
package com.miremex.shareorder.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.adapter.MyPagerAdapter;
import com.miremex.common.base.e_base.LazyFragment;
import com.miremex.common.util.EventUtil;
import com.miremex.common.util.FirstTimeUtil;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.library.DebugUtil;
import com.miremex.library.widget.PagerSlidingTabStrip;
import com.miremex.shareorder.imagepick.util.ImagePickHelper;
import com.miremex.shareorder.jmodimage.ui.ModImageActivity;
import com.miremex.shareorder.jmodimage.util.ModImageHelper;
import com.miremex.shareorder.util.DisplayUnitUtil;
import com.miremex.shareorder.view.BybAnimateLabelView;
import com.miremex.widget.MyViewPager;
import com.miremex.widget.tipsview.BitmapBottomTipsView;
import com.miremex.widget.tipsview.TipsModel;
import com.miremex.widget.tipsview.TipsView;
import com.miremex.widget.topbar.BybTopbarCompat;

import java.util.ArrayList;
import java.util.List;

public class ShareOrderMainFragment extends LazyFragment {
    private static final String TAG = "ShareOrderMainFragment";
    /**
     * Tab titles, in the same order as the fragments added by initDatas; MyPagerAdapter receives
     * both arrays side by side.
     */
    private final String[] TITLES = {"\u7cbe\u9009", "\u6700\u65b0", "\u6211\u7684"};
    private List<Fragment> fragments;
    private ShareOrderListFragment mineListFragment;
    private PagerSlidingTabStrip tabStrip;
    private MyViewPager viewPager;

    @InjectView(R.id.miremex_topbar)
    BybTopbarCompat topbar;
    @InjectView(R.id.anchorview)
    View anchorView;

    ModImageHelper mih;

	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
        mih = new ModImageHelper();
		// Until a fragment reaches this point, instance stays null and the calls in
		// onPublishSuccess fail inside its try block.
		instance = this;
		BybAnimateLabelView.setTextSize(DisplayUnitUtil.sp2px(getActivity(), 12.0F));
	}

	/**
	 * Called from outside with an activity result. A successful result for request code 101
	 * carries an image Uri, which is opened in ModImageActivity with MOD_MODE 0. Every result,
	 * matched or not, is then passed on to the mine list fragment if it exists.
	 */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
			Uri cropedUri = data.getData();
			Intent intent = new Intent(getActivity(), ModImageActivity.class);
			intent.putExtra("MOD_MODE", 0);
			intent.setData(cropedUri);
			startActivity(intent);
		}
		if(mineListFragment!=null){
			mineListFragment.onActivityResult(requestCode, resultCode, data);
		}
	}
	
    @Override
    public void onResume() {
        super.onResume();
        EventUtil.onPageStart(getActivity(), this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventUtil.onPageEnd(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_order_main_v2, null);
        // Injection must come before the listener below, since topbar is null until then.
        ButterKnife.inject(this, view);

        topbar.setOnTopbarClickListener(new BybTopbarCompat.OnTopbarClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onTitleClick() {

            }

            // Only the right button does anything; the other callbacks are left empty.
            @Override
            public void onRightClick() {
				UIHelper.showTraderConsultActivity(getActivity());
            }

            @Override
            public void onTitleLongClick() {

            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initDatas must run first, because initViews hands the fragments list to the pager
        // adapter.
        initDatas();
        initViews(view);

        // Created after the views, so initTipsView does nothing if it is called before this point.
        firstTimeUtil = new FirstTimeUtil(getContext());
    }

    /**
     * Builds the pages in tab order; the third page is the one kept in mineListFragment for
     * refreshes and forwarded results.
     */
    private void initDatas() {
        fragments = new ArrayList<Fragment>();
        //精选
        ShareOrderListFragment excellent = ShareOrderListFragment.create(2);
        fragments.add(excellent);
        //最新
        fragments.add(ShareOrderListFragment.create(0));
        //我的
        mineListFragment = ShareOrderListFragment.create(1);
        fragments.add(mineListFragment);
    }

    private void initViews(View view) {
        tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.tab_main);
        viewPager = (MyViewPager) view.findViewById(R.id.viewpager_main);

        // With three pages, a limit of 3 on each side keeps every list fragment alive across tab
        // switches, so none is rebuilt.
        viewPager.setOffscreenPageLimit(3);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), fragments,viewPager, TITLES);
        viewPager.setAdapter(pagerAdapter);

        tabStrip.setTextSize(16);
        tabStrip.setTextColorResource(R.color.grey9);
        tabStrip.setShouldWrapIndicatorWidth(true);
        tabStrip.setViewPager(viewPager);
        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        btnPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing needs a logged-in user; without one the login screen opens with a
                // toast, and the image picker starts only once logged in.
                if (!UserDataUtil.getInstance(getActivity()).isLogin()) {
                    UIHelper.showLoginActivity(getActivity());
                    Toast.makeText(getActivity(), "\u53d1\u5e03\u6652\u5355\u529f\u80fd\u9700\u8981\u5148\u767b\u5f55!", Toast.LENGTH_SHORT).show();
                }else {
                    ImagePickHelper.getInstance().pick(getActivity());
                }

            }
        });
    }

    /**
     * Holds the last fragment that reached onActivityCreated; it is static so onPublishSuccess can
     * be called without a fragment reference.
     */
    static public ShareOrderMainFragment instance;


    /**
     * Failures such as a null instance or a null mineListFragment are caught and logged instead of
     * reaching the caller.
     */
    public static void onPublishSuccess() {
        try{
            instance.switchToMineList();
            instance.refreshMineList();
        }catch (Exception e){
            e.printStackTrace();
            Log.d(TAG, e.getMessage());
        }
    }

    private void switchToMineList() {
        viewPager.setCurrentItem(3);
    }

    private void refreshMineList(){
        mineListFragment.refresh();
    }

    public MyViewPager getViewPager(){
        return viewPager;
    }

    @InjectView(R.id.ib_publish_shareOrder)
    ImageButton btnPublish;

	public void onDisplay() {
		if(mineListFragment!=null&&mineListFragment.isAdded()){
			mineListFragment.onDisplay();
		}
	}

    /**
     * Bound to the looper of the thread that creates the fragment; used to delay the tip by 1000
     * ms.
     */
    private Handler handler = new Handler();


    private FirstTimeUtil firstTimeUtil;
    /**
     * Shows the publish-button tip one second after the call, and only while the first-time flag
     * is set. The context must be an Activity because it is cast for show. Dismissing the tip
     * clears the flag, so later calls do nothing.
     */
    public void initTipsView(final Context context) {
        if(firstTimeUtil != null && firstTimeUtil.isFirstTimeShowShaiDanBnTips())
        {
            final List<TipsModel> tipsModelList = new ArrayList<TipsModel>();
            tipsModelList.add(new TipsModel(btnPublish, "sda", 4, 1));
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    BitmapBottomTipsView tipsView = new BitmapBottomTipsView(context, tipsModelList);
                    tipsView.setBitMapResID(R.drawable.tips_shaidan_bn);
                    tipsView.setMarginRight(100);
                    tipsView.show((Activity) context);
                    tipsView.setOnTipsViewClickListener(new TipsView.OnTipsViewClickListener() {
                        @Override
                        public void dismiss() {
                            DebugUtil.i("TipsView","dismiss");
                            firstTimeUtil.setIsFirstTimeShowShaiDanBnTips(false);
                        }
                    });
                }
            }, 1000);


        }
    }
}
