/*
 * Shows InfoListModel items in a two-column grid, using one of two loaders depending on whether
 * InfoListParams has a keyword. Without a keyword, GetInfoList reports straight to the base
 * class's refresh and load-more listeners. With a keyword, GetInfoListWithBrandJsonNetData_V2
 * returns object beans; this class pulls out their infoList array and forwards it to those same
 * listeners. Only one loader is created, so beginRefresh, beginLoadMore and onDestroy each check
 * which one is non-null. Grid item taps open the detail screen.
 */
package com.miremex.commodity.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.miremex.common.adapter.CommodityGridAdapter;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.base.common.BaseRecyclerViewFragment;
import com.miremex.common.bean.usercenter.InfoListParams;
import com.miremex.common.inter.OnCommodityClickListener;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.bean.BaseNetDataObjectBean;
import com.miremex.common.util.nfts.net.impl.GetInfoList;
import com.miremex.common.util.nfts.net.impl.GetInfoListWithBrandJsonNetData_V2;
import com.miremex.common.util.nfts.net.inter.Object2ArratNetDataCallBack;
import com.miremex.library.model.InfoListModel;

import java.util.List;

public class MultiColumnListFragment extends BaseRecyclerViewFragment<InfoListModel, InfoListActivity> {
    private InfoListParams infoListParams;
    /**
     * Set only when the keyword is empty; otherwise it stays null and
     * getInfoListWithBrandJsonNetData_v2 is used instead.
     */
    private GetInfoList getInfoList;
    private CommodityGridAdapter commodityGridAdapter;
    /**
     * Set only when the keyword is non-empty; it and getInfoList are never both created.
     */
    private GetInfoListWithBrandJsonNetData_V2 getInfoListWithBrandJsonNetData_v2;

    /**
     * Must be called before the fragment is attached; initViewsAndEvents reads the params back
     * from the bundle.
     */
    public void setArgumensWithInfoListParams(InfoListParams infoListParams) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("InfoListParams", infoListParams);
        setArguments(bundle);
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        infoListParams = (InfoListParams) getArguments().getSerializable("InfoListParams");
        // The params must be non-null here. TextUtils.isEmpty is true for both null and "", so
        // either one selects GetInfoList, while a keyword such as "bag" selects the brand JSON
        // loader.
        if(TextUtils.isEmpty(infoListParams.getKeyWord())){
            getInfoList = new GetInfoList(baseActivity);
            getInfoList.setOnRefreshListDataListener(getOnRefreshListDataListener());
            getInfoList.setOnLoadMoreListDataListener(getOnLoadMoreListDataListener());
        }else{
            getInfoListWithBrandJsonNetData_v2 = new GetInfoListWithBrandJsonNetData_V2(baseActivity);
            // Turns the object callbacks into the list listeners the base class expects, so both
            // loaders drive the grid the same way.
            getInfoListWithBrandJsonNetData_v2.setObject2ArratNetDataCallBack(new Object2ArratNetDataCallBack() {
                @Override
                public void onRefreshSuccess(BaseNetDataObjectBean baseNetDataBean) {
                    // getJsonArray reads the infoList field as InfoListModel items. A null result
                    // is reported as an empty refresh rather than as a success.
                    List<InfoListModel> infoListModelList = (List<InfoListModel>) baseNetDataBean.getJsonArray("infoList", InfoListModel.class);
                    if (infoListModelList != null) {
                        getOnRefreshListDataListener().onRefreshListDataSuccess(infoListModelList);
                    } else {
                        getOnRefreshListDataListener().onRefreshListDataEmpty();
                    }
                }

                @Override
                public void onRefreshNoMore(BaseNetDataObjectBean baseNetDataBean) {
                    // A refresh with no more data is reported as empty; the bean passed in is
                    // ignored.
                    getOnRefreshListDataListener().onRefreshListDataEmpty();
                }

                @Override
                public void onRefreshTimeout() {
                    getOnRefreshListDataListener().onRefreshListDataTimeOut();
                }

                @Override
                public void onLoadMoreSuccess(BaseNetDataObjectBean baseNetDataBean) {
                    // Same unpacking as for refresh; a null array ends paging as an empty
                    // load-more result.
                    List<InfoListModel> infoListModelList = (List<InfoListModel>) baseNetDataBean.getJsonArray("infoList", InfoListModel.class);
                    if (infoListModelList != null) {
                        getOnLoadMoreListDataListener().onLoadMoreListDataSuccess(infoListModelList);
                    } else {
                        getOnLoadMoreListDataListener().onLoadMoreListDataEmpty();;
                    }
                }

                @Override
                public void onLoadMoreNoMore() {
                    getOnLoadMoreListDataListener().onLoadMoreListDataEmpty();;
                }

                @Override
                public void onLoadMoreTimeout() {
                    // Timeouts go to the base listener's timeout handler for both refresh and
                    // load-more.
                    getOnLoadMoreListDataListener().onLoadMoreListDataTimeOut();;
                }

                // Left empty because each success, empty or timeout path above already reports its
                // own outcome.
                @Override
                public void onComplete() {

                }
            });
        }
        // Runs after exactly one loader exists, so beginRefresh always finds one of them.
        beginRefresh();
        showLoadingBar();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Two columns, so the items fill the grid left to right in rows of two.
        return new GridLayoutManager(mContext, 2);
    }

    @Override
    protected CommonBaseRecyclerAdapter<InfoListModel> getRecyclerAdapter() {
        commodityGridAdapter = new CommodityGridAdapter(getActivity(), getListDatas());
        commodityGridAdapter.setIsAddFooter(true);
        return commodityGridAdapter;
    }

    @Override
    public void beginRefresh() {
        // Neither branch runs if this is called before initViewsAndEvents has created a loader.
        if(getInfoList != null){
            getInfoList.refresh(infoListParams);
        }else if(getInfoListWithBrandJsonNetData_v2 != null){
            getInfoListWithBrandJsonNetData_v2.refresh(infoListParams);
        }
    }

    @Override
    public void beginLoadMore() {
        if(getInfoList != null){
            // The chosen loader fetches the next page; results arrive through the listeners set in
            // initViewsAndEvents.
            getInfoList.loadMode();
        }else if(getInfoListWithBrandJsonNetData_v2 != null){
            getInfoListWithBrandJsonNetData_v2.loadMore();
        }
    }

    @Override
    public void setAdapterListener() {
        commodityGridAdapter.setOnCommodityClickListener(new OnCommodityClickListener() {
            @Override
            public void onClick(Object object) {
                // The listener passes a plain Object, and this cast relies on the adapter holding
                // InfoListModel items from getListDatas.
                InfoListModel infoListModel = (InfoListModel) object;
                UIHelper.showInfoDetailActivity((Activity)baseActivity,infoListModel.getInfoID(),infoListModel.getInfoType(),2);
            }
        });
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each loader is checked on its own, since only the one chosen in initViewsAndEvents was
        // created.
        if(getInfoList != null){
            getInfoList.closeListener();
        }
        if(getInfoListWithBrandJsonNetData_v2 != null){
            getInfoListWithBrandJsonNetData_v2.closeListener();
        }
    }
}
