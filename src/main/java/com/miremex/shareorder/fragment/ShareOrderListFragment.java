/*
 * Shows one paged feed of share orders, chosen by the type argument, in a swipe-to-refresh list.
 * refresh and the list's load-more callback both go through load. load picks the request for the
 * type, or shows a login prompt without any request when mine or circle is opened while logged
 * out. Replies arrive in a callback that unwraps and parses the JSON, then merges the page into
 * info and updates the footer and the empty view. onDisplay reloads when the logged-in user has
 * changed since the last load.
 */
package com.miremex.shareorder.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.miremex.R;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.library.widget.MyListView;
import com.miremex.shareorder.adapter.ShareOrderAdapter;
import com.miremex.shareorder.model.ShareOrderListCombineInfo;
import com.miremex.shareorder.net.GetShareOrderList;
import com.miremex.shareorder.util.FollowWatcher;
import com.miremex.shareorder.util.FunctionBarLinkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 一页晒单列表, 下拉刷新, 滑到底加载下一页, 点击进入详情.
 * type: 0 最新, 1 我的, 2 精选, 3 圈子(关注的人的晒单); 我的和圈子需要登录.
 */
public class ShareOrderListFragment extends Fragment {

	public static final int TYPE_NEW = 0;
	public static final int TYPE_MINE = 1;
	public static final int TYPE_SELECTED = 2;
	public static final int TYPE_QUANZI = 3;

	private static final String KEY_TYPE = "TYPE";
	/**
	 * Page size for every request; a reply shorter than this marks the last page.
	 */
	static final int PAGESIZE_DEFAULT = 10;

	private int type;
	/**
	 * Last page loaded successfully; load-more asks for the one after it.
	 */
	private int page = 1;
	/**
	 * All pages merged so far; rebuilt when page 1 arrives.
	 */
	private ShareOrderListCombineInfo info;
	/** 上次加载时的登录用户id(未登录为0), -1为还没加载 */
	private int loadedUserId = -1;

	private SwipeRefreshLayout swipeRL;
	private MyListView lv;
	private ShareOrderAdapter adapter;
	private View containerNoContent;
	private TextView tvNoContent;
	private View btnLogin;

	public static ShareOrderListFragment create(int type) {
		ShareOrderListFragment f = new ShareOrderListFragment();
		Bundle b = new Bundle();
		b.putInt(KEY_TYPE, type);
		f.setArguments(b);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			type = getArguments().getInt(KEY_TYPE, TYPE_NEW);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_share_order_list, container, false);
		swipeRL = (SwipeRefreshLayout) view.findViewById(R.id.swipelayout);
		lv = (MyListView) view.findViewById(R.id.lv);
		containerNoContent = view.findViewById(R.id.container_notify_no_content);
		tvNoContent = (TextView) view.findViewById(R.id.tv_no_content);
		btnLogin = view.findViewById(R.id.btn_login);

		// Starts with no data until the first load fills it; poster info and the more button are
		// both enabled.
		adapter = new ShareOrderAdapter(getActivity(), null, true, true);
		lv.setAdapter(adapter);

		swipeRL.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				refresh();
			}
		});
		lv.setOnLoadingListener(new MyListView.OnLoadingListener() {
			@Override
			public void onLoading(MyListView listView) {
				load(page + 1);
			}
		});
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions include header rows: with one header, list position 3 is item 2. The
				// footer row falls outside the adapter count.
				int index = position - lv.getHeaderViewsCount();
				// 底部加载行
				if (index < 0 || index >= adapter.getCount()) {
					return;
				}
				ShareOrderListCombineInfo.ShareOrderListItemCombineInfo item = adapter.getItem(index);
				// 记下这一行, 详情页里赞和收藏的结果会更新到这一行
				FunctionBarLinkUtil.getInstance().onClick(item, adapter, lv);
				UIHelper.showShareOrderDetailActivity(getActivity(), item.getSSID(), item.getUserID());
			}
		});
		btnLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UIHelper.showLoginActivity(getActivity());
			}
		});
		containerNoContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				refresh();
			}
		});
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The first load happens once the views exist, since load touches swipeRL and the adapter.
		refresh();
	}

	/**
	 * 从第一页重新加载
	 */
	public void refresh() {
		// Before onCreateView nothing is set up, so calls made earlier are ignored.
		if (swipeRL == null) {
			return;
		}
		swipeRL.setRefreshing(true);
		load(1);
	}

	/**
	 * 页面显示时调用: 登录用户变了(登录或退出)就重新加载
	 */
	public void onDisplay() {
		// -1 means nothing was loaded yet, so the first display does not trigger a second load.
		if (loadedUserId != -1 && loadedUserId != getLoginUserId()) {
			refresh();
		}
	}

	private int getLoginUserId() {
		UserDataUtil userDataUtil = UserDataUtil.getInstance(getActivity());
		if (userDataUtil.isLogin()) {
			return userDataUtil.getUserInfo().getiUserID();
		}
		return 0;
	}

	private boolean needLogin() {
		return type == TYPE_MINE || type == TYPE_QUANZI;
	}

	private void load(final int page) {
		int userId = getLoginUserId();
		// Stored before the request, so onDisplay compares against the user of the last attempt,
		// even one that failed.
		loadedUserId = userId;
		if (needLogin() && userId == 0) {
			swipeRL.setRefreshing(false);
			info = null;
			adapter.setList(null);
			showNoContent(type == TYPE_MINE ? "登录后查看我的晒单" : "登录后查看圈子", true);
			return;
		}
		if (userId != 0) {
			// 关注按钮的状态来自FollowWatcher: 登录后取一次关注列表
			FollowWatcher.getInstance().getFollowList("" + userId, UserDataUtil.getInstance(getActivity()).getAppPwd());
		}
		GetShareOrderList.GetShareOrderListCallback callback = new GetShareOrderList.GetShareOrderListCallback() {
			@Override
			public void onSuccess(String s) {
				// A reply that arrives after the fragment is detached is dropped, since the views
				// and activity may be gone.
				if (!isAdded()) {
					return;
				}
				swipeRL.setRefreshing(false);
				// A null reply, one shorter than two characters, or bad JSON throws inside this
				// block and ends in the failure path.
				try {
					// 返回的对象外面包了一层[], 去掉后再解析
					ShareOrderListCombineInfo result = JSON.parseObject(s.substring(1, s.length() - 1),
							ShareOrderListCombineInfo.class);
					onGetListInfoSuccess(page, result);
				} catch (Exception e) {
					e.printStackTrace();
					onGetListInfoFailure(page);
				}
			}

			@Override
			public void onFailure(String errorMsg) {
				if (!isAdded()) {
					return;
				}
				swipeRL.setRefreshing(false);
				onGetListInfoFailure(page);
			}
		};
		if (type == TYPE_MINE) {
			// 自己的晒单: Status 3 (与UserShareOrderListActivity看自己时相同)
			GetShareOrderList.getInstance().getUserShareOrderListUseOkHttp(userId, userId, 3, 1, page,
					PAGESIZE_DEFAULT, callback);
		} else if (type == TYPE_QUANZI) {
			GetShareOrderList.getInstance().getQuanziShareOrderListUseOkHttp(userId, page, PAGESIZE_DEFAULT,
					callback);
		} else {
			// The remaining types, new and selected, send the type value straight to the list
			// request.
			GetShareOrderList.getInstance().getListUseOkHttp(userId, type, "", page, PAGESIZE_DEFAULT, callback);
		}
	}

	private void onGetListInfoSuccess(int page, ShareOrderListCombineInfo result) {
		List<ShareOrderListCombineInfo.ShareOrderListItemCombineInfo> items = null;
		if (result != null) {
			items = result.getInfolist();
		}
		if (items == null) {
			items = new ArrayList<ShareOrderListCombineInfo.ShareOrderListItemCombineInfo>();
		}
		// Page 1 starts over. A later page is appended, unless info was cleared by a logged-out
		// load, in which case it also starts fresh.
		if (page == 1 || info == null) {
			info = new ShareOrderListCombineInfo();
			info.setInfocount(result == null ? 0 : result.getInfocount());
		}
		for (ShareOrderListCombineInfo.ShareOrderListItemCombineInfo item : items) {
			info.add(item);
		}
		// The page number advances only here, so a failed load-more asks for the same page next
		// time.
		this.page = page;
		adapter.setList(info);

		// A page of 7 items stops further loading; exactly 10 allows another request, which may
		// come back empty.
		if (items.size() < PAGESIZE_DEFAULT) {
			lv.onLoadingNoMore();
		} else {
			lv.onLoadingComplete();
		}

		if (adapter.getCount() < 1) {
			showNoContent(type == TYPE_QUANZI ? "关注的人还没有晒单" : "还没有晒单", false);
		} else {
			containerNoContent.setVisibility(View.GONE);
		}
	}

	private void onGetListInfoFailure(int page) {
		if (page == 1) {
			// Existing rows stay visible after a failed refresh; the message shows only over an
			// empty list.
			if (adapter.getCount() < 1) {
				showNoContent("网络错误, 点击重试", false);
			}
		} else {
			lv.onLoadingFaild();
		}
	}

	private void showNoContent(String text, boolean showLoginButton) {
		tvNoContent.setText(text);
		btnLogin.setVisibility(showLoginButton ? View.VISIBLE : View.GONE);
		containerNoContent.setVisibility(View.VISIBLE);
	}
}
