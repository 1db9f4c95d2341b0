/*
 * Shows one list of contact entries, each row giving nickname and code joined by a full-width
 * colon, with one action button. The button label comes from a single mode fixed at construction,
 * so every row gets the same label. Clicks on the button or anywhere on the row go through
 * clickKefuItem to the registered listener, which receives that mode and the bound entry. The
 * adapter reads the caller's list directly, so that list is the live data source.
 */
package com.miremex.common.kefu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.kefu.KeFuBean;

import java.util.List;

public class KefuListAdapter extends RecyclerView.Adapter {

    private List<KeFuBean> mDatas;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * One mode for all rows, matched against the ViewType_ constants in onBindViewHolder; any
     * other value leaves the button text as the layout inflated it.
     */
    private int mViewType;
    private OnKefuListItemClickListener onKefuListItemClickListener;


    public void setOnKefuListItemClickListener(OnKefuListItemClickListener onKefuListItemClickListener) {
        this.onKefuListItemClickListener = onKefuListItemClickListener;
    }

    public interface OnKefuListItemClickListener {
        /**
         * m receives the adapter's mode, not the row position, so a listener tells rows apart only
         * by the KeFuBean.
         */
        public void onClick(int m, KeFuBean keFuBean);
    }

    public KefuListAdapter(List<KeFuBean> mDatas, int type, Context mContext) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        this.mViewType = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_kefulist, parent, false);
        return new KefuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so both click listeners capture this row's entry; the listeners are set again on
        // every bind, so a recycled holder always reports the entry it currently shows.
        final KeFuBean keFuBean = mDatas.get(position);
        KefuViewHolder mholder = (KefuViewHolder) holder;
        mholder.contact_tv.setText(keFuBean.getStrNickName() + "：" + keFuBean.getStrCode());
        // Each case sets the button label for one contact mode, for example ViewType_Phone gives
        // the dial label.
        switch (mViewType) {
            case ViewType_Weixin:
                mholder.open_bn.setText("复制");
                break;
            case ViewType_QQ:
                mholder.open_bn.setText("咨询");

                break;
            case ViewType_Phone:
                mholder.open_bn.setText("拨打");
                break;
        }
        mholder.open_bn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickKefuItem(mViewType, keFuBean);
            }
        });
        mholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickKefuItem(mViewType, keFuBean);
            }
        });
    }

    private void clickKefuItem(int m, KeFuBean keFuBean) {
        // Clicks made before a listener is registered are dropped.
        if (onKefuListItemClickListener != null) {
            onKefuListItemClickListener.onClick(m, keFuBean);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    /**
     * These private final ints with constant initializers count as compile-time constants, which
     * is what lets the switch use them as case labels.
     */
    private final int ViewType_Weixin = 0;
    private final int ViewType_QQ = 1;
    private final int ViewType_Phone = 2;

    class KefuViewHolder extends RecyclerView.ViewHolder {
        private TextView contact_tv;
        private Button open_bn;

        public KefuViewHolder(View itemView) {
            super(itemView);
            contact_tv = (TextView) itemView.findViewById(R.id.contact_tv_item_kefulist);
            open_bn = (Button) itemView.findViewById(R.id.open_bn_item_kefulist);
        }
    }
}
