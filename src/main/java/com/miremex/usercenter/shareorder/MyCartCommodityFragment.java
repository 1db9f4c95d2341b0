/*
 * Lists the signed-in user's shopping-cart items as one of the pages for choosing a commodity to
 * share, and hands a tapped item to the hosting MyShareCommodityActivity. onCreateView wires the
 * cart request to the base list's refresh listener, so fetched rows flow into the base class's
 * listData. Paging is not used: both refresh and load-more end with onLoadMoreNoMore.
 */
package com.miremex.usercenter.shareorder;

import android.view.View;

import com.miremex.R;
import com.miremex.common.base.usercenter.BaseListFragment;
import com.miremex.common.bean.usercenter.CartCommodity;
import com.miremex.common.bean.usercenter.ShareCommodityInfo;
import com.miremex.common.util.currency.CurrencyDao;
import com.miremex.common.util.currency.CurrencyDaoImpl;
import com.miremex.common.util.nfts.net.impl.GetCartCommodityList;
import com.miremex.usercenter.adapter.CartCommodityAdapter;
import com.miremex.usercenter.address.common_adapter.BaseCommonAdapter;

public class MyCartCommodityFragment extends BaseListFragment<CartCommodity, MyShareCommodityActivity> {
    /**
     * Built in onCreateView, so beginRefresh must not run before the view is created.
     */
    GetCartCommodityList getCartCommodityList;
    @Override
    public void onCreateView(View v) {
        super.onCreateView(v);
        getCartCommodityList = new GetCartCommodityList(getActivity());
        // The base class's own refresh listener receives the result, so the loaded items land in
        // listData, which the adapter displays.
        getCartCommodityList.setOnRefreshListDataListener(getOnRefreshListDataListener());
        setEmptyMainTitle("暂无商品");
        setEmptyIconID(R.drawable.gouwucheweikong);
    }

    @Override
    protected BaseCommonAdapter<CartCommodity> getListAdapter() {
        return new CartCommodityAdapter(baseActivity,listData);
    }

    @Override
    protected void onItemClick(CartCommodity bean,int position) {
        super.onItemClick(bean,position);
        CurrencyDao currencyDao = CurrencyDaoImpl.getInstance(baseActivity);
        // The country code is turned into a string key, and the currency name is looked up by it.
        String CountryName = currencyDao.getCurrencyName(bean.getiCountry() + "");
        // The price shown is the currency name, a space, then the price, e.g. name "N" and price
        // 9.9 give "N 9.9".
        ShareCommodityInfo shareCommodityInfo = new ShareCommodityInfo(bean.getiInfoID(),bean.getStrInfoTitle(),
                bean.getStrMainImage(),CountryName +" "+ bean.getDecCommodityPrice() ,bean.getStrMallName(),bean.getStrMallUrl());
        baseActivity.selectCommodity(shareCommodityInfo);
    }

    @Override
    public void beginRefresh() {
        getCartCommodityList.refresh(userInfoModel.getUserID(),userInfoModel.getStrAPPPwd());
        // The whole cart comes from the single refresh call, so load-more is switched off straight
        // away.
        onLoadMoreNoMore();
    }

    @Override
    public void beginLoadMore() {
        // No further pages exist, so each load-more request just reports that nothing more is
        // available.
        onLoadMoreNoMore();
    }
}
