package com.miremex.usercenter.message;

import android.os.Bundle;
import android.text.TextUtils;

import com.miremex.R;
import com.miremex.common.base.usercenter.BaseListFragmentV2;
import com.miremex.common.bean.MessageModel;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.impl.GetUserMessageList;
import com.miremex.common.util.nfts.net.impl.UserMessageReadStatusUpdateByMessageIDNetData;
import com.miremex.library.DebugUtil;
import com.miremex.library.RedirectUtil;
import com.miremex.usercenter.address.common_adapter.BaseCommonAdapter;

public class UserMessageFragment extends BaseListFragmentV2<MessageModel> {
    private static final String TAG = "UserMessageFragment";
    private MyMessageAdapter adapter;
    private static UserMessageFragment userMessageFragment = null;
    private GetUserMessageList getUserMessageList;
    private UserMessageReadStatusUpdateByMessageIDNetData userMessageReadStatusUpdateByMessageIDNetData;
    private UserMessageActivity userMessageActivity;
    private int messgetype = 2;

    public static UserMessageFragment createUserMessageFragment(int messgetype) {
        userMessageFragment = new UserMessageFragment();
        Bundle data = new Bundle();
        data.putInt("messgetype", messgetype);
        userMessageFragment.setArguments(data);
        return userMessageFragment;
    }

    public int getMessgetype() {
        return messgetype;
    }

    public void setMessgetype(int messgetype) {
        this.messgetype = messgetype;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        userMessageActivity = (UserMessageActivity) mContext;
        messgetype = getArguments().getInt("messgetype");
        getUserMessageList = new GetUserMessageList(mContext,getOnRefreshListDataListener(),getOnLoadMoreListDataListener());
        userMessageReadStatusUpdateByMessageIDNetData = new UserMessageReadStatusUpdateByMessageIDNetData(mContext);
        setEmptyMainTitle("什么东西也没有");
        setEmptyIconID(R.drawable.tips_no_message);
    }

    @Override
    public void onRefreshSuccess(Object o) {
        super.onRefreshSuccess(o);
    }
    @Override
    protected BaseCommonAdapter<MessageModel> getListAdapter() {
        adapter = new MyMessageAdapter(mContext, listData);
        return adapter;
    }

    @Override
    public void beginRefresh() {
        getUserMessageList.refresh(userInfoModel.getUserID(),messgetype);

    }

    @Override
    public void beginLoadMore() {
        getUserMessageList.loadMore();
        listView.onLoadingFaild();
    }

    @Override
    protected void onItemClick(MessageModel messageModel, int position) {
        super.onItemClick(messageModel, position);
        String content = messageModel.getMessageContent();
        DebugUtil.i(TAG,"content" +content);
        // pull the first link out of the message text and open it
        String regExp = "(http|ftp|https):\\/\\/[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&amp;:/~\\+#]*[\\w\\-\\@?^=%&amp;/~\\+#])?";
        String url = RedirectUtil.GetParamFromUrl(regExp, content);
        if (!TextUtils.isEmpty(url)) {
            DebugUtil.i(TAG,"url" +url);
            UIHelper.gotoView(url,"" ,getActivity());
        }
        if (!messageModel.isReadStatus()) {
            messageModel.setReadStatus(true);
            adapter.notifyDataSetChanged();
            userMessageReadStatusUpdateByMessageIDNetData.setUserMessageReadStatusByMessageID(messageModel.getMessageID());
            userMessageActivity.subBadgeCount(messgetype);
        }
    }


    @Override
    protected void onFirstUserVisible() {
        beginRefresh();
        showLoadingBar();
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
        getUserMessageList.closeListener();
    }
}
