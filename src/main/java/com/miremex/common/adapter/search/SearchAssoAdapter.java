/*
 * Shows search suggestions as one flat list in which each group's header row is followed by that
 * group's tag rows. The constructor flattens the grouped input once into mHotTagGroupBeanList, and
 * that list alone drives the count, the view type and the binding, so later changes to the input
 * list are not seen. A row whose tag URL is empty is drawn as a group header, and any other row as
 * a tag. Only tag rows are clickable, and a click reports the row's position and bean to the
 * registered listener.
 */
package com.miremex.common.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.bean.search.HotTagGroupListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索联想适配器
 *
 */
public class SearchAssoAdapter extends CommonBaseRecyclerAdapter<HotTagGroupListBean> {

    private int ViewType_TagName = 1;
    private int ViewType_GroupName = 2;
    /**
     * Flattened rows. For example, groups with three and two tags give seven rows: header, three
     * tags, header, two tags.
     */
    private List<HotTagGroupBean> mHotTagGroupBeanList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public SearchAssoAdapter(Context mContext, List<HotTagGroupListBean> mDatas) {
        super(mContext, mDatas);
        for (HotTagGroupListBean bean : mDatas) {
            // A header bean is built from the group's URL and name with an empty middle argument,
            // and the group's own tags follow it.
            mHotTagGroupBeanList.add(new HotTagGroupBean(bean.getStrGroupUrl(), "", bean.getStrGroupName()));
            mHotTagGroupBeanList.addAll(bean.getListHotTag());
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position, HotTagGroupBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateCommonViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindCommonViewHolder(RecyclerView.ViewHolder holder, int position, HotTagGroupListBean hotTagGroupListBean) {

    }

    /**
     * Overrides the RecyclerView method directly, so rows come from the flattened list rather than
     * from the per-group data.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final HotTagGroupBean hotTagGroupBean = mHotTagGroupBeanList.get(position);
        if (holder instanceof SearchAssoTagNameViewHolder) {
            SearchAssoTagNameViewHolder searchAssoTagNameViewHolder = (SearchAssoTagNameViewHolder) holder;
            final String tagName = hotTagGroupBean.getStrFullTagName();
            searchAssoTagNameViewHolder.tagName_tv.setText(tagName);
            // The listener field is read at click time, so a listener set after binding still
            // receives clicks; the position is the one captured at bind.
            searchAssoTagNameViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, hotTagGroupBean);
                    }
                }
            });
        } else if (holder instanceof SearchAssoGroupNameViewHolder) {
            SearchAssoGroupNameViewHolder searchAssoGroupNameViewHolder = (SearchAssoGroupNameViewHolder) holder;
            // Header rows get no click listener; as a separate view type, their holders are never
            // reused for tag rows.
            searchAssoGroupNameViewHolder.groupName_tv.setText(hotTagGroupBean.getStrTagName());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        if (viewType == ViewType_GroupName) {
            view = mLayoutInflater.inflate(R.layout.item_groupname_search_asso, parent, false);
            viewHolder = new SearchAssoGroupNameViewHolder(view);
        } else if (viewType == ViewType_TagName) {
            view = mLayoutInflater.inflate(R.layout.item_tagname_search_asso, parent, false);
            viewHolder = new SearchAssoTagNameViewHolder(view);
        } else {
            view = mLayoutInflater.inflate(R.layout.item_tagname_search_asso, parent, false);
            viewHolder = new SearchAssoTagNameViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        HotTagGroupBean hotTagGroupBean = mHotTagGroupBeanList.get(position);
        // TextUtils.isEmpty treats a null URL as empty too, so such rows also become headers.
        return (TextUtils.isEmpty(hotTagGroupBean.getStrTagUrl())) ? ViewType_GroupName : ViewType_TagName;
    }

    @Override
    public int getItemCount() {
        return mHotTagGroupBeanList.size();
    }

    /**
     * tagName,即标签
     */
    class SearchAssoTagNameViewHolder extends RecyclerView.ViewHolder {

        public TextView tagName_tv;

        public SearchAssoTagNameViewHolder(View itemView) {
            super(itemView);
            tagName_tv = (TextView) itemView.findViewById(R.id.tagname_tv);
        }
    }

    class SearchAssoGroupNameViewHolder extends RecyclerView.ViewHolder {

        public TextView groupName_tv;

        public SearchAssoGroupNameViewHolder(View itemView) {
            super(itemView);
            groupName_tv = (TextView) itemView.findViewById(R.id.groupname_tv);
        }
    }
}
