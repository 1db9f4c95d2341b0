/*
 * Lists price-range filters as text rows, with each row's label built from the bean's small and
 * big price. Taps pass the tapped bean to the listener if one is set. The adapter keeps no
 * selection and does not rebind on click.
 */
package com.miremex.common.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.commodity.search.filterview.inter.OnSearchFilterRecyclerViewClickListener;
import com.miremex.common.bean.search.SearchFilterBean;

import java.util.List;

public class SearchFilterPriceAdapter extends RecyclerView.Adapter {

    private List<SearchFilterBean> mPriceList;
    private Context mContext;
    private OnSearchFilterRecyclerViewClickListener onSearchFilterRecyclerViewClickListener;
    private LayoutInflater inflater;

    public void setOnSearchFilterRecyclerViewClickListener(OnSearchFilterRecyclerViewClickListener onSearchFilterRecyclerViewClickListener) {
        this.onSearchFilterRecyclerViewClickListener = onSearchFilterRecyclerViewClickListener;
    }

    public SearchFilterPriceAdapter(Context mContext, List<SearchFilterBean> mPriceList) {
        this.mContext = mContext;
        this.mPriceList = mPriceList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterPriceViewHolder(inflater.inflate(R.layout.item_search_filter_price, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates FilterPriceViewHolder.
        FilterPriceViewHolder filterPriceViewHolder = (FilterPriceViewHolder) holder;
        final SearchFilterBean searchFilterBean = mPriceList.get(position);
        filterPriceViewHolder.setDatas(searchFilterBean);
        //点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, and taps are ignored until it is set.
                if (onSearchFilterRecyclerViewClickListener != null) {
                    onSearchFilterRecyclerViewClickListener.onItemClick(searchFilterBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPriceList.size();
    }

    class FilterPriceViewHolder extends RecyclerView.ViewHolder {
        private TextView price_tv;

        public FilterPriceViewHolder(View itemView) {
            super(itemView);
            price_tv = (TextView) itemView.findViewById(R.id.price_tv_item_search_filter);
        }

        public void setDatas(SearchFilterBean mPriceBean) {

            // A closed range prints both ends: small 100, big 200 gives "￥100~200". When big is
            // not larger, as with 500 and 0, the label becomes the open-ended "￥500以上".
            if (mPriceBean.getSmallPrice() < mPriceBean.getBigPrice()) {
                price_tv.setText("￥" + mPriceBean.getSmallPrice() + "~" + mPriceBean.getBigPrice());
            } else {  //大于最大价格区间
                price_tv.setText("￥" + mPriceBean.getSmallPrice() + "以上");
            }

        }

    }
}
