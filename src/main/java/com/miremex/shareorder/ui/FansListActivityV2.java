/*
 * Shows the users who follow the user id passed as the USERID extra, using
 * BaseSocialListActivity's paging. getList asks ShareOrderPostUtil for a page and passes the list
 * to loadList; on failure, the error view retries that same page. Each row shows a follower's
 * avatar and nickname plus a follow button. The button's state is read from the shared
 * FollowWatcher and written back after each successful follow or unfollow request. Tapping a row
 * or an avatar opens that user's share-order list.
 */
package com.miremex.shareorder.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.shareorder.model.FollowUserListInfo;
import com.miremex.shareorder.net.ShareOrderPostUtil;
import com.miremex.shareorder.util.FollowWatcher;
import com.miremex.shareorder.view.FollowButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class FansListActivityV2 extends BaseSocialListActivity<FollowUserListInfo.FollowUserInfo>{

    int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the extra is missing; getData must run after this line so the first
        // request uses the id.
        userId = getIntent().getIntExtra("USERID",0);
        getData();
    }

    @Override
    protected String getTitleString() {
        return "粉丝";
    }

    @Override
    protected void initAdapter() {
        adapter = new FollowListAdapter(this);
    }

    @Override
    protected void getList(final int index) {
        UserDataUtil udu = UserDataUtil.getInstance(this);
        String pwd = udu.getAppPwd();
        // index is final so that the retry listener can request the same page again.
        ShareOrderPostUtil.getFansList(userId + "", pwd, index, new ShareOrderPostUtil.GetFollowListCallback() {
            @Override
            public void onSuccess(FollowUserListInfo info) {
                loadList(info.getInfolist());
                hideLoadingBar();
            }

            @Override
            public void onFailure(String error) {
                // Tapping the error view shows the loading bar again and repeats the request for
                // the same page.
                showNetErrorView(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoadingBar();
                        getList(index);
                    }
                });
            }

        });
    }

    @Override
    protected Class getBeanClass() {
        return FollowUserListInfo.class;
    }

    @Override
    protected void setListItemClickListener() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Rows here describe followers, so the target is getUserID, not the followed
                // user's id that FollowListActivityV2 uses.
                FollowUserListInfo.FollowUserInfo likeInfo = (FollowUserListInfo.FollowUserInfo) adapter.getItem(position);
                UIHelper.showUserShareOrderListActivity(FansListActivityV2.this,likeInfo.getUserID());
            }
        });
    }

    @Override
    public void setAdatperList() {
        adapter.setList(mList);
    }

    class FollowListAdapter extends BaseSocialAdapter<FollowUserListInfo.FollowUserInfo>{
        public FollowListAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored, so state such as a
            // hidden button never carries over to another row.
            View view = LayoutInflater.from(context).inflate(R.layout.item_followlist,null);
            final CircleImageView ivHead = (CircleImageView) view.findViewById(R.id.iv_head);
            TextView tvUsername = (TextView) view.findViewById(R.id.tv_username);
            final FollowButton btnFollow = (FollowButton) view.findViewById(R.id.btn_follow);

            ImageLoader.getImageLoader(context).loadImage(getItem(position).getHeadImage(),ivHead);
            tvUsername.setText(getItem(position).getNickname());

            final FollowUserListInfo.FollowUserInfo info = getItem(position);

            UserDataUtil udu = UserDataUtil.getInstance(context);
            final String userid = udu.getUserID();
            final String pwd = udu.getAppPwd();
            final String fansId = info.getUserID() + "";
            // The follow button is hidden on the viewer's own row; the ids are compared in their
            // string form.
            if(userid != null && userid.equals(fansId)){
                btnFollow.setVisibility(View.GONE);
            }

            // The initial button state comes from FollowWatcher rather than from the list data, so
            // updates made by the other list screen also show up here.
            boolean isFollow = FollowWatcher.getInstance().checkFollow(fansId);
            if(isFollow){
                btnFollow.setIsFollow(true);
            }else {
                btnFollow.setIsFollow(false);
            }

            btnFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button is disabled while a request is pending so a second tap cannot
                    // send a duplicate. It is re-enabled on both success and failure, and the
                    // button state and FollowWatcher change only on success.
                    if(btnFollow.isFollow()){
                        btnFollow.setEnabled(false);
                        ShareOrderPostUtil.delFollow(userid, pwd, fansId, new ShareOrderPostUtil.DefaultCallback() {
                            @Override
                            public void onSuccess(String str) {
                                btnFollow.setIsFollow(false);
                                btnFollow.setEnabled(true);
                                FollowWatcher.getInstance().delFollow(fansId);

                            }

                            @Override
                            public void onFailure(String error) {
                                btnFollow.setEnabled(true);
                            }

                        });
                    }else{
                        btnFollow.setEnabled(false);
                        ShareOrderPostUtil.addFollow(userid, pwd, fansId, new ShareOrderPostUtil.DefaultCallback() {
                            @Override
                            public void onSuccess(String str) {
                                btnFollow.setIsFollow(true);
                                btnFollow.setEnabled(true);
                                FollowWatcher.getInstance().addFollow(fansId);
                            }

                            @Override
                            public void onFailure(String error) {
                                btnFollow.setEnabled(true);
                            }
                        });

                    }
                }
            });
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If opening the user's page fails, the exception is caught and a toast is
                    // shown instead.
                    try {
                        UIHelper.showUserShareOrderListActivity(FansListActivityV2.this, info.getUserID());
                    } catch (Exception e) {
                        toast("跳转失败");
                    }
                }
            });
            return view;
        }
    }

}
