/*
 * Shows one brand-exclusive, chosen by an id from the intent, as a two-column grid of its
 * recommended commodities. A single by-id request loads the bean. Its recommend list goes to the
 * base refresh listener, and its title replaces the bar title. Paging is turned off. Position 0 is
 * a header spanning both columns, so item clicks subtract one to reach the list index. The share
 * button builds a popup from the loaded bean, and it does nothing until a response has arrived.
 */
package com.miremex.commodity.home.brandexclusive;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.miremex.R;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.base.common.BaseRecyclerViewActivity;
import com.miremex.common.bean.Special.listRecommendInfo;
import com.miremex.common.bean.homeshow.BrandExclusiveBean;
import com.miremex.common.util.SharePop;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.bean.BaseNetDataObjectBean;
import com.miremex.common.util.nfts.net.impl.GetBrandExclusiveInfoByID;
import com.miremex.common.util.nfts.net.inter.BaseNetCallBack;

/**
 * 专场之家详情页
 */

public class BrandExclusiveDetailActivity extends BaseRecyclerViewActivity<listRecommendInfo> {

    /**
     * These are the intent extra keys read by this screen.
     */
    public static final String BRANDEXCLUSIVEID = "iBrandExclusiveID";
    public static final String BARTITLE = "bartitle";
    public static final String SourceType = "sourceType";
    private int iBrandExclusiveID;
    private GridLayoutManager gridLayoutManager;
    private BrandExclusiveDetailAdapter adapter;
    private GetBrandExclusiveInfoByID getBrandExclusiveInfoByID;
    private BrandExclusiveBean brandExclusiveBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing id extra defaults to 0, and that value is still sent with each request.
        iBrandExclusiveID = getIntent().getIntExtra(BRANDEXCLUSIVEID, 0);
        String barTitle = getIntent().getStringExtra(BARTITLE);
        if (TextUtils.isEmpty(barTitle)) {
            barTitle = "专场";
        }
        setTitle(barTitle);

        setRightbnImage(R.drawable.listitem_share);
        // Paging is turned off, which is why beginLoadMore is left empty.
        recyclerView.setCanLoadMore(false);

        getBrandExclusiveInfoByID = new GetBrandExclusiveInfoByID(this);
        getBrandExclusiveInfoByID.setBaseNetCallBack(new BaseNetCallBack<BaseNetDataObjectBean>() {
            @Override
            public void onSuccess(BaseNetDataObjectBean dataObjectBean) {
                // The parsed bean is stored in a field for sharing. Its recommend list becomes the
                // screen's list data, and the server title then overrides the one from the intent.
                brandExclusiveBean = dataObjectBean.getJsonObject(BrandExclusiveBean.class);
                getOnRefreshListDataListener().onRefreshListDataSuccess(brandExclusiveBean.getListRecommendInfo());

                setTitle(brandExclusiveBean.getStrBrandExclusiveTitle());

            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onFailure() {
                // On failure an error view is shown. Tapping it shows the loading bar and requests
                // the same id again.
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
        showLoadingBar();
        beginRefresh();

        getTopBar_layout().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press on the top bar shows the id in a toast. Returning false leaves the
                // event unconsumed.
                UIHelper.showToast(mActivity, iBrandExclusiveID + "");
                return false;
            }
        });
    }
    /**
     * The share popup is created on the first share and reused afterwards.
     */
    SharePop sharePop;

    @Override
    public void clickRightbn() {
        super.clickRightbn();
        // Sharing does nothing until a successful response has set the bean. The share link ends
        // with the bean's own id.
        if (brandExclusiveBean != null) {
            String shareUrl = "http://m.miremex.com/brandexclusive/" + brandExclusiveBean.getiBrandExclusiveID();
            if (sharePop == null) {
                sharePop = new SharePop(this, shareUrl,
                        brandExclusiveBean.getStrBrandContent(),
                        "比呀比海外购专场：" + brandExclusiveBean.getStrBrandExclusiveTitle(),
                        brandExclusiveBean.getStrBrandDetailImage());
            }
            // The circle text is set again on every share; the URL, content and image fixed at
            // creation are not updated.
            sharePop.setCircleContent("比呀比海外购专场：" + brandExclusiveBean.getStrBrandExclusiveTitle());
            sharePop.showAtLocation(getRightbn_iv(), Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Each row has two spans. Position 0 and view type 100 take both spans, and every other
        // row takes one, so positions 1 and 2 share a row. The lookup reads the adapter field at
        // layout time.
        gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // the header and view type 100 span the full row
                return position == 0 || adapter.getItemViewType(position) == 100 ? 2 : 1;
            }
        });
        return gridLayoutManager;
    }

    @Override
    protected CommonBaseRecyclerAdapter<listRecommendInfo> getRecyclerAdapter() {
        adapter = new BrandExclusiveDetailAdapter(this, getListDatas());
        // The adapter receives the bean field as it stands when the adapter is built.
        adapter.setBrandExclusiveBean(brandExclusiveBean);
        return adapter;
    }

    @Override
    public void beginRefresh() {
        getBrandExclusiveInfoByID.getData(iBrandExclusiveID);
    }

    @Override
    public void beginLoadMore() {

    }

    @Override
    public void setAdapterListener() {
        adapter.setOnItemClickListener(new CommonBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position 0 is the header, so the list index is the position minus one. Tapping
                // position 1 opens the first commodity.
                listRecommendInfo listRecommendInfo = getListDatas().get(position - 1);

                // A missing or zero source type extra falls back to 5 before the detail screen is
                // opened.
                int sourceType = getIntent().getIntExtra(SourceType, 0);
                if (sourceType == 0) {
                    sourceType = 5;
                }

                UIHelper.showInfoDetailActivity(BrandExclusiveDetailActivity.this, listRecommendInfo.getiInfoID(), 0, sourceType);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The request's listener is closed when the activity is destroyed, after the base class
        // teardown.
        getBrandExclusiveInfoByID.closeListener();
    }
}
