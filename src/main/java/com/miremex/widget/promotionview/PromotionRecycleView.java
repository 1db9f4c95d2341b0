/*
 * Shows promotions as a horizontally paging banner with one indicator dot per item, and
 * auto-advances every ten seconds. Data comes from a network query, a HomeShowBean, or, when the
 * query times out, the JSON copy that setData saves in SharedPreferences on each non-empty list.
 * initViews must run before setData, because only then do dots, adapter and page listener get
 * built. A single-thread scheduled executor posts each advance to the UI thread. Touching the
 * pager stops that timer and releasing restarts it.
 */
package com.miremex.widget.promotionview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.miremex.R;
import com.miremex.common.bean.homeshow.HomeShowBean;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.library.DensityUtil;
import com.miremex.library.Interface.InfoListDataListener;
import com.miremex.library.LogUtils;
import com.miremex.library.model.PromotionModel;
import com.miremex.library.widget.MarqueTextView;
import com.miremex.widget.MySwipeRefreshLayout;
import com.miremex.widget.recyclerviewpager.RecyclerViewPager;
import com.miremex.widget.recyclerviewpager.RecyclerViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class PromotionRecycleView extends RelativeLayout {

    private RecyclerViewPager imageViewPager;
    private MarqueTextView pagertitle;
    private LinearLayout dotLayout;
    /**
     * Private preferences file whose "PromotionCache" key holds the last non-empty list as
     * pretty-printed JSON, read back only on a refresh timeout.
     */
    SharedPreferences promotionCache_sp = null;

    private List<PromotionModel> modelList;    //数据
    private ArrayList<View> dots;               //dot的ArrayList
    private int oldPosition = 0;
    /**
     * Absolute pager position, not wrapped by list size: the timer increments it and the page
     * listener overwrites it with the settled page.
     */
    private int currentItem;                    //记录当前阅读的页数
    private Context mContext;

    private MySwipeRefreshLayout swipeLayout;

    /**
     * In seconds, used both as the first delay and as the period of the auto-scroll task.
     */
    private final int VIEWPAGETIME = 10;//设置viewPager滚动时间间隔

    private final String TAG = "PromotionRecycleView";

    /**
     * 定时任务
     */
    private ScheduledExecutorService scheduledExecutor;
    /**
     * Compared by reference in setData(HomeShowBean), so only a different instance triggers a
     * rebuild.
     */
    private HomeShowBean preHomeShowBean;
    private OnStatusChangeListener onStatusChangeListener;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnStatusChangeListener(OnStatusChangeListener onStatusChangeListener) {
        this.onStatusChangeListener = onStatusChangeListener;
    }

    public PromotionRecycleView(Context context) {
        this(context, null);
    }

    public PromotionRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PromotionRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        promotionCache_sp = mContext.getSharedPreferences("PromotionViewCache", Context.MODE_PRIVATE);
    }

    /**
     * Queries the promotion API with the two parameters. On success the status listener hears
     * onSuccess before setData runs, so an empty result is reported as success but still hides the
     * view. An empty refresh hides the view.
     */
    public void initPromotionData(String mallUrl, String infoNation) {
        AppDataHelper appDataHelper = AppDataHelper.getAppDataHelper(mContext);
        NftsRequestParams params = new NftsRequestParams();
        params.add("mallUrl", mallUrl);
        params.add("infoNation", infoNation);
        appDataHelper.postListQuery(params, appDataHelper.getUrlWithApi("GetPromotionsListWithInfoNationJson"),
                PromotionModel.class, true, new InfoListDataListener() {
                    @Override
                    public void onLoadMoreNoMore() {

                    }


                    @Override
                    public void onRefreshSuccess(Object o) {
                        if (onStatusChangeListener != null) {
                            onStatusChangeListener.onSuccess();
                        }
                        setData((List<PromotionModel>) o);
                    }

                    @Override
                    public void onRefreshNoMore() {
                        if (onStatusChangeListener != null) {
                            onStatusChangeListener.onNoData();
                        }
                        setNoData();
                    }

                    @Override
                    public void onLoadMoreSuccess(Object o) {

                    }

                    @Override
                    public void onRefreshTimeout() {
                        // A missing key yields "", so with no earlier successful load the caller
                        // gets onTimeOut; otherwise the cached list is shown and reported as
                        // success.
                        String promotionCache = promotionCache_sp.getString("PromotionCache", "");
                        if (!TextUtils.isEmpty(promotionCache)) {
                            List<PromotionModel> tempList = (ArrayList<PromotionModel>) JSON.parseArray(promotionCache, PromotionModel.class);
                            setData(tempList);
                            if (onStatusChangeListener != null) {
                                onStatusChangeListener.onSuccess();
                            }
                        } else {
                            if (onStatusChangeListener != null) {
                                onStatusChangeListener.onTimeOut();
                            }
                        }
                    }

                    @Override
                    public void onLoadMoreTimeout() {

                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    public void setData(HomeShowBean homeShowBean) {
        if (homeShowBean != preHomeShowBean) {
            // The bean parses its stored JSON array into PromotionModel objects.
            List<PromotionModel> promotionModelList = (List<PromotionModel>) homeShowBean.getJsonArray(PromotionModel.class);
            setData(promotionModelList);
            preHomeShowBean = homeShowBean;
        }
    }

    /**
     * Re-parses the last bean and rebuilds unconditionally, unlike setData(HomeShowBean), which
     * skips the same instance.
     */
    public void refresh() {
        if (preHomeShowBean != null) {
            List<PromotionModel> promotionModelList = (List<PromotionModel>) preHomeShowBean.getJsonArray(PromotionModel.class);
            setData(promotionModelList);
        }
    }


    public void setData(List<PromotionModel> promotionModelList) {
        // An empty list only hides the view, leaving the previous items and the cache in place.
        if (promotionModelList.size() > 0) {
            if (modelList == null) {
                modelList = new ArrayList<>();
            }
            // The same list instance is cleared and refilled, so the adapter reading modelList
            // always sees the current items.
            modelList.clear();

            String cache = JSON.toJSONString(promotionModelList, true);
            SharedPreferences.Editor editor = promotionCache_sp.edit();
            editor.putString("PromotionCache", cache);
            // apply writes the cache asynchronously; the view is rebuilt without waiting for it.
            editor.apply();
            modelList.addAll(promotionModelList);
            initDotLayoutData();
            setVisibility(View.VISIBLE);

        } else {
            setNoData();
        }

    }

    public void setNoData() {
        setVisibility(View.GONE);
    }

    /**
     * Height is half the screen width, e.g. 1080 px wide gives 540 px, with 500 px as a fallback;
     * mContext must be an Activity or the cast throws.
     */
    public void initLayoutParams() {
        AbsListView.LayoutParams mainLayoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        int screenWidth = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth();

        if (screenWidth > 0) {
            mainLayoutParams.height = screenWidth / 2;
        } else {
            mainLayoutParams.height = 500;
        }
        setLayoutParams(mainLayoutParams);
    }

    public void initViews() {
        // The null check makes repeated calls do nothing once the pager exists.
        if (imageViewPager == null) {

            initLayoutParams();

            imageViewPager = new RecyclerViewPager(mContext);
            imageViewPager.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            LinearLayoutManager layout = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            imageViewPager.setLayoutManager(layout);
            imageViewPager.setHasFixedSize(true);
            imageViewPager.setLongClickable(true);
            imageViewPager.setSinglePageFling(true);
            addView(imageViewPager);

            dotLayout = new LinearLayout(mContext);
            RelativeLayout.LayoutParams dotLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            dotLayoutParams.addRule(ALIGN_PARENT_BOTTOM);
            dotLayoutParams.addRule(CENTER_HORIZONTAL);
            // Margins are raw pixels here, unlike the dp-converted dot sizes.
            dotLayoutParams.setMargins(0, 0, 0, 10);
            dotLayout.setLayoutParams(dotLayoutParams);
            addView(dotLayout);

            imageViewPager.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // Every touch event stops the timer, and only UP or CANCEL restarts it, so the
                    // next advance comes a full interval after release.
                    stop();

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            start();
                            break;
                    }

                    // Returning false leaves the event to the pager so swiping still works.
                    return false;
                }
            });

        }

    }

    public MySwipeRefreshLayout getSwipeLayout() {
        return swipeLayout;
    }

    public void setSwipeLayout(MySwipeRefreshLayout swipeLayout) {
        this.swipeLayout = swipeLayout;
    }

    /**
     * 绑定dot布局的数据
     */
    public void initDotLayoutData() {
        // Without initViews the dots and adapter are skipped, but start still runs.
        if (dotLayout != null) {
            dotLayout.removeAllViews();
            dots = new ArrayList<>();
            for (int i = 0; i < modelList.size(); i++) {
                View dot = new View(mContext);
                // The first dot starts focused because currentItem is reset to 0 below.
                if (i == 0) {
                    dot.setBackgroundResource(R.drawable.dot_focused);
                } else {
                    dot.setBackgroundResource(R.drawable.dot_normal);
                }

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                layoutParams.leftMargin = DensityUtil.dip2px(mContext, 5);
                layoutParams.rightMargin = DensityUtil.dip2px(mContext, 5);
                // Each dot is a 6 dp square with 5 dp on both sides.
                layoutParams.width = DensityUtil.dip2px(mContext, 6);
                layoutParams.height = DensityUtil.dip2px(mContext, 6);
                dots.add(dot);
                dotLayout.addView(dot, layoutParams);
            }

            imageViewPager.setAdapter(new RecyclerViewPagerAdapter<>(imageViewPager, new MyPageAdapter()));
            // The adapter is replaced on every data load, so old page listeners are cleared to
            // keep a single active one.
            imageViewPager.clearOnPageChangedListeners();
            imageViewPager.addOnPageChangedListener(new MyOnPageChangeListener());
            currentItem = 0;
            oldPosition = currentItem;
        }

        // If the timer is already running it keeps its current schedule rather than restarting.
        start();
    }

    /**
     * 开始轮播
     */
    public void start() {
        // A non-null executor marks the carousel as running, so repeated calls never schedule a
        // second task.
        if (scheduledExecutor == null && modelList != null && modelList.size() > 0) {
            scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
            scheduledExecutor.scheduleAtFixedRate(new MyPageTask(), VIEWPAGETIME, VIEWPAGETIME, TimeUnit.SECONDS);
        }
    }

    /**
     * 停止轮播
     */
    public void stop() {
        if (scheduledExecutor != null) {
            // shutdownNow cancels the pending task; the executor is dropped and start creates a
            // fresh one.
            scheduledExecutor.shutdownNow();
            scheduledExecutor = null;
        }
    }

    /**
     * ViewPager的定时任务
     */
    private class MyPageTask implements Runnable {

        @Override
        public void run() {
            // Runs on the executor thread, so the pager is only touched inside runOnUiThread; with
            // a non-Activity context nothing advances.
            if (mContext instanceof Activity) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (imageViewPager != null) {
                            //切换的页数不取模循环,无限切换
                            currentItem = currentItem + 1;

                            try {
                                int currentPosition = imageViewPager.getCurrentPosition();
                                // Jumps without animation when far behind, e.g. currentItem 10
                                // while the pager shows 2 gives a gap of 8; otherwise scrolls
                                // smoothly.
                                if ((currentItem - currentPosition) > 6) {
                                    imageViewPager.scrollToPosition(currentItem);
                                } else {
                                    imageViewPager.smoothScrollToPosition(currentItem);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * ViewPager的监听器
     * 当ViewPager中页面的状态发生改变时调用
     */
    private class MyOnPageChangeListener implements RecyclerViewPager.OnPageChangedListener {


        @Override
        public void OnPageChanged(int oldPosition, int newPosition) {
            // Negative positions are clamped to 0 before being stored.
            if (newPosition < 0) {
                newPosition = 0;
            }
            currentItem = newPosition;

            LogUtils.d("currentItem:" + currentItem);

            //设置原点dot的状态
            for (int i = 0; i < dots.size(); i++) {
                View dot = dots.get(i);
                // The absolute position is folded onto the dots, e.g. position 7 with 3 items
                // focuses dot 1.
                if (i == newPosition % modelList.size()) {//是当前页面就显示被选中的图片
                    dot.setBackgroundResource(R.drawable.dot_focused);
                } else {
                    dot.setBackgroundResource(R.drawable.dot_normal);
                }
            }
        }

    }

    /**
     * ViewPager的适配器
     */
    private class MyPageAdapter extends RecyclerView.Adapter<PromotionViewHolder> {

        public MyPageAdapter() {
        }

        @Override
        public void onBindViewHolder(PromotionViewHolder holder, final int position) {
            // The adapter position indexes modelList directly and is also what the click listener
            // reports.
            final PromotionModel promotionModel = modelList.get(position);

            // The image is requested at screen width by half that width, matching the banner
            // height from initLayoutParams.
            ImageLoader.getImageLoader(mContext).loadImageWithSize(promotionModel.getProImage(), holder.promotionImageView, GlobalContext.getInstance().getScreenWidth(), GlobalContext.getInstance().getScreenWidth() / 2);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, promotionModel);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return modelList.size();
        }

        @Override
        public PromotionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent for layout params but not attached, as RecyclerView
            // requires.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_promotionview, parent, false);
            return new PromotionViewHolder(view);
        }
    }

    /**
     * Receives the bound adapter position and its model when a page is tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, PromotionModel promotionModel);
    }

    /**
     * Tells the host which outcome the network load reached: data, empty, or timeout with no
     * cached list.
     */
    public interface OnStatusChangeListener {
        void onSuccess();

        void onNoData();

        void onTimeOut();

    }
}
