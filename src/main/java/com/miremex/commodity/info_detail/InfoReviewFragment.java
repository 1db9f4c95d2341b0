/*
 * Shows the comments for one info item in a paged pull-to-refresh list, and lets a logged-in user
 * post a new comment or reply to one they tap. initViewsAndEvents reads the info ID and URL from
 * the arguments, binds the views and registers the listeners, and onFirstUserVisible then starts
 * the first page load. GetInfoReviewListNetData reports through the refresh, load-more and
 * complete callbacks, which rebuild or extend reviewList and advance index. Tapping a row opens a
 * popup whose two buttons pick an @-mention or reply mode before sendReview posts through
 * PostInfoReviewNetData, whose success callback clears the input and refreshes the list.
 */
package com.miremex.commodity.info_detail;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.miremex.R;
import com.miremex.common.adapter.ReviewListAdapter;
import com.miremex.common.base.common.BaseFragmentV2;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.nfts.net.base.BaseListNet;
import com.miremex.common.util.nfts.net.impl.GetInfoReviewListNetData;
import com.miremex.common.util.nfts.net.impl.PostInfoReviewNetData;
import com.miremex.common.util.nfts.net.inter.OnLoadMoreListDataListener;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;
import com.miremex.common.util.nfts.net.inter.PostResultCallBack;
import com.miremex.library.DebugUtil;
import com.miremex.library.DensityUtil;
import com.miremex.library.model.ReviewModel;
import com.miremex.library.widget.MyListView;
import com.miremex.widget.MySwipeRefreshLayout;
import com.miremex.widget.dialog.MyProgressDialogA5Style;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Description:评论界面
 *
 */
public class InfoReviewFragment extends BaseFragmentV2 implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener,MyListView.OnLoadingListener,
        OnRefreshListDataListener,OnLoadMoreListDataListener, BaseListNet.OnCompleteListener {
    private MySwipeRefreshLayout swipeLayout;
    private MyListView listview;
    private EditText reviewcontent_et;
    private Button sendbn;
    /**
     * Page size used by both the refresh and the load-more requests.
     */
    private int pagesize = 20;
    private InfoReviewActivity baseActivity;
    private UserDataUtil userdata;
    /**
     * Next page number to request: onRefresh sets it to 1 and each successful refresh or load-more
     * adds 1, so after page 1 arrives it is 2 and the next loadMore asks for page 2.
     */
    private int index;
    /**
     * Row of reviewList the popup was opened for; set on item click and read by the popup buttons
     * and by sendReview in reply mode.
     */
    private int listposition;
    /**
     * Set by the reply button and cleared by the @ button or a successful post; decides whether
     * sendReview quotes the review at listposition.
     */
    private boolean isreply=false;
    private MyProgressDialogA5Style pgdialog;

    private GetInfoReviewListNetData getInfoReviewListNetData;
    private PostInfoReviewNetData postInfoReviewNetData;

    /**
     * Backs reviewAdapter; replaced by a new list on refresh and appended to on load-more.
     */
    private ArrayList<ReviewModel> reviewList;
    private ArrayList<ReviewModel> tempReviewList;

    private int infoID;
    private String infoUrl;

    private PopupWindow replypw;
    private ReviewListAdapter reviewAdapter;
    private Button attabn;
    private Button replybn;
    private View replyView;
    private ImageButton delereplynickname_ib;
    private LinearLayout replynickname_layout;

    /**
     * Holds the instance made by the most recent factory call; each call overwrites it.
     */
    private static InfoReviewFragment infoReviewFragment;

    //上一次是否有新评论发布
    boolean isNewReviewPublish = false;
    /**
     * Stores the values under "infoid" and "infourl", the keys initViewsAndEvents reads back.
     */
    public static InfoReviewFragment creatInfoReviewFragment(int infoID,String infoUrl) {
        infoReviewFragment = new InfoReviewFragment();
        Bundle b = new Bundle();
        b.putInt("infoid", infoID);
        b.putString("infourl", infoUrl);
        infoReviewFragment.setArguments(b);
        return infoReviewFragment;
    }

    @Override
    protected void initViewsAndEvents() {
        // The host context must be an InfoReviewActivity, or this cast throws.
        baseActivity = (InfoReviewActivity) mContext;
        userdata = userDataUtil;
        infoID=getArguments().getInt("infoid");
        // A missing "infourl" argument becomes an empty string.
        infoUrl = getArguments().getString("infourl", "");

        getInfoReviewListNetData = new GetInfoReviewListNetData(baseActivity);
        postInfoReviewNetData = new PostInfoReviewNetData(baseActivity);

        // Views must be looked up before setListener registers listeners on them.
        initViewID();
        setListener();
    }

    @Override
    protected void onFirstUserVisible() {
        // initData loads only when no reviews are held yet.
        setCustomHintView(swipeLayout);
        initData();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }



    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_inforeview;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Waits 500 ms before opening the keyboard; the isAdded check skips it if the fragment was
        // detached meanwhile.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                if (isAdded()) {
                    showSoftKeyBoard();
                }
            }
        }, 500);
    }

    /**
     * Gives the input box focus first, because showSoftInput opens the keyboard for that view.
     */
    public void showSoftKeyBoard(){
        //请求获取输入焦点
        reviewcontent_et.setFocusable(true);
        reviewcontent_et.setFocusableInTouchMode(true);
        reviewcontent_et.requestFocus();
        //调用系统输入法
        InputMethodManager inputManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(reviewcontent_et,0);
    }
    /**
     * Looks views up in the fragment's root, so getView() must already exist; the popup content is
     * inflated without a parent and handed to initReplypop.
     */
    private void initViewID() {
        swipeLayout = (MySwipeRefreshLayout) getView().findViewById(R.id.swipeLayout_inforeview);
        listview = (MyListView) getView().findViewById(R.id.listview_inforeview);
        reviewcontent_et = (EditText) getView().findViewById(R.id.reviewcontent_et_inforeview);
        sendbn = (Button) getView().findViewById(R.id.send_bn_inforeview);

        replyView =  LayoutInflater.from(baseActivity).inflate(R.layout.view_reply, null);
        attabn = (Button)replyView.findViewById(R.id.atta_bn);
        replybn = (Button)replyView.findViewById(R.id.reply_bn);
        replynickname_layout = (LinearLayout)getView().findViewById(R.id.replynickname_layout_inforeview);
        delereplynickname_ib = (ImageButton)getView().findViewById(R.id.dele_replynickname_ib_inforeview);
        initReplypop(replyView);
    }

    private void setListener() {
        swipeLayout.setOnRefreshListener(this);
        listview.setOnLoadingListener(this);
        sendbn.setOnClickListener(this);
        attabn.setOnClickListener(this);
        replybn.setOnClickListener(this);
        delereplynickname_ib.setOnClickListener(this);
        getInfoReviewListNetData.setOnRefreshListDataListener(this);
        getInfoReviewListNetData.setOnLoadMoreListDataListener(this);
        getInfoReviewListNetData.setOnCompleteListener(this);
        // On success this resets reply mode, the input text and the hint, then refreshes after 500
        // ms; isNewReviewPublish lets that refresh broadcast the new list.
        postInfoReviewNetData .setPostResultCallBack(new PostResultCallBack() {
            @Override
            public void onSuccess() {
                UIHelper.showToast(baseActivity, "提交成功");
                isNewReviewPublish = true;
                replynickname_layout.setVisibility(View.GONE);
                isreply=false;
                reviewcontent_et.setText("");
                reviewcontent_et.setHint(getResources().getString(R.string.gengtiezishu));
                dismissPGDialog();

                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        onRefresh();
                    }
                }, 500);
            }

            @Override
            public void onFailure() {
                UIHelper.showToast(baseActivity, "貌似网络不给力");
                dismissPGDialog();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header rows are subtracted so position indexes reviewList, e.g. one header turns
                // clicked position 3 into 2; a position equal to reviewList.size() is ignored.
                if (listview.getHeaderViewsCount() > 0) {
                    position = position - listview.getHeaderViewsCount();
                }
                if (position < 0 || position == reviewList.size()) return;
                int[] location = new int[2];
                DisplayMetrics metric = new DisplayMetrics();
                baseActivity.getWindowManager().getDefaultDisplay().getMetrics(metric);
                int width = metric.widthPixels; // 屏幕宽度（像素）
                TextView content = (TextView) view.findViewById(R.id.review_content_tv);
                if (content != null) {
                    content.getLocationOnScreen(location);
                }
                if (replypw != null && !replypw.isShowing()) {
                    listposition = position;
                    // Once the popup content has been measured it is centred on screen above the
                    // tapped text, e.g. screen 1080 px and popup 300 px wide gives x = 540 - 150 =
                    // 390; before that, fixed 80 dp and 50 dp offsets are used.
                    if (replypw.getContentView().getWidth() / 2 != 0) {
                        replypw.showAtLocation(content, 0, (width / 2) - (replypw.getContentView().getWidth() / 2), location[1] - replypw.getContentView().getHeight());
                    } else {
                        replypw.showAtLocation(content, 0, (width / 2) - DensityUtil.dip2px(baseActivity, 80), location[1] - DensityUtil.dip2px(baseActivity, 50));
                    }
                }
            }
        });
        reviewcontent_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendReview();
                }
                // Returning false leaves the default editor action handling to run as well.
                return false;
            }
        });

    }

    /**
     * Retry from the network error view is a full refresh.
     */
    public void clickNetErrorBn() {
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_bn_inforeview:
                sendReview();
                break;
            // Leaves reply mode and, for a logged-in user, prefills "@nickname " with the cursor
            // at the end, so the text posts as a plain comment.
            case R.id.atta_bn:
                replypw.dismiss();
                isreply = false;
                InputMethodManager imm = (InputMethodManager) baseActivity.getSystemService(baseActivity.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                if (userdata.isLogin()) {
                    reviewcontent_et.setText("@" + reviewList.get(listposition).getNickName() + " ");
                    reviewcontent_et.setSelection(reviewcontent_et.getText().toString().length());
                } else {
                    UIHelper.showLoginDialog(getActivity());
                }
                break;
            // Enters reply mode even when not logged in; only the hint update needs login.
            case R.id.reply_bn:
                replypw.dismiss();
                isreply = true;
                reviewcontent_et.requestFocus();
                InputMethodManager imm2 = (InputMethodManager) baseActivity.getSystemService(baseActivity.INPUT_METHOD_SERVICE);
                imm2.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                if (userdata.isLogin())
                    reviewcontent_et.setHint("回复" + reviewList.get(listposition).getNickName() + ":");
                else {
                    UIHelper.showLoginDialog(getActivity());
                }
                break;
        }
    }
    /**
     * Checks, in order, login, at least 3 characters and the absence of "script" in any letter
     * case (so "ScRiPt" is refused), then posts a ReviewModel with zero good and bad counts and
     * cite ID 0, or the chosen review's ID in reply mode. A progress dialog stays up until the
     * post callback closes it.
     */
    private void sendReview() {
        if (userdata.isLogin()) {
            // Counts every character of the raw text, spaces included.
            if (reviewcontent_et.length() >= 3) {
                if (reviewcontent_et.getText().toString().toLowerCase().contains("script")) {
                    UIHelper.showToast(baseActivity, "内容含有敏感字符", Toast.LENGTH_SHORT);
                } else {
                    String reviewContent = reviewcontent_et.getText().toString();
                    int isGood = 0;
                    int isBad = 0;
                    ReviewModel rm = new ReviewModel();
                    int citeReviewID = 0;
                    if (isreply) {
                        // In reply mode a new model quotes the chosen review, so the entry shown
                        // in the list keeps its own content.
                        citeReviewID = reviewList.get(listposition).getReviewID();
                        rm.setReviewID(citeReviewID);
                    }
                    rm.setCiteReviewID(citeReviewID);
                    rm.setReviewContent(reviewContent);
                    rm.setIsGood(isGood);
                    rm.setIsBad(isBad);
                    UserInfoModel userinfoModel = userdata.getUserInfo();
                    // Sends with the current user's info; the result arrives in the
                    // PostResultCallBack set in setListener.
                    postInfoReviewNetData.send(infoID, infoUrl, rm, userinfoModel, 1);
                    showPGDialog();
                }
            } else {
                UIHelper.showToast(baseActivity, "评论至少3个字哦", Toast.LENGTH_SHORT);
            }
        } else {
            UIHelper.showLoginDialog(getActivity());
        }
    }
    /**
     * Only loads when nothing is shown, so later visibility changes do not reload.
     */
    public void initData() {
        if ((reviewList == null) || (reviewList.isEmpty())) {
            showLoadingBar();
            onRefresh();
        }
    }
    @Override
    public void onRefresh() {
        DebugUtil.i("InfoReviewFragment","onRefresh()");
        swipeLayout.setVisibility(View.VISIBLE);
        swipeLayout.setRefreshing(true);
        // Restarting at page 1 makes the success callback replace the list instead of appending.
        index = 1;
        getInfoReviewListNetData.refresh(infoID,1,index,pagesize);
    }
    @Override
    public void onLoading(MyListView view) {
        swipeLayout.setRefreshing(true);
        // index was advanced by the previous success, so this asks for the page after the last one
        // loaded.
        getInfoReviewListNetData.loadMore(index,pagesize);
    }
    public void initReplypop(View view){
        // Wraps the popup around its content. The transparent background together with outside
        // touch lets a tap elsewhere close it, and setting it non-focusable leaves input focus
        // with the activity window.
        replypw = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        replypw.setBackgroundDrawable(getResources().getDrawable(R.color.transcolor));
        replypw.setOutsideTouchable(true);
        replypw.setAnimationStyle(android.R.style.Animation_Dialog);
        replypw.update();
        replypw.setTouchable(true);
        replypw.setFocusable(false);
    }
    public void showPGDialog() {
        // A new dialog is created on every submit, after the earlier one is closed.
        dismissPGDialog();
        pgdialog = new MyProgressDialogA5Style(baseActivity, "正在提交...");
        pgdialog.show();
    }
    @Override
    public void dismissPGDialog() {
        // Safe to call before any dialog exists or after it is closed.
        if (pgdialog != null && pgdialog.isShowing()) {//hide progressDialog
            pgdialog.dismiss();
        }
    }
    @Override
    public void onRefreshListDataSuccess(Object data) {
        // After onRefresh sets index to 1 this makes it 2, which passes the index < 3 test below.
        index++;
        if (baseActivity != null) {
            tempReviewList = (ArrayList<ReviewModel>) data;
            // A fresh list and adapter replace the old ones, dropping any pages loaded before.
            reviewList = new ArrayList<ReviewModel>();
            reviewList.addAll(tempReviewList);
            reviewAdapter = new ReviewListAdapter(baseActivity, reviewList);
            listview.setAdapter(reviewAdapter);
            listview.setVisibility(View.VISIBLE);
            swipeLayout.setVisibility(View.VISIBLE);
            if(index < 3 && isNewReviewPublish){
                // Posts the first page on EventBus once after a successful submit, then clears the
                // flag so later refreshes do not post again.
                EventBus.getDefault().post(tempReviewList);
                isNewReviewPublish = false;
            }
        }
    }
    @Override
    public void onRefreshListDataEmpty() {
        showEmptyView(getString(R.string.tips_no_review), "", R.drawable.tips_no_review);
    }
    @Override
    public void onRefreshListDataTimeOut() {
        // With nothing shown, a full error view with retry replaces the list; otherwise a toast is
        // shown and the loaded reviews stay.
        if (reviewList == null || reviewList.isEmpty()) {
            showNetErrorView(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickNetErrorBn();
                }
            });
        } else {
            UIHelper.showToast(mContext, "貌似网络不给力");
        }
    }
    @Override
    public void onLoadMoreListDataSuccess(Object data) {
        index++;
        tempReviewList = (ArrayList<ReviewModel>) data;
        // Appends to the list from the last refresh, so a refresh must have succeeded first.
        reviewList.addAll(tempReviewList);
        reviewAdapter.notifyDataSetChanged();
        listview.onLoadingComplete();
    }
    @Override
    public void onLoadMoreListDataEmpty() {
        // Tells the list footer there are no more pages.
        listview.onLoadingNoMore();
    }
    @Override
    public void onLoadMoreListDataTimeOut() {
        listview.onLoadingFaild();
        UIHelper.showToast(baseActivity, "貌似网络不给力");
    }

    @Override
    public void onComplete() {
        // Runs after either kind of request to stop the spinner, the footer loading state and the
        // loading bar.
        swipeLayout.setRefreshing(false);
        listview.onLoadingComplete();
        hideLoadingBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls closeListener on both request helpers after the base teardown.
        postInfoReviewNetData.closeListener();
        getInfoReviewListNetData.closeListener();
    }
}
