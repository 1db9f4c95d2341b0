/*
 * Builds a promotion banner header: an auto-advancing, endlessly swipeable image pager with a dot
 * indicator and a scrolling title, sized to half the screen width. Calling initPromotionDataFromJd
 * asks AppDataHelper for the promotion list, and the result comes back through DataHandler. That
 * handler fills parallel title, link and image-URL lists plus one ImageView per entry, then
 * initHeadImage wires up the pager and starts rotation. A single-thread scheduler posts to
 * ViewPagerhandler every ten seconds to bump the shared currentItem. Swipes update the same
 * counter, so the timer and the user move one position. Hosts call OnPause and OnResume to stop
 * and restart the timer.
 */
package com.miremex.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.miremex.R;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.DensityUtil;
import com.miremex.library.LogUtils;
import com.miremex.library.model.PromotionModel;
import com.miremex.library.widget.MarqueTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class PromotionViewUtil {
    /**
     * images, promotionUrl, imageUrl and titles are parallel lists indexed the same way; all four
     * are rebuilt each time promotion data arrives.
     */
    private List<ImageView> images;
    private ArrayList<String> promotionUrl;
    private ArrayList<String> imageUrl;
    private ArrayList<String> titles;
    /**
     * Holds a raw pager position, not an image index; it grows without wrapping and is reduced
     * with % images.size() wherever an image, title or dot is looked up.
     */
    private int currentItem;
    /**
     * Non-null only while auto-rotation runs; start and stop use it as the running flag.
     */
    private ScheduledExecutorService scheduledExecutor;
    private LayoutInflater layoutInflater;
    private RelativeLayout headview;
    private FrameLayout frameLayout;
    private Activity context;
    private Handler handler;
    private AppDataHelper appDataHelper;
    private MyPageAdapter adapter;
    private ViewPager viewPager;
    private LinearLayout point_layout;
    private ArrayList<View> dots;
    /**
     * Raw pager position of the previously selected page, kept so its dot can be reset when
     * another page is selected.
     */
    private int oldPosition = 0;
    /**
     * Auto-rotation interval in seconds, used as both the initial delay and the period.
     */
    private final int VIEWPAGETIME = 10;
    private MarqueTextView pagertitle;
    /**
     * Optional pull-to-refresh container that is disabled while the pager is being touched, so
     * horizontal drags on the banner do not start a refresh.
     */
    private MySwipeRefreshLayout swipeLayout;

    public PromotionViewUtil(Activity context, Handler handler) {
        this.context = context;
        this.handler = handler;
        appDataHelper = AppDataHelper.getAppDataHelper(context);
        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        headview = (RelativeLayout) layoutInflater.inflate(
                R.layout.view_promotion_header, null);
        frameLayout = (FrameLayout) headview
                .findViewById(R.id.frame_promotion);

        // The frame gets a 2:1 width-to-height ratio: a 1080-pixel-wide display gives a
        // 540-pixel-high banner, and 500 is used when the display reports no width.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) frameLayout.getLayoutParams();
        int width=context.getWindowManager().getDefaultDisplay().getWidth();
        if (width> 0) {
            params.height = width/2;

        } else {
            params.height = 500;
        }
        frameLayout.setLayoutParams(params);


    }

    public RelativeLayout getPromotionView() {
        return headview;
    }

    public MySwipeRefreshLayout getSwipeLayout() {
        return swipeLayout;
    }

    public void setSwipeLayout(MySwipeRefreshLayout swipeLayout) {
        this.swipeLayout = swipeLayout;
    }

    /**
     * 开始轮播图切换
     */
    public void start() {
        // Does nothing when the timer already runs or when there are fewer than two promotions,
        // since a single image has nowhere to rotate to.
        if (scheduledExecutor == null && promotionUrl != null
                && promotionUrl.size() > 1) {
            // The task runs on this executor's own thread, so it only posts a message; the page
            // change itself happens on the handler's thread.
            scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
            // 每隔10秒钟切换一张图片
            scheduledExecutor.scheduleAtFixedRate(new MyPageTask(),
                    VIEWPAGETIME, VIEWPAGETIME, TimeUnit.SECONDS);
        }
    }

    public void stop() {
        if (scheduledExecutor != null) {
            // Clearing the field after shutdown lets a later start create a fresh executor,
            // because a shut-down executor accepts no new tasks.
            scheduledExecutor.shutdown();
            scheduledExecutor = null;
        }
    }

    /**
     * 暂停自动轮播
     */
    public void OnPause() {
        stop();
    }

    /**
     * 恢复自动轮播
     */
    public void OnResume() {
        start();
    }

    /**
     * 初始化头部资讯图片的布局文件
     */
    private void initHeadImage() {
        // Only the first data arrival builds the dots, touch listener and adapter; later arrivals
        // skip this block and go straight to start.
        if (point_layout == null) {
            point_layout = (LinearLayout) headview
                    .findViewById(R.id.point_layout);
            dots = new ArrayList<View>();
            // Adds one 6dp dot with 5dp margins on each side per image URL, in the same order as
            // the images list.
            for (int i = 0; i < imageUrl.size(); i++) {
                View dot = new View(context);
                dot.setBackgroundResource(R.drawable.dot_normal);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                params.leftMargin = DensityUtil.dip2px(context, 5);
                params.rightMargin = DensityUtil.dip2px(context, 5);
                params.width = DensityUtil.dip2px(context, 6);
                params.height = DensityUtil.dip2px(context, 6);
                point_layout.addView(dot, params);
                dots.add(dot);
            }
            viewPager = (ViewPager) headview.findViewById(R.id.vp);
            viewPager.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Any touch disables refresh and only ACTION_UP enables it again; returning
                    // false leaves the event to the pager so the swipe still works.
                    if (swipeLayout != null) {
                        swipeLayout.setEnabled(false);
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_UP:
                                swipeLayout.setEnabled(true);
                                break;

                            default:
                                break;
                        }
                    }
                    return false;
                }
            });
            pagertitle = (MarqueTextView) headview.findViewById(R.id.title);

            adapter = new MyPageAdapter();
            viewPager.setAdapter(adapter);
            viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
            currentItem = 0;
            // This and the title lookup below both need at least one promotion in the list.
            dots.get(0).setBackgroundResource(R.drawable.dot_focused);
            oldPosition = currentItem;
            LogUtils.d("currentItem:" + currentItem);
            pagertitle.setText(titles.get(0));
        }

        // Runs on every data arrival, but start returns early when the timer is already running.
        start();

    }



    /**
     * 收到轮播数据后初始化轮播图
     */
    private Handler DataHandler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Both message codes are handled the same way: msg.obj is cast to the promotion list,
            // the parallel lists are rebuilt and the pager is set up.
            switch (msg.what) {
                case 6:
                    initDataWithPromotionData((ArrayList<PromotionModel>) msg.obj);
                    initHeadImage();
                    break;

                case 700:
                    initDataWithPromotionData((ArrayList<PromotionModel>) msg.obj);
                    initHeadImage();
                    break;

                default:
                    break;
            }

        }
    };

    /**
     * 根据轮播数据更新轮播图片数据
     *
     * @param promotionList
     */
    private void initDataWithPromotionData(
            ArrayList<PromotionModel> promotionList) {
        // 标题数据
        titles = new ArrayList<String>();
        // Each entry contributes its name, website and image at the same index across the three
        // lists.
        for (PromotionModel p : promotionList) {
            titles.add(p.getProName());
        }
        promotionUrl = new ArrayList<String>();
        for (PromotionModel p : promotionList) {
            promotionUrl.add(p.getProWebsite());
        }
        imageUrl = new ArrayList<String>();
        for (PromotionModel p : promotionList) {
            imageUrl.add(p.getProImage());
        }
        images = new ArrayList<ImageView>();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < imageUrl.size(); i++) {
            ImageView imageView = new ImageView(context);
            // An empty image URL gets a local drawable instead of a network load, and that view
            // keeps its default layout params and scale type.
            if (!imageUrl.get(i).equals("")) {
                imageView.setTag(imageUrl.get(i));
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoader.getImageLoader(context).loadImage(imageUrl.get(i), imageView);
            } else {
                imageView.setImageResource(R.drawable.usercenter_biyabilogo);
            }
            images.add(imageView);
        }
    }

    /**
     * 获取轮播数据
     */
    public void initPromotionDataFromJd() {
        // AppDataHelper delivers the result to DataHandler, and nothing on screen changes until
        // that message is handled.
        appDataHelper.getPromotionDataWithMallUrl("","0", DataHandler);
    }

    /**
     * ViewPager适配器
     */
    private class MyPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {

            // The near-unbounded count makes the pager look endless, and every position is mapped
            // back to a real image with position % images.size(); with 3 images, position 7 shows
            // image 1.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // With three or fewer images, a dropped position can share its ImageView with one just
            // instantiated: with 3 images, moving from 4 to 5 drops 3 and adds 6, both image 0.
            // Removing that view here would blank the new page, so removal happens only when more
            // images keep the views apart.
            if (imageUrl.size() > 3) {
                viewPager
                        .removeView(images.get(position % images.size()));
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The same ImageView serves every position that maps to it, and a view can have only
            // one parent, so it is detached from any earlier position before it is added again.
            viewPager
                    .removeView(images.get(position % images.size()));
            viewPager
                    .addView(images.get(position % images.size()));
            images.get(position % images.size()).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // position is captured when the page is instantiated, so a click opens the
                    // link and title of the image that page shows.
                    String url = promotionUrl.get(position % images.size());
                    String title = titles.get(position % images.size());
                    UIHelper.gotoView(url, title, context);

                }
            });
            return images.get(position % images.size());
        }

    }

    /**
     * ViewPager滑动监听
     */
    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {
            // Manual swipes also set currentItem, so the next timed advance continues from the
            // page the user left.
            currentItem = position;
            LogUtils.d("currentItem:" + currentItem);
            pagertitle.setText(titles.get(position % images.size()));
            // The new dot is highlighted before the previous one is reset; both use raw positions
            // reduced by the image count.
            dots.get(position % images.size()).setBackgroundResource(
                    R.drawable.dot_focused);
            dots.get(oldPosition % images.size()).setBackgroundResource(
                    R.drawable.dot_normal);
            oldPosition = position;
        }

    }

    /**
     * 定时通知handler切换到下一张图片
     */
    private class MyPageTask implements Runnable {
        public void run() {
            // Runs on the scheduler's thread; the empty message hands the page change to
            // ViewPagerhandler.
            ViewPagerhandler.sendEmptyMessage(0);

        }


    }

    /**
     * Created during field initialisation, so it handles messages on the looper of the thread that
     * built this object; it skips the advance while no pager has been set up.
     */
    private Handler ViewPagerhandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (viewPager != null) {
                // Moves forward one raw position each tick; because the count is near-unbounded,
                // the modulo lookups wrap this back to the first image.
                currentItem++;
                viewPager.setCurrentItem(currentItem);
            }
        }

    };
}
