/*
 * Supplies the rows of a menu list, turning each UserMenuModel into one row that shows its icon
 * and name. A single unread-message state, set through setHasNewMsg, is shared by the whole
 * adapter but shown only on the row named "消息", where a badge displays the stored count. Rows are
 * recycled through a ViewHolder kept in each row's tag, so child views are looked up only when a
 * row is first inflated. The setters do not refresh the list, so visible rows keep their old badge
 * until the adapter is redrawn.
 */
package com.miremex.usercenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.usercenter.UserMessageCountBean;

import java.util.ArrayList;

/**
 * 用户的菜单所有数据的adapter
 */
public class UserMenuAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Backing list held by reference, so changes the caller makes appear on the next redraw;
     * getCount treats a null list as empty.
     */
    private ArrayList<UserMenuModel> item;
    private boolean hasNewMsg;
    private int msgCount;
    private UserMessageCountBean userMessageCountBean;

    public Boolean getHasNewMsg() {
        return hasNewMsg;
    }

    /**
     * Lazily creates an empty bean on first access, so callers never get null even if no bean was
     * ever set.
     */
    public UserMessageCountBean getUserMessageCountBean() {
        if (userMessageCountBean == null) {
            userMessageCountBean = new UserMessageCountBean();
        }
        return userMessageCountBean;
    }

    public void setUserMessageCountBean(UserMessageCountBean userMessageCountBean) {
        this.userMessageCountBean = userMessageCountBean;
    }

    /**
     * Stores the flag and count that getView reads for the badge; a count of zero also replaces
     * any stored bean with a fresh empty one.
     */
    public void setHasNewMsg(Boolean hasNewNsg, int msgCount) {
        this.hasNewMsg = hasNewNsg;
        this.msgCount = msgCount;
        if(msgCount==0){
            userMessageCountBean=new UserMessageCountBean();
        }
    }

    public UserMenuAdapter(Context context, ArrayList<UserMenuModel> item) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.item = item;
    }


    @Override
    public int getCount() {
        return item != null ? item.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return item.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            //使用ViewHolder缓存findviewbyid的值
            convertView = layoutInflater.inflate(R.layout.item_usermenu, null);
            holder = new ViewHolder();
            holder.menuIcon_iv = (ImageView) convertView.findViewById(R.id.menuicon_iv_usermenu);
            holder.menuName_tv = (TextView) convertView.findViewById(R.id.menuname_iv_usermenu);
            holder.newMsgTips_layout = convertView.findViewById(R.id.newmsgtips_layout);
            holder.newMsgCount_tv = (TextView) convertView.findViewById(R.id.tv_message_count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        UserMenuModel userMenuModel = item.get(position);
        holder.menuIcon_iv.setImageResource(userMenuModel.getMenuIconResourceID());
        holder.menuName_tv.setText(userMenuModel.getMenuName());
        // The badge is matched by display name. Example: hasNewMsg true and msgCount 3 shows "3"
        // on the "消息" row; every other row, and that row when hasNewMsg is false, sets the badge
        // to GONE, which also clears a badge left on a recycled row.
        if ("消息".equals(userMenuModel.getMenuName()) && hasNewMsg) {
            holder.newMsgTips_layout.setVisibility(View.VISIBLE);
            holder.newMsgCount_tv.setText(msgCount + "");
        } else {
            holder.newMsgTips_layout.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Holds the row's child views in the row's tag, so recycled rows skip findViewById.
     */
    public static class ViewHolder {

        public ImageView menuIcon_iv;
        public TextView menuName_tv;
        public View newMsgTips_layout;
        public TextView newMsgCount_tv;
    }
}
