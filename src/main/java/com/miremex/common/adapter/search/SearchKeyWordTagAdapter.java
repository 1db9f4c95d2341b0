/*
 * Shows the chosen keyword tags as chips, each ending in " ✖". Clicking a chip reports its bean.
 * Only the last row shows an extra placeholder view, and its click reports onPlaceHolderViewClick.
 * The list and the inflater come from CommonBaseRecyclerAdapter.
 */
package com.miremex.common.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.bean.search.HotTagGroupBean;

import java.util.List;

public class SearchKeyWordTagAdapter extends CommonBaseRecyclerAdapter<HotTagGroupBean> {
    @Override
    public RecyclerView.ViewHolder onCreateCommonViewHolder(ViewGroup parent, int viewType) {

        View view = mLayoutInflater.inflate(R.layout.item_search_keyword_tag, parent, false);

        return new SearchKeyWordTagViewHolder(view);
    }

    @Override
    public void onBindCommonViewHolder(RecyclerView.ViewHolder holder, int position, final HotTagGroupBean hotTagGroupBean) {

        SearchKeyWordTagViewHolder searchKeyWordTagViewHolder = (SearchKeyWordTagViewHolder) holder;

        // The ✖ is only part of the label text. What a click does is left to the listener.
        searchKeyWordTagViewHolder.tagName_tv.setText(hotTagGroupBean.getStrFullTagName() + " ✖");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(hotTagGroupBean);
                }
            }
        });

        // Only the final row shows the placeholder: with 3 tags, position 2 shows it and positions
        // 0 and 1 hide it. The else branch matters because holders are recycled. An empty list has
        // no rows, so no placeholder is shown.
        if (position == mDatas.size() - 1) {
            searchKeyWordTagViewHolder.placeholder_view.setVisibility(View.VISIBLE);
        } else {
            searchKeyWordTagViewHolder.placeholder_view.setVisibility(View.GONE);
        }

        // Attached on every row, but it can only be tapped where the placeholder is visible.
        searchKeyWordTagViewHolder.placeholder_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onPlaceHolderViewClick();
                }
            }
        });

    }

    /**
     * Stays null until the setter is called, and clicks on chips and the placeholder are ignored
     * until then.
     */
    private SearchKeyWordTagAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(SearchKeyWordTagAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SearchKeyWordTagAdapter(Context mContext, List<HotTagGroupBean> mDatas) {
        super(mContext, mDatas);
    }

    class SearchKeyWordTagViewHolder extends RecyclerView.ViewHolder {

        public TextView tagName_tv;
        public View placeholder_view;

        public SearchKeyWordTagViewHolder(View itemView) {
            super(itemView);
            tagName_tv = (TextView) itemView.findViewById(R.id.tagname_tv_search_keyword_tag);
            placeholder_view = itemView.findViewById(R.id.placehoder_view_search_keyword_tag);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(HotTagGroupBean hotTagGroupBean);

        void onPlaceHolderViewClick();
    }
}
