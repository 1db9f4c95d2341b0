/*
 * Shows a paged, pull-to-refresh list of reviews the current user has sent, as the second tab of
 * UserReviewActivity, with rows bound by MySendReviewAdapter. It follows the same flow as the
 * received-reviews tab. onActivityCreated wires views and listeners and starts a refresh, getData
 * posts a list query, and the handler applies result codes 70 to 75 to infoList, the list the
 * adapter reads. Unlike that tab, it shows a loading bar until the first message arrives, and its
 * page counter starts at 1.
 */
package com.miremex.usercenter.review;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import com.miremex.R;
import com.miremex.common.base.usercenter.BaseFragment;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.EventUtil;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.library.model.UserSendReviewModel;
import com.miremex.library.widget.MyListView;
import com.miremex.usercenter.message.MySendReviewAdapter;
import com.miremex.widget.MySwipeRefreshLayout;

import java.util.ArrayList;

/**
 * 用户发出的评论
 */
public class UserReviewFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,MyListView.OnLoadingListener{
	private final String TAG         = "UserReviewFragment";
	private MyListView listview;
	private MySendReviewAdapter adapter;
	private ArrayList<UserSendReviewModel> infoList;
	private UserInfoModel userInfoModel;
	private UserReviewActivity ua;
	private MySwipeRefreshLayout swipeRefreshLayout;
	/**
	 * Next page for load-more. It is reset to 2 after page 1 succeeds and goes up on each later
	 * page success, for example 2 then 3.
	 */
	private int pageIndex            =1;
	private final int pageSize       =20;

	public UserReviewFragment(){
		
	}

	@Override
	public void onPause()
	{
		super.onPause ();
		EventUtil.onPageEnd (getActivity(),TAG);
	}
	@Override
	public void onResume() {
		super.onResume();
		EventUtil.onPageStart (getActivity(), this);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}
	
	@Override
    public void onStop()
    {
    	super.onStop ();
    }
	@Override
	public int getLayoutID() {
		return 0;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setContentLayout(R.layout.main_myreview);
		appDataHelper = AppDataHelper.getAppDataHelper(getActivity());                  //获取更新数据的帮助类
		ua            = (UserReviewActivity)getActivity();
		// The loading bar is shown before any request and hidden on the first handler message,
		// whatever its code.
		showLoadingBar();
		init();
		setlistener();
		// setvalue must run before onRefresh, because getData reads userInfoModel and the handler
		// writes infoList.
		setvalue();
		onRefresh();
	}
	public void init(){
		listview              = (MyListView)getView().findViewById(R.id.listview_usersendreview);
		swipeRefreshLayout    = (MySwipeRefreshLayout)getView().findViewById(R.id.swipelayout_usersendreview);
		swipeRefreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.swipethemecolor));

	}
	public void setvalue() {
		infoList           = new ArrayList<>();
		userInfoModel      = appUtil.getUserinfo();
	}

	public void setlistener(){
		swipeRefreshLayout.setOnRefreshListener(this);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The footer row's index equals infoList.size(), so taps on it are ignored rather
				// than reading past the end.
				if (view != listview.getFootView() && position != infoList.size()){
					if(infoList != null && infoList.size() > 0) {
						int infoid = infoList.get(position).getInfoID();
						UIHelper.showInfoDetailActivity(ua,infoid,0,12);
					}else {
						UIHelper.ToastMessage(getActivity(), "貌似网络不给力");
					}
				}
			}
		});
		listview.setOnLoadingListener(this);
	}


	@Override
	public void onRefresh() {
		swipeRefreshLayout.setRefreshing(true);
		getData(true);
	}

	@Override
	public void onLoading(MyListView view) {
		getData(false);
	}

	private void getData(boolean isRefresh) {
		// Refresh always requests page 1, whatever pageIndex holds.
		int requestPage = isRefresh ? 1 : pageIndex;
		NftsRequestParams params   = new NftsRequestParams();
		params.add("userID"        ,userInfoModel.getUserID());
		params.add("pageIndex"     , "" + requestPage);
		params.add("pageSize"      , "20");
		appDataHelper.ListQuery (params, appDataHelper.getUrlWithApi("GetUserReviewJson"), UserSendReviewModel.class, isRefresh, handler);
	}

	/**
	 * Bound to the Looper of the thread that creates the fragment, so handleMessage runs there and
	 * can touch views.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			hideLoadingBar();
			// Returns early if the views were never looked up. Otherwise the refresh spinner and
			// the footer loading state are cleared for every result code.
			if(swipeRefreshLayout == null){
				return;
			}
			swipeRefreshLayout.setRefreshing(false);
			listview.onLoadingComplete();
			switch(msg.what){
				case 70: //第一页加载成功
					pageIndex = 2;
					// Cleared and refilled in place, so the adapter, which holds this same list,
					// sees the new rows after notifyDataSetChanged.
					infoList.clear ();
					ArrayList<UserSendReviewModel> templist1 = (ArrayList<UserSendReviewModel>)msg.obj;
					infoList.addAll(templist1);
					if(adapter == null){
						// Created only on the first success and only while attached, because the
						// adapter needs a Context.
						if(getActivity() != null){
							adapter       = new MySendReviewAdapter(getActivity(),infoList);
							listview.setAdapter(adapter);
						}
					}else{
						adapter.notifyDataSetChanged();
					}
					break;
				case 71: //加载失败
					// The error view replaces the list only when no rows are shown yet.
					if(infoList == null||infoList.size() ==0)
					showNetErrorView();
					break;
				case 72: //没有数据
					showEmptyView("赶紧评论去吧~", "", R.drawable.tips_no_message);
					break;
				case 73: //下一页加载成功
					pageIndex++;
					ArrayList<UserSendReviewModel> templist =(ArrayList<UserSendReviewModel>) msg.obj;
					// A null or empty page adds nothing, but pageIndex has already gone up.
					if(templist != null && templist.size() != 0){
						infoList.addAll(templist);
					}
					adapter.notifyDataSetChanged();
					break;
				case 74: //下一页加载失败
					UIHelper.showToast(getActivity(),"貌似网络不给力");
					listview.onLoadingFaild();
					break;
				case 75: //没有更多数据
					UIHelper.showToast(getActivity(),"已经到底了");
					listview.onLoadingNoMore();
					break;
			}
		}
	};
}
