/*
 * Shows the message center as a fixed, locally built list of entry rows in a load-more
 * RecyclerView inside a swipe-refresh layout. onCreate sets the layout, bar theme and title, then
 * initDatas fills the list and attaches the adapter and layout manager. The rows come from
 * constants in code, not from a request.
 */
package com.miremex.usercenter.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.usercenter.message.BaseMsgCenterBean;
import com.miremex.common.bean.usercenter.message.MsgCenterBean;
import com.miremex.usercenter.adapter.MsgCenterAdapter;
import com.miremex.widget.MySwipeRefreshLayout;
import com.miremex.widget.recyclerview.LoadMoreRecyclerViewV2;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 *
 */
public class MessageCenterActivity extends BackBnBaseActivityV2 {

    @InjectView(R.id.swipelayout_message_center)
    MySwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.recyclerview_message_center)
    LoadMoreRecyclerViewV2 recyclerViewV2;

    /**
     * Holds the rows shown by the list; the adapter receives this same list object.
     */
    private List<BaseMsgCenterBean> mDatas;

    MsgCenterAdapter msgCenterAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_message_center);
        changeBarTheme(1);
        setTitle("消息");
        // initDatas reads recyclerViewV2, so it runs only after setContentLayout, once the
        // injected view field can be filled.
        initDatas();
    }

    /**
     * 初始化数据
     */
    public void initDatas() {
        mDatas = new ArrayList<BaseMsgCenterBean>();
        // Each row passes (first number, second number, icon, title, flag); all rows pass true for
        // the flag except the last one.
        mDatas.add(new MsgCenterBean(1, 1, R.drawable.icon_message_fans, "新的粉丝", true));
        mDatas.add(new MsgCenterBean(2, 1, R.drawable.icon_message_review, "新的评论", true));
        mDatas.add(new MsgCenterBean(3, 1, R.drawable.icon_message_zan, "新的赞", true));
        mDatas.add(new MsgCenterBean(4, 1, R.drawable.icon_message_tongzhi, "通知", true));
        // The two rows whose second argument is 2 (list positions 4 and 7) carry icon 0 and an
        // empty title; the first argument 7 appears on three rows, so it does not tell rows apart.
        mDatas.add(new MsgCenterBean(7, 2, 0, "", true));
        mDatas.add(new MsgCenterBean(5, 1, R.drawable.icon_message_dingdan, "订单/物流助手", true));
        mDatas.add(new MsgCenterBean(6, 1, R.drawable.icon_message_dingyue, "我的订阅", true));
        mDatas.add(new MsgCenterBean(7, 2, 0, "", true));
        mDatas.add(new MsgCenterBean(7, 1, R.drawable.icon_message_huodong, "最新活动", false));
        msgCenterAdapter = new MsgCenterAdapter(mActivity, mDatas);
        recyclerViewV2.setAdapter(msgCenterAdapter);
        // LinearLayoutManager stacks the rows in a single vertical column.
        recyclerViewV2.setLayoutManager(new LinearLayoutManager(mActivity));
    }

}
