/*
 * Shows the signed-in user's shopping cart as a list of category and commodity rows, lets the user
 * select, edit, delete and check out items, and keeps the main page's cart badge in step. Data
 * arrives through two network helpers whose callbacks, set in setListener, replace the contents of
 * cartItems and notify CartAdapter. Results and errors become numbered messages (201, 202, 31 to
 * 34), which uiHandler handles after hiding every loading indicator. The OnCartChangedListener
 * methods, passed to CartAdapter as this, recount selections and relabel the bottom button. The
 * isCartEditable flag switches that button and the topbar between checkout, which opens the bill
 * confirmation screen, and edit mode, which deletes selected rows through CancelCart.
 */
package com.miremex.buy.cart;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.miremex.R;
import com.miremex.common.MainActivity;
import com.miremex.common.base.common.BaseFragmentV2;
import com.miremex.common.bean.buying.bill_confirm_page.BillPriceConfirmRequestBean;
import com.miremex.common.bean.buying.cart.BaseCartItemBean;
import com.miremex.common.bean.buying.cart.CartCategory;
import com.miremex.common.bean.buying.cart.CartCommodity;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.util.EventUtil;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.T;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.net_data.CancelCart;
import com.miremex.common.util.net_data.UpdateCart;
import com.miremex.common.util.nfts.net.impl.GetCartCommodityListQueryNetData;
import com.miremex.common.util.nfts.net.impl.GetCartCountNetData;
import com.miremex.library.DebugUtil;
import com.miremex.library.LogUtils;
import com.miremex.usercenter.WebViewActivity;
import com.miremex.widget.MySwipeRefreshLayout;
import com.miremex.widget.button.NeosButtonFlatRemote;
import com.miremex.widget.dialog.MyProgressDialogA5Style;
import com.miremex.widget.topbar.BybTopbarCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for cart events, for clicks on the select-all view and for
 * pull-to-refresh, so all three work on the same cartItems and flags.
 */
public class CartFragmentV3 extends BaseFragmentV2 implements OnCartChangedListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private final String TAG = "CartFragmentV2";
    @InjectView(R.id.content_cart)
    RelativeLayout contentView_cart;
    @InjectView(R.id.tv_btp_edit)
    TextView tvBtpEdit;
    @InjectView(R.id.vg_notice)
    ViewGroup vgNotice;
    @InjectView(R.id.tv_notice)
    TextView tvNotice;
    @InjectView(R.id.container_command)
    ViewGroup containerCommand;
    @InjectView(R.id.swipelayout_fragment_cart)
    MySwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.miremex_topbar)
    BybTopbarCompat topbar;
    @InjectView(R.id.lv_cart)
    ListView lvCart;
    @InjectView(R.id.iv_select_all)
    ImageView ivSelectAll;
    @InjectView(R.id.btn_jiesuan)
    NeosButtonFlatRemote btnJiesuan;
    /**
     * Holds category and commodity rows in display order. It is created once in initDatas; after
     * that it is only cleared and refilled, never reassigned.
     */
    private List<BaseCartItemBean> cartItems;
    private CartAdapter cartAdapter;
    private MyProgressDialogA5Style progressDialog;
    /**
     * Most network results reach the UI as message codes posted here rather than by touching views
     * directly.
     */
    private Handler uiHandler;
    private GetCartCommodityListQueryNetData getCartCommodityListQueryNetData;
    private GetCartCountNetData getCartCountNetData;

    private double totalCost = 0;
    private boolean isCartEditable = false;//控制CartAdapter是否处于编辑态的开关
    /**
     * Mirrors the select-all icon: every place that sets this flag also swaps the icon between its
     * selected and unselected drawable.
     */
    private boolean isSelectAll = false;


    View view;


    /**
     * Switches the hosting MainActivity to page 0. The cast throws if the fragment is attached to
     * any other activity.
     */
    void goToMain() {
        ((MainActivity) getActivity()).setCurrentPage(0);
    }

    /**
     * In edit mode the button deletes the selected rows after a confirmation. Otherwise it checks
     * out the selected valid commodities. Neither branch changes isCartEditable.
     */
    @OnClick(R.id.btn_jiesuan)
    void doJiesuanOrSubmitDel() {

        if (isCartEditable) {
            //点击删除
            for (int i = 0; i < cartItems.size(); i++) {
                BaseCartItemBean cartItem = cartItems.get(i);
                if (cartItem.isSelect()) {
                    break;
                }
                if (i == cartItems.size() - 1) {
                    Toast.makeText(getActivity(), R.string.miremex_cart_select_to_del_toast, Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // Only the positive button acts: it collects the selected commodity IDs and sends the
            // delete request. The other callbacks leave the cart as it is.
            UIHelper.showAlertDialog((Activity) mContext, "提示", "确认要删除选中的商品吗?", "确认", "取消", "", new UIHelper.OnAlertDialogClickListener() {
                @Override
                public void PositiveButtonClick() {
                    // 调删除接口
                    String p_CartIDList = getCheckCartIDList();
                    delCartCommodity(p_CartIDList);
                }

                @Override
                public void NegativeButtonClick() {

                }

                @Override
                public void Cancel() {
                }

                @Override
                public void NeutralButtonClick() {

                }
            });
            return;
        } else {
            // 结算
            if (cartItems.size() > 0) {
                // A fresh request bean and fresh strings are built on each tap, so an earlier
                // checkout's selection cannot carry over.
                BillPriceConfirmRequestBean billPriceConfirmRequestBean = new BillPriceConfirmRequestBean(mContext);
                billPriceConfirmRequestBean.setListCommodity(new ArrayList<BillPriceConfirmRequestBean.Commodity>());
                p_Commoditylist = "";
                cartIDList = "";
                for (BaseCartItemBean cartItem : cartItems) {
                    if (cartItem instanceof CartCommodity) {
                        CartCommodity cartCommodityI = (CartCommodity) cartItem;
                        // Only selected commodities whose getiIsInvalid() is not 1 go into the
                        // order; category rows are skipped. Example: rows (trader 5, tag 9, count
                        // 2, cart ID 100) and (trader 5, tag 12, count 1, cart ID 101) build
                        // "5_9_2,5_12_1," and "100,101,".
                        if (cartCommodityI.isSelect() && cartCommodityI.getiIsInvalid() != 1) {
                            BillPriceConfirmRequestBean.Commodity commodity = new BillPriceConfirmRequestBean.Commodity();
                            commodity.setiCommodityTagID(cartCommodityI.getiCommodityTagID());
                            commodity.setiQuantity(cartCommodityI.getCount());
                            commodity.setiTraderID(cartCommodityI.getiTraderID());
                            billPriceConfirmRequestBean.getListCommodity().add(commodity);

                            p_Commoditylist += cartCommodityI.getiTraderID() + "_" + cartCommodityI.getiCommodityTagID() + "_" + cartCommodityI.getCount() + ",";
                            cartIDList += cartCommodityI.getiCartCommodityID() + ",";
                        }
                    }
                }

                if (p_Commoditylist != "") {
                    // Drops the trailing comma from both strings, so the example above gives
                    // "5_9_2,5_12_1" and "100,101".
                    p_Commoditylist = p_Commoditylist.substring(0, p_Commoditylist.length() - 1);
                    cartIDList = cartIDList.substring(0, cartIDList.length() - 1);
                    billPriceConfirmRequestBean.setStrOrderCarlist(cartIDList);
                    // The bean carries the selected commodities and the comma-joined cart IDs. Its
                    // JSON is the only data handed to the bill confirmation screen.
                    String json = billPriceConfirmRequestBean.toJsonString();
                    DebugUtil.i("cartCommoditysBean", json);
                    UIHelper.showBillConfirmActivityV3((Activity) mContext, json);

                    // Pushes every commodity's current count to the server after the confirmation
                    // screen is started; see updateCart.
                    updateCart();
                } else {
                    // No selected valid commodity was found, so code 31 makes the handler show a
                    // select-items toast.
                    Message msg = new Message();
                    msg.what = 31;
                    uiHandler.sendMessage(msg);
                }

            }
            return;
        }
    }


    /**
     * Sends one delete request for a comma-separated list of cart IDs. The result comes back as
     * handler code 202 on success, which removes the rows and reloads, or 201 on failure, after
     * the server's message is shown. An empty list sends nothing and posts 31.
     */
    private void delCartCommodity(String p_CartIDList){
        if (!TextUtils.isEmpty(p_CartIDList)) {
            CancelCart cancelCart = CancelCart.getInstance();
            String p_iUserID = GlobalContext.getInstance().getUserinfo().getUserID();
            String p_strPwd = GlobalContext.getInstance().getUserinfo().getStrAPPPwd();

            // 去掉末尾的逗号
            if (p_CartIDList.contains(","))
            {
                // The list from getCheckCartIDList ends with a comma, so "8,7," becomes "8,7". The
                // single ID from onCartDel has no comma and is sent unchanged.
                p_CartIDList = p_CartIDList.substring(0,p_CartIDList.length()-1);
            }
            cancelCart.send(p_iUserID, p_strPwd, p_CartIDList,
                    new CancelCart.CancelCartCallback() {
                        @Override
                        public void onSuccess() {
                            // 服务器返回结果正常
                            Message msg = new Message();
                            msg.what = 202;
                            uiHandler.sendMessage(msg);
                        }
                        @Override
                        public void onFail(String msg) {
                            // 服务器返回的结果异常
                            T.showShort(getActivity(), msg);
                            Message msgNetFail = new Message();
                            msgNetFail.what = 201;
                            uiHandler.sendMessage(msgNetFail);
                        }
                    });
        } else {
            Message msg = new Message();
            msg.what = 31;
            uiHandler.sendMessage(msg);
        }
        // This check runs right after the request is sent, before the server replies. Rows removed
        // on success are handled later through code 202.
        if (cartItems.size() <= 0) {
            onCartCleared();
        }
    }

    // 选中商品的购物车ID, 以逗号结尾
    private String getCheckCartIDList() {
        String p_CartIDList = "";
        // Walks the list from the end, so IDs come out in reverse display order: selected rows
        // with IDs 7 then 8 give "8,7,". Only commodities are included, even when a category row
        // is selected.
        for (int i = cartItems.size() - 1; i >= 0; i--) {
            if (cartItems.get(i) instanceof CartCommodity) {
                CartCommodity iItem = (CartCommodity) cartItems.get(i);
                if (iItem.isSelect()) {
                    p_CartIDList += iItem.getiCartCommodityID() + ",";
                }
            }
        }
        return p_CartIDList;
    }

    /**
     * Rebuilt from scratch on every checkout in doJiesuanOrSubmitDel.
     */
    private String p_Commoditylist;
    private String cartIDList;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_cart;
    }


    /**
     * Every return to the screen leaves edit mode, clears the selections and reloads the cart.
     */
    @Override
    public void onResume() {
        super.onResume();
        EventUtil.onPageStart(getActivity(), this);

        try {
            // Wrapped in a try, so a failure while resetting edit mode does not stop the reload
            // below.
            onCartEditableChanged(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The loading bar is shown only while the list is still empty, so a reload over existing
        // rows does not cover them.
        if (cartAdapter.getCount() == 0 && userDataUtil.isLogin()) {
            showLoadingBar();
        }

        initAsyncDatas();

        ivSelectAll.setSelected(false);
    }


    @Override
    public void onPause() {
        super.onPause();
        EventUtil.onPageEnd(getActivity(), this);
    }


    /**
     * Order matters here. The network helpers exist before setListener registers their callbacks,
     * cartItems exists before the adapter is built on it, and uiHandler, which every message
     * sender in this class uses, is created here.
     */
    @Override
    protected void initViewsAndEvents() {
        getCartCountNetData = new GetCartCountNetData(mContext);
        getCartCommodityListQueryNetData = new GetCartCommodityListQueryNetData(mContext);

        initDatas();
        initViews(view);
        setListener();
        cartAdapter = new CartAdapter(getActivity(), cartItems, this);
        lvCart.setAdapter(cartAdapter);
        initHandler();
        setCustomHintView(contentView_cart);
    }


    @Override
    protected void onFirstUserVisible() {
        showLoadingBar();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }


    /**
     * Returns true when at least one commodity row has getiCurrency() equal to 11. Category rows
     * are ignored, and the scan stops at the first match.
     */
    private boolean hasMallJapan() {
        boolean z = false;
        for (BaseCartItemBean cartItemBean : cartItems) {
            if (cartItemBean instanceof CartCommodity) {
                if (((CartCommodity) cartItemBean).getiCurrency() == 11) {
                    z = true;
                    break;
                }
            }
        }
        return z;
    }


    /**
     * Every message first hides the loading bar, the progress dialog and the loading dialog, so
     * whatever indicator a request showed is cleared before its result is applied. An unknown code
     * does only that.
     */
    private void initHandler() {
        uiHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                hideLoadingBar();
                dismissPGDialog();
                dimissLoading();

                switch (msg.what) {

                    case 201:
                        setHintNetFail();
                        break;

                    // Code 202 comes from a successful delete: the selected rows are removed
                    // locally at once, then the full list is fetched again.
                    case 202:
                        delCartItemsOnUIBySelected();
                        // 重新获取购物车列表
                        initAsyncDatas();
                        break;


                    case 31:
                        T.showShort(getActivity(), "请选择商品");
                        break;

                    case 32:
                        // cart为空
                        setViewHintEmpty();
                        break;

                    // Code 33 means the cart has items, so the bottom command bar becomes visible.
                    case 33:
                        containerCommand.setVisibility(View.VISIBLE);
                        break;

                    case 34:
                        hintToLogin();
                        break;

                }
            }
        };
    }


    // 将cartItems中已经选中了的购物车项, 或已经选中了的子商家下属商品删除掉
    private void delCartItemsOnUIBySelected() {
        for (int i = cartItems.size() - 1; i >= 0; i--) {
            if (cartItems.get(i) instanceof CartCategory) {
                CartCategory cartCategory = (CartCategory) cartItems.get(i);
                if (cartCategory.isSelect()) {
                    cartItems.remove(i);
                    cartAdapter.notifyDataSetChanged();
                }
            } else if (cartItems.get(i) instanceof CartCommodity) {
                CartCommodity iItem = (CartCommodity) cartItems.get(i);
                if (iItem.isSelect()) {
                    cartItems.remove(i);
                    cartAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * Starts a cart reload. The select-all state and icon are reset first. For a signed-in user
     * the list query then runs, and its result arrives through the callback set in setListener. A
     * guest instead gets code 34 and the login hint.
     */
    private void initAsyncDatas() {
        isSelectAll = false;
        if (ivSelectAll != null) {
            ivSelectAll.setImageResource(R.drawable.cart_weixuanzhong_2x);
        }

        UserDataUtil userDataUtil = UserDataUtil.getInstance(getActivity());
        if (userDataUtil.isLogin()) {
            getCartCommodityListQueryNetData.getCartCommodityListData();
            if (cartItems.size() < 0) {
                setViewHintEmpty();
            }
        } else {
            Message msg = new Message();
            msg.what = 34;
            uiHandler.sendMessage(msg);
        }
    }

    /**
     * Replaces the cart with a sign-in prompt whose button opens the login screen. It empties both
     * the adapter and cartItems and hides the command bar and edit text, so no rows or controls
     * remain.
     */
    private void hintToLogin() {
        showEmptyView("还没有登录", "快去登录挑几件喜欢的宝贝吧", R.drawable.gouwucheweikong, "去登陆", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showLoginActivity(mContext);
            }
        });

        cartAdapter.clear();
        cartItems.clear();
        containerCommand.setVisibility(View.GONE);
        tvBtpEdit.setVisibility(View.GONE);
    }

    /**
     * The full-screen error with a retry button is used only when the adapter has nothing to show.
     * With rows already listed, a toast is shown and the rows stay. Retry shows the loading bar
     * and reloads.
     */
    private void setHintNetFail() {
        if (cartAdapter != null && cartAdapter.getCount() == 0) {
            showNetErrorView(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 重新连接，将自己变为loading状态
                    showLoadingBar();
                    initAsyncDatas();
                }
            });
            tvBtpEdit.setVisibility(View.GONE);
        } else {
            UIHelper.showNetErrorToast(mContext);
        }
    }


    /**
     * Shows the empty-cart prompt, whose button switches to the main page. It sets the badge to 0,
     * hides the edit text, hides the command bar through onCartCleared, then empties the list and
     * the adapter.
     */
    private void setViewHintEmpty() {
        // 当数据项为0时
        showEmptyView("购物车还是空的", "快去挑几件喜欢的宝贝吧", R.drawable.gouwucheweikong, "去逛逛", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMain();
            }
        });
        ((MainActivity) mContext).setCartCount(0);
        tvBtpEdit.setVisibility(View.GONE);
        onCartCleared();
        cartItems.clear();
        cartAdapter.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.d("");
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 0) return;

        switch (requestCode) {
            case 2:
                initAsyncDatas();
                break;
            case 20:
                if (resultCode == Activity.RESULT_OK) {
                    initAsyncDatas();
                }
                break;
            case 200:
                hintToLogin();
                break;

            default:
                break;
        }
    }

    private void initDatas() {
        cartItems = new ArrayList<>();
    }


    /**
     * Sets up the static parts of the screen. Links in the notice text become clickable, a footer
     * opens the trader consult screen, the select-all icon gets a larger touch area, and the
     * command bar starts hidden until code 33 arrives.
     */
    private void initViews(View view) {
        tvNotice.setMovementMethod(LinkMovementMethod.getInstance());
        Html.fromHtml(getString(R.string.miremex_fuwuxieyi_cart_riya));

        TextView tvHint = new TextView(getActivity());
        tvHint.setText("遇到问题?");
        tvHint.setTextColor(getActivity().getResources().getColor(R.color.miremex_grey));
        tvHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showTraderConsultActivity(getActivity());
            }
        });
        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Converts 10 dp to pixels for the footer's top and bottom padding; at a density of 2.0
        // that is 20 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        tvHint.setPadding(0, padding, 0, padding);
        tvHint.setGravity(Gravity.CENTER_HORIZONTAL);
        // As a footer, the text stays below the last cart row and scrolls with the list.
        lvCart.addFooterView(tvHint);

        UIHelper.expandViewTouchDelegate(ivSelectAll, 20, 20, 20, 20);
        containerCommand.setVisibility(View.GONE);
    }

    /**
     * Registers every listener and both network callbacks. It runs before the first reload, so
     * that reload's results reach these callbacks.
     */
    private void setListener() {
        //为控件绑定刷新的监听函数
        swipeRefreshLayout.setOnRefreshListener(this);

        // 滚动时根据购物车中是否有日本商家处理提示栏
        lvCart.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Runs on every scroll event, so the currency check scans the whole list each
                // time. When no such commodity exists, the notice bar is hidden and the list's
                // padding is reset to 0.
                if (!hasMallJapan()) {
                    vgNotice.setVisibility(View.GONE);
                    lvCart.setPadding(0, 0, 0, 0);
                } else { // 当购物车中存在 JP商家的时候
                    int childCount = view.getChildCount();
                    if (childCount != 0) {
                        LogUtils.d(view.getBottom() + "," + view.getHeight() + "," + view.getChildAt(0).getTop());
                        int i = view.getChildAt(0).getTop() * -1;
                    }
                }
            }
        });

        tvNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), WebViewActivity.class);
                i.putExtra("barTitle", "帮助");
                i.putExtra("activityUrl", "http://www.cart-shop.example/web/help.html#taxjp");
                startActivity(i);
            }
        });

        // The edit text and the topbar's right button both toggle edit mode through cartEditClick.
        tvBtpEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cartEditClick();
            }
        });

        // 设置右侧按钮: 在编辑状态点击就是取消编辑，在非编辑状态点击就是编辑
        topbar.setOnTopbarClickListener(new BybTopbarCompat.OnTopbarClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onTitleClick() {

            }

            @Override
            public void onRightClick() {
                cartEditClick();
            }

            @Override
            public void onTitleLongClick() {

            }
        });


        ivSelectAll.setOnClickListener(this);

        getCartCommodityListQueryNetData.setGetCartCommodityListCallback(new GetCartCommodityListQueryNetData.GetCartCommodityListCallback() {
            @Override
            public void onSuccess(List<BaseCartItemBean> baseCartItemBeans) {
                hideLoadingBar();
                swipeRefreshLayout.setRefreshing(false);

                Message msg = new Message();
                // A null or empty result is treated like onEmpty: code 32 shows the empty view and
                // the badge is set to 0.
                if (baseCartItemBeans == null || baseCartItemBeans.size() == 0) {
                    msg.what = 32;
                    uiHandler.sendMessage(msg);

                    // 清除掉主页面的购物车项目
                    Activity activity = getActivity();
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).setCartCount(0);
                    }
                } else {
                    // With items: code 33 shows the command bar, and a separate count request
                    // refreshes the badge. The list contents are replaced rather than appended, so
                    // a reload never duplicates rows.
                    msg.what = 33;
                    uiHandler.sendMessage(msg);
                    tvBtpEdit.setVisibility(View.VISIBLE);
                    String p_iUserID = GlobalContext.getInstance().getUserinfo().getUserID();
                    String p_strPwd = GlobalContext.getInstance().getUserinfo().getStrAPPPwd();
                    getCartCountNetData.getData(p_iUserID, p_strPwd);
                    cartItems.clear();
                    cartItems.addAll(baseCartItemBeans);
                    cartAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail() {
                Message msg = new Message();
                msg.what = 201;
                uiHandler.sendMessage(msg);

                // 下拉刷新完成
                swipeRefreshLayout.setRefreshing(false);

            }

            @Override
            public void onEmpty() {
                // 下拉刷新完成
                swipeRefreshLayout.setRefreshing(false);

                Message msg = new Message();
                msg.what = 32;
                uiHandler.sendMessage(msg);

                // 清除掉主页面的购物车项目
                Activity activity = getActivity();
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).setCartCount(0);
                }
            }
        });

        // The count callbacks only update the main page badge, and only when mContext is a
        // MainActivity. A failure just stops the refresh spinner.
        getCartCountNetData.setCartCountCallBack(new GetCartCountNetData.CartCountCallBack() {
            @Override
            public void onSuccess(int count) {
                if (mContext instanceof MainActivity) {
                    ((MainActivity) mContext).setCartCount(count);
                }

            }

            @Override
            public void onEmpty() {
                if (mContext instanceof MainActivity) {
                    ((MainActivity) mContext).setCartCount(0);
                }

            }

            @Override
            public void onFailure() {
                // 下拉刷新完成
                swipeRefreshLayout.setRefreshing(false);

            }


        });
    }

    /**
     * Toggles edit mode for a signed-in user. Leaving edit mode first sends every count through
     * updateCart, so quantity changes made while editing reach the server; entering it sends
     * nothing. onCartEditableChanged then applies the new mode to the rows and buttons.
     */
    private void cartEditClick() {
        UserDataUtil userDataUtil = new UserDataUtil(getActivity());
        if (!userDataUtil.isLogin()) {
            T.showShort(getActivity(), "请登录");
        } else {
            if (isCartEditable) {
                // 正在处于编辑状态
                updateCart();
                isCartEditable = false;
            } else {
                isCartEditable = true;
            }
            onCartEditableChanged(isCartEditable);
        }
    }

    /**
     * Sends each commodity's cart ID and count as id_count pairs, covering all commodities whether
     * selected or not. Example: IDs 100 and 101 with counts 2 and 1 give "100_2,101_1" once the
     * trailing comma is removed. An empty cart sends an empty string. uiHandler is passed to
     * UpdateCart with the request.
     */
    private void updateCart() {
        UpdateCart iUpdateCart = UpdateCart.getInstance();
        String iUerId = GlobalContext.getInstance().getUserinfo().getUserID();
        String strPwd = GlobalContext.getInstance().getUserinfo().getStrAPPPwd();
        String p_cardIdCountList = "";
        for (BaseCartItemBean cartItem : cartItems) {
            if (cartItem instanceof CartCommodity) {
                p_cardIdCountList += ((CartCommodity) cartItem).getiCartCommodityID() + "_" + ((CartCommodity) cartItem).getCount() + ",";
            }
        }
        if (!"".equals(p_cardIdCountList)) {
            p_cardIdCountList = p_cardIdCountList.substring(0, p_cardIdCountList.length() - 1);
        }
        iUpdateCart.send(iUerId, strPwd, p_cardIdCountList, uiHandler);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Counts selected commodity rows only. In edit mode every selected commodity counts, matching
     * what the delete path collects. Outside edit mode only those with getiIsInvalid() equal to 2
     * count. Example: three selected commodities with values 2, 2 and 1 give 3 in edit mode and 2
     * otherwise.
     */
    public int caculateSelectCount() {
        int count = 0;
        for (BaseCartItemBean baseCartItemBean : cartItems) {
            if (baseCartItemBean instanceof CartCommodity) {
                if (isCartEditable) {
                    if (baseCartItemBean.isSelect()) {
                        count++;
                    }
                } else {
                    // 只计数有效的选中商品
                    if (baseCartItemBean.isSelect() && ((CartCommodity) baseCartItemBean).getiIsInvalid() == 2) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    /**
     * Relabels the bottom button with the current count, for example 删除 (3) in edit mode or 结算 (2)
     * otherwise.
     */
    @Override
    public void onCartListCommodityCountChanged() {
        int count = caculateSelectCount();
        if (isCartEditable) {
            btnJiesuan.setText("删除 (" + count + ")");
        } else {
            btnJiesuan.setText("结算 (" + count + ")");
        }

    }

    @Override
    public void onCartListCommodityDeleted() {
        if (cartItems.size() <= 0) {
            onCartCleared();
        }

        cartAdapter.notifyDataSetChanged();
        onCartListCommodityCountChanged();
    }

    @Override
    public void onCartCleared() {
        LogUtils.d("");
        cartAdapter.notifyDataSetChanged();
        containerCommand.setVisibility(View.GONE);
    }


    @Override
    public void onCartEditableChanged(boolean isCartEditable) {
        this.isCartEditable = isCartEditable;
        if (!isCartEditable) {
            topbar.setRightImageResource(R.drawable.cart_bianji_2x);
            tvBtpEdit.setText("编辑");
            btnJiesuan.setText("结算");
            for (int i = 0; i < cartItems.size(); i++) {
                BaseCartItemBean cartItemBase = cartItems.get(i);
                cartItemBase.setIsSelect(false);
                if (cartItemBase instanceof CartCommodity) {
                    ((CartCommodity) cartItemBase).setIsEditable(false);
                }

            }
            cartAdapter.notifyDataSetChanged();
        } else {
            topbar.setRightImageResource(R.drawable.cart_wancheng_2x);
            tvBtpEdit.setText("完成");
            btnJiesuan.setText("删除");

            for (int i = 0; i < cartItems.size(); i++) {
                BaseCartItemBean cartItemBase = cartItems.get(i);
                cartItemBase.backupLastSelectState();
                cartItemBase.setIsSelect(false);
                if (cartItemBase instanceof CartCommodity) {
                    ((CartCommodity) cartItemBase).setIsEditable(true);
                }
            }
            cartAdapter.notifyDataSetChanged();
        }
        onCartNotAllSelected();
        onCartListCommodityCountChanged();
    }



    @Override
    public void onCartAllSelected() {
        LogUtils.d("");
        isSelectAll = true;
        ivSelectAll.setImageResource(R.drawable.cart_xuanzhong_2x);
    }

    @Override
    public void onCartNotAllSelected() {
        isSelectAll = false;
        ivSelectAll.setImageResource(R.drawable.cart_weixuanzhong_2x);
    }

    @Override
    public void onUpateCart() {
        showLoading();
        updateCart();
    }

    @Override
    public void onCartDel(final int iCartID) {
        UIHelper.showAlertDialog((Activity) mContext, "提示", "确认要删除选中的商品吗?", "确认", "取消", "", new UIHelper.OnAlertDialogClickListener() {
            @Override
            public void PositiveButtonClick() {
                String p_CartIDList = "" + iCartID;
                delCartCommodity(p_CartIDList);
            }

            @Override
            public void NegativeButtonClick() {

            }

            @Override
            public void Cancel() {
            }

            @Override
            public void NeutralButtonClick() {

            }
        });
    }

    @Override
    public void onCartCommodityClick(int infoID) {
        UIHelper.showInfoDetailActivity(getActivity(), infoID, 0, 14);
    }

    @Override
    public void onCartMallClick(String mallName, String mallUrl) {
        HotTagGroupBean hotTagGroupBean = new HotTagGroupBean(HotTagGroupBean.TagType.MallUrl.name(), mallUrl, mallName, mallName);
        UIHelper.showSearchResultV3((Activity) mContext, hotTagGroupBean);
    }

    /**
     * The dialog is created once and then reused; dimissLoading closes it only when it is showing.
     */
    private void showLoading() {
        if (progressDialog == null) {
            progressDialog = new MyProgressDialogA5Style(getActivity(), "加载中");
        }
        progressDialog.show();
    }

    private void dimissLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_select_all:
                // 点“全选”
                if (isSelectAll) {
                    isSelectAll = false;
                    ivSelectAll.setImageResource(R.drawable.cart_weixuanzhong_2x);
                } else {
                    isSelectAll = true;
                    ivSelectAll.setImageResource(R.drawable.cart_xuanzhong_2x);
                }
                for (int i = 0; i < cartItems.size(); i++) {
                    BaseCartItemBean cartItemBase = cartItems.get(i);
                    cartItemBase.setIsSelect(isSelectAll);
                }

                cartAdapter.notifyDataSetChanged();
                onCartListCommodityCountChanged();
                break;
            default:
                break;
        }
    }


    @Override
    public void onRefresh() {
        initAsyncDatas();
    }
}
