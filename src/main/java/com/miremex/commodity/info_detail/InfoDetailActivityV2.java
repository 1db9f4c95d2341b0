/*
 * Shows one item's detail screen. onCreate reads the item id from the intent and fetches the
 * detail asynchronously. On success it builds either a short-content controller (info type 7) or a
 * long-content controller, then sets the bottom bar to cart, buy, original-link or sold-out.
 * Bottom-bar buttons and overflow-menu rows route through onClick or the list item handler to
 * voting, collecting, sharing, the tag-select purchase pop or an external store page, and network
 * results come back through callbacks registered in initAsyncDatas. Review lists arrive over
 * EventBus and go to whichever content controller exists, and finish may show a rating dialog
 * before closing.
 */
package com.miremex.commodity.info_detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.amazon.device.associates.AssociatesAPI;
import com.amazon.device.associates.LinkService;
import com.amazon.device.associates.NotInitializedException;
import com.amazon.device.associates.OpenProductPageRequest;
import com.miremex.R;
import com.miremex.buy.commodity_select.CommodityTagSelectController;
import com.miremex.buy.commodity_select.CommodityTagSelectPop;
import com.miremex.commodity.info_detail.content.InfoContentViewHelper;
import com.miremex.commodity.info_detail.content.InfoContentViewHelperController;
import com.miremex.commodity.info_detail.content.InfoContentViewHelperControllerV32;
import com.miremex.commodity.info_detail.content.InfoContentViewHelperV32;
import com.miremex.commodity.info_detail.net.InfoDetailPostUtil;
import com.miremex.common.MainActivity;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.BaseBean;
import com.miremex.common.bean.infodetail.InfoDetailModel;
import com.miremex.common.bean.infodetail.InfoDetailModelV32;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.bean.usercenter.InfoListParams;
import com.miremex.common.bean.usercenter.ScoresBean;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.OrderSourceUtil;
import com.miremex.common.util.SharePop;
import com.miremex.common.util.StaticDataUtil;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.cache.CollectInfoUtil;
import com.miremex.common.util.cache.VoteInfoUtil;
import com.miremex.common.util.nfts.AppMetaData;
import com.miremex.common.util.nfts.net.impl.GetCartCountNetData;
import com.miremex.common.util.nfts.net.impl.PostInfoCollectData;
import com.miremex.common.util.nfts.net.impl.VoteNetData;
import com.miremex.common.util.nfts.net.inter.AddScoreCallBack;
import com.miremex.common.util.pingfen.PingfenUtils;
import com.miremex.library.AppManager;
import com.miremex.library.DebugUtil;
import com.miremex.library.DensityUtil;
import com.miremex.library.Interface.StringDataListener;
import com.miremex.library.LogUtils;
import com.miremex.library.RedirectUtil;
import com.miremex.library.model.InfoListModel;
import com.miremex.library.model.ReviewModel;
import com.miremex.usercenter.FeedBackActivity;
import com.miremex.usercenter.WebViewActivity;
import com.miremex.usercenter.address.common_adapter.BaseCommonAdapter;
import com.miremex.usercenter.address.common_adapter.CommonViewHolder;
import com.miremex.widget.ChangeColorIconWithText;
import com.miremex.widget.button.NeosButtonFlatLocal;
import com.miremex.widget.hintview.HintViewHelperController;
import com.miremex.widget.pop_window.AddCartOkTipsPop;
import com.miremex.widget.pop_window.PopHintView;
import com.miremex.widget.tipsview.Target;
import com.miremex.widget.tipsview.ViewTarget;
import com.miremex.widget.topbar.BybTopbarCompat;
import com.miremex.widget.topbar.ImageViewClickable;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Both content listener interfaces are implemented because either controller variant may be
 * created, and each calls back into this activity.
 */
public class InfoDetailActivityV2 extends BackBnBaseActivityV2
        implements OnClickListener, InfoContentViewHelper.OnInfoContentListener, InfoContentViewHelperV32.OnInfoContentListener {

    /**
     * Self reference set in onCreate and used as the Context inside anonymous classes.
     */
    private InfoDetailActivityV2 baseActivity;
    @InjectView(R.id.btn_star)
    ChangeColorIconWithText btnStar;
    @InjectView(R.id.btn_goto_cart)
    ChangeColorIconWithText btnCart;
    @InjectView(R.id.hint_red_dot_cart)
    View hintReddotCart;
    @InjectView(R.id.tv_cart_count)
    TextView tvCartCount;
    @InjectView(R.id.btn_goto_mart)
    Button btnGotoMart;
    @InjectView(R.id.btn_sold_out)
    Button btnSoldOut;
    @InjectView(R.id.btn_popup_vote)
    ChangeColorIconWithText btnPopupVote;

    @InjectView(R.id.btn_buying)
    NeosButtonFlatLocal btnBuying;

    @InjectView(R.id.btn_zhijie_goumai)
    Button btnLijiGoumai;

    /**
     * These values double as row positions: the menu click handler switches on the clicked row's
     * position, so initViews must add the menu beans in this exact order.
     */
    static final int POP_MENU_SHARED = 0;
    static final int POP_MENU_MAIN_PAGE = 1;
    static final int POP_MENU_CONSULT = 2;
    static final int POP_MENU_HELP = 3;
    private CommodityTagSelectController mCommodityTagSelectController;
    private UserInfoModel userInfoModel;
    /**
     * Vote count taken from the loaded detail; the vote-success callback displays this value plus
     * one.
     */
    private int isGood;
    private InfoDetailModel infodetailModel;
    private String infoUrl;
    private String redirectUrl;
    private String catUrl;
    private UserDataUtil userDataUtil;
    private GetCartCountNetData getCartCountNetData;
    private OrderSourceUtil orderSourceUtil;
    private VoteNetData voteNetData;
    private PostInfoCollectData postInfoCollectData;
    private InfoContentViewHelperController mInfoContentViewHelperController;
    private InfoContentViewHelperControllerV32 mInfoContentViewHelperControllerV32;
    private AddCartOkTipsPop addCartOkTipsPop;
    private SharePop popShare;
    //底部
    @InjectView(R.id.bottom_layout_info_detail)
    View bottom_layout;
    @InjectView(R.id.content_ll_layout_info_detail)
    ViewGroup content_ll_layout;
    /**
     * Menu width in pixels, converted from 150dp at runtime; showPopMenu also uses it to
     * right-align the drop-down.
     */
    private int popupWidth;
    @InjectView(R.id.hint_layout_infodetailv2)
    ViewGroup hint_layout;
    @InjectView(R.id.btn_share)
    ImageViewClickable btnShare;
    @InjectView(R.id.btn_top_more)
    ImageViewClickable btnPopMore;
    private PopHintView popHintView;

    private MyPopListAdapter popListAdapter;
    private PopupWindow popupWindowMenu;
    private List<PopMenuBean> popMenuBeans;
    private View popMenuView;
    private ListView lvPop;

    private BybTopbarCompat bybTopbarCompat;

    @InjectView(R.id.scrollview_info_detail)
    ScrollView scrollView;

    private long updatePriceTime;

    /**
     * Item id from the INFOID extra, 0 when the extra is absent; voting is skipped while it is 0.
     */
    public int infoID;
    private int infoType;
    public static final String INFOID = "infoid";
    public static final String INFOTYPE = "infoType";
    public static final String SOURCETYPE = "sourceType";
    public static final String CATURL = "catUrl";
    public static final String MALLURL = "mallUrl";
    public static final String BRANDURL = "brandUrl";
    public static final String KEYWORD = "keyWord";
    public static final String INFOURL = "infoUrl";

    /**
     * When this extra is true, onCreate immediately opens the review screen for the INFOURL extra.
     */
    public static final String ISJUMPTOCOMMENT = "isJumpToComment";

    private int paddingRight;

    /**
     * finish uses this to check whether MainActivity is still alive.
     */
    private AppManager appManager = AppManager.getAppManager();

    // 加载数据完成标志 用于 click 判断null
    private boolean isAsyncDataCompleteToFixNull = false;

    // 代购是否有效
    private boolean isDaigouAvail = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_info_detatil_v2);
        mHintViewHelperController = new HintViewHelperController(hint_layout);
        mCommodityTagSelectController = new CommodityTagSelectController(this);
        getCartCountNetData = new GetCartCountNetData(this);
        voteNetData = new VoteNetData(this);
        postInfoCollectData = new PostInfoCollectData(this);
        orderSourceUtil = OrderSourceUtil.getOrderSourceUtil(this);
        baseActivity = this;
        userDataUtil = UserDataUtil.getInstance(this);
        appDataHelper = AppDataHelper.getAppDataHelper(getApplicationContext());
        // Initialised here so that openMartPage can later get the link service; if that lookup
        // throws NotInitializedException, the exception is caught and the link is not opened.
        AssociatesAPI.initialize(new AssociatesAPI.Config(AppMetaData.getAppMetaData(this).amazon_AppKey(), baseActivity));

        hideTopBar();
        changeBarTheme(1);

        // Both ids default to 0 when the launching intent omits them.
        infoID = getIntent().getIntExtra(INFOID, 0);
        infoType = getIntent().getIntExtra(INFOTYPE, 0);

        addCartOkTipsPop = new AddCartOkTipsPop(mActivity);

        initDatas();
        // setListener must come after initViews, because it attaches handlers to lvPop and
        // popupWindowMenu, which initViews creates.
        initViews();
        setListener();
        // Registers the cart-count listener before getCartCount issues its request, so the first
        // result has somewhere to go.
        initAsyncDatas();
        showLoadingBar();
        getCartCount();

        if (getIntent().getBooleanExtra(ISJUMPTOCOMMENT, false)) {
            showInfoReviewAtivity(infoID, getIntent().getStringExtra(INFOURL), 1);
        }
        // Pairs with the unregister in onDestroy and enables delivery to onEventMainThread.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onRestart() {
        // Refreshes the cart badge each time the activity returns from the stopped state, so
        // changes made on other screens show up.
        super.onRestart();
        getCartCount();
    }

    private void initViews() {
        // 10dp converted to pixels, e.g. 30 at density 3.
        paddingRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());
        popMenuBeans = new ArrayList<>();
        // Rows read share, home, consult and help; their order must match the POP_MENU_ constants.
        popMenuBeans.add(new PopMenuBean(POP_MENU_SHARED, R.drawable.listitem_share, "分享"));
        popMenuBeans.add(new PopMenuBean(POP_MENU_MAIN_PAGE, R.drawable.shouye2x, "首页"));
        popMenuBeans.add(new PopMenuBean(POP_MENU_CONSULT, R.drawable.zixun2x, "咨询"));
        popMenuBeans.add(new PopMenuBean(POP_MENU_HELP, R.drawable.bangzhu2x, "帮助"));


        bybTopbarCompat = (BybTopbarCompat) findViewById(R.id.miremex_topbar);

        // Inflated with a null parent because the PopupWindow, not the activity layout, hosts this
        // view.
        popMenuView = LayoutInflater.from(this).inflate(R.layout.pop_more_menu, null);
        lvPop = (ListView) popMenuView.findViewById(R.id.lv_menu);
        popListAdapter = new MyPopListAdapter(this, popMenuBeans, R.layout.pop_more_menu_item);
        lvPop.setAdapter(popListAdapter);

        popupWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150,
                getResources().getDisplayMetrics());
        // For example, at density 2 the menu is 300px wide, and its height wraps the list.
        popupWindowMenu = new PopupWindow(popMenuView, popupWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowMenu.setAnimationStyle(R.style.Animation_AppCompat_DropDownUp);
        popupWindowMenu.setOutsideTouchable(true);
        popupWindowMenu.setBackgroundDrawable(getResources().getDrawable(R.drawable.pop_up_menu));

    }

    private void unpdatePrice() {
    }

    private void setListener() {

        bybTopbarCompat.setOnTopbarClickListener(new BybTopbarCompat.OnTopbarClickListener() {
            @Override
            public void onLeftClick() {
                // The left button leaves through exit, so the overridden finish (splash and rating
                // logic) still runs.
                exit();
            }

            @Override
            public void onTitleClick() {

            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onTitleLongClick() {
                // A long press on the title toasts the numeric item id.
                UIHelper.showToast(getApplicationContext(), "" + infoID);
            }
        });
        //popmenu
        lvPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The menu is dismissed first so the window dimming is restored before the chosen
                // action runs or opens another screen.
                dismisPopMenu();
                switch (position) {
                    case POP_MENU_SHARED:
                        // 分享
                        showShareView();
                        break;
                    case POP_MENU_MAIN_PAGE:
                        // 去首页
                        goBackTo(MainActivity.class);
                        // finish here goes through the overridden finish below.
                        finish();
                        break;
                    case POP_MENU_CONSULT:
                        // 咨询
                        if (infodetailModel != null) {
                            UIHelper.showConsultActivity(InfoDetailActivityV2.this,
                                    168921, "淘乐淘", infodetailModel);
                        } else {
                            UIHelper.showToast(InfoDetailActivityV2.this, "信息未加载完成");
                        }

                        break;
                    case POP_MENU_HELP:
                        // 帮助
                        Intent l_Intent = new Intent();
                        l_Intent.setClass(InfoDetailActivityV2.this, WebViewActivity.class);
                        l_Intent.putExtra("barTitle", "帮助");
                        l_Intent.putExtra("activityUrl", "http://www.shopsite.example/web/help.html");
                        startActivity(l_Intent);
                        break;
                }
            }
        });
        popupWindowMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {

            // Restores full opacity however the menu closes (outside tap, back or item), undoing
            // the dimming set in showPopMenu.
            @Override
            public void onDismiss() {
                LogUtils.d("");
                WindowManager.LayoutParams l_Params = getWindow().getAttributes();
                l_Params.alpha = 1.0f;
                getWindow().setAttributes(l_Params);
            }
        });


        mCommodityTagSelectController.setCommodityTagSelectViewListenter(
                new CommodityTagSelectPop.CommodityTagSelectViewListenter() {
                    @Override
                    public void onPrepareShow() {

                    }

                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onHide() {

                    }

                    @Override
                    public void onAddCartSuccess() {
                        // User info is loaded lazily, and the cart count is refreshed only when
                        // user info is available.
                        if (userInfoModel == null) {
                            userInfoModel = userDataUtil.getUserInfo();
                        }
                        if (userInfoModel != null) {
                            getCartCountNetData.getData(userInfoModel.getUserID(),
                                    userInfoModel.getStrAPPPwd());
                        }

                        Target target = new ViewTarget(btnCart);
                        Rect rect = target.getRect();

                        // Centres the tip over the cart button with a fixed -75dp shift; e.g.
                        // density 2 and a 100px-wide button give -150 + 50 = -100.
                        int showAtX = DensityUtil.dip2px(mActivity, -75) + rect.width() / 2;
                        DebugUtil.i("showAtX", "" + showAtX);
                        // With a navigation bar present the vertical offset is doubled to twice
                        // the button height; otherwise it is one button height.
                        if (UIHelper.checkDeviceHasNavigationBar(mActivity)) {
                            addCartOkTipsPop.showAtLocation(btnCart, Gravity.BOTTOM, showAtX, rect.height() * 2);
                        } else
                            addCartOkTipsPop.showAtLocation(btnCart, Gravity.BOTTOM, showAtX, rect.height());

                    }

                    @Override
                    public void toBillConfirm(String billJson) {
                        // Opens bill confirmation with the returned JSON and then hides the select
                        // pop.
                        UIHelper.showBillConfirmActivityV3(mActivity, billJson);
                        mCommodityTagSelectController.hide();
                    }
                }
        );
        // Makes the menu focusable so it takes input focus while shown. The interceptor returns
        // false, so every touch continues through normal handling.
        popupWindowMenu.setFocusable(true);
        popupWindowMenu.setTouchable(true); // 设置popupwindow可点击
        popupWindowMenu.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindowMenu.setOutsideTouchable(true);

        // These buttons route to onClick(View); the cart and top-more buttons are wired by the
        // injector instead.
        btnGotoMart.setOnClickListener(this);
        btnSoldOut.setOnClickListener(this);
        btnPopupVote.setOnClickListener(this);
        btnBuying.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        btnStar.setOnClickListener(this);
        btnLijiGoumai.setOnClickListener(this);
    }


    @OnClick(R.id.btn_goto_cart)
    void goToCart() {
        UIHelper.gotoHomeView(baseActivity, 27);
    }

    @OnClick(R.id.btn_top_more)
    void popUpMore() {
        // Toggles the menu, so a second tap on top-more closes it.
        if (popupWindowMenu.isShowing()) {
            dismisPopMenu();
        } else {
            showPopMenu();
        }
    }

    private void showPopMenu() {
        // Dims the whole activity window to half opacity behind the menu; dismisPopMenu and the
        // dismiss listener restore it.
        WindowManager.LayoutParams l_Params = getWindow().getAttributes();
        l_Params.alpha = 0.5f;
        getWindow().setAttributes(l_Params);
        // The x offset right-aligns the menu under the topbar; e.g. screen width 1080, popupWidth
        // 300 and a padding dimension of 24 give 756px.
        popupWindowMenu.showAsDropDown(bybTopbarCompat, getResources().getDisplayMetrics().widthPixels - popupWidth - getResources().getDimensionPixelSize(R.dimen.miremex_padding_fix), 0);
    }

    private void dismisPopMenu() {
        popupWindowMenu.dismiss();
        WindowManager.LayoutParams l_Params = getWindow().getAttributes();
        l_Params.alpha = 1.0f;
        getWindow().setAttributes(l_Params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_popup_vote:
                // Not logged in opens the login screen instead of voting.
                if (userDataUtil.isLogin()) {
                    if (infoID != 0) {
                        userInfoModel = userDataUtil.getUserInfo();
                        voteNetData.doVote(infoID);
                    }

                } else {
                    UIHelper.showLoginActivity(baseActivity);
                }
                break;
            case R.id.btn_star:
                if (userDataUtil.isLogin()) {
                    // Collecting requires the loaded model. The progress dialog shown here is
                    // dismissed by each of the three collect callbacks.
                    if (infodetailModel != null) {
                        userInfoModel = userDataUtil.getUserInfo();
                        postInfoCollectData.send(userInfoModel, infoID);
                        showPGDialog("正在收藏...");
                    }
                } else {
                    UIHelper.showLoginActivity(this);
                }
                break;
            case R.id.btn_goto_mart:

                // isDaigouAvail is true only after setBottomBarStatus saw purchasing type 1;
                // otherwise the item's redirect url is opened through openMartPage.
                if (isDaigouAvail){
                    // 设置订单信息
                    int sourceType = getIntent().getIntExtra(SOURCETYPE, 0);

                    String myCatUrl = getIntent().getStringExtra(CATURL) == null ? ""
                            : getIntent().getStringExtra(CATURL);

                    String myMallUrl = getIntent().getStringExtra(MALLURL) == null ? ""
                            : getIntent().getStringExtra(MALLURL);

                    String myBrandUrl = getIntent().getStringExtra(BRANDURL) == null ? ""
                            : getIntent().getStringExtra(BRANDURL);

                    String myKeyword = getIntent().getStringExtra(KEYWORD) == null ? ""
                            : getIntent().getStringExtra(KEYWORD);
                    orderSourceUtil.setSourceType_CatUrl_MallUrl_BrandUrl_KeyWord(sourceType, myCatUrl, myMallUrl, myBrandUrl,
                            myKeyword);

                    setOrderSourceInfoID_InfoTitle(infoID, infodetailModel.getInfoTitle());

                    DebugUtil.i("orderSourceUtil", orderSourceUtil.toString());

                    // The fourth argument is true here; the other buy button runs the same flow
                    // with false.
                    mCommodityTagSelectController.showSelectView(infoID, catUrl, infoUrl, true, false);
                }else {
                    openMartPage(redirectUrl);
                }
                break;
            case R.id.btn_zhijie_goumai:
                // 设置订单信息
                int sourceType = getIntent().getIntExtra(SOURCETYPE, 0);

                String myCatUrl = getIntent().getStringExtra(CATURL) == null ? ""
                        : getIntent().getStringExtra(CATURL);

                String myMallUrl = getIntent().getStringExtra(MALLURL) == null ? ""
                        : getIntent().getStringExtra(MALLURL);

                String myBrandUrl = getIntent().getStringExtra(BRANDURL) == null ? ""
                        : getIntent().getStringExtra(BRANDURL);

                String myKeyword = getIntent().getStringExtra(KEYWORD) == null ? ""
                        : getIntent().getStringExtra(KEYWORD);
                orderSourceUtil.setSourceType_CatUrl_MallUrl_BrandUrl_KeyWord(sourceType, myCatUrl, myMallUrl, myBrandUrl,
                        myKeyword);

                setOrderSourceInfoID_InfoTitle(infoID, infodetailModel.getInfoTitle());

                DebugUtil.i("orderSourceUtil", orderSourceUtil.toString());

                mCommodityTagSelectController.showSelectView(infoID, catUrl, infoUrl, false, false);
                break;
            case R.id.btn_sold_out:// 售光了，找相似

                // Sold out: scrolls the page to the similar-items section.
                gotoMayLike();

                break;
            default:
                break;

        }
    }

    //售光了，找相似
    private void gotoMayLike() {
        // The long-content controller is checked first. If neither controller exists because the
        // detail has not loaded, nothing happens.
        if (mInfoContentViewHelperController != null) {
            mInfoContentViewHelperController.jumpToMayLike(scrollView);
        } else if (mInfoContentViewHelperControllerV32 != null) {
            mInfoContentViewHelperControllerV32.jumpToMayLike(scrollView);
        }
    }

    public void setOrderSourceInfoID_InfoTitle(int infoID, String infoTitle) {
        orderSourceUtil.setInfoID_InfoTitle(infoID, infoTitle);
    }


    public void openMartPage(String gotoActivityUrl) {
        // Does nothing until the detail load has finished.
        if (isAsyncDataCompleteToFixNull) {
            // Lowercasing makes the host check case-insensitive.
            if (gotoActivityUrl.toLowerCase().contains("amazon.com")) {
                // The lookbehind extracts 9 or more letters and digits following "product/", e.g.
                // "product/B00ABCDEFG" yields "B00ABCDEFG".
                String amazonid = RedirectUtil.GetParamFromUrl("(?<=(product/))([A-Za-z\\d]{9,})", gotoActivityUrl);
                // The condition holds only when the extracted id equals the empty string; such
                // urls are then routed like any other.
                if ("".equals(amazonid) && amazonid.length() <= 5) {
                    gotoViewWithUrl_InfoID(gotoActivityUrl, infoID);
                } else {
                    // Opens the product page through the Associates link service initialised in
                    // onCreate.
                    OpenProductPageRequest request = new OpenProductPageRequest(amazonid);
                    try {
                        LinkService linkService = AssociatesAPI.getLinkService();
                        linkService.openRetailPage(request);
                    } catch (NotInitializedException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                gotoViewWithUrl_InfoID(gotoActivityUrl, infoID);
            }
        }
    }

    /**
     * Urls containing the site host go to gotoView, quan links open the list screen, and anything
     * else becomes a mall url, e.g. infoID 123 gives the base url plus "123/".
     */
    private void gotoViewWithUrl_InfoID(String gotoActivityUrl, int infoID) {
        if (gotoActivityUrl.contains("shopsite.example")) {
            UIHelper.gotoView(gotoActivityUrl, "", baseActivity);
        } else if (checkIsQuan(gotoActivityUrl)) {
            UIHelper.showQuanListActivity(baseActivity, "");
        } else {
            String myMallUrl = StaticDataUtil.getGOBASEURL() + infoID + "/";
            UIHelper.showMallViewActivity(baseActivity, myMallUrl, "");
        }
    }

    // 是否为 quan 子站的链接
    private boolean checkIsQuan(String strUrl) {
        strUrl = strUrl.replace("http://", "");
        return strUrl.matches("quan.shopsite.example(/)?$") || strUrl.matches("quan.shopsite.example/\\?page=(\\d+)(/)?$") || strUrl.matches("quan.shopsite.example/mall/([^/]+)(/)?");
    }


    public void showShareView() {
        // Nothing is shared while the model is null.
        if (infodetailModel != null) {// 怕万一加载出错 信息全部为空
            String shareUrl = "http://m.shopsite.example/detail/" + infodetailModel.getInfoID() + "/";
            String title = infodetailModel.getInfoTitle();
            String infoPrice = "";
            double max = infodetailModel.getDecMaxPriceRMB();
            double min = infodetailModel.getDecMinPriceRMB();
            // With both prices at 0 the raw commodity price string is used. Otherwise, e.g., min 0
            // and max 12.5 give "￥12.50", min 3 and max 8 give "￥3.00~8.00", and equal values 5
            // give "￥5.00"; "#.00" renders 0.5 as ".50".
            if (min == 0 && max == 0) {
                infoPrice = infodetailModel.getCommodityPrice();
            } else {
                if (min == 0 && max != 0) {
                    infoPrice = "￥" + new DecimalFormat("#.00").format(max);
                } else if (min != max) {
                    infoPrice = "￥" + new DecimalFormat("#.00").format(min) + "~" + new DecimalFormat("#.00").format(max);
                } else {
                    infoPrice = "￥" + new DecimalFormat("#.00").format(min);
                }
            }
            String content = title + " " + infoPrice;
            String shareImageUrl = infodetailModel.getMainImage();
            showShareView(content, title, shareUrl, shareImageUrl);
        }
    }

    public void showShareView(String shareContent, String shareTitle, String shareUrl, String shareImageUrl) {
        // Empty content means the detail is not loaded, so a toast is shown instead.
        if (!TextUtils.isEmpty(shareContent)) {
            // The pop is built once from the first call's url, title and image; later calls only
            // refresh the two share texts set below.
            if (popShare == null) {
                popShare = new SharePop(this, shareUrl, shareContent, "淘乐淘海外购：" + shareTitle, shareImageUrl);
            }
            popShare.setWeiboShareContent("#淘乐淘海外购#【" + shareContent + "】  " + shareUrl);
            popShare.setCircleContent("淘乐淘海外购 | " + shareContent);
            popShare.showAtLocation(content_ll_layout, Gravity.BOTTOM, 0, 0);
        } else {
            UIHelper.showToast(this, "信息未加载完成");
        }
    }

    private void initDatas() {
        showLoadingBar();
        // On failure the error view's click calls initDatas again, which shows the loading bar and
        // repeats the request.
        InfoDetailPostUtil.getInfoDetailUseOkHttp(infoID, new InfoDetailPostUtil.GetInfoDetailCallback() {

            @Override
            public void onSuccess(InfoDetailModelV32 infoDetailModelV32) {
                hideLoadingBar();
                // Info type 7 uses the short-content controller; every other type uses the
                // long-content one.
                if (infoDetailModelV32.getGetInfoData().getResult().getInfoType() == 7) {
                    loadShortContentInfoDetailView(infoDetailModelV32);
                } else {
                    loadLongContentInfoDetatilView(infoDetailModelV32);

                }
                // The model must be assigned before setBottomBarStatus runs, because
                // setBuyBtnStatus reads this field rather than its parameter.
                infodetailModel = new InfoDetailModel();
                infodetailModel.setInfoDataResult(infoDetailModelV32.getGetInfoData().getResult());

                infoUrl = infodetailModel.getInfoUrl();
                redirectUrl = infodetailModel.getRedirectUrl();
                catUrl = infodetailModel.getCatUrl();
                setBottomBarStatus(infodetailModel);
                setVoteAndCollectionViewData(infodetailModel.getIsGood());
                // Set after the urls are filled in, which enables openMartPage.
                isAsyncDataCompleteToFixNull = true;
                bottom_layout.setVisibility(View.VISIBLE);
                unpdatePrice();

            }

            @Override
            public void onFailure(String errorString) {
                showNetErrorView(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        initDatas();
                    }
                });
            }
        });
    }

    public void loadLongContentInfoDetatilView(InfoDetailModelV32 infodetailModelV32) {
        // Each call creates a fresh controller on content_ll_layout and registers this activity
        // for its callbacks.
        mInfoContentViewHelperController = new InfoContentViewHelperController(content_ll_layout);
        mInfoContentViewHelperController.setOnInfoContentListener(this);
        mInfoContentViewHelperController.setInfoDetailData(infodetailModelV32);
    }

    public void loadShortContentInfoDetailView(InfoDetailModelV32 infodetailModelV32) {
        mInfoContentViewHelperControllerV32 = new InfoContentViewHelperControllerV32(content_ll_layout);
        mInfoContentViewHelperControllerV32.setInfo(infodetailModelV32);
        // The short path sets the completion flag here as well; onSuccess sets it again
        // afterwards.
        isAsyncDataCompleteToFixNull = true;
        mInfoContentViewHelperControllerV32.setOnInfoContentListener(this);
    }

    private void setVoteAndCollectionViewData(int isgood) {
        this.isGood = isgood;
        // Shows the loaded count, e.g. "赞 41".
        btnPopupVote.setTitle("赞 " + isgood);
        if (userDataUtil.isLogin()) {// 判断收藏和点赞状态
            userInfoModel = userDataUtil.getUserInfo();
            // The collected state comes from a local cache keyed by user id. The same bitmap is
            // shown either way: alpha 1 marks it collected and alpha 0 marks it not collected.
            if (CollectInfoUtil.getCollectInfoUtil(baseActivity, userInfoModel.getUserID()).isHasCollectByInfoID(infoID)) {
                btnStar.setBitmapResource(R.drawable.shoucang_gray_2x);
                btnStar.setIconAlpha(1.0f);
                btnStar.setTitle("已收藏");
            } else {

                btnStar.setBitmapResource(R.drawable.shoucang_gray_2x);
                btnStar.setIconAlpha(0.0F);
                btnStar.setTitle("收藏");
            }
            // The vote icon changes only when the local vote cache already holds this id.
            if (VoteInfoUtil.getVoteInfoUtil(baseActivity, userInfoModel.getUserID())
                    .isHasCollectByInfoID(infoID)) {
                btnPopupVote.setBitmapResource(R.drawable.zan_gray_2x);
                btnPopupVote.setIconAlpha(1.0F);
            }
        }
    }

    public void initAsyncDatas() {
        getCartCountNetData.setOnStringDataListener(new StringDataListener() {

            @Override
            public void onQuerySuccess(String returnString) {
                // "0" hides the red dot but leaves the old text; any other string, e.g. "3", is
                // shown as it stands.
                if (returnString.equals("0")) {
                    hintReddotCart.setVisibility(View.INVISIBLE);
                } else {
                    hintReddotCart.setVisibility(View.VISIBLE);
                    tvCartCount.setText("" + returnString);
                }
            }

            @Override
            public void onQueryTimeout() {

            }

            @Override
            public void onQueryEmpty() {

            }

            @Override
            public void onQueryComplete() {

            }
        });

        voteNetData.setAddScoreCallBack(new AddScoreCallBack() {

            @Override
            public void onSuccess(ScoresBean scoresBean, String msg) {
                // Computed from the count loaded with the detail, e.g. 41 displays "赞 42". The id
                // is then added to the local vote cache, so a reload shows the voted icon.
                int goodNum = isGood + 1;
                String goodNumString = "" + goodNum;
                btnPopupVote.setBitmapResource(R.drawable.zan_gray_2x);
                btnPopupVote.setIconAlpha(1.0F);
                btnPopupVote.setTitle("赞 " + goodNumString);

                UIHelper.showToast(baseActivity, "点赞成功！" + msg);
                VoteInfoUtil.getVoteInfoUtil(baseActivity, userDataUtil.getUserID()).addInfoID(infoID);
            }

            @Override
            public void onError(String msg) {
                UIHelper.showToast(baseActivity, msg);
            }

            @Override
            public void onFailure() {
                UIHelper.showToast(baseActivity, R.string.wangluobugeili);
            }
        });

        postInfoCollectData.setInfoCollectCallBack(new PostInfoCollectData.InfoCollectCallBack() {

            @Override
            public void infoCollectSuccess() {
                dismissPGDialog();
                btnStar.setBitmapResource(R.drawable.shoucang_gray_2x);
                btnStar.setIconAlpha(1.0F);
                btnStar.setTitle("已收藏");
                // Caches the id under userInfoModel's user id, which onClick set just before
                // sending.
                CollectInfoUtil.getCollectInfoUtil(baseActivity, userInfoModel.getUserID()).addInfoID(
                        infoID);
            }

            @Override
            public void infoCollectAlready() {
                dismissPGDialog();
                CollectInfoUtil.getCollectInfoUtil(baseActivity, userInfoModel.getUserID())
                        .removeInfoID(infoID);
                btnStar.setBitmapResource(R.drawable.shoucang_gray_2x);
                btnStar.setIconAlpha(0.0F);
                btnStar.setTitle("收藏");
            }

            @Override
            public void infoCollectFailure() {
                dismissPGDialog();
                UIHelper.showToast(baseActivity, "貌似网络不给力");
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the listeners of the cart and vote helpers, closes the add-to-cart tip if it is
        // showing, and unregisters to match onCreate.
        getCartCountNetData.closeListener();
        voteNetData.closeListener();

        if (addCartOkTipsPop != null && addCartOkTipsPop.isShowing()) {
            addCartOkTipsPop.dismiss();
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.d("");
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back always closes the hint pop if one exists; an open menu is closed and the key
            // consumed.
            if (popHintView != null)
                popHintView.dismiss();
            if (popupWindowMenu.isShowing()) {
                dismisPopMenu();
                return true;
            }
            // Otherwise the screen leaves through exit, and false is returned even then.
            exit();
        }
        return false;
    }

    public void exit() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 20:
                // Request code 20 with RESULT_OK only shows a login-success toast.
                if (resultCode == RESULT_OK) {
                    UIHelper.showToast(this, "登录成功");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        // If MainActivity is gone, the splash screen is started before closing.
        if (!appManager.isActivityExist(MainActivity.class)) {
            UIHelper.showSplashActivity(this);
            super.finish();
        }

        PingfenUtils pingfenUtils = PingfenUtils.newInstance(this);
        // Once the rating prompt has been handled the screen closes normally. Otherwise the back
        // count is recorded and the dialog may be shown; showPingfenDialog returning false means
        // no dialog appeared, so the screen closes.
        if (GlobalContext.hasPinfen) {
            super.finish();
        } else {
            pingfenUtils.addInfoDetailBackTime();
            boolean ishowPingfen = pingfenUtils.showPingfenDialog(new PingfenUtils.DialogOnClickListener() {

                @Override
                public void onClickTijianyi() {
                    // 跳转至反馈页面
                    Intent i_Intent = new Intent(InfoDetailActivityV2.this, FeedBackActivity.class);
                    // This choice opens feedback and leaves the detail screen open.
                    startActivity(i_Intent);
                }

                @Override
                public void onClickPingfen() {
                    // 跳转至应用市场
                    try {
                        // Opens this package's store page. hasPinfen is set only after
                        // startActivity returns, and any exception is swallowed, so a failure
                        // leaves the prompt eligible to show again.
                        Uri l_Uri = Uri.parse("market://details?id=" + getPackageName());
                        Intent l_Intent = new Intent(Intent.ACTION_VIEW, l_Uri);
                        l_Intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(l_Intent);
                        GlobalContext.hasPinfen = true;
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onClickJujue() {
                    // 自行退出
                    InfoDetailActivityV2.super.finish();
                    GlobalContext.hasPinfen = true;
                }
            });
            if (!ishowPingfen) {
                super.finish();
            }
        }
    }

    @Override
    public void showImageDialog(String imgUrl) {
        UIHelper.showImageZoomDialog(baseActivity, imgUrl);
    }

    @Override
    public void showInfoReviewAtivity(int infoID, String infoUrl, int isPurChasing) {
        UIHelper.showInfoReviewActivity(baseActivity, infoID, infoUrl, isPurChasing);
    }

    @Override
    public void showCommodityReviewActivity(int infoId, String infoUrl, int isPurchasingString) {
        UIHelper.showInfoReviewActivity(baseActivity, infoId, infoUrl, isPurchasingString, true);
    }

    @Override
    public void showInfoDetailActivity(InfoListModel elementItem) {
        UIHelper.showInfoDetailActivity(baseActivity, elementItem.getInfoID(), elementItem.getInfoType(), 7);

    }

    @Override
    public void showMallInfoListActivity(String elementItemTitle,
                                         InfoListParams infoListParams, boolean isSearchResultViewV2) {
        HotTagGroupBean myHotTagGroupItem = new HotTagGroupBean(HotTagGroupBean.TagType.MallUrl.name(),
                infoListParams.getMallUrl(), elementItemTitle);
        UIHelper.showSearchResultV3(this, myHotTagGroupItem);
    }

    @Override
    public void showWebViewActivity(String validUrl) {
        // Routes through openMartPage, so Amazon and site-host handling apply, and nothing happens
        // before the load completes.
        openMartPage(validUrl);
    }

    public void getCartCount() {
        // Reads credentials from GlobalContext; the result arrives in the listener registered in
        // initAsyncDatas.
        if (userDataUtil.isLogin()) {
            String p_iUserID = GlobalContext.getInstance().getUserinfo().getUserID();
            String p_strPwd = GlobalContext.getInstance().getUserinfo().getStrAPPPwd();
            getCartCountNetData.getData(p_iUserID, p_strPwd);
        }

    }

    public void setBottomBarStatus(InfoDetailModel infoDetailModel) {
        int buyType = infoDetailModel.getIsPurchasing();
        // Type 1 shows add-to-cart in orange plus the buy button and enables the cart flow. Type 2
        // shows only the original-link button. Any other value leaves the buttons and
        // isDaigouAvail unchanged.
        if (buyType == 1) {
            btnGotoMart.setText("加入购物车");
            btnGotoMart.setBackgroundColor(baseActivity.getResources().getColor(
                    R.color.orangecolor));
            btnGotoMart.setVisibility(View.VISIBLE);
            btnLijiGoumai.setVisibility(View.VISIBLE);
            btnBuying.setVisibility(View.GONE);

            isDaigouAvail = true;
            setBuyBtnStatus(infoDetailModel.getSaleStatus());
        } else if (buyType == 2) {
            btnGotoMart.setText("商品原链接");
            btnGotoMart.setVisibility(View.VISIBLE);
            btnLijiGoumai.setVisibility(View.GONE);
            btnBuying.setVisibility(View.GONE);
            isDaigouAvail = false;
            setBuyBtnStatus(infoDetailModel.getSaleStatus());

        }
    }

    private void setBuyBtnStatus(int buyStatu) {
        // Sale status 2 or 3 hides both purchase buttons and shows the sold-out button; any other
        // status re-enables them with full alpha and restores their texts.
        if (buyStatu == 2 || buyStatu == 3) {
            btnGotoMart.setVisibility(View.GONE);
            btnLijiGoumai.setVisibility(View.GONE);
            String soldout = "售光了，找相似";
            btnSoldOut.setText(soldout);
            btnSoldOut.setVisibility(View.VISIBLE);
            return;
        } else {
            btnGotoMart.setEnabled(true);
            btnLijiGoumai.setEnabled(true);
            btnGotoMart.setAlpha(1.0f);
            btnLijiGoumai.setAlpha(1.0f);
            // Reads the field, so infodetailModel must already be assigned when this runs.
            if (infodetailModel.getIsPurchasing() == 1) {
                btnGotoMart.setText("加入购物车");
            } else {
                btnGotoMart.setText("商品原链接");
            }
            btnLijiGoumai.setText("立即购买");
            btnSoldOut.setVisibility(View.GONE);
        }
    }

    @Override
    public void gotoView(String myActivityUrl, int logType) {
        UIHelper.gotoView(myActivityUrl, "", baseActivity, logType);
    }

    /**
     * EventBus delivers each posted review list here on the main thread. The list goes to the
     * long-content controller first, otherwise to the short one.
     */
    public void onEventMainThread(ArrayList<ReviewModel> reviewList) {
        log("获取评论: " + reviewList.toString());
        if (mInfoContentViewHelperController != null) {
            mInfoContentViewHelperController.newReviewInfo(reviewList);
        } else if (mInfoContentViewHelperControllerV32 != null) {
            mInfoContentViewHelperControllerV32.newReviewInfo(reviewList);
        }
    }

    private void log(String s) {
        Log.d(getClass().getSimpleName(), s);
    }

    /**
     * Binds each menu row's icon and title from its bean.
     */
    class MyPopListAdapter extends BaseCommonAdapter<PopMenuBean> {
        public MyPopListAdapter(Context context, List<PopMenuBean> datas, int itemLayoutId) {
            super(context, datas, itemLayoutId);
        }

        @Override
        protected void convert(CommonViewHolder holder, PopMenuBean popMenuBean) {
            holder.setImageRes(R.id.iv_icon, popMenuBean.getSrcId()).
                    setText(R.id.tv_title, popMenuBean.getTitle());

        }
    }

    /**
     * Row data for the overflow menu: an action id, a drawable resource id and a title.
     */
    class PopMenuBean extends BaseBean {
        private int actionId;
        private int srcId;
        private String title;

        public PopMenuBean(int actionId, int srcId, String title) {
            this.actionId = actionId;
            this.srcId = srcId;
            this.title = title;
        }

        public int getActionId() {
            return actionId;
        }

        public void setActionId(int actionId) {
            this.actionId = actionId;
        }

        public int getSrcId() {
            return srcId;
        }

        public void setSrcId(int srcId) {
            this.srcId = srcId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
