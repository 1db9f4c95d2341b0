/*
 * Fetches one special by the ID passed in the intent and shows it as a header plus a two-column
 * grid of its recommended items. It also offers a share popup and opens a detail screen for a
 * tapped item. onCreate reads the extras, builds the request helper with its listener, and fires
 * the first refresh. A successful response stores the SpecialInfo for sharing, hands its
 * recommendation list to the base class as refreshed data, and retitles the bar with the special's
 * name. Adapter positions run one ahead of list indices because row 0 is the header.
 */
package com.miremex.commodity.home.specialview;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.miremex.R;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.base.common.BaseRecyclerViewActivity;
import com.miremex.common.bean.Special.SpecialInfo;
import com.miremex.common.bean.Special.listRecommendInfo;
import com.miremex.common.util.SharePop;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.impl.GetSpecialInfoBySpecialIDNetData;
import com.miremex.common.util.nfts.net.inter.OnBeanDataListener;

public class SpecialDetailActivityV2 extends BaseRecyclerViewActivity<listRecommendInfo> {

    //region 01属性

    public static String SpecialIDKey = "SpecialID";
    public static String BarTitleKey = "BarTitle";
    /**
     * Extra read on each item click; when it is absent or 0 it becomes 4 before being passed on as
     * the source type.
     */
    public static String SourceType = "SourceType";

    /**
     * Special ID from the intent, 0 when the extra is missing; it is sent with every refresh
     * request and shown by the top-bar long press.
     */
    private int p_iSpecialID;
    /**
     * Stays null until the first successful response; sharing does nothing while it is null.
     */
    private SpecialInfo specialInfo;
    private GetSpecialInfoBySpecialIDNetData getSpecialInfoBySpecialIDNetData;
    private SpecialDetailAdapterV2 adapter;
    private String barTitle;
    private GridLayoutManager gridLayoutManager;

    //endregion


    //region 02生命周期

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        initEvent();
    }

    private void initData() {
        p_iSpecialID = getIntent().getIntExtra(SpecialIDKey, 0);
        barTitle = getIntent().getStringExtra(BarTitleKey);
        // A missing or empty title falls back to the default heading until the loaded special's
        // name replaces it.
        if (TextUtils.isEmpty(barTitle)) {
            barTitle = "专题";
        }

    }

    private void initView() {
        setTitle(barTitle);
        setRightbnImage(R.drawable.listitem_share);

        // Load-more is switched off because beginLoadMore does nothing; the whole list arrives in
        // one response.
        recyclerView.setCanLoadMore(false);
        getSpecialInfoBySpecialIDNetData = new GetSpecialInfoBySpecialIDNetData(this);
        getSpecialInfoBySpecialIDNetData.setOnBeanDataListener(new OnBeanDataListener<SpecialInfo>() {
            @Override
            public void onSuccess(SpecialInfo spInfo) {
                // The response is stored first so the share button can use it, then its list goes
                // to the base class as the refreshed data.
                specialInfo = spInfo;
                getOnRefreshListDataListener().onRefreshListDataSuccess(specialInfo.getListRecommendInfo());
                setTitle(specialInfo.getStrSpecialName());
            }

            @Override
            public void onMessage(String message) {
            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onTimeout() {
                // On timeout an error view is shown, and its retry shows the loading bar and
                // repeats the same request by ID.
                showNetErrorView(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoadingBar();
                        beginRefresh();
                    }
                });
            }

            @Override
            public void onComplete() {

            }
        });

        recyclerView.setIsSetSpanSizeLookup(true);
        // The first request goes out only after the listener above has been attached.
        showLoadingBar();
        beginRefresh();
    }

    private void initEvent() {
        getTopBar_layout().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press on the top bar shows the special ID as a toast; returning false
                // leaves the event unconsumed.
                UIHelper.showToast(mActivity, p_iSpecialID+"");
                return false;
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The request helper created in initView is told to close its listener when the activity
        // is destroyed.
        getSpecialInfoBySpecialIDNetData.closeListener();
    }

    //endregion


    //region 03业务操作
    SharePop sharePop;

    @Override
    public void clickRightbn() {
        super.clickRightbn();

        if(specialInfo != null){

            String shareUrl = "http://m.shop.example/special/" + specialInfo.getiSpecialID();

            // The popup is built once and reused, so its URL, content and image stay those of the
            // first click; only the circle text is set again on each click.
            if (sharePop == null) {
                sharePop = new SharePop(this, shareUrl,
                        specialInfo.getStrSpecialContent(),
                        "优选海外购专场：" + specialInfo.getStrSpecialName(),
                        specialInfo.getStrSpecialDetailImage());
            }
            sharePop.setCircleContent("优选海外购专场：" + specialInfo.getStrSpecialName());
            sharePop.showAtLocation(getRightbn_iv(), Gravity.BOTTOM, 0, 0);
        }
    }

    //endregion


    //region 04抽象方法实现

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        gridLayoutManager = new GridLayoutManager(this, 2);

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 is the header and spans both columns, as does any row whose view type
                // is 100; every other row takes one of the two columns.
                if (position == 0 || adapter.getItemViewType(position) == 100) {
                    return 2;
                }
                return 1;
            }
        });

        return gridLayoutManager;
    }

    @Override
    protected CommonBaseRecyclerAdapter<listRecommendInfo> getRecyclerAdapter() {
        adapter = new SpecialDetailAdapterV2(this, getListDatas());
        adapter.setSpecialInfo(specialInfo);
        return adapter;
    }

    @Override
    public void beginRefresh() {
        // Each refresh requests the whole special again by ID, and the result comes back through
        // the listener set in initView.
        getSpecialInfoBySpecialIDNetData.getData(p_iSpecialID);
    }

    @Override
    public void beginLoadMore() {

    }

    @Override
    public void setAdapterListener() {
        adapter.setOnItemClickListener(new CommonBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Adapter positions count the header at 0, so position 1 maps to list index 0.
                listRecommendInfo info = getListDatas().get(position - 1);
                int sourceType = getIntent().getIntExtra(SourceType, 0);
                if (sourceType == 0) {
                    sourceType = 4;
                }
                UIHelper.showInfoDetailActivity(SpecialDetailActivityV2.this, info.getiInfoID(), 0, sourceType);
            }
        });
    }

    //endregion

}
