/*
 * Shows a four-page swipeable startup guide in a ViewPager and then opens MainActivity. onCreate
 * binds views with ButterKnife, builds the page fragments, then sets up the pager. The pager's
 * page listener tracks the current index and shows the go button only on the last page. Raw
 * touches on the pager are also watched, so a leftward drag of more than 100 pixels on the last
 * page leaves the guide, as a tap on the go button does.
 */
package com.miremex.common.starting_guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.miremex.R;
import com.miremex.common.MainActivity;
import com.miremex.common.starting_guide.fragment.GuideFragment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class Guide2Activity extends AppCompatActivity implements View.OnTouchListener  {
    @InjectView(R.id.vp)
    ViewPager viewPager;
    @InjectView(R.id.btn_go)
    ImageView btnGo;
    @InjectView(R.id.vg_page_indicator)
    ViewGroup vgPageIndicator;

    private ImageView pointImage0;
    private ImageView pointImage1;
    private ImageView pointImage2;
    /**
     * Page index last reported by onPageScrolled; onTouch compares it with the index of the final
     * fragment.
     */
    private int currentIndex;
    private List<Fragment> fragments;
    /**
     * X coordinate, truncated to int, where the current touch went down.
     */
    private int lastX;

    /**
     * Opens MainActivity and finishes this activity, so Back does not return to the guide.
     */
    @OnClick(R.id.btn_go)
    void gotoMain() {
        Intent mIntent = new Intent(this, MainActivity.class);
        startActivity(mIntent);
        finish();
    }

    public void setVgPageIndicatorVisibility(@Visibility int visibility) {
        vgPageIndicator.setVisibility(visibility);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Visibility {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) event.getX();
                break;
            // Example: down at x=400 and a move to x=280 give 120 > 100; with currentIndex 3 of 4
            // fragments this leaves the guide, and isFinishing keeps later move events from
            // starting MainActivity again.
            case MotionEvent.ACTION_MOVE:
                // 如果移动的距离大于100，并且当前为最后一个界面，进入主界面
                if (lastX - event.getX() > 100 && currentIndex == fragments.size() - 1 && !isFinishing()) {

                    gotoMain();
                }
                break;
        }

        // Returning false leaves the event unconsumed, so the ViewPager still performs the swipe
        // itself.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide2);
        ButterKnife.inject(this);
        // initDatas must run before initViews because the adapter is built from fragments, and
        // both need the views injected first.
        initDatas();
        initViews();
        // onPageSelected also sets the indicator to GONE on every page, so it stays hidden
        // throughout.
        setVgPageIndicatorVisibility(View.GONE);
    }

    //初始化数据
    private void initDatas() {
        fragments = new ArrayList<Fragment>();
        //初始化引导页图片资源
        fragments.add(GuideFragment.newInstance(R.drawable.yindao1, 4, R.color.transcolor));
        fragments.add(GuideFragment.newInstance(R.drawable.yindao2, 4, R.color.transcolor));
        fragments.add(GuideFragment.newInstance(R.drawable.yindao3, 4, R.color.transcolor));
        fragments.add(GuideFragment.newInstance(R.drawable.yindao4, 0, R.color.transcolor));
    }

    private void initViews() {
        //GuideFragment基于Fragment的方式实现的
        pointImage0 = (ImageView) findViewById(R.id.page0);
        pointImage1 = (ImageView) findViewById(R.id.page1);
        pointImage2 = (ImageView) findViewById(R.id.page2);
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(this.getSupportFragmentManager(), fragments);
        viewPager.setAdapter(myFragmentPagerAdapter);
        //设置缓存页面的最大数目 OffscreenPageLimit
        viewPager.setOffscreenPageLimit(0);
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        viewPager.setOnTouchListener(this);
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // position is the index of the leftmost page currently shown, so currentIndex changes
            // while dragging, not only when a page settles.
            currentIndex = position;
        }

        @Override
        public void onPageSelected(int position) {
            // Pages 0 to 2 hide the go button; page 3, the last, shows it and marks the third dot
            // as focused.
            switch (position) {
                case 0:
                    setVgPageIndicatorVisibility(View.GONE);
                    btnGo.setVisibility(View.GONE);
                    break;
                case 1:
                    setVgPageIndicatorVisibility(View.GONE);
                    btnGo.setVisibility(View.GONE);
                    break;
                case 2:
                    setVgPageIndicatorVisibility(View.GONE);
                    btnGo.setVisibility(View.GONE);
                    break;
                case 3:
                    pointImage0.setImageDrawable(getResources().getDrawable(R.drawable.dot_normal));
                    pointImage1.setImageDrawable(getResources().getDrawable(R.drawable.dot_normal));
                    pointImage2.setImageDrawable(getResources().getDrawable(R.drawable.dot_focused));
                    setVgPageIndicatorVisibility(View.GONE);// INVISIBLE 隐藏但占据布局空间 ，GONE 完全隐藏。
                    btnGo.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

}
