/*
 * Square carousel of images with one indicator dot per image, built on RecyclerViewPager. The
 * constructor inflates the layout, sizes the pager and starts with an empty URL list. setImageUrls
 * then replaces the list, rebuilds the dots, installs a new adapter and page listener, and blocks
 * touch when there is exactly one image. The inner adapter loads each URL into an item ImageView
 * through ImageLoader, and the listener moves the focused dot as pages change.
 */
package com.miremex.widget.viewpager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.miremex.R;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.DensityUtil;
import com.miremex.widget.recyclerviewpager.RecyclerViewPager;
import com.miremex.widget.recyclerviewpager.RecyclerViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SquareViewPagerWithDot extends RelativeLayout {

    private RecyclerViewPager pager;

    private LinearLayout dotLayout;

    private Context context;

    /**
     * Read by both the adapter and the page listener; it holds the caller's list itself, not a
     * copy.
     */
    private List<String> urls;

    private ArrayList<View> dots;

    private int oldPosition;

    /**
     * Last page reported by the listener, reset to 0 whenever the dots are rebuilt.
     */
    private int currPosition;

    public SquareViewPagerWithDot(Context context) {
        this(context, null);
    }

    public SquareViewPagerWithDot(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareViewPagerWithDot(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.view_square_pager_with_dot, this);

        pager = (RecyclerViewPager) findViewById(R.id.pager);

        dotLayout = (LinearLayout) findViewById(R.id.container_dots);

        // initViews touches only the pager, so it can run before urls is assigned.
        initViews();

        urls = new ArrayList<>();
    }

    /**
     * Each call rebuilds the dots and the adapter, so the carousel restarts at page 0.
     */
    public void setImageUrls(List<String> urls) {
        this.urls = urls;

        initDots();

        if (urls != null && urls.size() == 1) {
            setOnlyOneImage();
        }
    }

    public void initViews() {
        int width = GlobalContext.getInstance().getScreenWidth();
        // Width and height both equal the screen width, so a 1080 px wide screen gives a 1080 by
        // 1080 pager.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, width);
        pager.setLayoutParams(lp);

        LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        pager.setLayoutManager(llm);

        pager.setHasFixedSize(true);
        pager.setLongClickable(true);
        pager.setSinglePageFling(true);
    }

    public void initDots() {
        // Removing the old dots first keeps repeated calls from piling up indicators.
        dotLayout.removeAllViews();
        dots = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            View dotView = new View(context);
            if (i == 0) {
                dotView.setBackgroundResource(R.drawable.dot_focused);
            } else {
                dotView.setBackgroundResource(R.drawable.dot_normal);
            }

            //设置宽高
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutParams.leftMargin = DensityUtil.dip2px(context, 5);
            layoutParams.rightMargin = DensityUtil.dip2px(context, 5);
            // Each dot is 6 dp square with 5 dp on each side, so n images take 16n dp of row
            // width.
            layoutParams.width = DensityUtil.dip2px(context, 6);
            layoutParams.height = DensityUtil.dip2px(context, 6);

            dotLayout.addView(dotView, layoutParams);

            dots.add(dotView);
        }

        MyPageAdapter adapter = new MyPageAdapter();
        RecyclerViewPagerAdapter<SquareViewHolder> recyclerViewPagerAdapter =
                new RecyclerViewPagerAdapter<>(pager, adapter);
        // A new wrapped adapter replaces the previous one on every call.
        pager.setAdapter(recyclerViewPagerAdapter);

        // Clearing first keeps a single page listener; without it each call would add another.
        pager.clearOnPageChangedListeners();
        pager.addOnPageChangedListener(new MyOnPageChangeListener());

        currPosition = 0;
        oldPosition = currPosition;

        // With an empty list, dots is empty and get(0) throws, and the catch logs it instead of
        // letting it propagate.
        try {
            dots.get(currPosition).setBackgroundResource(R.drawable.dot_focused);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setOnlyOneImage() {
        // Consuming every touch event stops the user from dragging the single page, and stopScroll
        // halts any scroll already under way.
        pager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        pager.stopScroll();
    }

    /**
     * Keeps the item's ImageView, looked up once when the item view is created, so binding does
     * not search the view tree again.
     */
    public class SquareViewHolder extends RecyclerView.ViewHolder {

        public ImageView iv;

        public SquareViewHolder(View itemView) {
            super(itemView);

            iv = (ImageView) itemView.findViewById(R.id.iv);
        }
    }

    private class MyPageAdapter extends RecyclerView.Adapter<SquareViewHolder> {

        @Override
        public SquareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_square_view_pager, parent, false);

            SquareViewHolder holder = new SquareViewHolder(view);

            return holder;
        }

        @Override
        public void onBindViewHolder(SquareViewHolder holder, int position) {
            // Loads the URL at the same index into the item's ImageView.
            ImageLoader.getImageLoader(context).loadImage(urls.get(position), holder.iv);
        }

        @Override
        public int getItemCount() {
            return urls.size();
        }
    }

    private class MyOnPageChangeListener implements RecyclerViewPager.OnPageChangedListener {

        @Override
        public void OnPageChanged(int oldPosition, int newPosition) {
            if (urls == null || urls.size() < 1) {
                return;
            }
            // Negative positions are clamped to 0 before the dot is chosen.
            if (newPosition < 0) {
                newPosition = 0;
            }

            currPosition = newPosition;

            for (int i = 0; i < dots.size(); i++) {
                View dotView = dots.get(i);
                // The modulo maps the page onto a dot: with 3 URLs, position 4 focuses dot 1 and
                // every other dot is reset to normal.
                if (i == newPosition % urls.size()) {
                    dotView.setBackgroundResource(R.drawable.dot_focused);
                } else {
                    dotView.setBackgroundResource(R.drawable.dot_normal);
                }
            }
        }
    }
}
