/*
 * A promotion banner that asks the server for a list of promotion models, caches the reply as JSON
 * in shared preferences, and shows the entries in a pager that seems to scroll forever, with a dot
 * indicator and a scrolling title. initViews must run before any data arrives, because the data
 * path writes to the title and pager it creates, and setSwipeLayout must come before initViews for
 * touch handling to be installed. Each data load runs initImagePagerData, then initDotLayoutData,
 * which attaches the adapter and starts the timer. A background executor ticks every ten seconds
 * and posts to a handler that advances currentItem; the page change listener then moves the dot
 * and title to match.
 */
package com.miremex.widget;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.miremex.R;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.library.DensityUtil;
import com.miremex.library.Interface.InfoListDataListener;
import com.miremex.library.LogUtils;
import com.miremex.library.model.PromotionModel;
import com.miremex.library.widget.MarqueTextView;
import com.miremex.library.widget.NftsViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class PromotionView extends RelativeLayout {

    /**
     * Recreated on every initDotLayoutData call, so each data load gives the pager a fresh
     * adapter.
     */
    private MyPageAdapter adapter;
    /**
     * One ImageView per page slot. This list can hold more views than there are models, so the
     * adapter indexes it with position % images.size().
     */
    private List<ImageView> images;
    private LinearLayout dotLayout;
    // 轮播图
    private NftsViewPager imageViewPager;
    /**
     * Holds one dot per model, not per image, so dot indices are always taken modulo
     * modelList.size().
     */
    private ArrayList<View> dots;
    // 定时任务
    private ScheduledExecutorService scheduledExecutor;
    /**
     * Must be an Activity, because initViews casts it to read the screen width.
     */
    private Context mcontext;
    private MySwipeRefreshLayout swipeLayout;
    /**
     * Holds the last successful reply under the key "PromotionCache", which the timeout path reads
     * back.
     */
    SharedPreferences promotionCache_sp = null;
    private MarqueTextView pagertitle;
    /**
     * Shared by the network callbacks, the adapter and the page listener; it is cleared and
     * refilled in place on each load.
     */
    private List<PromotionModel> modelList;
    // 轮播图当前position
    private int currentItem;
    // 轮播图上一个position
    private int oldPosition = 0;
    // 图片轮播定时器，默认10秒
    private final int VIEWPAGETIME = 10;
    private final String TAG = "PromotionView";
    private boolean isPLA = true;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnStatusChangeListener(OnStatusChangeListener onStatusChangeListener) {
        this.onStatusChangeListener = onStatusChangeListener;
    }

    private OnStatusChangeListener onStatusChangeListener;

    /**
     * Runs on the executor thread and only sends an empty message, so the page change itself
     * happens on the handler's thread.
     */
    private class MyPageTask implements Runnable {

        @Override
        public void run() {
            ViewPagerhandler.sendEmptyMessage(0);
        }

    }

    public PromotionView(Context context) {
        super(context);
        mcontext = context;
        promotionCache_sp = mcontext.getSharedPreferences("PromotionViewCache", Context.MODE_PRIVATE);
    }

    public PromotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mcontext = context;
        promotionCache_sp = mcontext.getSharedPreferences("PromotionViewCache", Context.MODE_PRIVATE);
    }

    /**
     * Only this constructor calls initAttrs, and that method does nothing.
     */
    public PromotionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mcontext = context;
        promotionCache_sp = mcontext.getSharedPreferences("PromotionViewCache", Context.MODE_PRIVATE);
        initAttrs(attrs);
    }

    /**
     * Posts mallUrl and infoNation to the promotions endpoint and handles the outcomes in the
     * listener below. The load-more callbacks are left empty.
     */
    public void initPromotionData(String mallUrl, String infoNation) {
        AppDataHelper appDataHelper = AppDataHelper.getAppDataHelper(mcontext);
        NftsRequestParams params = new NftsRequestParams();
        params.add("mallUrl", mallUrl);
        params.add("infoNation", infoNation);
        appDataHelper.postListQuery(params, appDataHelper.getUrlWithApi("GetPromotionsListWithInfoNationJson"), PromotionModel.class, true, new InfoListDataListener() {
            @Override
            public void onRefreshSuccess(Object data) {

                // The listener hears onSuccess before the pages are rebuilt.
                if (onStatusChangeListener != null)
                    onStatusChangeListener.onSuccess();

                if (modelList == null)
                    modelList = new ArrayList<PromotionModel>();
                modelList.clear();

                // The list is written out in pretty format and parsed back with parseArray in
                // onRefreshTimeout, so both sides must use PromotionModel.
                String cache = JSON.toJSONString((ArrayList<PromotionModel>) data, true);
                // 缓存此次获取的数据
                SharedPreferences.Editor editor = promotionCache_sp.edit();
                editor.putString("PromotionCache", cache);
                editor.apply();

                modelList.addAll((ArrayList<PromotionModel>) data);

                // The images must exist before initDotLayoutData sets the adapter, because
                // instantiateItem reads them.
                initImagePagerData();
                initDotLayoutData();
            }

            @Override
            public void onRefreshNoMore() {
                if (onStatusChangeListener != null)
                    onStatusChangeListener.onNoData();
            }

            @Override
            public void onRefreshTimeout() {
                // 请求超时则使用上次缓存的数据
                String promotionCache = promotionCache_sp.getString("PromotionCache", "");
                // With no cached reply the caller gets onTimeOut. Otherwise the cached list is
                // shown and onSuccess is reported, so the listener cannot tell cached data from
                // fresh data.
                if (!TextUtils.isEmpty(promotionCache)) {
                    if (modelList == null)
                        modelList = new ArrayList<PromotionModel>();
                    modelList.clear();
                    ArrayList<PromotionModel> tempList = (ArrayList<PromotionModel>) JSON.parseArray(
                            promotionCache, PromotionModel.class);
                    modelList.addAll(tempList);
                    initImagePagerData();
                    initDotLayoutData();
                    
                    if (onStatusChangeListener != null)
                        onStatusChangeListener.onSuccess();
                } else {
                    if (onStatusChangeListener != null)
                        onStatusChangeListener.onTimeOut();
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onLoadMoreSuccess(Object data) {
            }

            @Override
            public void onLoadMoreNoMore() {

            }

            @Override
            public void onLoadMoreTimeout() {

            }
        });
    }

    private void initAttrs(AttributeSet attrs) {

    }


    public boolean isPLA() {
        return isPLA;
    }

    public void setIsPLA(boolean isPLA) {
        this.isPLA = isPLA;
    }

    /**
     * Sizes the banner to half the screen width; for example, a 1080 px wide screen gives a height
     * of 540 px. The layout params are the type an AbsListView expects of its children.
     */
    public void initViews() {
        AbsListView.LayoutParams mainLayoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 计算屏幕尺寸
        int screenWidth = ((Activity) mcontext).getWindowManager().getDefaultDisplay().getWidth();
        if (screenWidth > 0) {
            // 获取到屏幕长宽像素之后设置控件的长宽比为2:1
            mainLayoutParams.height = screenWidth / 2;
        } else {
            // 读取不到屏幕像素就默认设置高度为500，宽度默认为match_parent
            mainLayoutParams.height = 500;
        }
        setLayoutParams(mainLayoutParams);

        // RelativeLayout draws later children on top, so the pager sits at the back, with the dots
        // and then the title drawn over it.
        imageViewPager = new NftsViewPager(mcontext);
        imageViewPager.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(imageViewPager);

        dotLayout = new LinearLayout(mcontext);
        LayoutParams dotLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        dotLayoutParams.addRule(ALIGN_PARENT_BOTTOM);
        dotLayoutParams.addRule(CENTER_HORIZONTAL);
        dotLayoutParams.setMargins(0, 0, 0, 10);
        dotLayout.setLayoutParams(dotLayoutParams);
        addView(dotLayout);

        pagertitle = new MarqueTextView(mcontext);
        pagertitle.setTextSize(13);
        pagertitle.setTextColor(Color.WHITE);
        pagertitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mcontext, 35));
        titleParams.addRule(ALIGN_PARENT_BOTTOM);

        titleParams.addRule(CENTER_HORIZONTAL);
        pagertitle.setLayoutParams(titleParams);

        pagertitle.setBackgroundResource(R.drawable.shape_black_gradient);
        addView(pagertitle);


        // The touch listener is attached only if a swipe layout was set before this call.
        if (swipeLayout != null) {
            swipeLayout.setEnabled(true);
            imageViewPager.setOnTouchListener(new OnTouchListener() {
                // Any touch pauses auto-scrolling and swipe refresh, so a drag on the banner is
                // not taken as pull-to-refresh. Returning false lets the pager still handle the
                // event.
                public boolean onTouch(View v, MotionEvent event) {
                    if (swipeLayout != null) {
                        swipeLayout.setEnabled(false);
                        stop();
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_CANCEL: // 3
                            case MotionEvent.ACTION_UP: // 1
                                // 放手后可以继续运行了
                                swipeLayout.setEnabled(true);
                                // start() builds a new executor whose first tick is ten seconds
                                // away, so releasing a finger resets the countdown.
                                start();
                                break;

                            // Falls through to default, which does nothing more.
                            case MotionEvent.ACTION_MOVE: // 2
                                // 去掉可能的下拉刷新
                                swipeLayout.setEnabled(false);
                            default:
                                break;
                        }
                    }
                    return false;
                }
            });
        }
    }


    /**
     * Expects a non-empty modelList and an existing pagertitle. For example, two models A and B
     * give four views A, B, A, B; one model gives four copies; five models give five views.
     */
    public void initImagePagerData() {
        images = new ArrayList<ImageView>();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // With one or two items the views are repeated, so neighbouring pages never share one view.
        int imageCount = modelList.size() < 3 ? 4 : modelList.size();
        for (int i = 0; i < imageCount; i++) {
            ImageView imageView = new ImageView(mcontext);
            PromotionModel promotionModel = modelList.get(i % modelList.size());

            // A non-empty image URL is stored as the view's tag and handed to ImageLoader. An
            // empty one gets the bundled placeholder instead.
            if (!promotionModel.getProImage().equals("")) {
                imageView.setTag(promotionModel.getProImage());
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoader.getImageLoader(mcontext).loadImage(promotionModel.getProImage(), imageView);
            } else {
                imageView.setImageResource(R.drawable.usercenter_biyabilogo);
            }

            images.add(imageView);
        }
        pagertitle.setText(modelList.get(0).getProName());
    }

    public MySwipeRefreshLayout getSwipeLayout() {
        return swipeLayout;
    }

    public void setSwipeLayout(MySwipeRefreshLayout swipeLayout) {
        this.swipeLayout = swipeLayout;
    }

    /**
     * Builds one 6 dp dot per model, sets a new adapter, highlights the first dot and resets
     * currentItem to 0. If initViews has not run, dotLayout is null and only start() is reached.
     */
    public void initDotLayoutData() {
        if (dotLayout != null) {
            dotLayout.removeAllViews();

            dots = new ArrayList<View>();
            for (int i = 0; i < modelList.size(); i++) {
                View dot = new View(mcontext);
                dot.setBackgroundResource(R.drawable.dot_normal);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        new ViewGroup.LayoutParams(-2, -2));
                layoutParams.leftMargin = DensityUtil.dip2px(mcontext, 5);
                layoutParams.rightMargin = DensityUtil.dip2px(mcontext, 5);
                layoutParams.width = DensityUtil.dip2px(mcontext, 6);
                layoutParams.height = DensityUtil.dip2px(mcontext, 6);

                dotLayout.addView(dot, layoutParams);
                dots.add(dot);
            }

            adapter = new MyPageAdapter();
            imageViewPager.setAdapter(adapter);
            imageViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
            currentItem = 0;
            dots.get(0).setBackgroundResource(R.drawable.dot_focused);
            oldPosition = currentItem;

            LogUtils.d("currentItem:" + currentItem);
        }

        // Runs whether or not dotLayout existed. Because start() does nothing while an executor is
        // running, reloading data does not stack timers.
        start();
    }

    // 定时任务每次触发时切换到下一页
    private Handler ViewPagerhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (imageViewPager != null) {
                currentItem++;

                imageViewPager.setCurrentItem(currentItem, true);
            }
        }
    };
    
    /**
     * Reports Integer.MAX_VALUE pages so the pager never reaches an end. Each position is mapped
     * onto a view with position % images.size().
     */
    private class MyPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Nothing is removed here; views are reused, and instantiateItem detaches a view before
         * adding it again.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // A reused view may still be attached for an earlier position, and a view can have
            // only one parent, so it is removed before being added.
            imageViewPager.removeView(images.get(position % images.size()));
            imageViewPager.addView(images.get(position % images.size()));
            // The click listener is replaced each time, and the captured position is reduced by
            // the model count. For example, with two models and four views, position 6 uses view
            // 2, a copy of A, and reports model index 0.
            images.get(position % images.size()).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        PromotionModel promotionModel = modelList.get(position % modelList.size());
                        onItemClickListener.onItemClick(position % modelList.size(), promotionModel);
                    }
                }
            });
            return images.get(position % images.size());
        }
    }

    /**
     * onSuccess comes from a fresh reply or a cache fallback, onNoData from an empty reply, and
     * onTimeOut when no cache exists.
     */
    public interface OnStatusChangeListener {
        void onSuccess();
        void onNoData();
        void onTimeOut();
    }

    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        /**
         * For example, with three models, moving from page 2 to page 3 focuses dot 0, resets dot 2
         * and shows model 0's name.
         */
        @Override
        public void onPageSelected(int position) {
            currentItem = position;
            LogUtils.d("currentItem:" + currentItem);
            dots.get(position % modelList.size()).setBackgroundResource(
                    R.drawable.dot_focused);
            dots.get(oldPosition % modelList.size()).setBackgroundResource(
                    R.drawable.dot_normal);
            pagertitle.setText(modelList.get(position % modelList.size()).getProName());
            oldPosition = position;
        }
    }

    /**
     * Schedules only when no executor is running and there are at least two models. The first
     * advance comes 10 seconds after the call and then every 10 seconds.
     */
    public void start() {
        if (scheduledExecutor == null && modelList != null && modelList.size() > 1) {
            scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
            scheduledExecutor.scheduleAtFixedRate(new MyPageTask(),
                    VIEWPAGETIME, VIEWPAGETIME, TimeUnit.SECONDS);
        }
    }

    /**
     * shutdown() stops future ticks without interrupting one already running. Clearing the field
     * lets start() create a new executor.
     */
    public void stop() {
        if (scheduledExecutor != null) {
            scheduledExecutor.shutdown();
            scheduledExecutor = null;
        }
    }

    public NftsViewPager getImageViewPager() {
        return imageViewPager;
    }

    /**
     * The position passed here is an index into the model list, not a pager position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, PromotionModel promotionModel);
    }

}
