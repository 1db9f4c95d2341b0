/*
 * Fills each item_mymessage row from a MessageModel: content text with its HTML removed, a
 * formatted message time, and a "new" marker that shows only for unread messages. The base adapter
 * handles holder lookup and recycling and calls convert once per bound row.
 */
package com.miremex.usercenter.message;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.MessageModel;
import com.miremex.library.StringUtil;
import com.miremex.library.TimeFormatUtil;
import com.miremex.usercenter.address.common_adapter.BaseCommonAdapter;
import com.miremex.usercenter.address.common_adapter.CommonViewHolder;

import java.util.List;

public class MyMessageAdapter extends BaseCommonAdapter<MessageModel> {

	public MyMessageAdapter(Context context, List<MessageModel> beans) {
		super(context, beans, R.layout.item_mymessage);
	}

	@Override
	protected void convert(CommonViewHolder commonViewHolder,
			MessageModel messageModel) {
		// setText returns the holder, so the content and time setters are chained on the same row.
		commonViewHolder.setText(R.id.messagecontent_tv,
				StringUtil.DelHtml(messageModel.getMessageContent()))
				.setText(R.id.messagetime,
						TimeFormatUtil.FormatTime(messageModel.getMessageTime()));
		TextView new_tv = (TextView) commonViewHolder
				.getChildView(R.id.new_tv_item_mymessage);
		// Both branches set visibility, so a recycled row never keeps the marker state of the
		// message it showed before.
		if (!messageModel.isReadStatus()) {
			new_tv.setVisibility(View.VISIBLE);
		} else {
			new_tv.setVisibility(View.GONE);
		}

	}

}
