/*
 * Shows the user's coupons in a paged list with pull-to-refresh and load-more. onCreate injects
 * the views before setListener wires clicks, paging and refresh to them, and then it starts the
 * first refresh. Refresh and load-more both go through getData, which posts the page number in
 * index along with fixed filters. Its callbacks either replace or extend infolist, which the
 * single QuanAdapter displays. index is shared across requests: a refresh resets it to 1 and each
 * successful page advances it.
 */
package com.miremex.commodity.quan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.adapter.QuanAdapter;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.library.Interface.InfoListDataListener;
import com.miremex.library.model.QuanModel;
import com.miremex.library.widget.MyListView;
import com.miremex.usercenter.WebViewActivity;
import com.miremex.widget.MySwipeRefreshLayout;

import java.util.ArrayList;

public class QuanListActivity extends BackBnBaseActivityV2 implements MyListView.OnLoadingListener,SwipeRefreshLayout.OnRefreshListener{
	@InjectView(R.id.listview_quan)MyListView listview;
	@InjectView(R.id.swiperefreshlayout_quan)MySwipeRefreshLayout swipeLayout;
	@InjectView(R.id.bindquan_bn_quan)Button bindQuan_bn;
	private AppDataHelper appDataHelper;
	
	/**最终要显示的ArrayList*/
	private ArrayList<QuanModel> infolist;
	/**获取数据使用的临时变量*/
	private ArrayList<QuanModel> tempinfolist;
	/**最终要显示的Adapter*/
	private QuanAdapter adapter;
	/**当前要取的Index值*/
	private int index;
	private final String TAG = "QuanFragment";
	/**每页的数据量*/
	private final int PAGESIZE = 20;
	
	/**优惠券类型，默认为0*/
	private int giftType = 0;
	/**
	 * These three fields and giftType are filters sent with every request; nothing in this class
	 * changes them, so each request uses these defaults.
	 */
	private String mallUrl = "";
	private String mallLetter = "";
	private String infoNation = "0";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.fragment_quan);
		setTitle("优惠券");
        setRightbnTitleAndImage("积分规则",0);
		changeBarTheme(1);
		// Injection has to happen before setListener, which dereferences listview, swipeLayout and
		// bindQuan_bn.
		ButterKnife.inject(this);
		//全局的数据填充器
		appDataHelper = AppDataHelper.getAppDataHelper(this);
		//设置数据监听器
		setListener();
		//设置自动刷新
		onRefresh();
		
		showLoadingBar();
	}
	@Override
	public void clickRightbn() {
		super.clickRightbn();
		Intent helpActivity = new Intent();
		helpActivity.setClass(this,WebViewActivity.class);
		helpActivity.putExtra("barTitle", "积分规则");
		helpActivity.putExtra("activityUrl", "http://m.quanshop.example/hdgz.html");
		helpActivity.putExtra("isCanGotoView", false);
		startActivity(helpActivity);
	}
	/**设置数据监听器*/
	private void setListener(){
		// The item is read back from the adapter rather than from infolist, and its gift id opens
		// the detail screen.
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				QuanModel quanModel = (QuanModel) parent.getAdapter().getItem(position);
				UIHelper.showQuanDetailActivity(QuanListActivity.this, quanModel.getGiftID());
			}
		});
		bindQuan_bn.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UIHelper.showBindQuanActivity(QuanListActivity.this);
			}
		});
		listview.setOnLoadingListener(this);
		swipeLayout.setOnRefreshListener(this);
	}
	/**根据刷新or加载相反获取对应的更多数据*/
	private void getData(final boolean isRefresh){
		//更改Index
		if(isRefresh){
			index = 1;
		}
        // A refresh always requests page 1, while a load-more reuses the index left by the last
        // success. For example, a refresh asks for page 1 and its success sets index to 2, so the
        // next load-more asks for page 2 and a success moves index to 3. A failed load-more leaves
        // index alone, so a retry asks for the same page.
        NftsRequestParams params = new NftsRequestParams();
        params.add("pageIndex", index+"");
		params.add("pageSize", PAGESIZE+"");  
        params.add("giftType", giftType+"");
        params.add("mallUrl", mallUrl+"");
        params.add("mallLetter",mallLetter+"");
        params.add("mallNation", infoNation);
        //设置请求数据源
        appDataHelper.postListQuery(params, appDataHelper.getUrlWithApi("GetGiftListQueryJson"), QuanModel.class, isRefresh,new InfoListDataListener() {
			
			@Override
			public void onRefreshNoMore() {
				showEmptyView("暂无优惠券", "",R.drawable.icon_zanwuyouhuiquan);
			}
			
			@Override
			public void onRefreshSuccess(Object o) {
				// Handled only while swipeLayout is set. The first success creates the list and
				// the adapter; later refreshes clear and refill the same list so the adapter keeps
				// its reference.
				if (swipeLayout != null) {
					index ++;
					tempinfolist = (ArrayList<QuanModel>) o;
					if (infolist == null) {
						infolist = new ArrayList();
						infolist.addAll(tempinfolist);
						adapter = new QuanAdapter(QuanListActivity.this, infolist);
						listview.setAdapter(adapter);
					}else {
						infolist.clear();
						infolist.addAll(tempinfolist);
						adapter.notifyDataSetChanged();
					}
					listview.onLoadingComplete();
				}
			}
			
			@Override
			public void onRefreshTimeout() {
                // When items are already shown a toast is enough; an empty screen gets the
                // network-error view instead, and its button retries through clickNetErrorBn.
                if(infolist!=null&&infolist.size()!=0){
                    UIHelper.showToast(QuanListActivity.this, R.string.wangluobugeili);
                }else{
                    showNetErrorView();
                }
			}
			
			@Override
			public void onLoadMoreNoMore() {
				UIHelper.showToast(QuanListActivity.this, R.string.loadnomore);
				listview.onLoadingNoMore();
			}
			
			@Override
			public void onLoadMoreSuccess(Object o) {
				index ++;
				tempinfolist =(ArrayList<QuanModel>) o;
				// Appends the page to the list that the first refresh created.
				if (infolist != null  ) {
					infolist.addAll(tempinfolist);
					adapter.notifyDataSetChanged();
				}
			}
			
			@Override
			public void onLoadMoreTimeout() {
				UIHelper.showToast(getApplicationContext(), "貌似网络不给力");
				listview.onLoadingFaild();
			}
			
			@Override
			public void onComplete() {
				// Called by the listener once the request ends; it stops the swipe spinner, resets
				// the list's loading footer and hides the loading bar shown in onCreate.
				if (swipeLayout != null) {
					swipeLayout.setRefreshing(false);
					listview.onLoadingComplete();
					hideLoadingBar();
				}
			}
		});
	}
	@Override
	public void clickNetErrorBn() {
		super.clickNetErrorBn();
		onRefresh();
	};
	@Override
	public void onLoading(MyListView listView) {
		// Shows the swipe spinner during a load-more as well, then requests the page at index
		// without resetting it.
		swipeLayout.setRefreshing(true);
		getData(false);
	}
	@Override
	public void onRefresh() {
		getData(true);
		swipeLayout.setRefreshing(true);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
