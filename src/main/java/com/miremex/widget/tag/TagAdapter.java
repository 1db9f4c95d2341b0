/*
 * Supplies one TagView per TagBean in a list, showing the bean's tag text and selected state.
 * TagFlowLayout asks it for every child whenever it rebuilds.
 */
package com.miremex.widget.tag;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class TagAdapter extends BaseAdapter {

    private Context context;
    private List<TagBean> tagBeans;

    public TagAdapter(Context context, List<TagBean> tagBeans) {
        this.context = context;
        this.tagBeans = tagBeans;
    }

    @Override
    public int getCount() {
        return tagBeans.size();
    }

    @Override
    public TagBean getItem(int position) {
        return tagBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused, so each call builds a fresh view. That view has no parent
        // yet, so setSelected below does not report back to a TagFlowLayout.
        TagView tagView = new TagView(context);
        tagView.setTagText(tagBeans.get(position).getTag());
        if (tagBeans.get(position).isSelected()) {
            tagView.setSelected(true);
        } else {
            tagView.setSelected(false);
        }
        return tagView;
    }
}
