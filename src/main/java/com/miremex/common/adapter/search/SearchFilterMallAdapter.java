/*
 * Shows the mall filter entries and marks which one is selected. An entry with an empty tag URL is
 * the "all malls" entry and is drawn as text; every other entry is drawn as a logo. The selection
 * lives in selectFilterBean, which the inner view holder reads while binding. A click replaces the
 * selection, tells the listener and rebinds every row, and refresh lets the caller set the
 * selection from outside in the same way.
 */
package com.miremex.common.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.commodity.search.filterview.inter.OnSearchFilterRecyclerViewClickListener;
import com.miremex.common.bean.search.SearchFilterBean;
import com.miremex.common.util.nfts.ImageLoader;

import java.util.List;

public class SearchFilterMallAdapter extends RecyclerView.Adapter<SearchFilterMallAdapter.SearchFilterMallViewHolder> {

    private Context mContext;
    private List<SearchFilterBean> mDatas;
    /**
     * When this is null or its tag name is empty, the entry with the empty URL is highlighted
     * instead of a URL match.
     */
    private SearchFilterBean selectFilterBean;  //选择的商店，可能是新进入，也可能是点击某个商店以后
    private OnSearchFilterRecyclerViewClickListener onSearchFilterRecyclerViewClickListener;
    private LayoutInflater inflater;

    public void setOnSearchFilterRecyclerViewClickListener(OnSearchFilterRecyclerViewClickListener onSearchFilterRecyclerViewClickListener) {
        this.onSearchFilterRecyclerViewClickListener = onSearchFilterRecyclerViewClickListener;
    }

    public SearchFilterMallAdapter(Context mContext, List<SearchFilterBean> mDatas, SearchFilterBean selectFilterBean) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.selectFilterBean = selectFilterBean;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public SearchFilterMallViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchFilterMallViewHolder(inflater.inflate(R.layout.item_search_filter_mall, parent, false));
    }

    @Override
    public void onBindViewHolder(SearchFilterMallViewHolder holder, int position) {

        final SearchFilterBean searchFilterBean = mDatas.get(position);
        holder.setData(searchFilterBean);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection has to be stored before notifyDataSetChanged so that the rebind
                // reads the new value. The listener receives the same bean.
                selectFilterBean = searchFilterBean;
                if (onSearchFilterRecyclerViewClickListener != null) {
                    onSearchFilterRecyclerViewClickListener.onItemClick(searchFilterBean);
                }
                // A full rebind is needed because the previously selected row, which may be
                // anywhere in the list, must lose its red border.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Replaces the selection from outside without a click and redraws all rows. Passing null shows
     * the "all malls" entry as selected.
     */
    public void refresh(SearchFilterBean selectFilterBean) {
        this.selectFilterBean = selectFilterBean;
        notifyDataSetChanged();
    }

    /**
     * Non-static, so it reads the adapter's mContext and current selectFilterBean at bind time.
     */
    class SearchFilterMallViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        private RelativeLayout border_layout;
        public TextView allMall_tv;

        public SearchFilterMallViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.malllogo_iv_item_search_filter_mall);
            border_layout = (RelativeLayout) itemView.findViewById(R.id.border_layout_item_search_filter_mall);
            allMall_tv = (TextView) itemView.findViewById(R.id.allmall_item_search_filter_mall);
        }

        public void setData(SearchFilterBean searchFilterBean) {

            // With no named selection, the entry whose URL is empty gets the red border and
            // barcolor text. For example, with selection null, the "all malls" row is red and each
            // logo row is borderless and grey.
            if (selectFilterBean == null || TextUtils.isEmpty(selectFilterBean.getStrTagName())) {

                if (TextUtils.isEmpty(searchFilterBean.getStrTagUrl())) {
                    border_layout.setBackgroundResource(R.drawable.shape_white_redborder_rect);
                    allMall_tv.setTextColor(mContext.getResources().getColor(R.color.barcolor));
                } else {
                    border_layout.setBackgroundResource(R.drawable.shape_white_noborder_rect);
                    allMall_tv.setTextColor(mContext.getResources().getColor(R.color.miremex_grey));
                }

            } else {

                // With a named selection, rows are matched by tag URL. The matching row always
                // gets the red border, but only the "all malls" entry also gets barcolor text.
                if (searchFilterBean.getStrTagUrl().equals(selectFilterBean.getStrTagUrl())) {
                    if (TextUtils.isEmpty(searchFilterBean.getStrTagUrl())) {
                        allMall_tv.setTextColor(mContext.getResources().getColor(R.color.barcolor));
                    } else {
                        allMall_tv.setTextColor(mContext.getResources().getColor(R.color.miremex_grey));
                    }
                    border_layout.setBackgroundResource(R.drawable.shape_white_redborder_rect);
                } else {
                    border_layout.setBackgroundResource(R.drawable.shape_white_noborder_rect);
                    allMall_tv.setTextColor(mContext.getResources().getColor(R.color.miremex_grey));
                }

            }

            // Visibility is set in both branches because recycled holders keep the previous row's
            // state.
            if (TextUtils.isEmpty(searchFilterBean.getStrTagUrl())) {   //如果是全部商店的地址部分
                allMall_tv.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
            } else {
                allMall_tv.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
            }

            // The image load is requested even for the "all malls" row, whose logo view was just
            // hidden.
            ImageLoader.getImageLoader(mContext).loadImage(searchFilterBean.getStrTagImage(), imageView);
        }
    }

}
