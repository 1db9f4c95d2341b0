/*
 * Supplies views for a flow layout of search-history tags. Each bean becomes a newly inflated
 * TextView showing the full tag name. Taps report the position and the bean through
 * OnItemClickListener when one is set.
 */
package com.miremex.common.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.widget.flowlayout.FlowLayout;
import com.miremex.widget.flowlayout.TagAdapter;

import java.util.List;

public class SearchHistoryTagAdapter extends TagAdapter<HotTagGroupBean> {

    LayoutInflater mInflater;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SearchHistoryTagAdapter(Context context, List<HotTagGroupBean> datas) {
        super(datas);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, final int position, final HotTagGroupBean hotTagGroupBean) {
        TextView tv = (TextView) mInflater.inflate(R.layout.item_tag_search_history, parent, false);
        tv.setText(hotTagGroupBean.getStrFullTagName());
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, hotTagGroupBean);
                }
            }
        });
        return tv;
    }

    /**
     * Receives the tapped tag together with its index in the data list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, HotTagGroupBean hotTagGroupBean);
    }
}
