/*
 * Shows the users that the user id from the USERID extra follows, with the same paging, retry and
 * follow-toggle flow as FansListActivityV2. Each row describes a followed user, so the avatar,
 * nickname and id come from the Be-prefixed getters. getList fetches a page through
 * ShareOrderPostUtil and appends it with loadList. The follow button reads and updates the shared
 * FollowWatcher, so both lists agree on who is followed.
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

public class FollowListActivityV2 extends BaseSocialListActivity<FollowUserListInfo.FollowUserInfo>{

    int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set to 0 when the extra is missing; it is set before getData so the first page request
        // carries it.
        userId = getIntent().getIntExtra("USERID",0);
        getData();
    }

    @Override
    protected String getTitleString() {
        return "关注";
    }

    @Override
    protected void initAdapter() {
        adapter = new FollowListAdapter(this);
    }

    @Override
    protected void getList(final int index) {
        UserDataUtil udu = UserDataUtil.getInstance(this);
        String pwd = udu.getAppPwd();
        // On failure, the retry on the error view repeats this same page index.
        ShareOrderPostUtil.getFollowList(userId + "", pwd, index, new ShareOrderPostUtil.GetFollowListCallback() {
            @Override
            public void onSuccess(FollowUserListInfo info) {
                loadList(info.getInfolist());
                hideLoadingBar();
            }

            @Override
            public void onFailure(String error) {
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
        // Used only by the JSON overload of loadList; the network path here passes lists that are
        // already parsed.
        return FollowUserListInfo.FollowUserInfo.class;
    }

    @Override
    protected void setListItemClickListener() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                FollowUserListInfo.FollowUserInfo likeInfo = (FollowUserListInfo.FollowUserInfo) adapter.getItem(position);
                // Opens the followed user's list, using getBeUserID.
                UIHelper.showUserShareOrderListActivity(FollowListActivityV2.this,likeInfo.getBeUserID());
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
            // Each call inflates a new row and ignores convertView, so the hidden button or follow
            // state set below cannot leak into another row.
            View view = LayoutInflater.from(context).inflate(R.layout.item_followlist,null);
            final CircleImageView ivHead = (CircleImageView) view.findViewById(R.id.iv_head);
            TextView tvUsername = (TextView) view.findViewById(R.id.tv_username);
            final FollowButton btnFollow = (FollowButton) view.findViewById(R.id.btn_follow);

            ImageLoader.getImageLoader(context).loadImage(getItem(position).getBeHeadImage(),ivHead);
            tvUsername.setText(getItem(position).getBeNickname());

            final FollowUserListInfo.FollowUserInfo info = getItem(position);

            UserDataUtil udu = UserDataUtil.getInstance(context);
            final String userid = udu.getUserID();
            final String pwd = udu.getAppPwd();
            // Kept as a string for comparing with the viewer's id and for use as a FollowWatcher
            // key; an equal id hides the button on the viewer's own row.
            final String beFollowUserId = info.getBeUserID() + "";
            if(userid != null && userid.equals(beFollowUserId)){
                btnFollow.setVisibility(View.GONE);
            }

            // The initial state is read from FollowWatcher rather than from the row data.
            boolean isFollow = FollowWatcher.getInstance().checkFollow(beFollowUserId);
            if(isFollow){
                btnFollow.setIsFollow(true);
            }else {
                btnFollow.setIsFollow(false);
            }

            btnFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Disabling the button during the request blocks duplicate taps. Success flips
                    // the button and updates FollowWatcher, while failure only re-enables it and
                    // keeps the old state.
                    if(btnFollow.isFollow()){
                        btnFollow.setEnabled(false);
                        ShareOrderPostUtil.delFollow(userid, pwd, beFollowUserId, new ShareOrderPostUtil.DefaultCallback() {
                            @Override
                            public void onSuccess(String str) {
                                btnFollow.setIsFollow(false);
                                btnFollow.setEnabled(true);
                                FollowWatcher.getInstance().delFollow(beFollowUserId);
                            }

                            @Override
                            public void onFailure(String error) {
                                btnFollow.setEnabled(true);
                            }
                        });
                    }else{
                        btnFollow.setEnabled(false);
                        ShareOrderPostUtil.addFollow(userid, pwd, beFollowUserId, new ShareOrderPostUtil.DefaultCallback() {
                            @Override
                            public void onSuccess(String str) {
                                btnFollow.setIsFollow(true);
                                btnFollow.setEnabled(true);
                                FollowWatcher.getInstance().addFollow(beFollowUserId);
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
                    try {
                        // beFollowUserId is parsed back to an integer here; any exception,
                        // including a parse failure, is caught and a toast is shown.
                        UIHelper.showUserShareOrderListActivity(FollowListActivityV2.this, Integer.valueOf(beFollowUserId));
                    } catch (Exception e) {
                        toast("跳转失败");
                    }
                }
            });
            return view;
        }
    }

}
