/*
 * Adapts a list of UserCenterBillBean items for a list view, where each bean builds its own row
 * view; the adapter only applies one text color before handing that view back.
 */
package com.miremex.usercenter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.miremex.usercenter.UserCenterBillBean;

import java.util.ArrayList;

public class UserCenterBillMenuAdapter extends BaseAdapter{

    private Context context;
    private ArrayList<UserCenterBillBean> list;
    private int textColor;

    public UserCenterBillMenuAdapter(Context context,ArrayList<UserCenterBillBean> list){
        this.context = context;
        this.list = list;
    }

    public UserCenterBillMenuAdapter(Context context,ArrayList<UserCenterBillBean> list ,int textColor){
        this.context = context;
        this.list = list;
        this.textColor = textColor;
    }

    @Override
    public int getCount() {
        return list.size() ;
    }

    @Override
    public UserCenterBillBean getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        UserCenterBillBean userCenterBillBean = getItem(i);
        // The color is pushed into the bean on every call before its view is requested; with the
        // two-argument constructor textColor is 0.
        userCenterBillBean.setTextColor(this.textColor);
        return userCenterBillBean.getView();
    }
}
