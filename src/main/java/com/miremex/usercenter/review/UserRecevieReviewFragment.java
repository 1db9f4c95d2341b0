/*
 * Shows a paged, pull-to-refresh list of reviews the current user has received, as one tab of
 * UserReviewActivity. onActivityCreated sets the layout, wires the views and listeners, then
 * starts the first refresh. getData posts a list query through AppDataHelper, and the results come
 * back as handler messages with codes 70 to 75. The handler owns the page counter and changes
 * infoList, the same list object the adapter reads, then calls notifyDataSetChanged.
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
import com.miremex.library.model.UserReceiveReviewModel;
import com.miremex.library.widget.MyListView;
import com.miremex.widget.MySwipeRefreshLayout;

import java.util.ArrayList;

public class UserRecevieReviewFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,MyListView.OnLoadingListener{
	private final String TAG                        = "UserRecevieReviewFragment";
	private MyListView listview;
	private UserReceiveReviewAdapter adapter;
	private ArrayList<UserReceiveReviewModel> infoList;
	private UserInfoModel userInfoModel;
	private UserReviewActivity ua;
	private MySwipeRefreshLayout swipeRefreshLayout;
	/**
	 * Next page to request when loading more. It starts at 0, is set to 2 after a first-page
	 * success, and goes up by one for each later page success.
	 */
	private int pageIndex;
	private final int pageSize                      = 20;

	public UserRecevieReviewFragment(){
	}

	@Override
	public void onPause() {
		super.onPause();
		EventUtil.onPageEnd (getActivity(),TAG);
	}

	@Override
	public void onResume() {
		super.onResume();
		EventUtil.onPageStart(getActivity(),TAG);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public int getLayoutID() {
		return 0;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The layout must be set before init, which looks up views through getView(). setlistener
		// needs those views, and initData must create infoList before the handler can touch it.
		setContentLayout(R.layout.main_myreview);
		appDataHelper = AppDataHelper.getAppDataHelper(getActivity());                  //获取更新数据的帮助类
		// This cast assumes the fragment is hosted only by UserReviewActivity; ua is later passed
		// when opening a detail screen.
		ua            = (UserReviewActivity)getActivity();
		userInfoModel = appUtil.getUserinfo();
		init();
		setlistener();
		initData();
		onRefresh();
	}
	public void init(){
		listview              = (MyListView)getView().findViewById(R.id.listview_usersendreview);
		swipeRefreshLayout    = (MySwipeRefreshLayout)getView().findViewById(R.id.swipelayout_usersendreview);
		swipeRefreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.swipethemecolor));

	}

	private void initData() {
		infoList           = new ArrayList<>();
	}

	public void setlistener(){
		swipeRefreshLayout.setOnRefreshListener(this);
		listview.setOnLoadingListener(this);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The footer row sits at index infoList.size(), so this check keeps a tap on it
				// from indexing past the list.
				if (view != listview.getFootView() && position != infoList.size()){
					if(infoList != null && infoList.size() > 0) {
						int infoid = infoList.get(position).getInfoID();
						String infotitle = infoList.get(position).getInfoTitle();
						UIHelper.showInfoDetailBaseActivity(ua,"优惠详情",infotitle,infoid);
					}else {
						UIHelper.ToastMessage(getActivity(), "貌似网络不给力");
					}
				}
			}
		});
	}
	@Override
	public void clickNetErrorBn() {
		super.clickNetErrorBn();
		onRefresh();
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

	private void getData(Boolean isRefresh) {
		// Refresh always asks for page 1, and load-more asks for pageIndex. For example, after
		// page 1 succeeds it requests 2, and after that succeeds it requests 3.
		int requestPage = isRefresh ? 1 : pageIndex;
		NftsRequestParams params   = new NftsRequestParams();
		params.add("userID"        ,""+userInfoModel.getUserID());
		params.add("pageIndex"     ,""+requestPage);
		params.add("pageSize"      ,"20");
		appDataHelper.ListQuery (params, appDataHelper.getUrlWithApi("GetUserReceiveReviewJson"), UserReceiveReviewModel.class, isRefresh, handler);
	}
	/**
	 * Bound to the Looper of the thread that constructs the fragment, which is where handleMessage
	 * runs and touches views.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Guards against messages that arrive before the views were looked up. Every other
			// message first stops the refresh spinner and the footer's loading state.
			if(swipeRefreshLayout == null){
				return;
			}
			swipeRefreshLayout.setRefreshing(false);
			listview.onLoadingComplete();
			switch(msg.what){
				case 70: //第一页加载成功
					// Page 1 is used up, so the next load-more asks for page 2.
					pageIndex = 2;
					infoList.clear ();
					ArrayList<UserReceiveReviewModel> templist1 = (ArrayList<UserReceiveReviewModel>)msg.obj;
					infoList.addAll(templist1);
					// The adapter is created on the first success, and only while the fragment is
					// attached, because it needs a Context.
					if(adapter == null){
						if(getActivity() != null){
							adapter       = new UserReceiveReviewAdapter(getActivity(),infoList);
							listview.setAdapter(adapter);
						}
					}else{
						adapter.notifyDataSetChanged();
					}
					break;
				case 71: //加载失败
					// A failure shows the error view only when nothing is listed; rows already
					// shown stay.
					if(infoList == null||infoList.size() ==0)
						showNetErrorView();
					break;
				case 72: //没有数据
					showEmptyView("赶紧评论去吧~", "", R.drawable.tips_no_message);
					break;
				case 73: //下一页加载成功
					// Goes up even when the returned page is null or empty.
					pageIndex++;
					ArrayList<UserReceiveReviewModel> templist =(ArrayList<UserReceiveReviewModel>) msg.obj;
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
