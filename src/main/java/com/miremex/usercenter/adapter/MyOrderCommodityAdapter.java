/*
 * Lists the user's orders with BaseCommonAdapter, one item_myordercommodity row per OrderModel.
 * convert fills the order header: id, mall, trader, status text, formatted order time and total
 * paid. It then nests the order's commodities in a MyScrollListView backed by a fresh
 * OrderCommodityListAdapter. Taps on a commodity go to an optional listener, which receives both
 * the commodity and its order.
 */
package com.miremex.usercenter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.miremex.R;
import com.miremex.common.bean.usercenter.OrderCommodityListModel;
import com.miremex.common.bean.usercenter.OrderModel;
import com.miremex.common.util.currency.CurrencyDao;
import com.miremex.common.util.currency.CurrencyDaoImpl;
import com.miremex.library.TimeFormatUtil;
import com.miremex.library.widget.MyScrollListView;
import com.miremex.usercenter.address.common_adapter.BaseCommonAdapter;
import com.miremex.usercenter.address.common_adapter.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

/*
    我的订单 商品 Adapter
 */

public class MyOrderCommodityAdapter extends BaseCommonAdapter<OrderModel> {


    private Context mContext;
    private CurrencyDao currencyDao;

    public MyOrderCommodityAdapter(Context context, List<OrderModel> beans) {
        super(context, beans, R.layout.item_myordercommodity);
        currencyDao = CurrencyDaoImpl.getInstance(context);
        mContext = context;
    }

    /**
     * The listener may be null; clicks are ignored until setOnCommodityItemClick supplies one, and
     * because it is read at click time, setting it after rows are bound still takes effect.
     */
    private onCommodityItemClick onCommodityItemClick = null;

    public void setOnCommodityItemClick(onCommodityItemClick onCommodityItemClick) {
        this.onCommodityItemClick = onCommodityItemClick;
    }

    @Override
    protected void convert(CommonViewHolder commonViewHolder, final OrderModel orderModel) {

        // The order id is an int turned into text, and the total paid always carries the "实付：￥"
        // prefix, whatever the currency code of the order cost.
        commonViewHolder.setText(R.id.orderid_tv_myordercommodity, orderModel.getiOrderID()+"")
                .setText(R.id.mallname_tv_myordercommodity, orderModel.getStrMallName())
                .setText(R.id.tradername_tv_myordercommodity, orderModel.getStrTraderName())
                .setText(R.id.orderstatu_tv_myordercommodity, orderModel.getStrOrderStatusDes())
                .setText(R.id.ordertime_tv_myordercommodity, TimeFormatUtil.FormatTimeWithT(orderModel.getDtOrderTime()))
                .setText(R.id.ordertotalprice_tv_myordercommodity, "实付：￥" + orderModel.getModelOrderCost().getDecTotalPrice());  //实付

        MyScrollListView listView = (MyScrollListView) commonViewHolder.getChildView(R.id.commodity_listview_myordercommodity);

        // The currency name comes from the order cost's currency code and is handed to the nested
        // adapter, which uses it only for commodities with no positive China price.
        String CurrencyUnit = currencyDao.getCurrencyName(orderModel.getModelOrderCost().getiCurrency() + "");

        /**
         * 商品列表:ArrayList<OrderCommodityListModel>
         */
        ArrayList<OrderCommodityListModel> orderCommodityListModelList = orderModel.getListOrdersCommodity();

        // A new inner adapter is built on every convert, so a recycled row always shows the
        // commodities of the order it is bound to now.
        OrderCommodityListAdapter adapter = new OrderCommodityListAdapter(mContext,
                orderCommodityListModelList, CurrencyUnit);

        listView.setAdapter(adapter);

        // The anonymous listener captures this call's orderModel, so each row reports its own
        // order; the clicked commodity is read back from the nested adapter by position.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OrderCommodityListModel orderCommodityListModel = (OrderCommodityListModel) parent
                        .getAdapter().getItem(position);
                if (onCommodityItemClick != null) {
                    onCommodityItemClick.onItemClick(orderCommodityListModel, orderModel);
                }
            }
        });
    }


    /**
     * Callback for a commodity tap inside an order row; it gets the tapped commodity together with
     * the order that holds it.
     */
    public interface onCommodityItemClick {
        void onItemClick(OrderCommodityListModel orderCommodityListModel, OrderModel orderModel);
    }
}
