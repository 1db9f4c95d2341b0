/*
 * Binds a list of Bill objects to settlement-page rows with the usual ListView view-holder
 * pattern. A row is inflated once, its two text views are cached in a ViewHolder stored as the
 * view's tag, and recycled rows reuse that holder instead of searching the view tree again. The
 * list is held by reference, so the caller's later changes show only after the adapter is
 * notified.
 */
package com.miremex.buy.settlement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.buying.bill.Bill;

import java.math.BigDecimal;
import java.util.List;

/**
 * Bills to pay on the settlement page: one row per order with its id and total.
 */
public class BillListAdapter extends BaseAdapter {

    /**
     * Used to inflate rows and to read the currency string for the total.
     */
    private Context context;
    /**
     * Not copied, and read directly by getCount and getItem, so it must be non-null.
     */
    private List<Bill> bills;

    public BillListAdapter(Context context, List<Bill> bills) {
        this.context = context;
        this.bills = bills;
    }

    @Override
    public int getCount() {
        return bills.size();
    }

    @Override
    public Bill getItem(int position) {
        return bills.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // With no row to recycle, one is inflated without attaching it to the parent, and its
        // holder is made and stored as the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_bill_in_settlement, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvBillId = (TextView) convertView.findViewById(R.id.tv_bill_id);
            viewHolder.tvBillTotal = (TextView) convertView.findViewById(R.id.tv_bill_total_price);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row always carries the holder set when it was inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Bill bill = getItem(position);
        // The bill id follows a fixed label.
        viewHolder.tvBillId.setText("订单号：" + bill.getBillId());
        // The total is a double; valueOf goes through its shortest decimal form, so 199.9 shows as
        // 199.90, rounded up to two places as the page total is.
        viewHolder.tvBillTotal.setText(context.getResources().getString(R.string.rmb)
                + BigDecimal.valueOf(bill.getBillTotalPrice()).setScale(2, BigDecimal.ROUND_UP));
        // The same view is returned whether it was inflated or recycled.
        return convertView;
    }

    /**
     * Caches the two text views so that binding a recycled row skips findViewById.
     */
    private class ViewHolder {
        TextView tvBillId;
        TextView tvBillTotal;
    }
}
