/*
 * Shows a paged list of the user's messages of type 3 through the shared list-fragment base. Setup
 * creates a GetUserMessageList bound to the base's refresh and load-more listeners, passes the
 * user ID and type to appDataHelper's read-status update, and sets the empty-state text and icon.
 * The first time the fragment becomes visible it starts a refresh, and a tapped message opens the
 * first URL found in its content.
 */
package com.miremex.usercenter.message;

import android.os.Handler;
import android.text.TextUtils;

import com.miremex.R;
import com.miremex.common.base.usercenter.BaseListFragmentV2;
import com.miremex.common.bean.MessageModel;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.impl.GetUserMessageList;
import com.miremex.library.DebugUtil;
import com.miremex.library.RedirectUtil;
import com.miremex.usercenter.address.common_adapter.BaseCommonAdapter;

public class ShareOrderMessageFragment extends BaseListFragmentV2<MessageModel> {

    private static final String TAG = "UserMessageFragment";
    private GetUserMessageList getUserMessageList;

    /**
     * The same type value goes to both the read-status update and every refresh request.
     */
    private int messgetype = 3;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        //获取消息列表，messgetype 为消息类型
        getUserMessageList = new GetUserMessageList(mContext, getOnRefreshListDataListener(), getOnLoadMoreListDataListener());

        appDataHelper.UserMessageReadStatusUpdate(userInfoModel.getUserID(), messgetype, new Handler());
        setEmptyMainTitle("什么东西也没有");
        setEmptyIconID(R.drawable.tips_no_message);

    }

    @Override
    protected BaseCommonAdapter<MessageModel> getListAdapter() {
        return new MyMessageAdapter(mContext, listData);
    }

    @Override
    public void beginRefresh() {
        // refresh starts again from this user's messages of the configured type; results come back
        // through the listeners passed in at setup.
        getUserMessageList.refresh(userInfoModel.getUserID(), messgetype);
    }

    @Override
    public void beginLoadMore() {
        getUserMessageList.loadMore();
        listView.onLoadingFaild();
    }

    /**
     * 正则匹配的方式获取网址
     *
     * @param messageModel
     * @param position
     */

    @Override
    protected void onItemClick(MessageModel messageModel, int position) {
        super.onItemClick(messageModel, position);

        String content = messageModel.getMessageContent();
        DebugUtil.i(TAG, "content" + content);
        String regExp = "(http|ftp|https):\\/\\/[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&amp;:/~\\+#]*[\\w\\-\\@?^=%&amp;/~\\+#])?";
        String url = RedirectUtil.GetParamFromUrl(regExp, content);
        // Navigation happens only when a URL was found; a message with no link does nothing beyond
        // the base click handling.
        if (!TextUtils.isEmpty(url)) {
            DebugUtil.i(TAG, "url" + url);
            UIHelper.gotoView(url, "", getActivity());
        }
    }

    @Override
    protected void onFirstUserVisible() {
        // The refresh starts before the loading bar is shown, and both happen only on the first
        // visibility; later visibility changes run nothing.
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
