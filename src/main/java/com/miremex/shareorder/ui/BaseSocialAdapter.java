package com.miremex.shareorder.ui;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base of the social lists (fans, follows, likes): holds the list the screen hands over in
 * setList; subclasses build each row in getView.
 */
public abstract class BaseSocialAdapter<T> extends BaseAdapter {
    protected Context context;
    private List<T> list;

    public BaseSocialAdapter(Context context) {
        this.context = context;
    }

    /**
     * Shows the given list; it is kept by reference, so later changes show after the next
     * notifyDataSetChanged or setList.
     */
    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
