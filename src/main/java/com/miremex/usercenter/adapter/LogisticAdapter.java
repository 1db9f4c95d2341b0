/*
 * Shows logistics tracking entries as a vertical timeline in a ListView. getView inflates
 * item_logistic once per recycled row and caches its views in a ViewHolder stored as the view tag.
 * It then styles the row by position: the first entry is the highlighted one, the last closes the
 * line, and the others sit in between. An optional arrow on the last row is controlled by a flag
 * set only through the three-argument constructor.
 */
package com.miremex.usercenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.usercenter.LogisticsListModel;

import java.util.List;

/**
 * 物流跟踪Adapter
 *
 */

public class LogisticAdapter extends BaseAdapter {

    private List<LogisticsListModel> item;
    private Context context;
    private LayoutInflater layoutInflater;

    /**
     * When true, the last row shows the arrow image and black content text; the two-argument
     * constructor leaves it false, so no arrow is shown.
     */
    private boolean isShouldShowArrows;

    public LogisticAdapter(Context context, List<LogisticsListModel> item) {
        this.item = item;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public LogisticAdapter(Context context, List<LogisticsListModel> item, boolean isShouldShowArrows) {
        this.item = item;
        this.context = context;
        this.isShouldShowArrows = isShouldShowArrows;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return item.size();
    }

    @Override
    public Object getItem(int i) {
        return item.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Position decides the styling: with three entries, row 0 gets the red dot, black text and
     * only the top segment, row 1 only turns on the middle segment, and row 2 gets only the bottom
     * segment.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // The view holder lookups run only when a new row is inflated; recycled rows take the
            // same holder back from getTag.
            view = layoutInflater.inflate(R.layout.item_logistic, null);
            holder.dot_iv = (ImageView) view.findViewById(R.id.dot_position);
            holder.line_top = (ImageView) view.findViewById(R.id.timeline_view_top);
            holder.line_middle = (ImageView) view.findViewById(R.id.timeline_view_middle);
            holder.line_bottom = (ImageView) view.findViewById(R.id.timeline_view_bottom);
            holder.time_tv = (TextView) view.findViewById(R.id.time_logistics);
            holder.content_tv = (TextView) view.findViewById(R.id.content_logistics);
            holder.arrows_iv = (ImageView) view.findViewById(R.id.arrow_iv_logistic);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        //初始化
        holder.dot_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.wuliu_dian_gray));
        // The gray dot and gray text set just above are applied to every row first, because
        // recycled views may still carry the red dot or black text of a first or last row.
        holder.time_tv.setTextColor(context.getResources().getColor(R.color.listitem_source));
        holder.content_tv.setTextColor(context.getResources().getColor(R.color.listitem_source));

        // With a single entry only this branch runs, since the last-row branch below also needs i
        // > 0.
        if (i == 0) {
            holder.dot_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.wuliu_dian_red));
            holder.line_top.setVisibility(View.VISIBLE);
            holder.line_middle.setVisibility(View.INVISIBLE);
            holder.line_bottom.setVisibility(View.INVISIBLE);

            holder.time_tv.setTextColor(context.getResources().getColor(R.color.black));
            holder.content_tv.setTextColor(context.getResources().getColor(R.color.black));

        } else if (i > 0 && i == item.size() - 1) {
            holder.line_bottom.setVisibility(View.VISIBLE);
            holder.line_middle.setVisibility(View.INVISIBLE);
            holder.line_top.setVisibility(View.INVISIBLE);
        } else {
            holder.line_middle.setVisibility(View.VISIBLE);
        }


        // This is checked separately from the timeline branches, so a list of one entry can show
        // both the first-row styling and the arrow.
        if (isShouldShowArrows && i == item.size() - 1) {
            holder.content_tv.setTextColor(context.getResources().getColor(R.color.black));
            holder.arrows_iv.setVisibility(View.VISIBLE);
        } else {
            holder.arrows_iv.setVisibility(View.GONE);
        }


        // The entry's text is set last, after styling, and is read by position from the same list
        // that getCount sizes.
        LogisticsListModel logisticsListModel = item.get(i);

        holder.time_tv.setText(logisticsListModel.getTime());
        holder.content_tv.setText(logisticsListModel.getContent());

        return view;
    }


    private static class ViewHolder {
        private ImageView dot_iv; //时间轴上的点
        private ImageView line_top; //时间轴最顶部的小竖线
        private ImageView line_middle;//时间轴中间的小竖线
        private ImageView line_bottom;//时间轴最底部的小竖线
        private TextView time_tv; //物流时间
        private TextView content_tv; //物流内容
        private ImageView arrows_iv;

    }
}
