/*
 * Binds a list of QuanModel entries to list rows that each show an image, a valid time, a gift
 * name and a count line whose text and color depend on the entry's gift status. Both colors are
 * resolved once in the constructor and reused for every row. Child views are looked up only when a
 * row is first inflated, then cached in a ViewHolder kept in the view's tag, so each later getView
 * call only rebinds data.
 */
package com.miremex.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.model.QuanModel;

import java.util.ArrayList;

public class QuanAdapter extends BaseAdapter{

    private LayoutInflater layoutInflater;
    /**
     * Held by reference, not copied. A null list shows as zero rows, but getItem and getView
     * assume the list is non-null.
     */
    private ArrayList<QuanModel> item;
    /**
     * Resolved once from resources: red is used for status 1, grey for statuses 2 and 3.
     */
    private int red,grey;
    private Context mcontext;

    public QuanAdapter(Context context, ArrayList<QuanModel> item) {
        layoutInflater = LayoutInflater.from(context);
        this.item = item;
        red = context.getResources().getColor(R.color.barcolor);
        grey = context.getResources().getColor(R.color.deepgrey);
        mcontext = context;
    }

    @Override
    public int getCount() {
        return item != null ? item.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return item.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow positions, so they shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // A new row slot inflates the layout and caches its child views in the tag, so recycled
        // rows skip findViewById.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_quanlist, null);

            holder = new ViewHolder();
            holder.giftName = (TextView) convertView.findViewById(R.id.giftname_quanlist);
            holder.giftCount = (TextView) convertView.findViewById(R.id.giftcount_quanlist);
            holder.imageView = (ImageView) convertView.findViewById(R.id.img_quanlist);
            holder.time_tv = (TextView) convertView.findViewById(R.id.time_quanlist);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        QuanModel info = item.get(position);
        // Appending an empty string turns whatever getValidTime returns into text; a null
        // reference would show as "null".
        holder.time_tv.setText(info.getValidTime() + "");
        holder.giftName.setText(info.getGiftName());

        // Status 1 shows the remaining count in red, while 2 and 3 show fixed messages in grey.
        switch (info.getGiftStatus()){

            case 1:
                holder.giftCount.setText("剩余："+info.getGiftCount()+"张");
                holder.giftCount.setTextColor(red);
                break;

            case 2:
                holder.giftCount.setText("已兑换完");
                holder.giftCount.setTextColor(grey);
                break;
            case 3:
                holder.giftCount.setText("已过期");
                holder.giftCount.setTextColor(grey);
                break;
        }

        String imgUrl = info.getGiftImage();

        // Each bind passes the row's URL and the target view to ImageLoader, including on recycled
        // rows, so the view is asked for this item's image.
        ImageLoader.getImageLoader(mcontext).loadImage(imgUrl,holder.imageView);

        return convertView;
    }

    /**
     * Caches a row's child views so rebinding avoids repeated lookups.
     */
    public static class ViewHolder {
        public ImageView imageView;
        public TextView time_tv;
        public TextView giftName,giftCount;
    }
}
