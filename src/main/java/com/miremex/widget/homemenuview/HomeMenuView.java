/*
 * Shows the home menu as a four-column grid of icons and names, fetched from the
 * GetFunctionIcoJson API. initViews must run before setData or initData, because setData uses the
 * RecyclerView that initViews creates. initData asks AppDataHelper for the list. On success it
 * stores the list as JSON in shared preferences, and on timeout it rebuilds the list from that
 * stored JSON. Clicks on a grid cell go to the registered OnItemClickListener with the cell's
 * position and model.
 */
package com.miremex.widget.homemenuview;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.miremex.R;
import com.miremex.common.bean.homeshow.MainMenuModel;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.DensityUtil;
import com.miremex.library.Interface.InfoListDataListener;
import com.miremex.widget.recyclerview.ScrollViewGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class HomeMenuView extends RelativeLayout {
    private RecyclerView recyclerView;
    private HomeMenuAdapter homeMenuAdapter;
    private OnItemClickListener onItemClickListener;
    private List<MainMenuModel> mData;
    private AppDataHelper appDataHelper;
    private Context mContext;
    /**
     * Private preferences file holding the last successful menu response under the key "cache"; it
     * stays null until initData runs.
     */
    SharedPreferences mainmenuCache_sp = null;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public HomeMenuView(Context context) {
        super(context);
        mContext = context;
    }

    public HomeMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

    }

    public void initData() {
        mainmenuCache_sp = mContext.getSharedPreferences("MainMenuViewCache", Context.MODE_PRIVATE);
        appDataHelper = AppDataHelper.getAppDataHelper(mContext);
        // Only the refresh callbacks act on the result; the load-more and completion callbacks do
        // nothing here.
        appDataHelper.postListQuery(null, appDataHelper.getUrlWithApi("GetFunctionIcoJson"), MainMenuModel.class
                , true, new InfoListDataListener() {
                    @Override
                    public void onRefreshNoMore() {

                    }

                    @Override
                    public void onRefreshSuccess(Object o) {
                        // The response is serialized back to JSON so that the timeout path can
                        // parse it again with JSON.parseArray.
                        String json = JSON.toJSONString(o);
                        SharedPreferences.Editor editor = mainmenuCache_sp.edit();
                        editor.putString("cache", json);
                        editor.apply();
                        // The cast assumes the helper delivers an ArrayList of MainMenuModel,
                        // matching the class passed to postListQuery.
                        ArrayList<MainMenuModel> tempList = (ArrayList<MainMenuModel>) o;
                        setData(tempList);
                    }

                    @Override
                    public void onRefreshTimeout() {
                        // fall back to the last cached menu
                        String cacheJson = mainmenuCache_sp.getString("cache", "");
                        // When nothing has been cached yet the default is an empty string, so the
                        // grid stays as it is.
                        if (!TextUtils.isEmpty(cacheJson)) {
                            ArrayList<MainMenuModel> tempList = (ArrayList<MainMenuModel>) JSON.parseArray(cacheJson, MainMenuModel.class);
                            setData(tempList);
                        }
                    }

                    @Override
                    public void onLoadMoreNoMore() {

                    }

                    @Override
                    public void onLoadMoreSuccess(Object o) {

                    }

                    @Override
                    public void onLoadMoreTimeout() {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The first call creates the adapter over mData. Later calls refill that same list in place
     * and notify the adapter, which works only because the adapter holds the identical list
     * reference.
     */
    public void setData(List<MainMenuModel> tempList) {
        if (mData == null) {
            mData = new ArrayList<>();
            mData.addAll(tempList);
            homeMenuAdapter = new HomeMenuAdapter(mData);
            recyclerView.setAdapter(homeMenuAdapter);
        } else {
            mData.clear();
            mData.addAll(tempList);
            homeMenuAdapter.notifyDataSetChanged();
        }
    }

    public void initViews() {
        AbsListView.LayoutParams mainLayoutParams =
                new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);

        // AbsListView layout params are set on this view itself, before any parent attaches it.
        this.setLayoutParams(mainLayoutParams);
        recyclerView = new RecyclerView(mContext);

        LayoutParams gridviewLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        gridviewLayoutParams.addRule(CENTER_IN_PARENT);
        int margin = DensityUtil.dip2px(mContext, 10);
        // The 10dp margin is converted to pixels and applied above and below the grid only.
        gridviewLayoutParams.setMargins(0, margin, 0, margin);
        recyclerView.setLayoutParams(gridviewLayoutParams);
        // Four columns per row, so eight menu items fill two rows.
        recyclerView.setLayoutManager(new ScrollViewGridLayoutManager(mContext, 4));
        addView(recyclerView);
    }

    class HomeMenuAdapter extends RecyclerView.Adapter<HomeMenuAdapter.ViewHolder> {
        private List<MainMenuModel> mDatas;
        private LayoutInflater mInflater;

        public HomeMenuAdapter(List<MainMenuModel> datas) {
            mDatas = datas;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(mInflater.inflate(R.layout.item_mainmenu, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            final MainMenuModel mainMenuModel = mDatas.get(position);
            holder.setData(mainMenuModel);
            // The position is captured at bind time, so the callback reports the index the item
            // had when it was last bound.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener!=null){
                        onItemClickListener.onItemClick(position,mainMenuModel);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            public TextView name;
            public ImageView image_iv;

            public ViewHolder(View itemView) {
                super(itemView);
                name = (TextView) itemView.findViewById(R.id.name_mainmenu);
                image_iv = (ImageView) itemView.findViewById(R.id.image_iv_mainmenu);
            }

            public void setData(MainMenuModel mainMenuModel) {
                name.setText(mainMenuModel.getIcoName());
                // The icon is loaded asynchronously into the recycled ImageView by the shared
                // ImageLoader.
                ImageLoader.getImageLoader(mContext).loadImage(mainMenuModel.getIcoImage(),image_iv);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, MainMenuModel mainMenuModel);
    }
}
