/*
 * Backs a ListView of payment methods on the settlement page, one row per BillPayWay. Each row
 * shows the method's icon, name and hint beside a dark-styled go-to-pay button. The adapter
 * reports only taps on that button, passing the row position to the registered
 * OnItemClickListener; getItem turns that position back into a BillPayWay.
 */
package com.miremex.buy.settlement;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.buying.bill.BillPayWay;
import com.miremex.widget.button.RoundButton;

import java.util.List;

public class BillPayWayListAdapter extends BaseAdapter {
    /***
     * 订单结算页
     */
    private Context context;
    /**
     * Held by reference; getCount and getItem read it on every call, and positions index straight
     * into it.
     */
    private List<BillPayWay> billPayWays;
    private SettlementActivityV2 settlementActivity;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public BillPayWayListAdapter(Context context, List<BillPayWay> billPayWays, SettlementActivityV2 settlementActivity) {
        this.context = context;
        this.billPayWays = billPayWays;
        this.settlementActivity = settlementActivity;
    }

    @Override
    public int getCount() {
        return  billPayWays.size();
    }

    @Override
    public BillPayWay getItem(int position) {
        return billPayWays.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they stay stable only while the list order does not change.
        return position;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Every call inflates a new row and a new ViewHolder; convertView is not reused, so
        // nothing from a previous row carries over.
        ViewHolder viewHolder = new ViewHolder();

        final BillPayWay currentBillPayWay = getItem(position);


        View view = LayoutInflater.from(context).inflate(R.layout.item_list_pay_in_settlement, null);
        viewHolder.ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        // On Lollipop and later the drawable is resolved against the context's theme through the
        // two-argument getDrawable, which needs API 21. Older versions fall back to
        // setImageResource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            viewHolder.ivIcon.setImageDrawable(context.getResources().getDrawable(currentBillPayWay.getIconResId(),context.getTheme()));
        }
        else{
            viewHolder.ivIcon.setImageResource(currentBillPayWay.getIconResId());
        }
        viewHolder.tvName = (TextView) view.findViewById(R.id.tv_name);
        viewHolder.tvHint = (TextView) view.findViewById(R.id.tv_hint);
        viewHolder.btnGotoPay = (RoundButton) view.findViewById(R.id.btn_goto_pay);
        viewHolder.btnGotoPay.setDarkStyle();

        viewHolder.tvName.setText(currentBillPayWay.getName());
        viewHolder.tvHint.setText(currentBillPayWay.getHint());

        viewHolder.btnGotoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                {
                    // position is the final parameter captured when this row was built, so the
                    // listener reports the row's position from that getView call.
                    onItemClickListener.onItemClick(position);
                }
            }
        });


        return view;
    }

    public interface OnItemClickListener
    {
        void onItemClick(int position);
    }

    private class ViewHolder
    {
        ImageView ivIcon;
        TextView tvName;
        TextView tvHint;
        RoundButton btnGotoPay;
    }
}
