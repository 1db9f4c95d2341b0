/*
 * Builds a message-center page whose rows are created in code and shown in a NoScrollListView.
 * onCreate sets the layout, bar theme and title, fills the row list with icon-and-title entries
 * and blank entries, then attaches the adapter.
 */
package com.miremex.usercenter.message;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.usercenter.MsgCenterModel;
import com.miremex.usercenter.shareorder.MsgCenterAdapter;
import com.miremex.widget.NoScrollListView;

import java.util.ArrayList;

public class MsgCenterActivity extends BackBnBaseActivityV2 {
    //消息中心主页面

    ArrayList<MsgCenterModel> list;
    MsgCenterAdapter adapter;
    @InjectView(R.id.lv_msg_center)
    NoScrollListView lv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_msg_center);
        changeBarTheme(1);
        setTitle("消息");
        // The rows are local constants; the third constructor argument is null for every titled
        // row.
        list = new ArrayList<MsgCenterModel>();
        list.add(new MsgCenterModel(R.drawable.icon_message_fans, "新的粉丝", null));
        list.add(new MsgCenterModel(R.drawable.icon_message_review, "新的评论", null));
        list.add(new MsgCenterModel(R.drawable.icon_message_zan, "新的赞", null));
        list.add(new MsgCenterModel(R.drawable.icon_message_tongzhi, "通知", null));

        // The boolean constructor builds a row with no icon or title; two such rows sit at list
        // positions 4 and 7.
        list.add(new MsgCenterModel(true));

        list.add(new MsgCenterModel(R.drawable.icon_message_dingdan, "订单/物流助手", null));
        list.add(new MsgCenterModel(R.drawable.icon_message_dingyue, "我的订阅", null));
        list.add(new MsgCenterModel(true));

        // The adapter gets this activity and the same list object that was filled above.
        adapter = new MsgCenterAdapter(this, list);
        lv.setAdapter(adapter);
    }

    /**
     * Registers an item-click listener whose body is empty, so a tap on a row runs no action.
     */
    public void initEvent() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

}
