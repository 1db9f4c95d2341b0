/*
 * Lists the user's finished orders and lets one commodity inside an order be chosen for sharing.
 * onCreateView sets the empty-state text and icon and connects the order-list request to the base
 * fragment's refresh and load-more listeners. The adapter reports a tap with both the item and the
 * order that holds it, so the shared info can mix item fields with order-level mall and currency
 * data. Paging uses the base fragment's pageIndex and pageSize.
 */
package com.miremex.usercenter.shareorder;

import android.content.Context;
import android.view.View;

import com.miremex.R;
import com.miremex.common.base.usercenter.BaseListFragment;
import com.miremex.common.bean.usercenter.OrderCommodityListModel;
import com.miremex.common.bean.usercenter.OrderModel;
import com.miremex.common.bean.usercenter.ShareCommodityInfo;
import com.miremex.common.util.currency.CurrencyDao;
import com.miremex.common.util.currency.CurrencyDaoImpl;
import com.miremex.common.util.nfts.net.impl.GetUserOrderList;
import com.miremex.usercenter.adapter.MyOrderCommodityAdapter;
import com.miremex.usercenter.address.common_adapter.BaseCommonAdapter;

public class MyOrderCommodityFragment extends BaseListFragment<OrderModel, MyShareCommodityActivity> {
    GetUserOrderList getUserOrderList;

    @Override
    public void onCreateView(View v) {
        super.onCreateView(v);
        setEmptyMainTitle("暂无已完成订单");
        setEmptyIconID(R.drawable.icon_zanwudingdan);
        // Must be created here before beginRefresh or beginLoadMore runs, since both use it.
        getUserOrderList = new GetUserOrderList(getActivity());
        getUserOrderList.setOnRefreshListDataListener(getOnRefreshListDataListener());
        getUserOrderList.setOnLoadMoreListDataListener(getOnLoadMoreListDataListener());
    }

    @Override
    protected BaseCommonAdapter<OrderModel> getListAdapter() {
        return new MyOrderCommodityAdapter(getActivity(), listData);
    }

    @Override
    public void setAdapterListener() {
        // The cast on the next line holds only while mAdapter is the MyOrderCommodityAdapter built
        // by getListAdapter.
        super.setAdapterListener();
        ((MyOrderCommodityAdapter) mAdapter).setOnCommodityItemClick(new MyOrderCommodityAdapter.onCommodityItemClick() {
            @Override
            public void onItemClick(OrderCommodityListModel orderCommodityListModel,OrderModel orderModel) {
                // getInstance needs a Context, so the host activity is cast to one.
                CurrencyDao currencyDao = CurrencyDaoImpl.getInstance((Context) baseActivity);
                // The currency name is the order's, as the order list shows the price.
                String CountryName = currencyDao.getCurrencyName(orderModel.getModelOrderCost().getiCurrency() + "");
                // Title, image and price come from the tapped item, while the mall name and URL
                // come from the order around it, e.g. currency name "N" and item price 5 give "N
                // 5".
                ShareCommodityInfo shareCommodityInfo = new ShareCommodityInfo(orderCommodityListModel.getiInfoID(),orderCommodityListModel.getStrInfoTitle(),
                        orderCommodityListModel.getStrMainImage(),CountryName +" "+ orderCommodityListModel.getDecCommodityPrice() ,orderModel.getStrMallName(),orderModel.getStrMallUrl());
                baseActivity.selectCommodity(shareCommodityInfo);
            }
        });
    }

    @Override
    public void beginRefresh() {
        // pageIndex and pageSize come from the base list fragment; the 0 is passed through
        // unchanged.
        getUserOrderList.refresh(userInfoModel.getUserID(),userInfoModel.getStrAPPPwd(),0,pageIndex,pageSize);
    }

    @Override
    public void beginLoadMore() {
        // Asks for the page given by the base class's current pageIndex, with the same pageSize
        // used for refresh.
        getUserOrderList.loadMore(pageIndex,pageSize);
    }
}
