/*
 * Shows a pageable list of topics under one parent topic, with a share button in the title bar.
 * onCreate reads the parent ID and title from the launching intent. It then builds the request
 * object, wired to the base list's refresh and load-more listeners, and starts the first refresh.
 * beginRefresh and beginLoadMore forward to that object. Tapping a row opens either a topic
 * commodity page or another TopicActivity, chosen by the row's level.
 */
package com.miremex.commodity.topic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import butterknife.ButterKnife;

import com.miremex.R;
import com.miremex.common.MainActivity;
import com.miremex.common.base.usercenter.BaseListActivity;
import com.miremex.common.bean.Special.Special;
import com.miremex.common.util.SharePop;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.impl.GetSpecialList;
import com.miremex.library.AppManager;
import com.miremex.usercenter.address.common_adapter.BaseCommonAdapter;

/**
 * 专题列表界面
 */
public class TopicActivity extends BaseListActivity<Special> {
    /**
     * Intent extra key for the parent topic ID; when the extra is absent the ID stays 0 and that 0
     * is what beginRefresh sends.
     */
    public static String ParentSpecialIDKey = "ParentSpecialID";
    private int p_iParentSpecialID = 0;
    /**
     * Intent extra key for the title bar text; a missing or empty value falls back to the default
     * title.
     */
    public static String BarTitleKey = "BarTitle";

    private int from;

    private GetSpecialList getSpecialList;

    private String barTitle;

    private SharePop sharePop;
    private AppManager appManager = AppManager.getAppManager();

    @Override
    protected BaseCommonAdapter<Special> getListAdapter() {
        return new TopicAdapter(this, listData);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("专题");

        ButterKnife.inject(this);

        // 判断跳转来源 以及需要用到的参数
        from = getIntent().getIntExtra("from", 0);
        p_iParentSpecialID = getIntent().getIntExtra(ParentSpecialIDKey, 0);
        // 判断标题内容
        barTitle = getIntent().getStringExtra(BarTitleKey);
        if (TextUtils.isEmpty(barTitle)) {
            barTitle = "专题";
        }
        setTitle(barTitle);
        changeBarTheme(1);

        setRightbnImage(R.drawable.listitem_share);
        // 刷新以及加载更多监听器
        getSpecialList = new GetSpecialList(this, getOnRefreshListDataListener(),
                getOnLoadMoreListDataListener());
        // The request object is built before this first refresh, since beginRefresh and
        // beginLoadMore call into it.
        showLoadingBar();
        onRefresh();

    }

    /**
     * 发起页面刷新请求 如果之前的页面有需要传的特别参数,完全可以自己传递
     */
    @Override
    public void beginRefresh() {
        getSpecialList.refresh(p_iParentSpecialID);
    }

    /**
     * 加载更多。同样的道理，关于加载更多请求参数的处理，可以在此处自己传递参数
     */
    @Override
    public void beginLoadMore() {
        getSpecialList.loadMore();
    }

    @Override
    protected void onItemClick(Special item, int position) {
        // Only levels 1 and 2 open a page; a row with any other level does nothing when tapped.
        if (item.getBtSpecialLevel() == 1) {// 第二级专题
            UIHelper.showTopicCommodityActivity(this, item.getStrSpecialName(),
                    item.getiSpecialID());
        } else if (item.getBtSpecialLevel() == 2) {// 第一级专题
            UIHelper.showTopicActivity(this, item.getStrSpecialName(), item.getiSpecialID());
        }
    }

    @Override
    public void finish() {
        // When the app manager tracks no MainActivity, the splash screen is started before this
        // page closes.
        if (!appManager.isActivityExist(MainActivity.class)) {
            UIHelper.showSplashActivity(this);
        }
        super.finish();
    }

    @Override
    public void clickRightbn() {
        super.clickRightbn();
        String strUrl = "http://m.shopapp.example/special";
        String strTitle = "好货汇-海外真货等你来淘！";
        String strContent = "好货汇-海外真货等你来淘！精彩专题汇总。";
        // The share popup is built once, on the first click, and reused; later clicks only reset
        // its circle text and show it again at the bottom.
        if (sharePop == null) {
            sharePop = new SharePop(this, strUrl, strContent, strTitle, R.drawable.icon136);
        }
        sharePop.setCircleContent("好货汇-海外真货等你来淘！精彩专题汇总。");
        sharePop.showAtLocation(getRightbn_iv(), Gravity.BOTTOM, 0, 0);
    }

}
