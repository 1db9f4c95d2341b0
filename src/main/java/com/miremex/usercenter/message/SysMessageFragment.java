/*
 * Shows a paged list of the user's messages of type 1 through the shared list-fragment base. Setup
 * wires GetUserMessageList to the base's refresh and load-more listeners, passes the user ID and
 * type to appDataHelper's read-status update, and sets the empty-state text and icon. The first
 * visibility triggers a refresh, and tapping a message opens the link pulled out of its content.
 */
package com.miremex.usercenter.message;

import android.os.Handler;
import android.text.TextUtils;

import com.miremex.R;
import com.miremex.common.base.usercenter.BaseListFragmentV2;
import com.miremex.common.bean.MessageModel;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.impl.GetUserMessageList;
import com.miremex.library.RedirectUtil;
import com.miremex.usercenter.address.common_adapter.BaseCommonAdapter;

public class SysMessageFragment extends BaseListFragmentV2<MessageModel> {


    private GetUserMessageList getUserMessageList;
    /**
     * The same type value goes to both the read-status update and every refresh request.
     */
    private int messgetype = 1;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        getUserMessageList = new GetUserMessageList(mContext, getOnRefreshListDataListener(), getOnLoadMoreListDataListener());

        appDataHelper.UserMessageReadStatusUpdate(userInfoModel.getUserID(), messgetype, new Handler());
        setEmptyMainTitle("什么东西也没有");
        setEmptyIconID(R.drawable.tips_no_message);
    }

    @Override
    protected BaseCommonAdapter<MessageModel> getListAdapter() {
        return new SysMessageAdapter(mContext, listData);
    }

    @Override
    public void beginRefresh() {
        getUserMessageList.refresh(userInfoModel.getUserID(), messgetype);
    }

    @Override
    public void beginLoadMore() {
        getUserMessageList.loadMore();
    }

    @Override
    protected void onItemClick(MessageModel messageModel, int position) {
        super.onItemClick(messageModel, position);

        String content = messageModel.getMessageContent();
        // 匹配引号内的站内 http:// 链接
        String regExp = "(?<=(\"))http://[^\"/]+\\.shopsite\\.example[^\"]*(?=(\"))";
        String url = RedirectUtil.GetParamFromUrl(regExp, content);
        // An empty or absent result leaves the click with only the base class handling.
        if (!TextUtils.isEmpty(url)) {
            UIHelper.gotoView(url, "", getActivity());
        }
    }

    @Override
    protected void onFirstUserVisible() {
        // Runs only on the first visibility; onUserVisible and onUserInvisible do nothing, so the
        // list is not reloaded on return.
        beginRefresh();
        showLoadingBar();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }
}
