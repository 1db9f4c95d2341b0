/*
 * Fills each item_sysmessage row from a MessageModel with content text stripped of HTML, a
 * formatted message time, and a "new" marker shown only for unread messages. The constructor also
 * reads the system message count once through UserDataUtil.
 */
package com.miremex.usercenter.message;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.MessageModel;
import com.miremex.common.util.UserDataUtil;
import com.miremex.library.StringUtil;
import com.miremex.library.TimeFormatUtil;
import com.miremex.usercenter.address.common_adapter.BaseCommonAdapter;
import com.miremex.usercenter.address.common_adapter.CommonViewHolder;

import java.util.List;

public class SysMessageAdapter extends BaseCommonAdapter<MessageModel> {
    /**
     * Set once in the constructor from getSystemMessageCount; later count changes are not read
     * again.
     */
    private int newcount;

    public SysMessageAdapter(Context context, List<MessageModel> beans) {
        super(context, beans, R.layout.item_sysmessage);
        UserDataUtil userDataUtil = new UserDataUtil(context);

        newcount = userDataUtil.getMessageCount().getSystemMessageCount();
    }

    @Override
    protected void convert(CommonViewHolder commonViewHolder,
                           MessageModel messageModel) {
        commonViewHolder.setText(R.id.messagecontent_tv,
                StringUtil.DelHtml(messageModel.getMessageContent()))
                .setText(R.id.messagetime,
                        TimeFormatUtil.FormatTime(messageModel.getMessageTime()));
        TextView new_tv = (TextView) commonViewHolder
                .getChildView(R.id.new_tv_item_sysmessage);
        // Visibility is set on both branches so a recycled row does not keep the marker from an
        // earlier message.
        if (!messageModel.isReadStatus()) {
            new_tv.setVisibility(View.VISIBLE);
        } else {
            new_tv.setVisibility(View.GONE);
        }
    }
}
