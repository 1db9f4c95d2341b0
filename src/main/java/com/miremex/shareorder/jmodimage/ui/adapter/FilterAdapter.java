/*
 * Supplies a list of filter entries, each row showing a filtered preview bitmap and the effect's
 * title. generateFilterBitmaps renders previews on a background thread with GPUImage, one per
 * effect in list order. It passes each result back through the handler, which appends it and
 * refreshes the list. getView shows the preview at the same position, or the original bitmap until
 * that preview arrives. isGenerating stays true from the call until the finish message is handled,
 * and the selected index is only stored and returned, never read when drawing rows.
 */
package com.miremex.shareorder.jmodimage.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.shareorder.jmodimage.util.uiutil.FilterEffect;
import com.miremex.shareorder.jmodimage.util.uiutil.GPUImageFilterTools;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 *
 * 所有滤镜效果的adapter
 *
 */
public class FilterAdapter extends BaseAdapter {


    //滤镜效果bitmap的集合
    private ArrayList<Bitmap> rsList;
    //所有的滤镜效果
    List<FilterEffect> filterUris;

    private int selectFilter = 0;
    Context context;

    //原bitmap
    private Bitmap origBm;


    /**
     * Message codes the background thread sends: UPDATE after each preview, FINISH once after the
     * last.
     */
    static final int MSG_WHAT_GENERATE_UPDATE = 0x01;
    static final int MSG_WHAT_GENERATE_FINISH = 0x02;
    //是否正在生成图片
    boolean isGenerating = false;
    //生成的bitmap缓存是否就绪
    boolean isFilterCacheReady = false;


    /**
     * Handles messages on the thread whose looper it was created with, so the flag changes and
     * notifyDataSetChanged happen there, not on the rendering thread.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHAT_GENERATE_UPDATE:
                    notifyDataSetChanged();
                    break;
                case MSG_WHAT_GENERATE_FINISH:
                    isGenerating = false;
                    isFilterCacheReady = true;
                    break;
            }
        }
    };

    public FilterAdapter(Context context, List<FilterEffect> effects, Bitmap backgroud) {
        filterUris = effects;
        this.context = context;
        origBm = backgroud;

    }

    /**
     * 为所有的滤镜生成预览图
     */
    public void generateFilterBitmaps() {
        // rsList is replaced before the thread starts, so getView sees an empty list and falls
        // back to origBm until previews arrive. The thread hands each preview to the handler,
        // which adds it to this run's list, so the list is only touched on the handler's thread.
        isGenerating = true;
        rsList = new ArrayList<>();
        // Captured so this run's thread keeps appending to its own list; if generateFilterBitmaps
        // is called again, the older thread's previews go to a list that getView no longer reads.
        final ArrayList<Bitmap> previews = rsList;
        new Thread() {

            @Override
            public void run() {

                // One GPUImage is reused for every effect, and origBm is set again before each
                // filter is applied.
                GPUImage gpuImage = new GPUImage(context);
                ArrayList<Bitmap> newRsList = new ArrayList<>();
                for (FilterEffect fe : filterUris) {

                    GPUImageFilter filter = GPUImageFilterTools.createFilterForType(context, fe.getType());
                    gpuImage.setImage(origBm);
                    gpuImage.setFilter(filter);

                    final Bitmap bm = gpuImage.getBitmapWithFilterApplied();
                    // The add is posted before the UPDATE message on the same handler, so the
                    // queue runs them in order and the refresh already sees the new bitmap.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            previews.add(bm);
                        }
                    });

                    handler.sendEmptyMessage(MSG_WHAT_GENERATE_UPDATE);
                }
                // Sent after the loop, so with an empty effect list only this message arrives and
                // the flags flip without any refresh.
                handler.sendEmptyMessage(MSG_WHAT_GENERATE_FINISH);

            }

        }.start();
    }


    public boolean isGenerating() {
        return isGenerating;
    }
    
    public void release(){
    }


    public void setSelectFilter(int selectFilter) {
        this.selectFilter = selectFilter;
    }

    public int getSelectFilter() {
        return selectFilter;
    }


    @Override
    public int getCount() {
        return filterUris.size();
    }

    @Override
    public Object getItem(int position) {

        return filterUris.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id belongs to a slot, not to a particular effect.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EffectHolder holder;
        // Recycled rows reuse the holder stored in the tag, skipping inflation and the view
        // lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bottom_filter_adv, null);
            holder = new EffectHolder();
            holder.filteredImg = (ImageView) convertView.findViewById(R.id.small_filter);
            holder.filterName = (TextView) convertView.findViewById(R.id.filter_name);
            convertView.setTag(holder);
        } else {
            holder = (EffectHolder) convertView.getTag();
        }
        FilterEffect fe = (FilterEffect) getItem(position);


        // Example: with 3 previews ready, positions 0 to 2 show their preview, while position 3
        // fails the size check (3 < 4) and shows origBm.
        if (rsList.size() >= position + 1 && rsList.get(position) != null) {
            holder.filteredImg.setImageBitmap(rsList.get(position));
        } else {
            holder.filteredImg.setImageBitmap(origBm);
        }
        holder.filterName.setText(fe.getTitle());

        return convertView;
    }

    class EffectHolder {
        ImageView filteredImg;
        TextView filterName;
    }
}
