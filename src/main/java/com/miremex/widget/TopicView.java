/*
 * Builds in code a horizontal strip of featured topics: a grey divider, a title with a "更多" link
 * and an arrow, a horizontally scrolling RecyclerView and a second divider. initDatas posts a
 * query for the first ten topics through AppDataHelper. On success an extra entry with an asset
 * image is appended, the result is stored in the shared mData list and shown through
 * RecyclerAdapter, and OnStatusChangeListener reports the outcome. Item and "更多" clicks go to
 * OnTopicViewClick. The constructors build all the views, so initDatas can be called any time
 * after construction.
 */
package com.miremex.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.Special.Special;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.library.DebugUtil;
import com.miremex.library.DensityUtil;
import com.miremex.library.Interface.InfoListDataListener;
import com.miremex.library.widget.PLA_AbsListView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 精彩专题自定义View
 *
 */
public class TopicView extends RelativeLayout{

    private LayoutInflater mInflater;
    private Context mContext;
    private NftsRecyclerView mRecyclerView;
    private RelativeLayout contentLayout;
    /**
     * Fixed header text shown in the title TextView.
     */
    private String title = "精彩专题";
    private final String TAG = "TopicView";
    private RecyclerAdapter mAdapter;
    private AppDataHelper appDataHelper;
    /**
     * Backing list for RecyclerAdapter; it stays null until the first successful load, then is
     * cleared and refilled in place so the adapter keeps the same list.
     */
    private List<Special> mData;
    /**
     * Read when "更多" is clicked and each time an item is bound, so items bound before this is set
     * get no click listener until they are bound again.
     */
    public OnTopicViewClick onTopicViewClick;
    public OnStatusChangeListener onStatusChangeListener;

    public void setOnTopicViewClick(OnTopicViewClick onTopicViewClick) {
        this.onTopicViewClick = onTopicViewClick;
    }

    public void setOnStatusChangeListener(OnStatusChangeListener onStatusChangeListener) {
        this.onStatusChangeListener = onStatusChangeListener;
    }

    public TopicView(Context context) {
        super(context);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        // initViews needs mContext to be set first, because the child views and dp conversions use
        // it.
        initViews(context);
    }

    public TopicView(Context context, AttributeSet attrs) {
        // Passes a default style of 0, so both attribute constructors share one setup path.
        this(context, attrs, 0);
    }

    public TopicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        initViews(context);
    }

    /**
     * 获取网络数据
     */
    public void initDatas(){

        //初始化数据
        NftsRequestParams params = new NftsRequestParams();
        // Asks for page 1 with 10 items and both the parent ID and type set to "0"; this method
        // requests only that page, so the load-more callbacks below do nothing.
        params.add("p_iParentSpecialID","0");
        params.add("p_btSpecialType","0");
        params.add("p_iPageIndex", "1");
        params.add("p_iPageSize","10");
        appDataHelper.postListQuery(params, appDataHelper.getUrlWithApi("SpecialListQuery"),
                Special.class, true,

                new InfoListDataListener() {
                    @Override
                    public void onRefreshNoMore() {
                        // An empty first page is reported as a failure, the same as a timeout.
                        if (onStatusChangeListener != null){
                            onStatusChangeListener.onFail();
                        }
                    }

                    @Override
                    public void onLoadMoreNoMore() {

                    }

                    @Override
                    public void onRefreshSuccess(Object data) {
                        ArrayList<Special> tempList = (ArrayList<Special>) data;
                        // 在列表末尾加上“更多专题”条目
                        tempList.add(new Special("专题", 0, "file:///android_asset/icon_moretopic.png", 2));
                        // The adapter is created and attached only once; later refreshes reuse it
                        // and only notify it that the list changed.
                        if (mData == null){
                            mData = new ArrayList<Special>();
                            mData.addAll(tempList);
                            mAdapter = new RecyclerAdapter();
                            mRecyclerView.setAdapter(mAdapter);
                        }else{
                            mData.clear();
                            mData.addAll(tempList);
                            mAdapter.notifyDataSetChanged();
                        }
                        // The RecyclerView gets its final size only here, 120dp high and placed
                        // below the title; before the first success it sits in the content layout
                        // without placement rules.
                        RelativeLayout.LayoutParams recyclerviewLayoutParams = new RelativeLayout.LayoutParams(
                                LayoutParams.MATCH_PARENT,DensityUtil.dip2px(mContext, 120));
                        recyclerviewLayoutParams.addRule(RelativeLayout.BELOW,R.id.topicview_title);
                        mRecyclerView.setLayoutParams(recyclerviewLayoutParams);
                        if (mData != null && mData.size() == 0){
                            TopicView.this.setLayoutParams(new PLA_AbsListView.LayoutParams(
                                    0,0));
                            mRecyclerView.setLayoutParams( new LayoutParams(
                                    0,0));
                            if (onStatusChangeListener != null){
                                onStatusChangeListener.onFail();
                            }
                        }else{
                            // Success is reported only after the list and layout params are in
                            // place.
                            if (mData.size() > 0 && onStatusChangeListener != null){
                                onStatusChangeListener.onSuccess();
                            }
                        }
                    }

                    @Override
                    public void onRefreshTimeout() {
                        if (onStatusChangeListener != null){
                            onStatusChangeListener.onFail();
                        }
                    }

                    @Override
                    public void onLoadMoreSuccess(Object data) {

                    }

                    @Override
                    public void onLoadMoreTimeout() {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initViews(Context context){

        DebugUtil.i(TAG,"initViews");
        appDataHelper = AppDataHelper.getAppDataHelper(context);
        // The root takes PLA_AbsListView layout params, with full width and a height that wraps
        // the content layout.
        PLA_AbsListView.LayoutParams mainLayoutParams = new PLA_AbsListView.LayoutParams(
                LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(mainLayoutParams);
        this.setBackgroundColor(Color.WHITE);
        // All children go into contentLayout instead of this view, so setVisibility(boolean) can
        // hide them together.
        contentLayout = new RelativeLayout(context);
        contentLayout.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        this.addView(contentLayout);

        //1、初始化灰色分割线的布局
        View lineView = new View(mContext);
        RelativeLayout.LayoutParams lineViewLayoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,DensityUtil.dip2px(mContext, 10));
        lineViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lineView.setLayoutParams(lineViewLayoutParams);
        lineView.setBackgroundColor(getResources().getColor(R.color.centerbg));
        // The IDs set on these children are what the later RelativeLayout rules refer to: the
        // title and "更多" sit below the divider, "更多" sits left of the arrow, the recycler sits
        // below the title and the bottom divider sits below the recycler.
        lineView.setId(R.id.topicview_lineview);
        contentLayout.addView(lineView);

        //2、初始化精彩专题标题布局
        TextView title_tv = new TextView(mContext);

        RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        titleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleLayoutParams.addRule(RelativeLayout.BELOW,R.id.topicview_lineview);
        int padding_dp = 10;
        int padding_px = DensityUtil.dip2px(mContext, padding_dp);
        titleLayoutParams.setMargins(padding_px,padding_px,0,0);

        title_tv.setText(title);
        title_tv.setTextSize(16);
        title_tv.setTextColor(getResources().getColor(R.color.black));
        title_tv.setId(R.id.topicview_title);
        title_tv.setLayoutParams(titleLayoutParams);
        contentLayout.addView(title_tv);

        //3、初始化箭头布局
        ImageView arrow_iv = new ImageView(mContext);
        arrow_iv.setId(R.id.topicview_arrow);
        RelativeLayout.LayoutParams arrowLayoutParams = new RelativeLayout.LayoutParams(
                DensityUtil.dip2px(mContext, 15),
                DensityUtil.dip2px(mContext, 15));
        arrowLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        arrowLayoutParams.addRule(RelativeLayout.BELOW,R.id.topicview_lineview);
        // The arrow's top margin is 6 raw pixels more than the title's 10dp margin; the 6 is added
        // after the dp conversion, so it does not scale with density.
        arrowLayoutParams.setMargins(0,padding_px+6,padding_px,padding_px);
        arrow_iv.setImageResource(R.drawable.xiangqian_2x);
        arrow_iv.setLayoutParams(arrowLayoutParams);
        contentLayout.addView(arrow_iv);

        //4、初始化更多布局
        TextView loadMoreBn = new TextView(mContext);
        loadMoreBn.setId(R.id.topicview_loadmorebn);
        RelativeLayout.LayoutParams loadMoreBnLayoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        loadMoreBnLayoutParams.addRule(RelativeLayout.LEFT_OF,R.id.topicview_arrow);
        loadMoreBnLayoutParams.addRule(RelativeLayout.BELOW,R.id.topicview_lineview);
        loadMoreBnLayoutParams.setMargins(padding_px,padding_px,0,0);

        loadMoreBn.setText("更多");
        loadMoreBn.setTextColor(getResources().getColor(R.color.listitem_source));
        loadMoreBn.setTextSize(13);
        // Colour 0 is fully transparent, so the text shows over the white background.
        loadMoreBn.setBackgroundColor(0);
        loadMoreBn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTopicViewClick != null){
                    onTopicViewClick.onLoadMoreClick();
                }
            }
        });
        loadMoreBn.setLayoutParams(loadMoreBnLayoutParams);
        contentLayout.addView(loadMoreBn);

        //5、初始化内容布局后期添加的数据
        mRecyclerView = new NftsRecyclerView(mContext);

        //设置layoutManager水平滚动
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Horizontal orientation lays the topics out in one row that scrolls sideways.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setId(R.id.topicview_recyclerview);

        contentLayout.addView(mRecyclerView);

        //6、初始化灰色分割线布局
        View lineView2 = new View(mContext);
        RelativeLayout.LayoutParams lineViewLayoutParams2 = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,DensityUtil.dip2px(mContext, 8));
        lineViewLayoutParams2.addRule(RelativeLayout.BELOW,R.id.topicview_recyclerview);
        lineView2.setLayoutParams(lineViewLayoutParams2);
        lineView2.setBackgroundColor(getResources().getColor(R.color.centerbg));
        contentLayout.addView(lineView2);
    }

    /**
     * Shows or hides only contentLayout, using GONE so that hidden content takes no space; this
     * boolean overload is separate from View.setVisibility(int).
     */
    public void setVisibility(boolean visibility){

        if (visibility){
            contentLayout.setVisibility(VISIBLE);
        }else{
            contentLayout.setVisibility(GONE);
        }
    }

    public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.TopicViewHolder>{

        public RecyclerAdapter(){
            DebugUtil.i(TAG,"RecyclerAdapter");
        }

        @Override
        public TopicViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Inflated with the parent so its layout params resolve, but not attached, because the
            // RecyclerView attaches holders itself.
            View view = mInflater.inflate(R.layout.item_topicview,viewGroup,false);
            TopicViewHolder viewHolder = new TopicViewHolder(view);
            DebugUtil.i(TAG,"onCreateViewHolder");
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(TopicViewHolder viewHolder, int position) {

            final Special special = mData.get(position);
            // Entries with a special ID of 0 load into the more-topic image view and all others
            // into the topic image view; the unused view is set to GONE because a holder can be
            // recycled between both kinds.
            if (special.getiSpecialID() != 0){
                viewHolder.topicImage_iv.setVisibility(View.VISIBLE);
                viewHolder.moretopic_iv.setVisibility(View.GONE);
                ImageLoader.getImageLoader(mContext).loadImage
                        (special.getStrSpecialImage(),
                                viewHolder.topicImage_iv);
            }else{
                viewHolder.topicImage_iv.setVisibility(View.GONE);
                viewHolder.moretopic_iv.setVisibility(View.VISIBLE);
                ImageLoader.getImageLoader(mContext).loadImage
                        (special.getStrSpecialImage(),
                                viewHolder.moretopic_iv);
            }

            if (onTopicViewClick != null){
                // Captures the entry bound here, so a click reports the topic that occupied this
                // position at bind time.
                viewHolder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onTopicViewClick.onItemClick(special);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            DebugUtil.i(TAG,"getItemCount");
            // The adapter is created only after mData has been filled, so this read always has a
            // list to count.
            return mData.size();
        }

        class TopicViewHolder extends RecyclerView.ViewHolder{

            RoundedImageView topicImage_iv;
            RoundedImageView moretopic_iv;

            public TopicViewHolder(View itemView) {
                super(itemView);
                // Both image views are looked up once per holder and reused on every bind.
                topicImage_iv = (RoundedImageView) itemView.findViewById(R.id.topicimage_iv);
                moretopic_iv = (RoundedImageView) itemView.findViewById(R.id.moretopic_iv);

            }
        }
    }

    /**
     * Callbacks for a click on a topic item and a click on the "更多" link.
     */
    public interface OnTopicViewClick{
        void onItemClick(Special special);
        void onLoadMoreClick();
    }

    /**
     * Load outcome: onSuccess after a non-empty list is shown, and onFail for an empty first page
     * or a timeout.
     */
    public interface OnStatusChangeListener{
        void onSuccess();
        void onFail();
    }
}
