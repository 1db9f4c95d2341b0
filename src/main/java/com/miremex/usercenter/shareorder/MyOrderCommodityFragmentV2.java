/*
 * Lists commodities from the user's finished orders for choosing one to share, taking data from
 * the share-order commodity endpoint. The response arrives as a list of wrapper beans, so both
 * listeners defined in onCreateView read the first wrapper, keep it in shareOrderCommodityListBean
 * and pass its inner item list to the base list's success methods. A null or empty inner list
 * counts as having no more data, the same as an empty response. A tapped row is turned into a
 * ShareCommodityInfo that carries a currency-prefixed price and goes back through the host
 * activity.
 */
package com.miremex.usercenter.shareorder;

import android.view.View;

import com.miremex.R;
import com.miremex.common.base.usercenter.BaseListFragment;
import com.miremex.common.bean.usercenter.ShareCommodityInfo;
import com.miremex.common.bean.usercenter.ShareOrderCommodityBean;
import com.miremex.common.bean.usercenter.ShareOrderCommodityListBean;
import com.miremex.common.util.currency.CurrencyDao;
import com.miremex.common.util.currency.CurrencyDaoImpl;
import com.miremex.common.util.nfts.net.impl.GetShareOrderCommodityList;
import com.miremex.common.util.nfts.net.inter.OnLoadMoreListDataListener;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;
import com.miremex.usercenter.adapter.MyShareOrderCommodityAdapter;
import com.miremex.usercenter.address.common_adapter.BaseCommonAdapter;

import java.util.ArrayList;

public class MyOrderCommodityFragmentV2 extends BaseListFragment<ShareOrderCommodityBean, MyShareCommodityActivity> {
    /**
     * Despite the name, this holds a GetShareOrderCommodityList request.
     */
    GetShareOrderCommodityList getUserOrderList;
    /**
     * The latest response wrapper, replaced on each successful refresh or load-more.
     */
    ShareOrderCommodityListBean shareOrderCommodityListBean;

    @Override
    public void onCreateView(View v) {
        super.onCreateView(v);
        setEmptyMainTitle("暂无已完成订单");
        setEmptyIconID(R.drawable.icon_zanwudingdan);
        getUserOrderList = new GetShareOrderCommodityList(getActivity());
        // A custom listener is needed because the payload is a wrapper list rather than the row
        // list that the base listener expects.
        getUserOrderList.setOnRefreshListDataListener(new OnRefreshListDataListener() {
            @Override
            public void onRefreshListDataSuccess(Object tempList) {
                // The success payload must be a non-empty list of wrappers; only element 0 is
                // read.
                ArrayList<ShareOrderCommodityListBean> tempList1 = (ArrayList<ShareOrderCommodityListBean>) tempList;
                shareOrderCommodityListBean = tempList1.get(0);
                // Loading is marked complete first, before either outcome updates the list.
                onComplete();
                // A wrapper with no items is handled like an empty response, so the list shows its
                // empty state rather than adding nothing.
                if (shareOrderCommodityListBean.getInfolist() == null
                                ||shareOrderCommodityListBean.getInfolist().size()==0) {
                    onRefreshNoMore();
                }else {
                    onRefreshSuccess(shareOrderCommodityListBean.getInfolist());
                }
            }

            @Override
            public void onRefreshListDataEmpty() {
                onComplete();
                onRefreshNoMore();
            }

            @Override
            public void onRefreshListDataTimeOut() {
                onComplete();
                onRefreshTimeout();
            }
        });
        // Same unwrapping as refresh, but results are appended and the empty case stops further
        // load-more instead.
        getUserOrderList.setOnLoadMoreListDataListener(new OnLoadMoreListDataListener() {
            @Override
            public void onLoadMoreListDataSuccess(Object tempList) {
                ArrayList<ShareOrderCommodityListBean> tempList1 = (ArrayList<ShareOrderCommodityListBean>) tempList;
                shareOrderCommodityListBean = tempList1.get(0);
                onComplete();
                if (shareOrderCommodityListBean.getInfolist() == null
                        ||shareOrderCommodityListBean.getInfolist().size()==0) {
                    onLoadMoreNoMore();
                }else {
                    onLoadMoreSuccess(shareOrderCommodityListBean.getInfolist());
                }
            }

            @Override
            public void onLoadMoreListDataEmpty() {
                onComplete();
                onLoadMoreNoMore();
            }

            @Override
            public void onLoadMoreListDataTimeOut() {
                onComplete();
                onLoadMoreTimeout();
            }
        });
    }

    @Override
    protected BaseCommonAdapter<ShareOrderCommodityBean> getListAdapter() {
        return new MyShareOrderCommodityAdapter(getActivity(), listData);
    }

    @Override
    protected void onItemClick(ShareOrderCommodityBean shareOrderCommodityBean, int position) {
        super.onItemClick(shareOrderCommodityBean, position);
        CurrencyDao currencyDao = CurrencyDaoImpl.getInstance(baseActivity);
        // The currency comes from the row itself, e.g. currency name "N" and price 3 give the
        // price text "N 3".
        String CountryName = currencyDao.getCurrencyName(shareOrderCommodityBean.getCurrency()+ "");
        ShareCommodityInfo shareCommodityInfo = new ShareCommodityInfo(shareOrderCommodityBean.getInfoID(), shareOrderCommodityBean.getInfoTitle(),
                shareOrderCommodityBean.getMainImage(), CountryName + " " + shareOrderCommodityBean.getCommodityPrice(), shareOrderCommodityBean.getMallName(), shareOrderCommodityBean.getMallUrl());
        baseActivity.selectCommodity(shareCommodityInfo);
    }

    @Override
    public void beginRefresh() {
        // The argument order differs from GetUserOrderList: user ID, then 0, then the app
        // password, then paging from the base class.
        getUserOrderList.refresh(userInfoModel.getUserID(),0,userInfoModel.getStrAPPPwd(), pageIndex, pageSize);
    }

    @Override
    public void beginLoadMore() {
        // Requests the page given by the base class's current pageIndex and pageSize.
        getUserOrderList.loadMore(pageIndex, pageSize);
    }
}
