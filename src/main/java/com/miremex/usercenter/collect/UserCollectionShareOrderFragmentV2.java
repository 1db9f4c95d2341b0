/*
 * Lists the show-order posts the user has starred, in a two-column grid. A tap opens the post, and
 * a long press offers removal. initViewsAndEvents passes the base fragment's refresh and load-more
 * listeners into the loader's constructor and starts the first refresh. beginRefresh and
 * beginLoadMore then drive later pages. Removal drops the row locally first, then sends a toggle
 * request whose reply is only inspected and logged.
 */
package com.miremex.usercenter.collect;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.miremex.R;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.base.common.BaseRecyclerViewFragment;
import com.miremex.common.bean.usercenter.CollectionShareOrderBean;
import com.miremex.common.inter.OnItemLongClickListener;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.impl.GetUserCollectionShareOrder;
import com.miremex.shareorder.net.SendStarOrNot;
import com.miremex.usercenter.adapter.UserCollectionShareOrderAdapterV2;

public class UserCollectionShareOrderFragmentV2 extends BaseRecyclerViewFragment<CollectionShareOrderBean,UserCollectActivity> {
    GetUserCollectionShareOrder getUserCollectionShareOrder;
    UserCollectionShareOrderAdapterV2 adapterV2;

    /**
     * The position comes from the long-click callback. It is used as the list index, so it assumes
     * the list has not changed since the dialog opened.
     */
    public void showItemDialog(final int position, final CollectionShareOrderBean collectionShareOrderBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity);

        String others[] = new String[] { "删除" };

        builder.setItems(others, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // The row is removed by index and the base adapter is refreshed before the request
                // is sent. The grid updates at once, whatever the server replies.
                getListDatas().remove(position);
                mAdapter.notifyDataSetChanged();
                SendStarOrNot.getInstance().sendUseOkHttp(userInfoModel.getiUserID(),
                        userInfoModel.getUserName(),
                        collectionShareOrderBean.getInfoID(),
                        new SendStarOrNot.SendStarOrNotCallback() {
                            @Override
                            public void onSuccess(String data) {

                                // The reply is read as plain text. When it does not contain "true"
                                // past its first character, the reply is only logged and the
                                // removed row stays removed.
                                if(data.indexOf("true")>0){
                                    if(data.indexOf("add")>0){
                                    }else if(data.indexOf("del")>0){
                                    }

                                }else{
                                    Log.d("ShareOrderAdapter","修改收藏信息错误: " + data);
                                }
                            }

                            @Override
                            public void onFailure(String data) {
                            }
                        });

                dialog.cancel();
            }
        });
        builder.create().show();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(mContext,2);
    }

    @Override
    protected CommonBaseRecyclerAdapter<CollectionShareOrderBean> getRecyclerAdapter() {
        adapterV2= new UserCollectionShareOrderAdapterV2(mContext,getListDatas());
        adapterV2.setIsAddFooter(true);
        return adapterV2;
    }

    @Override
    public void beginRefresh() {
        // The user id is passed together with the fixed argument 3 on every refresh. beginLoadMore
        // then continues from the loader's own state.
        getUserCollectionShareOrder.refresh(userInfoModel.getUserID(), 3);
    }

    @Override
    public void beginLoadMore() {
        getUserCollectionShareOrder.loadMore();
    }

    @Override
    public void setAdapterListener() {
        adapterV2.setOnItemLongClickListener(new OnItemLongClickListener<CollectionShareOrderBean>() {
            @Override
            public void onItemLongClick(CollectionShareOrderBean collectionShareOrderBean, int position) {
                showItemDialog(position,collectionShareOrderBean);
            }
        });
        adapterV2.setOnItemClickListener(new CommonBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The bean is looked up from the current list by position at tap time, rather than
                // captured when the row was bound.
                CollectionShareOrderBean collectionShareOrderBean = getListDatas().get(position);
                UIHelper.showShareOrderDetailActivity((Activity) baseActivity,collectionShareOrderBean.getInfoID(),collectionShareOrderBean.getPostUserID());
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();

        // The refresh and load-more listeners are handed over at construction. The loader must
        // exist before beginRefresh runs, or that call fails on a null field.
        getUserCollectionShareOrder = new GetUserCollectionShareOrder(baseActivity,
                getOnRefreshListDataListener(),
                getOnLoadMoreListDataListener());
        beginRefresh();

        setEmptyIconID(R.drawable.tips_no_collect);
        setEmptyMainTitle(getString(R.string.tips_no_collect));
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }
}
