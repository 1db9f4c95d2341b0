/*
 * Shows paged order reviews for one info item in a pull-to-refresh list. initViewsAndEvents reads
 * the info ID and wires refresh and load-more to the injected views, and the first time the
 * fragment becomes visible it loads page 1. Both actions go through getData, which posts an
 * OrdersCommodityReviewForInfo query and, in its callback, either replaces the list and adapter or
 * appends to them. pageIndex advances on each parsed response and the complete callback stops the
 * spinners.
 */
package com.miremex.commodity.info_detail;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.miremex.R;
import com.miremex.common.adapter.OrderCommodityReviewAdapter;
import com.miremex.common.base.common.BaseFragmentV2;
import com.miremex.common.bean.infoReview.OrderCommodityReviewBean;
import com.miremex.common.bean.infoReview.ReviewInfoListBean;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.library.Interface.StringDataListener;
import com.miremex.library.widget.MyListView;
import com.miremex.widget.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderCommodityReviewFragment extends BaseFragmentV2 implements
        SwipeRefreshLayout.OnRefreshListener, MyListView.OnLoadingListener {


    private int infoID;

    private static OrderCommodityReviewFragment orderCommodityReviewFragment = null;
    private InfoReviewActivity parentActivity;
    private List<ReviewInfoListBean> reviewInfoListBeanList;
    private OrderCommodityReviewAdapter adapter;

    /**
     * Next page to request; getData(true) resets it to 1.
     */
    private int pageIndex;
    private final int pageSize = 20;

    /**
     * Package-private so the generated injector can assign these fields.
     */
    @InjectView(R.id.swipelayout_ordercommodityreview)
    MySwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.listview_ordercommodityreview)
    MyListView listView;

    public static OrderCommodityReviewFragment creatOrderCommodityReviewFragment(int infoID) {
        orderCommodityReviewFragment = new OrderCommodityReviewFragment();
        Bundle b = new Bundle();
        b.putInt("infoid", infoID);
        orderCommodityReviewFragment.setArguments(b);
        return orderCommodityReviewFragment;
    }

    @Override
    protected void initViewsAndEvents() {
        // The host activity must be an InfoReviewActivity, or this cast throws.
        parentActivity = (InfoReviewActivity) getActivity();

        infoID = getArguments().getInt("infoid");

        setListener();
    }

    @Override
    protected void onFirstUserVisible() {
        showLoadingBar();
        onRefresh();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_ordercommodityreview;
    }

    private void setListener() {
        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnLoadingListener(this);
    }

    /**
     * isRefresh chooses between replacing the list from page 1 and appending the page at
     * pageIndex; all parameters are sent as strings.
     */
    private void getData(final boolean isRefresh) {

        if (isRefresh) pageIndex = 1;

        NftsRequestParams params = new NftsRequestParams();
        params.add("p_iInfoID", infoID + "");
        params.add("p_iReviewType", "0");
        params.add("p_iPageIndex", pageIndex + "");
        params.add("p_iPageSize", pageSize + "");


        appDataHelper.postStringQuery(params,
                appDataHelper.getUrlWithApi("OrdersCommodityReviewForInfo"),
                new StringDataListener() {

                    @Override
                    public void onQuerySuccess(String result) {

                        // tempList may be null, which is handled like an empty page.
                        OrderCommodityReviewBean orderCommodityReviewBean = JSON.parseObject(result, OrderCommodityReviewBean.class);
                        List<ReviewInfoListBean> tempList = orderCommodityReviewBean.getReviewInfoList();

                        if (isRefresh) {
                            // pageIndex is advanced on every parsed response, empty ones included.
                            pageIndex++;

                            if (tempList != null && tempList.size() > 0) {

                                reviewInfoListBeanList = new ArrayList<>();
                                reviewInfoListBeanList.addAll(tempList);

                                adapter = new OrderCommodityReviewAdapter(parentActivity, reviewInfoListBeanList);
                                listView.setAdapter(adapter);

                                // A first page shorter than pageSize means no more pages, e.g. 12
                                // reviews with pageSize 20.
                                if (tempList.size() < pageSize) {
                                    listView.onLoadingNoMore();
                                }

                            } else {
                                showEmptyView(getString(R.string.tips_no_comment), "", R.drawable.tips_no_comments);
                            }

                        } else {
                            pageIndex++;

                            if (tempList != null && tempList.size() > 0) {
                                // Appends to the list and adapter made by an earlier refresh.
                                reviewInfoListBeanList.addAll(tempList);
                                adapter.notifyDataSetChanged();
                            } else {
                                listView.onLoadingNoMore();
                            }

                        }

                    }

                    @Override
                    public void onQueryTimeout() {

                        // A timeout shows the full error view even when reviews are already shown.
                        showNetErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clickNetErrorBn();
                            }
                        });
                    }

                    @Override
                    public void onQueryEmpty() {

                        showEmptyView(getString(R.string.tips_no_comment), "", R.drawable.tips_no_comments);
                    }

                    @Override
                    public void onQueryComplete() {
                        // Runs after every query to stop the refresh spinner, the footer loading
                        // state and the loading bar.
                        swipeRefreshLayout.setRefreshing(false);
                        listView.onLoadingComplete();
                        hideLoadingBar();
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Shows the spinner for a pull or a retry, then reloads from page 1.
        swipeRefreshLayout.setRefreshing(true);

        getData(true);
    }

    @Override
    public void onLoading(MyListView view) {
        // Shows the spinner while the next page is fetched.
        swipeRefreshLayout.setRefreshing(true);

        getData(false);
    }

    /**
     * Retry from the network error view reloads from page 1.
     */
    public void clickNetErrorBn() {
        onRefresh();
    }

}
