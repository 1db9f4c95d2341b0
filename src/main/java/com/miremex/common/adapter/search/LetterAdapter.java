/*
 * Shows a list of strings, one per row, using the item_letter layout given to the base adapter.
 * convert writes each string into the row's name text view, and getCount reports the size of the
 * list.
 */
package com.miremex.common.adapter.search;

import android.content.Context;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.usercenter.address.common_adapter.BaseCommonAdapter;
import com.miremex.usercenter.address.common_adapter.CommonViewHolder;

import java.util.List;

/**
 * 搜索品牌首字母适配器
 */
public class LetterAdapter extends BaseCommonAdapter<String> {
    public LetterAdapter(Context context, List<String> beans) {
        super(context, beans, R.layout.item_letter);
    }

    @Override
    protected void convert(CommonViewHolder commonViewHolder, String s) {
        TextView name_tv = (TextView) commonViewHolder.getChildView(R.id.name_tv_item_letter);
        name_tv.setText(s);
    }

    @Override
    public int getCount() {
        return beans.size();
    }
}
