/*
 * List adapter for AddressMeta rows that writes each item's name into the R.id.tv text view of the
 * row layout passed in.
 */
package com.miremex.usercenter.address;

import android.content.Context;

import com.miremex.R;
import com.miremex.common.bean.usercenter.AddressMeta;
import com.miremex.usercenter.address.common_adapter.BaseCommonAdapter;
import com.miremex.usercenter.address.common_adapter.CommonViewHolder;

import java.util.List;

public class MyCommonAdapter extends BaseCommonAdapter<AddressMeta>{
    public MyCommonAdapter(Context context, List<AddressMeta> beans, int layoutId) {
        super(context, beans, layoutId);
    }

    /**
     * Only the name is bound; the code and type stay on the item for the click handler to read.
     */
    @Override
    protected void convert(CommonViewHolder holder, AddressMeta item) {

        holder.setText(R.id.tv, item.getName());

    }
}
