/*
 * List adapter for push-tag categories. It marks which rows are selected and shows section titles
 * that a PinnedHeaderListView keeps pinned while scrolling. The constructor calls init, which
 * builds the position-keyed selection and URL maps from the tag string stored in ConfigUtil.
 * getView reads those maps to set each checkbox. needTitle and isMove compare a row's title with
 * its neighbours to place inline headers and to report when the pinned header should be pushed up.
 */
package com.miremex.usercenter.setting;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.search.CategeryModel;
import com.miremex.library.ConfigUtil;
import com.miremex.library.model.PushTagModel;
import com.miremex.library.widget.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.HashMap;

public class PushTagAdapter extends BaseAdapter implements AbsListView.OnScrollListener, PinnedHeaderListView.PinnedHeaderAdapter {

    private ArrayList<PushTagModel> mData;
    private LayoutInflater layoutInflater;

    private ArrayList<String> titlelist;
    /**
     * Static, so every adapter instance shares these maps, and each init call replaces them for
     * all readers.
     */
    public static HashMap<Integer, Boolean> isSelected;
    public static HashMap<Integer, String> info;
    private ConfigUtil config;

    public PushTagAdapter(Context context, ArrayList<PushTagModel> item) {
        layoutInflater = LayoutInflater.from(context);
        mData = item;

        config = new ConfigUtil(context);
        init();
    }

    public void init() {
        isSelected = new HashMap<Integer, Boolean>();
        info = new HashMap<Integer, String>();

        // Selection is a substring test against the whole stored string. If it holds "ab,cd", an
        // item with URL "cd" is found at index 3 and is selected, and an item with URL "c" is also
        // selected.
        StringBuffer sb = config.getPushTag();
        for (int i = 0; i < mData.size(); i++) {
            if (sb.indexOf(mData.get(i).getMenuUrl()) > -1) {
                isSelected.put(i, true);

            } else {
                isSelected.put(i, false);
            }
            info.put(i, mData.get(i).getMenuUrl().toString());
        }
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Positions at or past the end yield null instead of throwing, which lets needTitle and
        // isMove look one row past either end safely.
        return mData != null && position < getCount() ? mData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Rows are inflated once and then reused. The holder in the tag saves the findViewById
        // lookups on every later bind.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_pushtag, null);
            holder.cbox = (CheckBox) convertView.findViewById(R.id.pushtag_box);
            holder.name = (TextView) convertView.findViewById(R.id.catname_tv);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.titleLayout = (LinearLayout) convertView.findViewById(R.id.title_layout);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CategeryModel itemEntity = (CategeryModel) getItem(position);
        holder.name.setText(itemEntity.getMenuName());

        // The inline header shows only on the first row of each title group, so rows that share a
        // title appear under one heading.
        if (needTitle(position)) {
            holder.title.setText(itemEntity.getMenuTitle());
            holder.title.setVisibility(View.VISIBLE);
            holder.titleLayout.setVisibility(View.VISIBLE);
        } else {
            holder.title.setVisibility(View.GONE);
            holder.titleLayout.setVisibility(View.GONE);
        }

        // The checkbox is reset from the map on every bind, because a recycled row would otherwise
        // keep the previous position's state.
        holder.cbox.setChecked(isSelected.get(position));
        return convertView;
    }

    public static class ViewHolder {
        public CheckBox cbox;
        public TextView name;
        public TextView title;
        LinearLayout titleLayout;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Each scroll passes the first visible position to the list, which calls back into
        // getPinnedHeaderState and configurePinnedHeader.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).controlPinnedHeader(firstVisibleItem);
        }
    }

    // 0: header gone, 1: header visible, 2: header pushed up by the next section
    @Override
    public int getPinnedHeaderState(int position) {
        // An empty list hides the header. Otherwise state 2 is returned for the last row of a
        // group: with titles A, A, B, position 1 gives 2 and position 0 gives 1.
        if (getCount() == 0) {
            return 0;
        }

        if (position >= 0) {
            if (isMove(position)) {
                return 2;
            }
            return 1;
        }
        return 0;
    }

    @Override
    public void configurePinnedHeader(View headerView, int position, int alpaha) {
        CategeryModel itemEntity = (CategeryModel) getItem(position);
        String headerValue = itemEntity.getMenuTitle();
        // An empty title leaves the header view's previous text in place instead of blanking it.
        if (!TextUtils.isEmpty(headerValue)) {
            TextView headerTextView = (TextView) headerView.findViewById(R.id.header);
            headerTextView.setText(headerValue);
        }
    }

    /**
     * Position 0 always starts a group. Later rows start one only when both titles are non-null
     * and differ. For titles A, A, B, rows 0 and 2 get headers.
     */
    private boolean needTitle(int position) {
        if (position == 0) {
            return true;
        }
        if (position < 0) {
            return false;
        }
        CategeryModel currentEntity = (CategeryModel) getItem(position);

        CategeryModel previousEntity = (CategeryModel) getItem(position - 1);

        if (null == currentEntity || null == previousEntity) {
            return false;
        }

        String currentHeader = currentEntity.getMenuTitle();
        String previousHeader = previousEntity.getMenuTitle();

        if (null == previousHeader || null == currentHeader) {
            return false;
        }

        return !currentHeader.equals(previousHeader);
    }

    /**
     * Compares with the next row. The last row gets a null neighbour from getItem and returns
     * false, so the final header is never pushed.
     */
    private boolean isMove(int position) {
        CategeryModel currentEntity = (CategeryModel) getItem(position);
        CategeryModel nextEntity = (CategeryModel) getItem(position + 1);

        if (null == currentEntity || null == nextEntity) {
            return false;
        }

        String currentHeader = currentEntity.getMenuTitle();
        String nextHeader = nextEntity.getMenuTitle();

        if (null == nextHeader || null == currentHeader) {
            return false;
        }

        return !currentHeader.equals(nextHeader);
    }
}
