/*
 * Builds the social header for a user's page and wires its clicks. The header holds an avatar,
 * counts for share orders, fans, follows and likes, a follow button, and a btnQuanzi entry with a
 * new-item dot. Construction inflates the header, binds views with Butter Knife, and reads the
 * logged-in user's id and password. It then picks the visible controls by isMine and attaches list
 * navigation. setInfo later fills the counts and, only for another user's page, sets the follow
 * state, registers the button with FollowWatcher and attaches follow and unfollow handling.
 */
package com.miremex.shareorder.view.helper;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.shareorder.model.UserSocialBasicInfo;
import com.miremex.shareorder.net.ShareOrderPostUtil;
import com.miremex.shareorder.util.FollowWatcher;
import com.miremex.shareorder.view.FollowButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class SocialHeaderHelper {

    View view;
    Activity context;
    /**
     * Cached at construction and used for the id and password the follow requests send.
     */
    UserDataUtil udu;
    /**
     * Stays 0 when no user was logged in at construction, and the own-page check in setInfo
     * requires it to be positive.
     */
    int logUserId;
    String logUserPwd;
    /**
     * The last info passed to setInfo; null before the first call.
     */
    UserSocialBasicInfo info;

    public interface OnSocialHeaderClickListener {
    }

    @InjectView(R.id.iv_userhead)
    CircleImageView ivUser;

    @InjectView(R.id.tv_shaidan_count)
    TextView tvShareOrderCount;

    @InjectView(R.id.tv_fans_count)
    TextView tvFansCount;

    @InjectView(R.id.container_fans_count)
    View containerFans;

    @InjectView(R.id.tv_follow_count)
    TextView tvFollowCount;

    @InjectView(R.id.container_follow_count)
    View containerFollow;

    @InjectView(R.id.tv_like_totalCount)
    TextView tvLikeCount;

    @InjectView(R.id.container_likeCount)
    View containerLikeCount;

    @InjectView(R.id.btn_follow)
    FollowButton btnFollow;

    @InjectView(R.id.btn_quanzi)
    View btnQuanzi;

    @InjectView(R.id.dot_quanzinew)
    View dotQuanziNew;

    /**
     * Set by the caller. It decides whether btnQuanzi or the follow button is shown and whether
     * setInfo sets up following.
     */
    boolean isMine;
    /**
     * Id of the user whose page this is, used as the follow target and for the lists when isMine
     * is false.
     */
    int userId;

    public SocialHeaderHelper(Activity context, boolean isMine, int userId) {
        this.context = context;
        this.isMine = isMine;
        this.userId = userId;
        // Inflated without a parent, so the caller must add getView() to a container itself.
        view = LayoutInflater.from(context).inflate(R.layout.header_shareorder_social, null);
        ButterKnife.inject(this, view);
        getLoginUserInfo();
        initView();
        initEvent();
    }


    public SocialHeaderHelper(Activity context, ViewGroup parentView, boolean isMine, int userId) {
        this.context = context;
        this.isMine = isMine;
        this.userId = userId;
        // Inflating against parentView without attaching gives the view matching layout params.
        // addView then attaches it using parentView's own layout params.
        view = LayoutInflater.from(parentView.getContext()).inflate(R.layout.header_shareorder_social, parentView, false);
        ViewGroup.LayoutParams params = parentView.getLayoutParams();
        parentView.addView(view, params);
        // Injection must follow inflation, and initView and initEvent need the bound fields, so
        // this order is fixed.
        ButterKnife.inject(this, view);
        getLoginUserInfo();
        initView();
        initEvent();
    }


    /**
     * Reads the session once. If the user logs in later, logUserId and logUserPwd keep their
     * earlier values for this helper.
     */
    private void getLoginUserInfo() {
        udu = UserDataUtil.getInstance(context);
        if (udu.isLogin()) {
            logUserId = udu.getUserInfo().getiUserID();
            logUserPwd = udu.getUserInfo().getStrAPPPwd();
        }
    }

    public void setUserHeadImage(String url) {
        ImageLoader.getImageLoader(context).loadImage(url, ivUser);
    }

    public UserSocialBasicInfo getInfo() {
        return info;
    }

    public void setInfo(UserSocialBasicInfo info) {
        this.info = info;
        // Counts are shown as raw values. The follow count text takes getFansCount, while the fans
        // text takes getBeFansCount.
        tvLikeCount.setText(info.getGCount() + "");
        tvShareOrderCount.setText(info.getSSCount() + "");
        tvFansCount.setText(info.getBeFansCount() + "");
        tvFollowCount.setText(info.getFansCount() + "");
        btnFollow.setEnabled(true);
        if (!isMine) {
            // The page counts as followed when the info's isFUserID string equals the logged-in
            // user's id; for example, logUserId 42 matches "42".
            if (info.getIsFUserID() != null && info.getIsFUserID().equals(logUserId + "")) {
                // 已关注
                btnFollow.setIsFollow(true);
            } else {
                // 未关注
                btnFollow.setIsFollow(false);
            }

            // the logged-in user viewing their own page

            if (logUserId > 0 && logUserId == userId) {
                btnFollow.setVisibility(View.GONE);
            } else { // 只有在别人的主页才显示关注按钮

                // Captured when setInfo runs, so the click handlers send these credentials even if
                // the session changes afterwards.
                final String userid = udu.getUserID();
                final String pwd = udu.getAppPwd();
                final String beFollowUserId = userId + "";
                // Registering with the watcher lets follow changes made elsewhere reach this
                // button through onFollowChange. This call happens on every setInfo for another
                // user's page.
                FollowWatcher.getInstance().addWatcherView(btnFollow);
                btnFollow.setOnFollowChangeListener(new FollowButton.OnFollowChangeListener() {
                    @Override
                    public void onChange() {
                        // Reads the follow state from the shared registry rather than from the
                        // button, so the button mirrors follows made on other screens.
                        boolean isFollow = FollowWatcher.getInstance().checkFollow(beFollowUserId);
                        if (isFollow){
                            SocialHeaderHelper.this.btnFollow.setIsFollow(true);
                        } else {
                            SocialHeaderHelper.this.btnFollow.setIsFollow(false);
                        }
                    }
                });
                btnFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks the login at click time instead of relying on the state cached at
                        // construction.
                        UserDataUtil udu = UserDataUtil.getInstance(context);
                        if (!udu.isLogin()) {
                            UIHelper.showLoginDialogIfUnlogin(context);
                            return;
                        }
                        // A followed button asks for confirmation before unfollowing; an
                        // unfollowed one follows at once.
                        if (btnFollow.isFollow()) {
                            FollowButtonDisapperHelper.showAskDelFollowDialog(context, btnFollow, userid, pwd, beFollowUserId);
                        } else {
                            // Disabled until the request finishes so a second tap cannot send a
                            // duplicate follow; both callbacks re-enable it.
                            btnFollow.setEnabled(false);
                            ShareOrderPostUtil.addFollow(userid, pwd, beFollowUserId, new ShareOrderPostUtil.DefaultCallback() {
                                @Override
                                public void onSuccess(String s) {
                                    btnFollow.setIsFollow(true);
                                    btnFollow.setEnabled(true);
                                    // The registry is updated only on success, so a failed request
                                    // leaves both the button and the registry unchanged.
                                    FollowWatcher.getInstance().addFollow(beFollowUserId);
                                }

                                @Override
                                public void onFailure(String msg) {
                                    btnFollow.setEnabled(true);
                                }
                            });
                        }
                    }
                });
            }
        }
    }

    public View getView() {
        return view;
    }

    /**
     * Shows btnQuanzi only on the user's own header and the follow button only on others; setInfo
     * may still hide the follow button.
     */
    private void initView() {
        if (isMine) { // my info
            btnQuanzi.setVisibility(View.VISIBLE);
            btnFollow.setVisibility(View.GONE);
        } else {
            btnQuanzi.setVisibility(View.GONE);
            btnFollow.setVisibility(View.VISIBLE);
        }
    }

    private boolean isLogin() {
        return UserDataUtil.getInstance(context).isLogin();
    }

    private void initEvent() {
        if (isMine) { // my info

        }

        btnQuanzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a login this tap does nothing, whereas the counters show a login prompt.
                if (isLogin()) {
                    UIHelper.showQuanzi(context);
                    hideQuanziDot();
                }
            }
        });

        containerLikeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoLikeList();
            }
        });

        containerFans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoFansList();
            }
        });

        containerFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoFollowList();
            }
        });


    }

    private void gotoLikeList() {
        // A count of "0" or "-" blocks navigation.
        if ("0".equals(tvLikeCount.getText().toString()) || "-".equals(tvLikeCount.getText().toString())) {
            return;
        }

        // On one's own page, opens the list for the id from GlobalContext. A logged-out viewer
        // gets the login prompt; otherwise the list for userId opens. When isMine is true but
        // nobody is logged in, the login prompt wins.
        if (isLogin() && isMine) {
            int userid = GlobalContext.getInstance().getUserinfo().getiUserID();
            UIHelper.showUserLikeList(context, userid);
        } else if (!isLogin()) {
            UIHelper.showLoginDialogIfUnlogin(context);
        } else if (!isMine) {
            UIHelper.showUserLikeList(context, userId);
        }
    }


    /**
     * Follows the same rules as gotoLikeList, applied to the fans count and the fans list.
     */
    private void gotoFansList() {
        if ("0".equals(tvFansCount.getText().toString()) || "-".equals(tvFansCount.getText().toString())) {
            return;
        }

        if (isLogin() && isMine) {
            int userid = GlobalContext.getInstance().getUserinfo().getiUserID();
            UIHelper.showFansList(context, userid);
        } else if (!isLogin()) {
            UIHelper.showLoginDialogIfUnlogin(context);
        } else if (!isMine) {
            UIHelper.showFansList(context, userId);
        }
    }

    /**
     * Follows the same rules as gotoLikeList, applied to the follow count and the follow list.
     */
    private void gotoFollowList() {
        if ("0".equals(tvFollowCount.getText().toString()) || "-".equals(tvFollowCount.getText().toString())) {
            return;
        }

        if (isLogin() && isMine) {
            int userid = GlobalContext.getInstance().getUserinfo().getiUserID();
            UIHelper.showFollowList(context, userid);
        } else if (!isLogin()) {
            UIHelper.showLoginDialogIfUnlogin(context);
        } else if (!isMine) {
            UIHelper.showFollowList(context, userId);
        }

    }


    public void showQuanziDot() {
        dotQuanziNew.setVisibility(View.VISIBLE);
        dotQuanziNew.setVisibility(View.VISIBLE);
    }

    public void hideQuanziDot() {
        dotQuanziNew.setVisibility(View.GONE);
        dotQuanziNew.setVisibility(View.GONE);
    }


    /**
     * Negative counts are clamped, so -3 shows "0".
     */
    public void showShareOrderCount(int count) {
        if (count < 0) {
            count = 0;
        }

        tvShareOrderCount.setText("" + count);
    }
}
