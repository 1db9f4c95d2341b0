/*
 * Shows a five-image startup guide in a horizontally paging RecyclerViewPager and leads to
 * MainActivity. onCreate binds the views, fills the list of drawable ids and an empty bitmap
 * cache, configures the pager with an inner adapter, then wires the skip button. The adapter
 * decodes each image from its resource and caches it under its position through a weak reference.
 * A tap on the last image, the skip button and the Back key all go through loadmain. onDestroy
 * recycles cached bitmaps that are not yet recycled.
 */
package com.miremex.common.starting_guide;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.MainActivity;
import com.miremex.library.AppManager;
import com.miremex.widget.recyclerviewpager.RecyclerViewPager;
import com.miremex.widget.recyclerviewpager.RecyclerViewPagerAdapter;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuideActivityV2 extends AppCompatActivity {
    @InjectView(R.id.recycler_viewpager_guide_v2)
    RecyclerViewPager recyclerViewPager;
    @InjectView(R.id.start_ivbn_guide_v2)
    ImageView start_ivbn;
    @InjectView(R.id.btn_skip_guide_v2)
    Button skip_btn;

    /**
     * Drawable ids in display order; its size sets the page count, and its last index marks the
     * page whose tap exits.
     */
    private List<Integer> mDatas;
    /**
     * Decoded bitmaps keyed by adapter position; the weak references let the garbage collector
     * reclaim them, so an entry's get may later return null.
     */
    private Map<Integer, WeakReference<Bitmap>> mCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_v2);
        ButterKnife.inject(this);
        initData();
        initViews();
        initEvent();
    }

    void initData() {
        mDatas = new ArrayList<>();
        mDatas.add(R.drawable.yindao1);
        mDatas.add(R.drawable.yindao2);
        mDatas.add(R.drawable.yindao3);
        mDatas.add(R.drawable.yindao4);
        mDatas.add(R.drawable.yindao5);

        mCache = new HashMap<>();
    }

    void initEvent() {
        recyclerViewPager.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {

            }
        });
        skip_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadmain();
            }
        });
    }

    void loadmain() {
        // When AppManager records no MainActivity instance, the start is posted 100 ms later on a
        // Handler for this thread; otherwise it starts at once. Either way this activity finishes.
        if (!AppManager.getAppManager().isActivityExist(MainActivity.class)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent mIntent = new Intent(GuideActivityV2.this, MainActivity.class);
                    startActivity(mIntent);
                    finish();
                }
            }, 100);
        } else {
            Intent mIntent = new Intent(GuideActivityV2.this, MainActivity.class);
            startActivity(mIntent);
            finish();
        }
    }

    void initViews() {
        start_ivbn.setImageResource(R.drawable.go_bn);
        // Horizontal, non-reversed layout so pages slide sideways; a fling moves one page and
        // looping is off, so paging stops at the first and last images.
        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewPager.setLayoutManager(layout);
        recyclerViewPager.setHasFixedSize(true);
        recyclerViewPager.setLongClickable(true);
        recyclerViewPager.setSinglePageFling(true);
        recyclerViewPager.setmLoopEnabled(false);
        recyclerViewPager.setAdapter(new RecyclerViewPagerAdapter(recyclerViewPager, new GuideAdapter(this)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each cached bitmap not already recycled is recycled to free its pixel memory, then a
        // collection is requested; any exception is printed rather than thrown.
        try {
            for (int position : mCache.keySet()) {
                if (!mCache.get(position).get().isRecycled()) {
                    mCache.get(position).get().recycle();
                }
            }
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back takes the same path to MainActivity as the skip button.
            loadmain();
        }
        return false;
    }

    class GuideAdapter extends RecyclerView.Adapter<ViewHolder> {
        private Context mContext;
        private LayoutInflater mInflater;

        public GuideAdapter(Context mContext) {
            this.mContext = mContext;
            this.mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(mInflater.inflate(R.layout.item_guide, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            Bitmap btp = null;
            try {
                // The cache is read only when it holds more entries than position: with entries
                // for 0, 1 and 2, position 1 reads its bitmap while position 3 goes on to
                // decoding. A lookup that throws is printed and also falls through to decoding.
                if (mCache != null && mCache.size() > position) {
                    btp = mCache.get(position).get();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A miss or an already-cleared reference leaves btp null, so the image is decoded at
            // full size (sample size 1) from the raw resource and cached under position.
            if (btp == null) {
                int resID = mDatas.get(position);
                InputStream is = mContext.getResources().openRawResource(resID);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = false;
                options.inSampleSize = 1;
                btp = BitmapFactory.decodeStream(is, null, options);
                mCache.put(position, new WeakReference<>(btp));
            }
            holder.imageView.setImageBitmap(btp);
            // A fresh click listener is set on each bind; only the image at the last position
            // calls loadmain, and taps on the others do nothing.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == (mDatas.size() - 1)) {
                        loadmain();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

    }

    /**
     * Holds the ImageView found by id in the item_guide layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image_iv_item_guide);
        }
    }

}
