/*
 * Shows a user's collected share-order posts in a RecyclerView on top of
 * CommonBaseRecyclerAdapter, which supplies mContext and passes each bound item to
 * onBindCommonViewHolder. Each row's views are looked up once in
 * UserCollectionShareOrderViewHolder, where the main image is sized to a square of about half the
 * screen width. setData then fills in the post image, poster avatar, nickname and formatted
 * collect time. Long presses are reported, with the item and its position, to an optional
 * OnItemLongClickListener.
 */
package com.miremex.usercenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.bean.usercenter.CollectionShareOrderBean;
import com.miremex.common.inter.OnItemLongClickListener;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.DensityUtil;
import com.miremex.library.TimeFormatUtil;

import java.util.List;

public class UserCollectionShareOrderAdapterV2 extends CommonBaseRecyclerAdapter<CollectionShareOrderBean> {

    /**
     * Supplies the screen width used to size each row's image and serves as the context for the
     * density conversion.
     */
    GlobalContext globalContext = GlobalContext.getInstance();

    private OnItemLongClickListener<CollectionShareOrderBean> longClickListener;

    public void setOnItemLongClickListener(OnItemLongClickListener<CollectionShareOrderBean> longClickListener){
        this.longClickListener = longClickListener;
    }

    public UserCollectionShareOrderAdapterV2(Context mContext, List<CollectionShareOrderBean> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateCommonViewHolder(ViewGroup parent, int viewType) {
        return new UserCollectionShareOrderViewHolder(LayoutInflater.from(this.mContext).inflate(R.layout.item_usercollectionshareorder,parent,false));
    }

    @Override
    public void onBindCommonViewHolder(RecyclerView.ViewHolder holder, final int position, final CollectionShareOrderBean collectionShareOrderBean) {
        UserCollectionShareOrderViewHolder userCollectionShareOrderViewHolder = (UserCollectionShareOrderViewHolder)holder;
        userCollectionShareOrderViewHolder.setData(collectionShareOrderBean);
        // The long-click listener is replaced on every bind so it captures this bind's item and
        // position; the position reported is the one the row had when it was bound.
        userCollectionShareOrderViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (longClickListener!=null){
                    longClickListener.onItemLongClick(collectionShareOrderBean,position);
                }
                // Returning false leaves the long press unconsumed, so the view can still perform
                // its ordinary click when the finger lifts.
                return false;
            }
        });
    }

    class UserCollectionShareOrderViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgae_iv_collectionshareorder, avatar_collectionshareorder;
        public TextView nickname_tv_collectionshareorder, time_tv_collectionshareorder;

        public UserCollectionShareOrderViewHolder(View itemView) {
            super(itemView);
            imgae_iv_collectionshareorder = (ImageView) itemView.findViewById(R.id.imgae_iv_collectionshareorder);
            avatar_collectionshareorder = (ImageView) itemView.findViewById(R.id.avatar_collectionshareorder);
            nickname_tv_collectionshareorder = (TextView) itemView.findViewById(R.id.nickname_tv_collectionshareorder);
            time_tv_collectionshareorder = (TextView) itemView.findViewById(R.id.time_tv_collectionshareorder);

            int ScreenWidth = globalContext.getScreenWidth();
            // Half the screen width minus the pixel size of 10 dp, used for both sides; if dip2px
            // returns 30 on a 1080-pixel-wide screen, the image is 540 − 30 = 510 pixels square.
            // LinearLayout.LayoutParams requires the image's parent in this layout to be a
            // LinearLayout.
            int imageViewSize = ScreenWidth / 2 - DensityUtil.dip2px(globalContext, 10);
            imgae_iv_collectionshareorder.setLayoutParams(new LinearLayout.LayoutParams(imageViewSize, imageViewSize));
        }

        public void setData(CollectionShareOrderBean collectionShareOrderBean) {
            // loadImage returns the loader, which lets the avatar request chain directly after the
            // post image request.
            ImageLoader.getImageLoader(mContext).loadImage(collectionShareOrderBean.getInfoImage(), imgae_iv_collectionshareorder)
                    .loadImage(collectionShareOrderBean.getPostHeadImage(), avatar_collectionshareorder);
            nickname_tv_collectionshareorder.setText(collectionShareOrderBean.getPostNickName());
            time_tv_collectionshareorder.setText("" + TimeFormatUtil.FormatTime(collectionShareOrderBean.getCollectTime()));
        }
    }
}
