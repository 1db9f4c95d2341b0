/*
 * Builds a filter panel of exactly two rows: position 0 holds a four-column grid of malls, and
 * position 1 holds a three-column grid of preset price ranges with two price input fields and a
 * clear button. getItemViewType returns the position itself, so the two positions map onto the two
 * view type constants. The adapter keeps the current mall and price selections. Each row's holder
 * creates its inner adapter on first bind and refreshes it from those selections on later binds.
 * The price holder stores its input fields in adapter fields that getPriceFilterBean reads, so
 * that method needs the price row to have been created first.
 */
package com.miremex.common.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.commodity.search.filterview.inter.OnSearchFilterRecyclerViewClickListener;
import com.miremex.common.bean.search.SearchFilterBean;
import com.miremex.widget.recyclerview.ScrollViewGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索筛选界面适配器
 *
 */
public class SearchFilterFragmentAdapter extends RecyclerView.Adapter {

    /**
     * These values must match positions 0 and 1, since getItemViewType returns the position.
     */
    private final int viewType_Mall = 0;
    private final int viewType_Price = 1;

    private Context mContext;
    private LayoutInflater inflater;
    private List<SearchFilterBean> mMallList;
    private OnSearchFilterFragmentClickListener onSearchFilterFragmentClickListener;
    private SearchFilterBean  selectMallFilterBean, selectPriceBean;
    /**
     * Assigned by PriceFilterViewHolder's constructor, and null until then.
     */
    public EditText fromPrice_et, toPrice_et;
    public TextView clear_tv;
    private List<SearchFilterBean> mPriceList;

    public SearchFilterFragmentAdapter(Context mContext, List<SearchFilterBean> mMallList, SearchFilterBean selectMallFilterBean, SearchFilterBean selectPriceBean) {
        this.mContext = mContext;
        this.mMallList = mMallList;
        this.selectMallFilterBean = new SearchFilterBean(selectMallFilterBean);
        this.selectPriceBean = new SearchFilterBean(selectPriceBean);
        this.inflater = LayoutInflater.from(mContext);
        initPriceData();
    }

    public interface OnSearchFilterFragmentClickListener {
        void onPriceFilterClick(SearchFilterBean searchFilterBean);

        void onMallFilterClick(SearchFilterBean searchFilterBean);
    }

    public void setOnSearchFilterFragmentClickListener(OnSearchFilterFragmentClickListener onSearchFilterFragmentClickListener) {
        this.onSearchFilterFragmentClickListener = onSearchFilterFragmentClickListener;
    }

    /**
     * Replaces the mall list and both selections, then rebinds both rows.
     */
    public void refreshMallList(List<SearchFilterBean> mMallList, SearchFilterBean selectMallFilterBean, SearchFilterBean selectPriceBean) {
        this.mMallList = mMallList;
        this.selectMallFilterBean = new SearchFilterBean(selectMallFilterBean);
        this.selectPriceBean = new SearchFilterBean(selectPriceBean);
        notifyDataSetChanged();
    }

    public void refreshMallSelectStatus(SearchFilterBean selectMallFilterBean) {
        this.selectMallFilterBean = new SearchFilterBean(selectMallFilterBean);
        notifyDataSetChanged();
    }

    /**
     * Fixed presets, in this order. The last one has a big price of 0, which the click handler
     * treats as no upper limit by leaving the upper field empty.
     */
    private void initPriceData() {
        this.mPriceList = new ArrayList<>();
        mPriceList.add(new SearchFilterBean(0, 199));
        mPriceList.add(new SearchFilterBean(200, 399));
        mPriceList.add(new SearchFilterBean(400, 599));
        mPriceList.add(new SearchFilterBean(600, 0));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == viewType_Mall) {
            viewHolder = new MallFilterViewHolder(inflater.inflate(R.layout.item_mall_filter, parent, false));
        }
        if (viewType == viewType_Price) {
            viewHolder = new PriceFilterViewHolder(inflater.inflate(R.layout.item_price_filter, parent, false));
        }
        // Only types 0 and 1 arise, as getItemCount is 2; any other type would return null.
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each holder reads its data from the adapter's lists at bind time; the price list never
        // changes after construction.
        if (holder instanceof MallFilterViewHolder) {
            MallFilterViewHolder mallFilterViewHolder = (MallFilterViewHolder) holder;
            mallFilterViewHolder.setDatas(mMallList);
        } else if (holder instanceof PriceFilterViewHolder) {
            PriceFilterViewHolder priceFilterViewHolder = (PriceFilterViewHolder) holder;
            priceFilterViewHolder.setDatas(mPriceList);
        }
    }


    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Clears both selections. On rebind, the mall grid gets a null selection, and both price
     * fields are emptied because selectPriceBean is null.
     */
    public void reset() {
        selectMallFilterBean = null;
        selectPriceBean = null;
        notifyDataSetChanged();
    }

    /**
     * 商城一览
     */
    class MallFilterViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView recyclerView;
        public SearchFilterMallAdapter adapter;
        private List<SearchFilterBean> mMallDatas;

        public MallFilterViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerview_item_mall_filter);
        }

        public void setDatas(List<SearchFilterBean> mDatas) {
            mMallDatas = mDatas;
            // The inner adapter is created only once per holder, with the selection at that time;
            // later binds pass just the current selection to refresh.
            if (adapter == null) {
                adapter = new SearchFilterMallAdapter(mContext, mMallDatas, selectMallFilterBean);
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(new ScrollViewGridLayoutManager(mContext, 4));

                adapter.setOnSearchFilterRecyclerViewClickListener(new OnSearchFilterRecyclerViewClickListener() {
                    @Override
                    public void onItemClick(SearchFilterBean searchFilterBean) {
                        // The selection is stored here so that a later rebind refreshes the grid
                        // with this mall.
                        selectMallFilterBean = searchFilterBean;
                        if (onSearchFilterFragmentClickListener != null) {
                            onSearchFilterFragmentClickListener.onMallFilterClick(searchFilterBean);
                        }
                    }
                });
            } else {
                adapter.refresh(selectMallFilterBean);
            }
        }
    }

    /**
     * 价格筛选
     */
    class PriceFilterViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        private SearchFilterPriceAdapter adapter;

        public PriceFilterViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerview_price_filter);
            fromPrice_et = (EditText) itemView.findViewById(R.id.fromprice_et_item_price_filter);
            toPrice_et = (EditText) itemView.findViewById(R.id.toprice_et_item_price_filter);
            clear_tv = (TextView) itemView.findViewById(R.id.clear_tv_item_price_filter);
            // Clearing drops the price selection and rebinds, and the price holder's setDatas then
            // empties both fields. The listener is not told.
            clear_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPriceBean = null;
                    notifyDataSetChanged();
                }
            });
        }

        public void setDatas(List<SearchFilterBean> mDatas) {

            if (adapter == null) {
                adapter = new SearchFilterPriceAdapter(mContext, mDatas);
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(new ScrollViewGridLayoutManager(mContext, 3));
                adapter.setOnSearchFilterRecyclerViewClickListener(new OnSearchFilterRecyclerViewClickListener() {
                    @Override
                    public void onItemClick(SearchFilterBean searchFilterBean) {
                        // Example: preset (200, 399) fills in 200 and 399. Preset (600, 0) has
                        // small above big, so only 600 is filled in and the upper field is left
                        // empty.
                        if (searchFilterBean.getSmallPrice() <= searchFilterBean.getBigPrice()) {
                            fromPrice_et.setText(searchFilterBean.getSmallPrice() + "");
                            toPrice_et.setText(searchFilterBean.getBigPrice() + "");
                        } else {
                            fromPrice_et.setText(searchFilterBean.getSmallPrice() + "");
                            toPrice_et.setText("");
                        }

                        // selectPriceBean is updated only when a listener is set. It is read back
                        // from the fields, so it matches what they show.
                        if (onSearchFilterFragmentClickListener != null) {
                            selectPriceBean = getPriceFilterBean();
                            onSearchFilterFragmentClickListener.onPriceFilterClick(selectPriceBean);
                        }
                    }
                });
            } else {
                adapter.notifyDataSetChanged();
            }

            // Runs on every bind, so after reset or clear the typed prices are wiped as well.
            if (selectPriceBean == null) {
                fromPrice_et.setText("");
                toPrice_et.setText("");
            }


        }
    }

    /**
     * Reads the two price fields into a new bean, using 0 for a field that is empty or not a whole
     * number. Example: 600 and an empty field give (600, 0). A field of spaces passes the empty
     * check but trims to an empty string, fails parsing and also yields 0. The fields must exist,
     * so call this only after the price row is created.
     */
    public SearchFilterBean getPriceFilterBean() {
        int smallPrice = 0, bigPrice = 0;
        if (!TextUtils.isEmpty(fromPrice_et.getText().toString())) {
            try {
                smallPrice = Integer.parseInt(fromPrice_et.getText().toString().trim());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(toPrice_et.getText().toString())) {
            try {
                bigPrice = Integer.parseInt(toPrice_et.getText().toString().trim());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        SearchFilterBean priceFilterBean = new SearchFilterBean(smallPrice, bigPrice);
        return priceFilterBean;
    }
}
