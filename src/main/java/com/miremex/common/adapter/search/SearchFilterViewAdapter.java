/*
 * Renders filter tag options. The row whose tag name equals selectedBean's gets a red check icon
 * and barcolor text. Brand entries show their English name, and all other entries show their tag
 * name. A click toggles the bean's own select status, tells the listener and rebinds all rows. The
 * two refresh overloads swap the list, and the second also swaps the selection.
 */
package com.miremex.common.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.commodity.search.filterview.inter.OnSearchFilterRecyclerViewClickListener;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.bean.search.SearchFilterBean;

import java.util.List;

public class SearchFilterViewAdapter extends RecyclerView.Adapter<SearchFilterViewAdapter.SearchFilterViewHolder> {

    private List<SearchFilterBean> mDatas;
    private Context mContext;
    private OnSearchFilterRecyclerViewClickListener clickListener;
    /**
     * setData compares against this by tag name. Clicks never change it: only the constructor and
     * refresh(list, bean) do.
     */
    private SearchFilterBean selectedBean;
    private LayoutInflater inflater;

    public void setOnSearchFilterRecyclerViewClickListener(OnSearchFilterRecyclerViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public SearchFilterViewAdapter(Context mContext, List<SearchFilterBean> mDatas, SearchFilterBean selectedBean) {
        inflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.selectedBean = selectedBean;
    }

    @Override
    public SearchFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_search_filter_view, parent, false);
        return new SearchFilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchFilterViewHolder holder, int position) {
        final SearchFilterBean searchFilterBean = mDatas.get(position);
        holder.setData(searchFilterBean);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The highlight drawn in setData comes from selectedBean, not from this toggled
                // status. A row's look therefore changes only after a later refresh(list, bean).
                searchFilterBean.changeSelectStatus();
                if (clickListener != null) {
                    clickListener.onItemClick(searchFilterBean);
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Replaces only the list and keeps the current selectedBean, so a tag with the same name stays
     * highlighted.
     */
    public void refresh(List<SearchFilterBean> filterBeanList) {
        mDatas = filterBeanList;
        notifyDataSetChanged();
    }

    public void refresh(List<SearchFilterBean> filterBeanList, SearchFilterBean selectedBean) {
        mDatas = filterBeanList;
        this.selectedBean = selectedBean;
        notifyDataSetChanged();
    }

    public class SearchFilterViewHolder extends RecyclerView.ViewHolder {

        public ImageView select_iv;
        public TextView name_tv;

        public SearchFilterViewHolder(View itemView) {
            super(itemView);
            select_iv = (ImageView) itemView.findViewById(R.id.filter_select_iv);
            name_tv = (TextView) itemView.findViewById(R.id.filter_name_tv);
        }

        public void setData(SearchFilterBean searchFilterBean) {

            // TextUtils.equals counts two null names as equal, so a nameless selection matches
            // nameless rows.
            if (TextUtils.equals(selectedBean.getStrTagName(), searchFilterBean.getStrTagName())) {
                select_iv.setImageResource(R.drawable.icon_filter_selected_red);
                name_tv.setTextColor(mContext.getResources().getColor(R.color.barcolor));
            } else {
                // A transparent color resource clears the check icon while the view stays visible.
                select_iv.setImageResource(R.color.transcolor);
                name_tv.setTextColor(mContext.getResources().getColor(R.color.textcolor_search_filter_bn));
            }

            // The group URL is compared with the enum constant's name, for example "BrandUrl", to
            // choose English display names.
            if (searchFilterBean.getStrGroupUrl().equals(HotTagGroupBean.TagType.BrandUrl.name())) {
                name_tv.setText(searchFilterBean.getStrTagEngName());
            } else {
                name_tv.setText(searchFilterBean.getStrTagName());
            }


        }
    }
}
