/*
 * Displays one shared-order post, identified by the SSID intent extra. It fetches the post first,
 * then fills in the author, follow button, tagged images, linked good, liker heads, paged comments
 * and recommendations, each from its own request. The scroll view stays invisible until a Handler
 * message, sent from a short background delay, builds the image views and shows it. Three flags
 * record image, like-list and recommendation loading; once all three are set and the
 * JUMP_TO_COMMENT extra was true, the page scrolls to the like and comment counters. A bottom bar
 * switches between comment-input mode and normal mode, and a sent comment reloads the list from
 * page one.
 */
package com.miremex.shareorder.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.alibaba.fastjson.JSON;
import com.miremex.R;
import com.miremex.common.adapter.MultiColumnListAdapter;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.usercenter.ScoresBean;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.EventUtil;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.SharePop;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.impl.InsertPraiseNetData;
import com.miremex.common.util.nfts.net.inter.AddScoreCallBack;
import com.miremex.library.DateTimeUtil;
import com.miremex.library.DebugUtil;
import com.miremex.library.Interface.StringDataListener;
import com.miremex.library.KeyBoardUtils;
import com.miremex.library.model.InfoListModel;
import com.miremex.library.widget.MyScrollGridView;
import com.miremex.library.widget.MyScrollListView;
import com.miremex.shareorder.model.ShareOrderCommentInfo;
import com.miremex.shareorder.model.ShareOrderCommentListInfo;
import com.miremex.shareorder.model.ShareOrderLikeListInfo;
import com.miremex.shareorder.model.ShareOrderListInfo;
import com.miremex.shareorder.net.GetShareOrderCommentListBySSID;
import com.miremex.shareorder.net.GetShareOrderItemBySSID;
import com.miremex.shareorder.net.GetShareOrderLikeListBySSID;
import com.miremex.shareorder.net.SendStarOrNot;
import com.miremex.shareorder.net.ShareOrderPostUtil;
import com.miremex.shareorder.util.FollowWatcher;
import com.miremex.shareorder.util.FunctionBarLinkUtil;
import com.miremex.shareorder.util.PriceDisplayUtil;
import com.miremex.shareorder.view.BybAnimateLabelView;
import com.miremex.shareorder.view.FollowButton;
import com.miremex.widget.hintview.HintViewHelperController;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ShareOrderDetailActivity extends BackBnBaseActivityV2 {
    /**
     * Page size of each comment request. Pages are numbered from 1 and advanced by
     * loadMoreCommentList.
     */
    private static final int SIZE_DEFAULT_COMMENT_LIST = 10;
    /**
     * Used three ways: as the column count of the liker-head grid, as the size sent with the
     * like-list request, and as the cap on cells in LikeUserHeadAdapter.getCount.
     */
    private static final int COL_LIKEUSERHEAD_LIST = 10;
    /**
     * Bound by ButterKnife.inject in onCreate, so these view fields are null until that call.
     */
    @InjectView(R.id.viewMain) LinearLayout viewMain;
    @InjectView(R.id.viewTop) View viewTop;
    @InjectView(R.id.btn_return) ImageView btnReturn;
    @InjectView(R.id.container_content) RelativeLayout contentLayout;

    // 根布局
    @InjectView(R.id.sv) ScrollView sv;
    // user info
    @InjectView(R.id.container_sv_ll) LinearLayout containerSvLl;
    @InjectView(R.id.iv_user) CircleImageView ivUserHead;
    @InjectView(R.id.tv_username) TextView tvUsername;
    @InjectView(R.id.tv_time) TextView tvTime;
    // follow button
    @InjectView(R.id.btn_follow) FollowButton btnFollow;
    // images.
    @InjectView(R.id.share_order_image_container) LinearLayout containerShareOrderImages;
    // shareorder info.
    @InjectView(R.id.tv_shareOrder_infomation) TextView tvShareOrderInformation;

    // 推荐的商品
    @InjectView(R.id.ll_shareOrder_goodDetail_container) LinearLayout containerGoodDetail;
    @InjectView(R.id.iv_shareOrder_goodDetail) ImageView ivShareOrderGoodDetail;
    @InjectView(R.id.tv_goodDetail_title1) TextView tvGoodDetailTitle1;
    @InjectView(R.id.tv_goodDetail_title2) TextView tvGoodDetailTitle2;

    // 点赞和评论 top.
    @InjectView(R.id.tv_like_totalCount) TextView tvLikeTotal;
    @InjectView(R.id.tv_comment_totalCount) TextView tvCommentTotal;

    // 点赞过的用户.
    @InjectView(R.id.gv_like_user_heads) GridView gvLikeUserHeads;
    @InjectView(R.id.container_like_and_comment_count) View containerLikeAndCommentCount;

    // 评论列表
    @InjectView(R.id.container_comments) View commentContainer;
    @InjectView(R.id.lv_comment_list) MyScrollListView lvComments;
    @InjectView(R.id.btn_loadmore_comment) TextView btnLoadMoreComment;


    // 猜你喜欢
    @InjectView(R.id.gv_guess_you_like) MyScrollGridView gvGuessYouLike;
    // 收藏
    @InjectView(R.id.star_container) RelativeLayout containerStar;
    @InjectView(R.id.iv_star) ImageView ivStar;


    @InjectView(R.id.like_container) RelativeLayout containerLike;
    // 点赞数量
    @InjectView(R.id.tv_like_count) TextView tvLikeCount;
    // "赞"按钮
    @InjectView(R.id.iv_like) ImageView ivLike;


    // 输入container
    @InjectView(R.id.ll_bottom_input_container) LinearLayout containerBottomInput;
    @InjectView(R.id.et) EditText etComment;
    @InjectView(R.id.all_comment_share_order_detail) TextView all_comment_tv;
    @InjectView(R.id.btn_share) ImageView btn_share;
    /**
     * Created on the first share tap and reused afterwards. The URL, content, title and image
     * passed at creation stay as they were, and later taps refresh only the circle content and QQ
     * title.
     */
    SharePop sharePop;
    @InjectView(R.id.close_input_container) View containerCloseInput;


    /**
     * Adapter of the guess-you-like grid, replaced each time recommendations load.
     */
    MultiColumnListAdapter adapter;
    /**
     * Sends likes. onLikeClick sets its score callback right after each send.
     */
    private InsertPraiseNetData insertPraiseNetData;

    /**
     * The loaded post. It stays null until loadDetailInfo accepts a response, and most later steps
     * read it, so they run only after that point.
     */
    ShareOrderListInfo.ShareOrderListItemInfo info;


    LikeUserHeadAdapter likeUserHeadAdapter;
    CommentListAdapter commentListAdapter;


    /**
     * Starts as the SSID intent extra and is overwritten by the server's value in initFields.
     */
    int ssid;
    int appId;
    String appName;
    /**
     * Current user's id, 0 when it cannot be read. getDetailInfo sets it from UserDataUtil, and
     * initFields sets it again from GlobalContext.
     */
    int userId;
    int infoId;
    String username;
    /**
     * Local like count. It starts at the post's praise count and is raised by onLikeCountUp, so
     * the counters update without refetching the post.
     */
    private int likeCount;


    /**
     * Sent with every comment: 0 means a top-level comment, and any other value is the review id
     * being replied to. Only newComment and newCommentReplyUser change it, so it keeps the last
     * mode entered.
     */
    int replyCommentInfoid;
    /**
     * Author id from the SHAREUSERID extra, default 0. getDetailInfo compares it with userId to
     * set isFromMine.
     */
    int shareUserId;
    int commentCount;

    View loadingView;
    /**
     * One ImageView per image entry, in the order of getImageTags. loadImagesAsync relies on the
     * same order when it indexes this list.
     */
    ArrayList<ImageView> ivList;
    List<InfoListModel> maylikeList;
    /**
     * Replaced on every loadLikeList and read by LikeUserHeadAdapter for both count and items.
     */
    List<ShareOrderLikeListInfo.ShareOrderLikeInfo> likeList;


    /**
     * A long press on the title shows the ssid as a toast. Returning true stops a click from
     * following.
     */
    @OnLongClick(R.id.bartitle_tv_share_order_detail)
    boolean onTitleLongClick(View v) {
        UIHelper.showToast(getApplicationContext(),""+ssid);
        return true;
    }

    @OnClick(R.id.bartitle_tv_share_order_detail)
    void onTitleClick(){
        goToTop();
    }
    /**
     * Each flag is set once its part of the page has loaded; checkJumpToComment waits for all
     * three.
     */
    boolean loadImageListDone;
    boolean loadLikeListDone;
    boolean loadMayLikeDone;
    /**
     * Read from the intent in onCreate. It decides both the initial focus and whether the page
     * scrolls to the counters once loading ends.
     */
    private boolean isJumpToComment = false;


    @OnClick(R.id.close_input_container)
    void closeInputContainer(){
        exitInputMod();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, which looks the views up in it.
        setContentLayout(R.layout.activity_share_order_detail);
        getTopBar_layout().setVisibility(View.GONE);
        mHintViewHelperController = new HintViewHelperController(contentLayout);
        isJumpToComment = getIntent().getBooleanExtra("JUMP_TO_COMMENT", false);
        insertPraiseNetData = new InsertPraiseNetData(this);
        // All three load flags are still false here, so this call returns without touching any
        // view. The actual scroll comes later from the load callbacks.
        if(isJumpToComment){
            checkJumpToComment();
        }
        ButterKnife.inject(this);

        // Defaults to -1 when the extra is absent. A negative ssid only shows a toast: no
        // listeners are wired and nothing is fetched.
        ssid = getIntent().getIntExtra("SSID", -1);
        shareUserId = getIntent().getIntExtra("SHAREUSERID", 0);
        if (ssid < 0) {
            toast("ssid错误: " + ssid);
        } else {
            // Order matters: focus first, then listeners, then the scroll view is hidden before
            // the fetch, so the page shows only once images are in place.
            setFocus();
            initEvent();
            hideSv();
            getDetailInfo();
        }
    }

    /**
     * ScrollView scrolls to keep a focused child in view, so the chosen view decides which part of
     * the page appears first: the counters when jumping to comments, the avatar otherwise.
     */
    private void setFocus() {
        if(isJumpToComment){
            containerLikeAndCommentCount.setFocusableInTouchMode(true);
            containerLikeAndCommentCount.setFocusable(true);
            containerLikeAndCommentCount.requestFocus();
        }else{
            ivUserHead.setFocusableInTouchMode(true);
            ivUserHead.setFocusable(true);
            ivUserHead.requestFocus();
        }
    }

    /**
     * True when the SHAREUSERID extra equals the current user's id. getDetailInfo sends its
     * negation with the detail request.
     */
    private boolean isFromMine = false;
    /**
     * Needs info. When the logged-in user is the author the button is hidden. Otherwise the button
     * is registered with FollowWatcher, takes its state from the watcher's record, and toggles the
     * server-side follow on click.
     */
    private void initFollowButton() {
        UserDataUtil udu = UserDataUtil.getInstance(this);
        // The stored id is a String, so the post's numeric author id is turned into a string
        // before comparing.
        if (udu.isLogin() && udu.getUserID().equals("" + info.getUserID())) {
            btnFollow.setVisibility(View.GONE);
        } else {
            // Registering the button lets follow changes made elsewhere reach the onChange
            // listener set below.
            FollowWatcher.getInstance().addWatcherView(btnFollow);
            // userid and pwd are captured once here and sent with every later follow or unfollow
            // request from this button.
            final String userid = udu.getUserID();
            final String pwd = udu.getAppPwd();
            final String beFollowUserId = info.getUserID() + "";
            btnFollow.setOnFollowChangeListener(new FollowButton.OnFollowChangeListener() {
                @Override
                public void onChange() {
                    // Any exception from checkFollow is swallowed, leaving the button in its
                    // previous state.
                    try {
                        boolean isFollow = FollowWatcher.getInstance().checkFollow(beFollowUserId);
                        if (isFollow) {
                            btnFollow.setIsFollow(true);
                        } else {
                            btnFollow.setIsFollow(false);
                        }
                    } catch (Exception e) {
                    }
                }
            });
            boolean isFollow = FollowWatcher.getInstance().checkFollow(beFollowUserId);
            if (isFollow) {
                btnFollow.setIsFollow(true);
            } else {
                btnFollow.setIsFollow(false);
            }

            btnFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserDataUtil udu = UserDataUtil.getInstance(ShareOrderDetailActivity.this);
                    if (!udu.isLogin()) {
                        UIHelper.showLoginDialogIfUnlogin(ShareOrderDetailActivity.this);
                    } else if (btnFollow.isFollow()) {
                        // The button is disabled until the request answers, so a second tap cannot
                        // send a duplicate. Both callbacks enable it again, and success also
                        // updates FollowWatcher so other watched buttons show the new state.
                        btnFollow.setEnabled(false);

                        ShareOrderPostUtil.delFollow(userid, pwd, beFollowUserId, new ShareOrderPostUtil.DefaultCallback() {
                            @Override
                            public void onSuccess(String msg) {
                                btnFollow.setIsFollow(false);
                                btnFollow.setEnabled(true);
                                FollowWatcher.getInstance().delFollow(beFollowUserId);
                            }

                            @Override
                            public void onFailure(String msg) {
                                btnFollow.setEnabled(true);
                            }
                        });
                    } else {
                        // Mirror of the unfollow branch: it disables the button, follows on the
                        // server, and on success marks the button and FollowWatcher as following.
                        btnFollow.setEnabled(false);
                        ShareOrderPostUtil.addFollow(userid, pwd, beFollowUserId, new ShareOrderPostUtil.DefaultCallback() {
                            @Override
                            public void onSuccess(String msg) {
                                btnFollow.setIsFollow(true);
                                btnFollow.setEnabled(true);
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

    /**
     * Called from each load-completion point. Only calls that find all three flags set can scroll,
     * and since getMayLike sets its flag in several callbacks, the scroll may run more than once.
     */
    private void checkJumpToComment(){
        if(loadImageListDone&&loadLikeListDone&&loadMayLikeDone){
            if(isJumpToComment){
                jumpToComment();
            }
        }
    }

    /**
     * The Timer runs the task on a background thread after 10 ms. The task only sends a message to
     * jumpH, so the scroll itself runs on the thread that created jumpH, the activity's main
     * thread.
     */
    private void jumpToComment(){
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                jumpH.obtainMessage().sendToTarget();
            }
        };
        // Each call creates its own Timer and its own background thread.
        Timer timer = new Timer();
        timer.schedule(task,10);
    }

    int nJumpToComment = 0;
    /**
     * Created as a field initializer, so it binds to the looper of the thread constructing the
     * activity, which is where jump runs.
     */
    Handler jumpH = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            jump();
        }
    };
    /**
     * getX and getY give the container's position inside its parent, and those coordinates are
     * used directly as the scroll offset.
     */
    private void jump(){
        View t = containerLikeAndCommentCount;
        sv.scrollTo((int) t.getX(), (int) t.getY());
    }

    /**
     * INVISIBLE rather than GONE keeps the scroll view laid out while its content is built.
     */
    private void hideSv() {
        sv.setVisibility(View.INVISIBLE);
    }

    /**
     * The scroll to the top is posted so it runs after the pending layout of the newly added
     * images, and not before them.
     */
    private void showSv() {
        sv.post(new Runnable() {
            @Override
            public void run() {
                sv.scrollTo(0, 0);
            }
        });
        sv.setVisibility(View.VISIBLE);
    }

    /**
     * Wires every listener that does not depend on loaded data. Handlers that need info either
     * check for null or swallow the failure.
     */
    private void initEvent() {
        btnReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs the loaded post; before that, the tap only shows a toast.
                if(info!=null){
                    // The share link is built from the current ssid.
                    String shareUrl = "http://m.shareapp.example/mshareshoppingdetail/" + ssid+"/";
                    String shareTitle = info.getNickName() + "的分享";
                    String shareContent = info.getInfoContent();
                    String shareImageUrl = info.getMainImage();
                    if(sharePop==null) {
                        sharePop = new SharePop(ShareOrderDetailActivity.this, shareUrl, shareContent, shareTitle, shareImageUrl);
                    }
                    sharePop.setCircleContent("#示例晒单# " + shareContent);
                    sharePop.setQqTitle(shareTitle);
                    sharePop.showAtLocation(v, Gravity.BOTTOM, 0, 0);

                }else {
                    UIHelper.showToast(ShareOrderDetailActivity.this,"加载完成才能分享哦");
                }
            }
        });

        ivUserHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If info has not loaded yet, the resulting exception is swallowed and the tap
                // does nothing.
                try {
                    gotoUserShareOrderList(info.getUserID());
                } catch (Exception e) {
                }
            }
        });

        containerStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStarClick();
            }
        });

        containerLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLikeClick();
            }
        });
        // Tapping the comment box enters input mode for a logged-in user; anyone else is sent to
        // login.
        etComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserDataUtil.getInstance(ShareOrderDetailActivity.this).isLogin()) {
                    newComment();
                } else {
                    UIHelper.showLoginActivity(ShareOrderDetailActivity.this);
                }
            }
        });

        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Sending triggers on the IME send action or on an Enter key event. event is null
                // for plain IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && KeyEvent.KEYCODE_ENTER == event
                        .getKeyCode())) {
                    // issending blocks a second send until the request calls back.
                    if (!issending) {
                        sendComment();
                    } else {
                        UIHelper.showToast(ShareOrderDetailActivity.this, "正在提交评论...");
                    }

                    // Input mode ends on every send attempt, including a rejected or
                    // already-pending one.
                    exitInputMod();
                    return true;
                }
                return false;
            }
        });

        btnLoadMoreComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMoreCommentList();
            }
        });


        // Opens the tapped recommendation by its own id and type.
        gvGuessYouLike.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InfoListModel infoListModel = (InfoListModel) parent.getAdapter().getItem(position);
                UIHelper.showInfoDetailActivity(ShareOrderDetailActivity.this, infoListModel.getInfoID(), infoListModel.getInfoType(), 7);
            }
        });


        lvComments.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping one's own comment does nothing. Any other comment opens reply mode for a
                // logged-in user, or login for anyone else.
                ShareOrderCommentInfo commentInfo = (ShareOrderCommentInfo) commentListAdapter.getItem(position);
                if (commentInfo.getUserID() == userId) {
                    return;
                }

                if (UserDataUtil.getInstance(ShareOrderDetailActivity.this).isLogin()) {
                    newCommentReplyUser(commentInfo.getReviewID(), commentInfo.getNickname());
                } else {
                    UIHelper.showLoginActivity(ShareOrderDetailActivity.this);
                }
            }
        });

    }

    /**
     * Set before each comment request and cleared in both callbacks.
     */
    boolean issending = false;

    String tmpCommentContent;

    /**
     * Blank or whitespace-only text, such as three spaces, fails isNull and is rejected with a
     * toast. On success the list is rebuilt from page one so the new comment appears, and the box
     * is cleared.
     */
    private void sendComment() {

        tmpCommentContent = etComment.getText().toString();

        if (isNull(tmpCommentContent))
            toast("内容不能为空");
        else {
            issending = true;
            ShareOrderPostUtil.sendNewComment(ssid, userId, tmpCommentContent, replyCommentInfoid, appId, appName, new ShareOrderPostUtil.SendNewCommentCallback() {
                @Override
                public void onSuccess(int infoId) {
                    buildCommentList();
                    toast("评论成功");
                    exitInputMod();
                    etComment.setText(null);
                    issending = false;
                }

                @Override
                public void onFailure(String error) {
                    toast("发送评论错误");
                    issending = false;
                    exitInputMod();
                }
            });
        }
    }

    /**
     * Toggles the favorite on the server when logged in. A reply counts only if it contains
     * "true", and then "add" or "del" decides the icon. indexOf(...) > 0 requires each word to
     * appear after the reply's first character. Failures change nothing.
     */
    private void onStarClick() {
        boolean isLogin = UIHelper.showLoginDialogIfUnlogin(this);
        if (isLogin) {
            SendStarOrNot.getInstance().sendUseOkHttp(userId, username, ssid, new SendStarOrNot.SendStarOrNotCallback() {
                @Override
                public void onSuccess(String result) {
                    if (result.indexOf("true") > 0) {
                        if (result.indexOf("add") > 0) {
                            setStar(true);
                        } else if (result.indexOf("del") > 0) {
                            setStar(false);
                        }
                    }
                }

                @Override
                public void onFailure(String error) {

                }
            });
        }
    }

    /**
     * Only likes, never unlikes. It runs when logged in, the post is loaded and it is not already
     * liked. On success the icon is set, the liker heads are refetched without scrolling to the
     * top, and the local count rises by one.
     */
    private void onLikeClick() {
        boolean isLogin = UIHelper.showLoginDialogIfUnlogin(this);
        if (isLogin && info != null) {
            if (!isLike) {
                insertPraiseNetData.send(ssid, info.getSSTitle(), info.getMainImage(), userId, 1);
                insertPraiseNetData.setAddScoreCallBack(new AddScoreCallBack() {
                    @Override
                    public void onSuccess(ScoresBean scoresBean, String msg) {
                        setLike(true);
                        getLikeList(false);
                        onLikeCountUp();
                        UIHelper.showToast(ShareOrderDetailActivity.this, "点赞成功！" + msg);
                    }

                    @Override
                    public void onError(String msg) {
                        UIHelper.showToast(ShareOrderDetailActivity.this, msg);
                    }

                    @Override
                    public void onFailure() {
                        UIHelper.showNetErrorToast(ShareOrderDetailActivity.this);
                    }
                });
            }
        }
    }

    /**
     * Writes the new count to both counters, for example 4 becoming 5. It also shows tvLikeCount,
     * which loading hides when the count is 0.
     */
    private void onLikeCountUp() {
        likeCount++;
        tvLikeTotal.setText("" + likeCount);
        tvLikeCount.setText("" + likeCount);
        tvLikeCount.setVisibility(View.VISIBLE);
    }

    private void onLikeCountDown() {
        likeCount--;
        tvLikeTotal.setText("" + likeCount);
        tvLikeCount.setText("" + likeCount);
    }

    /**
     * Set by showSendKeyBoard and cleared by hideKeyBoard. While it is true, the first back press
     * only leaves input mode and is consumed instead of closing the activity.
     */
    boolean hasShowKeyBoard;
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean isDefault = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (hasShowKeyBoard) {
                exitInputMod();
                isDefault = false;
            } else {
                isDefault = super.onKeyUp(keyCode, event);
            }
        } else {
            isDefault = super.onKeyUp(keyCode, event);
        }
        return isDefault;
    }


    /**
     * Sets the hint for a top-level comment and sets replyCommentInfoid to 0 after entering input
     * mode.
     */
    private void newComment() {
        switch2InputMod();
        etComment.setHint("写评论...");
        replyCommentInfoid = 0;
    }

    /**
     * Stores the review id being answered so the next send goes out as a reply, and puts the
     * target's nickname in the hint.
     */
    private void newCommentReplyUser(int infoid, String to) {
        switch2InputMod();
        etComment.setHint("回复" + to + ":");
        replyCommentInfoid = infoid;


    }

    /**
     * Shows the input bar, opens the keyboard on the comment box, shows the close overlay and
     * hides the like button.
     */
    private void switch2InputMod() {
        showBottomInput();
        showSendKeyBoard();
        etComment.requestFocus();
        showCloseKeyBoard(true);
        showKeyBoardLike(false);
    }

    /**
     * Closes the keyboard, hides the close overlay and restores the like button. The bottom input
     * bar itself stays visible.
     */
    private void exitInputMod() {
        hideKeyBoard();
        showCloseKeyBoard(false);
        showKeyBoardLike(true);
    }

    private void showCloseKeyBoard(boolean isShow){
        if(isShow){
            containerCloseInput.setVisibility(View.VISIBLE);
        }else {
            containerCloseInput.setVisibility(View.GONE);
        }
    }

    private void showKeyBoardLike(boolean isShow){
        if(isShow)
            containerLike.setVisibility(View.VISIBLE);
        else
            containerLike.setVisibility(View.GONE);
    }

    private void showBottomInput() {
        containerBottomInput.setVisibility(View.VISIBLE);
    }

    private void hideBottomInput() {
        containerBottomInput.setVisibility(View.GONE);
    }

    private void showSendKeyBoard() {
        hasShowKeyBoard = true;
        KeyBoardUtils.openKeybord(etComment, this);
    }

    private void hideKeyBoard() {
        hasShowKeyBoard = false;
        KeyBoardUtils.closeKeybord(etComment, this);
    }

    /**
     * Reads the user id, falling back to 0 when any step throws. The third request argument is
     * false only when the author is viewing the post. A failure shows an error view whose retry
     * calls this method again.
     */
    private void getDetailInfo() {
        showLoadingBar();
        try {
            userId = UserDataUtil.getInstance(mActivity).getUserInfo().getiUserID();
        } catch (Exception e) {
            userId = 0;
        }
        if(shareUserId == userId){
            isFromMine = true;
        }else{
            isFromMine = false;
        }
        GetShareOrderItemBySSID.getInstance().getItemUseOkHttp(userId, ssid, (isFromMine?false:true), new GetShareOrderItemBySSID.GetShareOrderItemCallback() {
            @Override
            public void onSuccess(String result) {
                // Parse errors are swallowed here, so the loading bar stays on screen.
                try {
                    loadDetailInfo(result);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(String error) {
                showNetErrorView(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getDetailInfo();
                    }
                });

            }
        });
    }




    /**
     * Drops the reply's first and last characters before parsing: for example, a reply of
     * [{"SSID":5}] becomes {"SSID":5}. A parse failure, a null result or a post with no image
     * entries shows the deleted-post empty view and leaves info unset.
     */
    private void loadDetailInfo(String result) {
        String json = result.substring(1, result.length() - 1);
        ShareOrderListInfo.ShareOrderListItemInfo item;
        try {
            item = JSON.parseObject(json, ShareOrderListInfo.ShareOrderListItemInfo.class);
        } catch (Exception e) {
            showEmptyView("晒单可能已被删除", "请返回上一页刷新", R.drawable.icon_zhaobudaoshangpin);
            return;
        }
        DebugUtil.i(String.valueOf(item));
        if (item == null || item.getImageTags().size() < 1) {
            showEmptyView("晒单可能已被删除", "请返回上一页刷新", R.drawable.icon_zhaobudaoshangpin);

        } else {
            // info must be set first, because every step below reads it.
            info = item;

            hideLoadingBar();
            initFields();
            initFollowButton();
            loadImage(item.getHeadImage(), ivUserHead);
            tvUsername.setText(item.getNickName());
            tvTime.setText(DateTimeUtil.getFriendly(item.getUpdateTime()));
            tvShareOrderInformation.setText(item.getInfoContent());
            likeCount = item.getPraiseGoodCount();
            tvLikeTotal.setText(item.getPraiseGoodCount() + "");
            if (item.getPraiseGoodCount() > 0) {
                tvLikeCount.setText(item.getPraiseGoodCount() + "");
            } else {
                tvLikeCount.setVisibility(View.GONE);
            }
            tvCommentTotal.setText(item.getCommentCount() + "");
            // These calls start independent requests, and each fills in its own part of the page
            // when it answers.
            buildLikeUsersHList();
            buildCommentList();
            loadUserLastOperations();
            loadSelectedGood(item);
            getMayLike();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });

            // After a 10 ms sleep on a separate thread, h is messaged, even if the sleep is
            // interrupted. The images are then built on the main thread after this method has
            // returned.
            new Thread() {
                public void run() {
                    try {
                        sleep(10);
                        h.obtainMessage().sendToTarget();
                    } catch (Exception e) {
                        e.printStackTrace();
                        h.obtainMessage().sendToTarget();
                    }
                }
            }.start();


        }


    }

    /**
     * Takes the user from GlobalContext, a second source that overrides the id read in
     * getDetailInfo, falling back to 0 and an empty name. ssid and infoId are replaced by the
     * server's values.
     */
    private void initFields() {
        try {
            userId = GlobalContext.getInstance().getUserinfo().getiUserID();
            username = GlobalContext.getInstance().getUserinfo().getStrUserName();
        } catch (Exception e) {
            userId = 0;
            username = "";
        }

        infoId = info.getInfoID();
        ssid = info.getSSID();
        appId = AppDataHelper.getAppDataHelper(this).getAppID();
        appName = AppDataHelper.getAppDataHelper(this).getAppName();
    }

    /**
     * An InfoID below 1 means no linked good, and the section is hidden. Otherwise the image,
     * title and price range are shown, and tapping opens the good. Both branches call
     * checkJumpToComment without setting a flag.
     */
    private void loadSelectedGood(final ShareOrderListInfo.ShareOrderListItemInfo info) {
        if (info.getInfoID() < 1) {
            containerGoodDetail.setVisibility(View.GONE);
            checkJumpToComment();
        } else {
            loadImage(info.getCMainImage(), ivShareOrderGoodDetail);
            tvGoodDetailTitle1.setText(info.getInfoTitle());
            tvGoodDetailTitle2.setText(PriceDisplayUtil.buildPriceFromToString(info.getMinPriceRMB(), info.getMaxPriceRMB(), info.getCommodityPrice()));
            containerGoodDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.showInfoDetailActivity(ShareOrderDetailActivity.this, info.getInfoID(), info.getInfoType(), 3);
                    EventUtil.onEvent(ShareOrderDetailActivity.this, EventUtil.EventID.ShareOrderCommodityLinkClick);


                }
            });
            containerGoodDetail.setVisibility(View.VISIBLE);
            checkJumpToComment();
        }

    }


    /**
     * The like shows only when PUserID is non-blank and PraiseVal is exactly "1", and the star
     * shows when CUserID is non-blank. These are the first setLike and setStar calls, so the
     * activityStart flags keep them from reaching FunctionBarLinkUtil.
     */
    private void loadUserLastOperations() {
        if (!(isNull(info.getPUserID()))) {
            String pv = info.getPraiseVal();
            if (!isNull(pv)) {
                if ("1".equals(pv)) {
                    setLike(true);
                } else {
                    setLike(false);
                }
            } else {
                setLike(false);
            }
        } else {
            setLike(false);
        }

        if (!(isNull(info.getCUserID()))) {
            setStar(true);
        } else {
            setStar(false);
        }
    }

    boolean isStar = false;
    boolean isLike = false;
    /**
     * setLike ignores false, so a result of false never clears the like state. The first call,
     * from the initial load, is not passed to FunctionBarLinkUtil. Later true results are.
     */
    private void setLike(boolean res) {
        if (res) {
            isLike = true;
            ivLike.setSelected(true);
            if (!activityStartLoadLike) {
                FunctionBarLinkUtil.getInstance().onLikeResult(res);
            }
        }
        activityStartLoadLike = false;
    }
    /**
     * Unlike setLike, this sets both states. Only the first call, from the initial load, skips
     * reporting to FunctionBarLinkUtil.
     */
    private void setStar(boolean res) {
        if (res) {
            isStar = true;
            ivStar.setSelected(true);
        } else {
            isStar = false;
            ivStar.setSelected(false);
        }
        if (activityStartLoadStar) {
            activityStartLoadStar = false;
        } else {
            FunctionBarLinkUtil.getInstance().onStarResult(res);
        }
    }
    /**
     * Receives the delayed message from loadDetailInfo and builds the images on the main thread.
     */
    Handler h = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            addShareOrderImage();
        }
    };
    /**
     * Image views must exist before loadImagesAsync indexes ivList, and the scroll view is shown
     * last.
     */
    private void addShareOrderImage() {

        initImageViewContainerAndTags();
        loadImagesAsync();
        showSv();


    }
    /**
     * Builds one square container per image entry, w by w where w is the screen width (1080 gives
     * 1080 by 1080), holding the ImageView and one label per tag. A 10 px white spacer follows
     * each image. The flag is set only for a non-empty list, but loadDetailInfo already rejects
     * empty ones.
     */
    private void initImageViewContainerAndTags() {
        List<ShareOrderListInfo.ShareOrderListItemInfo.ShareOrderImageTagsInfo> imgs = info.getImageTags();
        if (imgs.size() >= 1) {
            int w = GlobalContext.getInstance().getScreenWidth();

            ivList = new ArrayList<>();
            for (ShareOrderListInfo.ShareOrderListItemInfo.ShareOrderImageTagsInfo i : imgs) {
                RelativeLayout container = new RelativeLayout(this);
                container.setLayoutParams(new LinearLayout.LayoutParams(w, w));
                ImageView iv = new ImageView(this);
                iv.setLayoutParams(new RelativeLayout.LayoutParams(w, w));
                container.addView(iv);
                ivList.add(iv);

                for (ShareOrderListInfo.ShareOrderListItemInfo.ShareOrderImageTagsInfo.ShareOrderImgTagInfo t : i.getImgtag()) {
                    BybAnimateLabelView l = new BybAnimateLabelView(this);
                    l.setLabelInfo(t.parseLabelInfo());
                    container.addView(l);
                    // Labels are added hidden; this method does not make them visible.
                    l.setVisibility(View.GONE);
                }
                containerShareOrderImages.addView(container);
                addBlankBelowImage(containerShareOrderImages);
            }
            loadImageListDone = true;
            checkJumpToComment();
        }
    }

    private void addBlankBelowImage(LinearLayout containerShareOrderImages) {
        View blank = new View(this);
        blank.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10);
        blank.setLayoutParams(lp);
        containerShareOrderImages.addView(blank);
    }

    private void loadImagesAsync() {
        List<ShareOrderListInfo.ShareOrderListItemInfo.ShareOrderImageTagsInfo> imgs = info.getImageTags();
        int index = 0;
        for (ShareOrderListInfo.ShareOrderListItemInfo.ShareOrderImageTagsInfo i : imgs) {
            // ivList's index follows the same iteration order used when the views were built.
            loadImage(i.getImgname(), ivList.get(index));
            index++;
        }
    }

    /**
     * The initial load passes true so the page scrolls to the top and the like flag is set.
     */
    private void buildLikeUsersHList() {
        getLikeList(true);

    }
    // 获取点赞用户列表，用于显示点赞用户头像
    private void getLikeList(final boolean goTotop) {
        // Failures are ignored, and the grid keeps whatever it showed before.
        GetShareOrderLikeListBySSID.getInstance().getItemUseOkHttp(info.getSSID(), 0, COL_LIKEUSERHEAD_LIST, 3, 1, new GetShareOrderLikeListBySSID.GetShareOrderLikeListCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    loadLikeList(result, goTotop);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    /**
     * A null parse becomes an empty list. A literal [{}] reply, or an empty list, hides the grid.
     * Only the initial load, with goTotop true, scrolls to the top and sets loadLikeListDone;
     * refreshes after a like skip both.
     */
    private void loadLikeList(String s, boolean goTotop) {
        List<ShareOrderLikeListInfo.ShareOrderLikeInfo> list = JSON.parseArray(s, ShareOrderLikeListInfo.ShareOrderLikeInfo.class);
        DebugUtil.i("like list 解析结果: " + list);
        if (list == null) {
            list = new ArrayList<>();
        }
        likeList = list;
        if ("[{}]".equals(s)) {
            gvLikeUserHeads.setVisibility(View.GONE);

        } else if (list.size() < 1) {
            gvLikeUserHeads.setVisibility(View.GONE);
        } else {
            showLikeList();
        }
        if (goTotop) {
            goToTop();
            loadLikeListDone = true;
            checkJumpToComment();
        }
    }

    /**
     * Sizes the grid as one row: screen width wide and one tenth of it tall, with ten columns of
     * the same width. A 1080 px screen gives a 1080 by 108 grid of 108 px columns. A new adapter
     * is made on every call.
     */
    private void showLikeList() {
        gvLikeUserHeads.setVisibility(View.VISIBLE);
        int screenWidth = GlobalContext.getInstance().getScreenWidth();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth, screenWidth / 10);
        gvLikeUserHeads.setLayoutParams(lp);
        gvLikeUserHeads.setNumColumns(COL_LIKEUSERHEAD_LIST);
        gvLikeUserHeads.setColumnWidth(screenWidth / 10);
        gvLikeUserHeads.setHorizontalSpacing(0);
        gvLikeUserHeads.setGravity(Gravity.CENTER_VERTICAL);

        likeUserHeadAdapter = new LikeUserHeadAdapter(this);
        gvLikeUserHeads.setAdapter(likeUserHeadAdapter);
    }

    /**
     * Inner width minus 20 px, split ten ways. A 1080 px screen with no padding gives (1080 - 20)
     * / 10 = 106.
     */
    private int countLikeUserHeadImageSize() {
        int screenWidth = GlobalContext.getInstance().getScreenWidth();
        int innerWidth = screenWidth - gvLikeUserHeads.getPaddingLeft() - gvLikeUserHeads.getPaddingRight();
        return (innerWidth - (10 * 2)) / 10;
    }

    private void gotoLikeListActivity(int ssid) {
        UIHelper.showShareOrderLikeList(this, ssid);
    }

    private void gotoUserShareOrderList(int userID) {
        UIHelper.showUserShareOrderListActivity(this, userID);
    }

    /**
     * A fresh empty adapter replaces the old one, so reloading after a sent comment cannot
     * duplicate rows. Paging restarts at 1.
     */
    private void buildCommentList() {
        commentListAdapter = new CommentListAdapter(null);
        lvComments.setAdapter(commentListAdapter);
        commentListPage = 1;
        getCommentList(commentListPage);
    }

    /**
     * Last requested page. loadMoreCommentList raises it before each request.
     */
    int commentListPage = 1;
    int nGotop = 0;
    /**
     * Failures are ignored, and parse errors are only logged, so the list keeps its current rows.
     */
    private void getCommentList(int page) {
        GetShareOrderCommentListBySSID.getInstance().getItem(info.getSSID(), page, SIZE_DEFAULT_COMMENT_LIST, new GetShareOrderCommentListBySSID.GetShareOrderCommentListCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    loadCommentList(result);
                } catch (Exception e) {
                    Log.d(ShareOrderDetailActivity.class.getSimpleName(), "onSuccess: load Comment崩溃");
                }

            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    private void loadMoreCommentList() {
        commentListPage++;
        getCommentList(commentListPage);
    }

    /**
     * Strips the outer characters as loadDetailInfo does, then appends the page's rows. Once the
     * loaded count reaches infocount, the button text changes and its listener is removed. With 23
     * comments in pages of 10, the third page brings 23 and ends paging.
     */
    private void loadCommentList(String s) {
        ShareOrderCommentListInfo listInfo = JSON.parseObject(s.substring(1, s.length() - 1), ShareOrderCommentListInfo.class);

        commentCount = listInfo.getInfocount();
        if (tvCommentTotal != null) {
            tvCommentTotal.setText(commentCount + "");
            if (!(isNull(listInfo.getInfolist()))) {
                commentListAdapter.add(listInfo.getInfolist());
            }
            showCommentList();
            if (commentListAdapter.getCount() >= commentCount) {
                btnLoadMoreComment.setText("评论加载完成");
                btnLoadMoreComment.setTextColor(getResources().getColor(R.color.grey9));
                btnLoadMoreComment.setOnClickListener(null);
            }
        }
    }

    /**
     * The comment section is hidden whenever the adapter holds no rows.
     */
    private void showCommentList() {
        if (commentListAdapter.getCount() == 0) {
            commentContainer.setVisibility(View.GONE);
        } else {
            commentContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests recommendations for the post's linked good. loadMayLikeDone is set in every
     * callback handled here, so the jump-to-comment wait also ends on timeout or an empty reply.
     */
    private void getMayLike() {
        AppDataHelper appDataHelper = AppDataHelper.getAppDataHelper(this);
        NftsRequestParams params = new NftsRequestParams();
        params.add("infoID", "" + info.getInfoID());
        params.add("infoType", "0");
        params.add("homeShow", "0");
        params.add("mayLikeCatCount", "8");
        params.add("catUrl", "");
        params.add("keyword", "");
        appDataHelper.postStringQuery(params, appDataHelper.getUrlWithApi("MayLikeCatInfoListQueryJson_V2"), new StringDataListener() {
            @Override
            public void onQuerySuccess(String resultStr) {
                DebugUtil.i("猜你喜欢str: " + resultStr);
                try {
                    if (AppDataHelper.checkResultForJson(resultStr)) {
                        maylikeList = JSON.parseArray(resultStr, InfoListModel.class);
                        adapter = new MultiColumnListAdapter(ShareOrderDetailActivity.this, maylikeList);
                        gvGuessYouLike.setAdapter(adapter);
                        DebugUtil.i("猜你喜欢model: " + maylikeList.toString());
                        loadMayLikeDone = true;
                        checkJumpToComment();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onQueryTimeout() {
                loadMayLikeDone = true;
                checkJumpToComment();
            }

            @Override
            public void onQueryEmpty() {
                loadMayLikeDone = true;
                checkJumpToComment();
            }

            @Override
            public void onQueryComplete() {
                loadMayLikeDone = true;
                checkJumpToComment();
            }
        });
    }


    /**
     * Both stay true until the first setLike or setStar call, which comes from the initial load.
     */
    private boolean activityStartLoadLike = true;
    private boolean activityStartLoadStar = true;

    /**
     * Builds a new circular view for every cell, without reusing convertView. Cell size is
     * computed once: the head size from countLikeUserHeadImageSize minus 2, so 106 becomes 104 on
     * a 1080 px screen.
     */
    class LikeUserHeadAdapter extends BaseAdapter {


        Context context;
        int size;

        public LikeUserHeadAdapter(Context context) {
            this.context = context;
            size = countLikeUserHeadImageSize();
            size -= 2;
        }

        @Override
        public int getCount() {
            // Caps the cell count at COL_LIKEUSERHEAD_LIST, so 14 likes still show 10 cells.
            int size = likeList.size();
            if (size > COL_LIKEUSERHEAD_LIST) size = COL_LIKEUSERHEAD_LIST;
            return size;
        }

        @Override
        public ShareOrderLikeListInfo.ShareOrderLikeInfo getItem(int position) {
            return likeList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // the last cell opens the full like list
            if (position == 9) {
                // Position 9 exists only when at least ten likes are listed, and this cell then
                // replaces the tenth liker's head.
                CircleImageView moreView = new CircleImageView(context);
                AbsListView.LayoutParams lp = new AbsListView.LayoutParams(size, size);
                moreView.setLayoutParams(lp);
                moreView.setImageResource(R.drawable.icon_morelike);
                moreView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gotoLikeListActivity(ssid);
                    }
                });
                return moreView;
            } else {
                CircleImageView headView = new CircleImageView(context);
                headView.setLayoutParams(new AbsListView.LayoutParams(size, size));
                loadImage(getItem(position).getHeadImage(), headView);
                headView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gotoUserShareOrderList(getItem(position).getUserID());
                    }
                });
                return headView;
            }
        }
    }

    /**
     * Holds comment rows in load order. setList turns null into an empty list, so getCount and add
     * never see null.
     */
    class CommentListAdapter extends BaseAdapter {
        private List<ShareOrderCommentInfo> commentList;

        public CommentListAdapter(List<ShareOrderCommentInfo> commentList) {
            setList(commentList);
        }

        public void setList(List<ShareOrderCommentInfo> commentList) {
            this.commentList = (commentList == null) ? new ArrayList<ShareOrderCommentInfo>() : commentList;
            notifyDataSetChanged();
        }

        /**
         * A null page leaves the rows unchanged but still notifies the list.
         */
        private void add(List<ShareOrderCommentInfo> commentList) {
            if (commentList == null) {
            } else {
                this.commentList.addAll(commentList);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return commentList.size();
        }

        @Override
        public ShareOrderCommentInfo getItem(int position) {
            return commentList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ShareOrderCommentInfo info = getItem(position);
            // A new row view is inflated for every position; convertView is not reused.
            View view = LayoutInflater.from(ShareOrderDetailActivity.this).inflate(R.layout.item_shareorder_commentlist, null);
            final CircleImageView iv = (CircleImageView) view.findViewById(R.id.iv_head);
            TextView tvUsername = (TextView) view.findViewById(R.id.tv_username);
            TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
            TextView tvContent = (TextView) view.findViewById(R.id.tv_content);

            TextView tvReply = (TextView) view.findViewById(R.id.tv_reply);
            TextView tvOUser = (TextView) view.findViewById(R.id.tv_ousername);

            // The reply label and cited name show only when the comment cites a non-blank
            // nickname.
            if (isNull(info.getCiteNickname())) {
                tvReply.setVisibility(View.GONE);
                tvOUser.setVisibility(View.GONE);
            } else {
                tvOUser.setText(info.getCiteNickname());
            }


            tvUsername.setText(info.getNickname());
            loadImage(info.getUserHeadImage(), iv);
            tvTime.setText(DateTimeUtil.getFriendly(info.getReviewTime()));
            tvContent.setText(info.getReviewContent());

            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoUserShareOrderList(info.getUserID());
                }
            });
            return view;
        }
    }


    /**
     * True for null or whitespace-only text, so "  " counts as empty.
     */
    private boolean isNull(String s) {
        return (s == null || "".equals(s.trim())) ? true : false;
    }

    /**
     * True for a null or empty list.
     */
    private boolean isNull(List<?> list) {
        return (list == null || list.size() < 1) ? true : false;
    }

    /**
     * Every image on this page is loaded through loadImageNoCache.
     */
    private void loadImage(String url, ImageView iv) {
        ImageLoader.getImageLoader(this).loadImageNoCache(url, iv);
    }

    private void goToTop() {
        sv.scrollTo(0, 0);
    }


}
