/*
 * Hosts the paged list of brand-exclusive records with their commodities, on top of the base
 * recycler activity's refresh, load-more and footer handling. onCreate settles the title and wires
 * the network loader's refresh and load-more callbacks from the base class. It then shows the
 * loading bar and starts the first refresh, and later refresh and load-more requests from the base
 * go to the same loader. Taps on a record's image open that record's detail screen, taps on a
 * commodity open that commodity, and the right button opens a share popup.
 */
package com.miremex.commodity.home.brandexclusive;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;

import com.miremex.R;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.base.common.BaseRecyclerViewActivity;
import com.miremex.common.bean.Special.listRecommendInfo;
import com.miremex.common.bean.homeshow.BrandExclusiveBean;
import com.miremex.common.share.SharePopV2;
import com.miremex.common.util.SharePop;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.impl.GetBrandExclusiveListQueryWithInfoNetData;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class BrandExclusiveWithInfoActivity extends BaseRecyclerViewActivity<BrandExclusiveBean> {


    /**
     * Screen title taken from the intent extra and reused in the share text. It falls back to a
     * fixed default when the extra is missing or empty.
     */
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getIntent().getStringExtra("title");

        if(TextUtils.isEmpty(title)){
            title = "所有专场";
        }

        setTitle(title);
        setRightbnImage(R.drawable.listitem_share);
        getBrandExclusiveListQueryWithInfoNetData = new GetBrandExclusiveListQueryWithInfoNetData(this);
        // Both listeners are attached before the refresh below, so the first page's result has
        // somewhere to go.
        getBrandExclusiveListQueryWithInfoNetData.setOnRefreshListDataListener(getOnRefreshListDataListener());
        getBrandExclusiveListQueryWithInfoNetData.setOnLoadMoreListDataListener(getOnLoadMoreListDataListener());
        showLoadingBar();
        getBrandExclusiveListQueryWithInfoNetData.refresh();
        recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
    }

    BrandExclusiveWithInfoAdapterV3 adapter;
    GetBrandExclusiveListQueryWithInfoNetData getBrandExclusiveListQueryWithInfoNetData;

    @Override
    public void clickRightbn() {
        super.clickRightbn();
        String shareUrl = "http://m.shop.example/BrandExclusive";
        String shareTitle = "优选商城-海外真货等你来淘！";
        String shareContent = shareTitle + title + "汇总";

        // The popup is built only once, so the URL, title and content passed here are fixed at
        // first use. Only the circle content is set again on each click.
        if (sharePop == null) {
            sharePop = new SharePop(BrandExclusiveWithInfoActivity.this, shareUrl, shareContent, shareTitle, R.drawable.icon136);
        }
        sharePop.setCircleContent(shareContent);
        sharePop.showAtLocation(getRightbn_iv(), Gravity.BOTTOM, 0, 0);

        // The callback is replaced on every click, after the popup is already shown, and all three
        // outcomes are ignored.
        sharePop.setShareCallBack(new SharePopV2.ShareCallBack() {
            @Override
            public void onSuccess(SHARE_MEDIA share_media) {

            }

            @Override
            public void onFail(SHARE_MEDIA share_media) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        });


    }

    SharePop sharePop;

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected CommonBaseRecyclerAdapter<BrandExclusiveBean> getRecyclerAdapter() {
        // A new adapter is built on each call and kept in the field. setAdapterListener reads that
        // field, so it depends on this method having run first.
        adapter = new BrandExclusiveWithInfoAdapterV3(BrandExclusiveWithInfoActivity.this, getListDatas());
        adapter.setIsAddFooter(true);
        return adapter;
    }

    @Override
    public void beginRefresh() {
        getBrandExclusiveListQueryWithInfoNetData.refresh();
    }

    @Override
    public void beginLoadMore() {
        getBrandExclusiveListQueryWithInfoNetData.loadMore();
    }

    @Override
    public void setAdapterListener() {

        adapter.setOnExclusiveViewClickListener(new BrandExclusiveWithInfoAdapterV3.OnExclusiveViewClickListener() {
            @Override
            public void onMainImageClick(BrandExclusiveBean brandExclusiveBean) {
                // Opens the detail screen by the record's ID and title. The adapter also routes
                // the load-more entry here, along with any commodity item whose info ID is zero.
                UIHelper.showBrandExclusiveDetailActivity(BrandExclusiveWithInfoActivity.this, brandExclusiveBean.getiBrandExclusiveID(), brandExclusiveBean.getStrBrandExclusiveTitle());
            }

            @Override
            public void onCommodityItemClick(listRecommendInfo listRecommendInfo) {
                // Opens the commodity's detail screen with its info ID and info type, passing the
                // fixed value 5 unchanged.
                UIHelper.showInfoDetailActivity(BrandExclusiveWithInfoActivity.this, listRecommendInfo.getiInfoID(), listRecommendInfo.getInfoType(), 5);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the loader's listeners once the base teardown has run.
        getBrandExclusiveListQueryWithInfoNetData.closeListener();
    }
}
