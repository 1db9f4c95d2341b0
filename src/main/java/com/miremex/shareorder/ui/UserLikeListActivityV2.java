/*
 * Shows, as a paged list, the likes received by the user given in the "USERID" intent extra.
 * onCreate reads that id and decides whether it belongs to the logged-in user, which picks each
 * row's intro text. It then calls getData. getList fetches a page with the stored app password and
 * passes the response to the overridden loadList. loadList strips the outer characters, parses the
 * wrapper, and either appends the items and advances the page or signals an empty list or the end.
 * Tapping a row opens the liked post's detail, and tapping an avatar opens the liker's share-order
 * list.
 */
package com.miremex.shareorder.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.miremex.R;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.shareorder.model.ShareOrderLikeListInfo;
import com.miremex.shareorder.net.ShareOrderPostUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class UserLikeListActivityV2 extends BaseSocialListActivity<ShareOrderLikeListInfo.ShareOrderLikeInfo> {

    int userId;
    /**
     * Read by the adapter when drawing every row, so it must be set before the first page is
     * shown.
     */
    boolean isMine = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The value defaults to 0 when the extra is missing.
        userId = getIntent().getIntExtra("USERID",0);

        checkIsMine();
        getData();
    }

    private void checkIsMine() {
        // The stored user id is a String, so userId is turned into text before comparing. For
        // example, 42 becomes "42". A user who is not logged in is never treated as the owner.
        if(UserDataUtil.getInstance(this).isLogin() && UserDataUtil.getInstance(this).getUserID().equals(userId+ "")) {
            isMine = true;
        } else {
            isMine = false;
        }
    }


    @Override
    protected String getTitleString() {
        return "获赞";
    }

    @Override
    protected void initAdapter() {
        adapter = new LikeListAdapter(this);
    }

    @Override
    protected Class getBeanClass() {
        // This returns the wrapper type rather than the item type. The loadList override below
        // parses the wrapper itself.
        return ShareOrderLikeListInfo.class;
    }


    @Override
    protected void setListItemClickListener() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ShareOrderLikeListInfo.ShareOrderLikeInfo info = (ShareOrderLikeListInfo.ShareOrderLikeInfo) adapter.getItem(position);
                UIHelper.showShareOrderDetailActivity(UserLikeListActivityV2.this,info.getInfoID());
            }
        });
    }

    @Override
    public void setAdatperList() {
        adapter.setList(mList);
    }

    @Override
    protected void getList(final int page) {
        // Both the target user id and the current user's app password go with each page request.
        ShareOrderPostUtil.getUserLikeList(userId, UserDataUtil.getInstance(this).getAppPwd(), page, new ShareOrderPostUtil.DefaultCallback() {
            @Override
            public void onSuccess(String s) {
                loadList(s);
                hideLoadingBar();
            }

            @Override
            public void onFailure(String msg) {
                // The retry click shows the loading bar and re-requests the same page.
                showNetErrorView(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoadingBar();
                        getList(page);
                    }
                });
            }
        });
    }

    @Override
    protected void loadList(String s) {
        // The list is created lazily so the first page has somewhere to be appended.
        if(mList == null) {
            mList = new ArrayList<>();
        }

        // Drops the first and last character, so a response "[X]" becomes "X". The response must
        // be at least two characters long, or substring throws.
        String s1 = s.substring(1,s.length()-1);
        ShareOrderLikeListInfo listInfo = JSON.parseObject(s1,ShareOrderLikeListInfo.class);
        ArrayList<ShareOrderLikeListInfo.ShareOrderLikeInfo> list = listInfo.getInfolist();
        // An item page counts only if the list exists, is non-empty and the stripped text is not
        // exactly "[{}]". On success page is advanced, so the next load-more asks for the
        // following page.
        if(list != null && list.size() != 0 && !"[{}]".equals(s1)) {
            mList.addAll(list);
            page++;
            lv.onBottomComplete();
            setAdatperList();
        } else if(page == 1) {
            showEmptyView();
        } else {
            lv.onBottomComplete();
            lv.setHasMore(false);
        }
    }

    /*********************************************************************************************/
    /*********************************Adapters****************************************************/
    /*********************************************************************************************/
    class LikeListAdapter extends BaseSocialAdapter<ShareOrderLikeListInfo.ShareOrderLikeInfo> {

        public LikeListAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_user_likelist, null);
            CircleImageView ivHead = (CircleImageView) view.findViewById(R.id.iv_head);
            TextView tvUsername = (TextView) view.findViewById(R.id.tv_username);
            TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
            View tvIsMine = view.findViewById(R.id.tv_intro_ismine);
            View tvNotMine = view.findViewById(R.id.tv_intro_notmine);
            ImageView ivInfoImage = (ImageView) view.findViewById(R.id.iv_good);

            // Exactly one of the two intro views is visible, chosen by whether the list belongs to
            // the logged-in user.
            if(isMine) {
                tvIsMine.setVisibility(View.VISIBLE);
                tvNotMine.setVisibility(View.GONE);
            } else {
                tvIsMine.setVisibility(View.GONE);
                tvNotMine.setVisibility(View.VISIBLE);
            }


            ImageLoader.getImageLoader(context).loadImage(((ShareOrderLikeListInfo.ShareOrderLikeInfo) getItem(position)).getHeadImage(), ivHead);
            ImageLoader.getImageLoader(context).loadImage(((ShareOrderLikeListInfo.ShareOrderLikeInfo) getItem(position)).getInfoImage(),ivInfoImage);

            String username = ((ShareOrderLikeListInfo.ShareOrderLikeInfo)getItem(position)).getNickName();
            String timeStr = ((ShareOrderLikeListInfo.ShareOrderLikeInfo)getItem(position)).getInfoTime();
            tvUsername.setText(username);
            tvTime.setText(timeStr);

            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The liker's id is parsed with Integer.valueOf. A parse failure or any
                        // exception while navigating shows a toast instead of crashing.
                        UIHelper.showUserShareOrderListActivity(UserLikeListActivityV2.this,Integer.valueOf(((ShareOrderLikeListInfo.ShareOrderLikeInfo) getItem(position)).getUserID()));
                    } catch (Exception e) {
                        toast("跳转失败");
                    }
                }
            });

            return view;
        }
    }
}
