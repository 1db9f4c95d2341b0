/*
 * Lists the user's saved goods in a two-column grid and lets the user open or remove each one.
 * initViewsAndEvents wires the network loader's refresh and load-more callbacks into the base
 * fragment's list handling, then starts the first refresh with the user id. The base class's
 * pull-to-refresh and paging hooks call beginRefresh and beginLoadMore. Removing an item sends a
 * request and updates the local list right away, and onDestroy detaches the loader's listener.
 */
package com.miremex.usercenter.collect;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.miremex.R;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.adapter.UserCollectAdapterV2;
import com.miremex.common.base.common.BaseRecyclerViewFragment;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.impl.GetCollectInfoNetData;
import com.miremex.common.util.nfts.net.impl.PostInfoCollectData;
import com.miremex.library.model.UserCollectModel;

/**
 * 用户收藏Fragment
 */
public class UserCollectFragmentV2 extends BaseRecyclerViewFragment<UserCollectModel,UserCollectActivity> {


    private GetCollectInfoNetData getCollectInfoNetData;
    private PostInfoCollectData postInfoCollectData;
    /**
     * This is assigned only in getRecyclerAdapter. setAdapterListener and the delete dialog both
     * dereference it, so they depend on that method having run first.
     */
    private UserCollectAdapterV2 adapter;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();


        getCollectInfoNetData = new GetCollectInfoNetData(mContext);
        postInfoCollectData = new PostInfoCollectData(mContext);
        // The listeners are attached before the first refresh so the first page of results reaches
        // the base fragment's list.
        getCollectInfoNetData.setOnRefreshListDataListener(getOnRefreshListDataListener());
        getCollectInfoNetData.setOnLoadMoreListDataListener(getOnLoadMoreListDataListener());
        showLoadingBar();
        getCollectInfoNetData.refresh(userInfoModel.getiUserID());

        setEmptyIconID(R.drawable.tips_no_collect);
        setEmptyMainTitle(getString(R.string.tips_no_collect));
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {

    }

    /**
     * 点击删除按钮时弹出的Dialog
     * @param userCollectModel 要删除的Model
     */
    public void showItemDialog(final UserCollectModel userCollectModel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        String others[] = new String[] { "删除" };

        builder.setItems(others, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {


                // The request is sent, but the item is removed from the list and the grid redrawn
                // without waiting for its result. The UI therefore updates even if the request
                // fails.
                postInfoCollectData.send(userInfoModel,userCollectModel.getInfoID());

                // The item is removed by object, not by position, so this stays correct even if
                // the list shifted after the dialog opened.
                getListDatas().remove(userCollectModel);
                adapter.notifyDataSetChanged();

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
    protected CommonBaseRecyclerAdapter<UserCollectModel> getRecyclerAdapter() {
        adapter = new UserCollectAdapterV2(mContext,getListDatas());
        adapter.setIsAddFooter(true);
        return adapter;
    }

    @Override
    public void beginRefresh() {
        getCollectInfoNetData.refresh(userInfoModel.getiUserID());
    }

    @Override
    public void beginLoadMore() {
        getCollectInfoNetData.loadMore();
    }

    @Override
    public void setAdapterListener() {
        adapter.setOnUserCollectItemClickListener(new UserCollectAdapterV2.OnUserCollectItemClickListener() {
            @Override
            public void onShowItemDialog(UserCollectModel userCollectModel) {
                showItemDialog(userCollectModel);
            }

            @Override
            public void onItemClick(UserCollectModel userCollectModel) {
                UIHelper.showInfoDetailActivity((Activity) mContext, userCollectModel.getInfoID(), 0, 10);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is closed after the base teardown so a late response does not call back
        // into a destroyed fragment.
        getCollectInfoNetData.closeListener();
    }
}
