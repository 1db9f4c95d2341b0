/*
 * Builds and fills the content section of an info detail screen inside a caller-supplied parent
 * ViewGroup. The constructor inflates the layout, binds views through ButterKnife and wires
 * listeners. After that, the owner pushes data in through the IInfoContentView setters: title,
 * prices, mall row, an HTML body rendered in a WebView, follow-up reviews, share-order thumbnails
 * and a "may like" grid. Every navigation (links, image taps, review and mall screens) is handed
 * to an OnInfoContentListener, which may be null. setInfoDetail must run before the click handlers
 * can do anything, because they read the stored model and infoId.
 */
package com.miremex.commodity.info_detail.content;

import android.app.Activity;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.miremex.R;
import com.miremex.commodity.info_detail.content.inter.IInfoContentView;
import com.miremex.common.adapter.CommodityGridAdapter;
import com.miremex.common.bean.infodetail.InfoDetailModel;
import com.miremex.common.bean.infodetail.InfoDetailModelV32;
import com.miremex.common.bean.usercenter.InfoListParams;
import com.miremex.common.inter.OnCommodityClickListener;
import com.miremex.common.util.EventUtil;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.ConfigUtil;
import com.miremex.library.DebugUtil;
import com.miremex.library.TimeFormatUtil;
import com.miremex.library.model.InfoListModel;
import com.miremex.library.model.ReviewModel;
import com.miremex.library.widget.MyScrollListView;
import com.miremex.shareorder.jmodimage.view.HorizontalListView;
import com.miremex.widget.NftsRecyclerView;
import com.miremex.widget.NoScrollListView;
import com.miremex.widget.recyclerview.ScrollViewGridLayoutManager;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own click listener for the retry text, the main image and the mall row, which
 * initEvent registers and onClick dispatches by view id.
 */
public class InfoContentViewHelper implements IInfoContentView, View.OnClickListener {

    @InjectView(R.id.webview_infodetail)
    WebView webview;

    @InjectView(R.id.original_price_infodetail)
    TextView original_price_tv;
    @InjectView(R.id.mallname_layout_infodetail)
    RelativeLayout mallName_layout;

    @InjectView(R.id.malllogo_tv_infodetail)
    ImageView malllogo_tv;
    @InjectView(R.id.maylike_layout_infodetail)
    LinearLayout maylike_layout;

    @InjectView(R.id.maylike_recyclerview_infodetail)
    NftsRecyclerView maylike_recyclerview;

    @InjectView(R.id.maylike_listview_infodetail)
    MyScrollListView maylike_listview;

    @InjectView(R.id.price_infodetail)
    TextView price_tv;
    @InjectView(R.id.nickname_infodetail)
    TextView nickname_tv;
    @InjectView(R.id.infotime_infodetail)
    TextView infotime_tv;
    @InjectView(R.id.mallname_infodetail)
    TextView mallname_tv;
    @InjectView(R.id.infoimage_iv_infodetail)
    ImageView infoimage_iv;
    @InjectView(R.id.infotitle_infodetail)
    TextView infotitle_tv;
    @InjectView(R.id.roundProgressBar_infodetail)
    ProgressBar round_pb;
    @InjectView(R.id.imageLoadedFailed_tv_infodetail)
    TextView imagelaodedfailed_tv;
    @InjectView(R.id.content_layout_infodetail)
    RelativeLayout content_layout;
    @InjectView(R.id.shangpinyuanlianjie_layout)
    LinearLayout shangpinyuanlianjie_layout;
    @InjectView(R.id.tag_haiwaizhifa_tv)
    TextView tag_haiwaizhifa_tv;
    @InjectView(R.id.tag_brightname_tv)
    TextView tag_brightname_tv;

    @InjectView(R.id.container_fatie)
    LinearLayout containerFatie;

    @InjectView(R.id.lv_pinglun)
    NoScrollListView lvPinglun;

    @InjectView(R.id.btn_biyougentie)
    TextView btnBiyouPinglun;
    @InjectView(R.id.btn_daoshoupingjia)
    TextView btnDaoshouPingjia;

    @InjectView(R.id.container_shaidan)
    LinearLayout containerShaidan;
    @InjectView(R.id.hlv_xianguanshaidan)
    HorizontalListView hlvXiangguanShaidan;

    /**
     * Created once with no data in initContentView; later review lists are pushed into it through
     * setList rather than by replacing the adapter.
     */
    ReviewAdapter reviewAdapter;

    ShareOrderThumbAdapter shareOrderAdapter;

    private View contentView;
    private ViewGroup parentView;

    /**
     * initContentView must run first because initEvent registers listeners on the fields that
     * ButterKnife fills there.
     */
    public InfoContentViewHelper(ViewGroup parentView) {
        this.parentView = parentView;
        initContentView();
        initEvent();
    }

    /**
     * Stays null until setOnInfoContentListener is called; every path that uses it checks for
     * null, so events before then are silently dropped.
     */
    private OnInfoContentListener onInfoContentListener;

    /**
     * Logs the link click, then asks the listener to open the model's redirect URL; it reads
     * infoDetailModel, which is only assigned by setInfoDetail.
     */
    @OnClick(R.id.zhidalianjie_layout)
    void zhidalianjie() {
        EventUtil.onEvent(parentView.getContext(), EventUtil.EventID.DetailCommodityLinkClick);
        if (onInfoContentListener != null) {
            onInfoContentListener.showWebViewActivity(infoDetailModel.getRedirectUrl());
        }
    }

    @Override
    public void setOnInfoContentListener(OnInfoContentListener onInfoContentListener) {
        this.onInfoContentListener = onInfoContentListener;
    }

    private void initContentView() {
        // Inflated with attachToRoot false and then added with the parent's own layout params, so
        // the content takes the same sizing as its container.
        contentView = LayoutInflater.from(parentView.getContext()).inflate(
                R.layout.view_info_detail_content, parentView, false);
        ViewGroup.LayoutParams params = parentView.getLayoutParams();
        parentView.addView(contentView, params);
        // Binds against parentView, not contentView, so ids are searched across the whole parent
        // tree; the field accesses below depend on this having run.
        ButterKnife.inject(this, parentView);

        maylike_listview.setFocusable(false);
        // JavaScript is required for the body's lazy-load script and for the onClick handlers
        // injected into img tags in setInfoDetailValue.
        webview.getSettings().setJavaScriptEnabled(true);
        int screenWidth=  GlobalContext.getInstance().getScreenWidth();

        // Forces the main image into a square as wide as the screen, for example 1080 by 1080 on a
        // 1080-pixel-wide screen.
        infoimage_iv.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenWidth));
        infoimage_iv.setMaxHeight(screenWidth);

        reviewAdapter = new ReviewAdapter(parentView.getContext(), null);
        lvPinglun.setAdapter(reviewAdapter);
        // Every row opens the review screen for the whole info, whatever the position; infoId is 0
        // until setInfoDetail runs.
        lvPinglun.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UIHelper.showInfoReviewActivity((Activity) contentView.getContext(), infoId, null, 0);
            }
        });
        shareOrderAdapter = new ShareOrderThumbAdapter(parentView.getContext(), null);
        hlvXiangguanShaidan.setAdapter(shareOrderAdapter);

    }


    @Override
    public void jumpToMaylike(final ScrollView scrollView) {
        try {
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initEvent() {
        imagelaodedfailed_tv.setOnClickListener(this);
        mallName_layout.setOnClickListener(this);
        infoimage_iv.setOnClickListener(this);
        // onPageFinished only defers to the default; the override below keeps link taps from
        // navigating inside this WebView.
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                DebugUtil.i("shouldOverrideUrlLoading", url);
                if (onInfoContentListener != null) {
                    onInfoContentListener.gotoView(url, 0);
                }
                return true;
            }

        });

        // Looks up the tapped thumbnail's item through the adapter and opens its share-order
        // detail by its id; a failed cast or missing item is printed and ignored.
        hlvXiangguanShaidan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    InfoDetailModelV32.ShareShoppingInfoList.ShareShoppingInfo info
                            = (InfoDetailModelV32.ShareShoppingInfoList.ShareShoppingInfo) hlvXiangguanShaidan.getAdapter().getItem(position);
                    UIHelper.showShareOrderDetailActivity((Activity) parentView.getContext(), info.getiSSID());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private InfoDetailModel infoDetailModel;

    @Override
    public void setInfoDetail(InfoDetailModel info) {
        setInfoDetailValue(info);
        this.infoDetailModel = info;
        this.infoId = info.getInfoID();
    }

    @Override
    @Deprecated
    public void setInfoReviewList(List<ReviewModel> reviewModelList) {

    }

    @Override
    public void addInfoReview(ReviewModel info) {
        // Converts the older ReviewModel through
        // InfoContentViewHelperControllerV32.reviewModelTransfer and reuses the list-updating
        // overload below.
        addInfoReview(InfoContentViewHelperControllerV32.reviewModelTransfer(info));
    }

    @Override
    public void setInfoReviewList(InfoDetailModelV32.InfoReview reviewList) {
        Log.d("InfoContentViewHelper", "setInfoReviewList: " + reviewList.toString());
        displayReviewList(reviewList);
    }

    /**
     * A null list is ignored. Otherwise the adapter gets the list, and the button label gets the
     * total row count appended when it is positive, for example base label + "(12)" for 12 rows.
     * The list is also kept in reviewInfo for later additions.
     */
    private void displayReviewList(InfoDetailModelV32.InfoReview info) {
        if (info != null) {
            reviewAdapter.setList(info);
            String s = "比友跟帖";
            if (info.getRowscount() > 0) {
                s = s + "(" + info.getRowscount() + ")";
            }
            btnBiyouPinglun.setText(s);

            reviewInfo = info;
        }

    }

    /**
     * The last review list shown; addInfoReview mutates it in place, so it must have been set
     * through setInfoReviewList first.
     */
    InfoDetailModelV32.InfoReview reviewInfo;

    /**
     * Raises the total count by one, puts the new review at the front and trims the list back to
     * five. For example, with five shown and 5 total, it becomes six entries, the last one is
     * removed, and the label shows 6. Without a prior list nothing changes, and
     * displayReviewList(null) does nothing; exceptions are swallowed.
     */
    public void addInfoReview(InfoDetailModelV32.InfoReview.InfoReviewResult info) {

        try {
            if (reviewInfo != null) {
                reviewInfo.setRowscount(reviewInfo.getRowscount() + 1);
                if (reviewInfo.getResult() == null) {
                    ArrayList<InfoDetailModelV32.InfoReview.InfoReviewResult> list = new ArrayList<>();
                    reviewInfo.setResult(list);
                }
                reviewInfo.getResult().add(0, info);
                if (reviewInfo.getResult().size() > 5) {
                    reviewInfo.getResult().remove(5);
                }
            }
        } catch (Exception e) {
        }


        displayReviewList(reviewInfo);
    }

    /**
     * Appends the count only when it is positive, so 0 leaves the bare label, and 3 gives label +
     * "(3)".
     */
    public void setOrdersReviewCount(InfoDetailModelV32.OrdersCommodityReviewCount ordersReviewCount) {
        String s = "到手评价";
        if (ordersReviewCount.getResult() > 0)
            s = s + "(" + ordersReviewCount.getResult() + ")";
        btnDaoshouPingjia.setText(s);
    }

    @OnClick(R.id.btn_biyougentie)
    public void onGentieClick() {
        // infoId only reaches 1 or more once setInfoDetail has stored the model, so this guard
        // keeps the model reads below from running before data exists.
        if (infoId >= 1) {
            if (onInfoContentListener != null) {
                onInfoContentListener.showInfoReviewAtivity(
                        infoId,
                        infoDetailModel.getInfoUrl(),
                        infoDetailModel.getIsPurchasing());
            }
        }
    }

    @OnClick(R.id.btn_daoshoupingjia)
    public void onDaoshouPingjiaClick() {
        if (infoId >= 1) {
            if (onInfoContentListener != null) {
                onInfoContentListener.showCommodityReviewActivity(
                        infoId,
                        infoDetailModel.getInfoUrl(),
                        infoDetailModel.getIsPurchasing());
            }
        }
    }

    @OnClick(R.id.container_fatie)
    public void onFatieClick() {
        if (infoId >= 1) {
            if (onInfoContentListener != null) {
                onInfoContentListener.showInfoReviewAtivity(
                        infoId,
                        infoDetailModel.getInfoUrl(),
                        infoDetailModel.getIsPurchasing());
            }
        }
    }

    @Deprecated
    private void setInfoReviewValue(List<ReviewModel> reviewModelList) {

    }

    @Override
    @Deprecated
    public void setInfoReviewNodata() {

    }

    @Override
    public void setShareOrderList(InfoDetailModelV32.ShareShoppingInfoList info) {

        // The section is shown only when at least one share order exists; the adapter still
        // receives info even when it is null or empty.
        if (info != null && info.getResult() != null && info.getResult().size() >= 1) {
            containerShaidan.setVisibility(View.VISIBLE);
        } else {
            containerShaidan.setVisibility(View.GONE);
        }

        shareOrderAdapter.setList(info);

    }

    @Override
    public void setShareOrderImageCount(String s) {
        try {
            shareOrderAdapter.setShareOrderImageCount(s);
        } catch (Exception e) {
        }
    }

    @Override
    public void setMayLikeList(List<InfoListModel> infoListModelList) {
        // Each call builds a new two-column layout manager and adapter, so calling it again
        // replaces the grid rather than appending to it.
        maylike_layout.setVisibility(View.VISIBLE);

        maylike_recyclerview.setLayoutManager(new ScrollViewGridLayoutManager(parentView.getContext(), 2));
        CommodityGridAdapter commodityGridAdapter = new CommodityGridAdapter(parentView.getContext(),
                infoListModelList, true);
        maylike_recyclerview.setAdapter(commodityGridAdapter);

        commodityGridAdapter.setOnCommodityClickListener(new OnCommodityClickListener() {
            @Override
            public void onClick(Object o) {
                InfoListModel infoListModel = (InfoListModel) o;
                if (onInfoContentListener != null) {
                    onInfoContentListener.showInfoDetailActivity(infoListModel);
                }
                EventUtil.onEvent(parentView.getContext(), EventUtil.EventID.CommodityMayLikeClick);

            }
        });


    }

    public interface OnInfoContentListener {

        public void gotoView(String url, int type);

        public void showMallInfoListActivity(String mallName, InfoListParams mallParams, boolean isMall);

        public void showInfoDetailActivity(InfoListModel infoListModel);
        public void showInfoReviewAtivity(int mInfoId, String mInfoUrl, int mIsPurchasing);

        public void showCommodityReviewActivity(int mInfoId, String mInfoUrl, int mIsPurchasing);

        public void showWebViewActivity(String mURL);

        public void showImageDialog(String bigimageurl);

    }

    /**
     * Starts at 0, which the infoId >= 1 guards treat as "no info loaded".
     */
    int infoId = 0;


    @Override
    public void onClick(View v) {
        // The retry text reloads the main image from the stored model. A tap on the image opens
        // its large view; the image is only clickable after a successful load. The mall row opens
        // the mall's info list built from its URL.
        switch (v.getId()) {
            case R.id.imageLoadedFailed_tv_infodetail:
                setInfoImage(infoDetailModel);
                break;
            case R.id.infoimage_iv_infodetail:
                if (onInfoContentListener != null) {
                    onInfoContentListener.showImageDialog(infoDetailModel.getMainImage());
                }
                break;
            case R.id.mallname_layout_infodetail:
                if (onInfoContentListener != null) {
                    onInfoContentListener.showMallInfoListActivity(
                            infoDetailModel.getMallName(),
                            InfoListParams.creatWithChanelIDAndMallUrl(101, infoDetailModel.getMallUrl()),
                            true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setPriceValue(double decMinPrice, double decMaxPrice, double decOriginalPrice, int saleState) {

        // Only a max price, for example min 0 and max 199, shows "￥199.00". Differing prices, such
        // as 99 and 199, show "￥99.00~199.00". Equal prices show the single value. saleState is
        // not used here.
        if (decMinPrice == 0 && decMaxPrice != 0)
            price_tv.setText("￥" + new DecimalFormat("#.00").format(decMaxPrice));
        else if (decMinPrice != decMaxPrice) {
            price_tv.setText("￥" + new DecimalFormat("#.00").format(decMinPrice) +
                    "~" +
                    new DecimalFormat("#.00").format(decMaxPrice));
        } else {
            price_tv.setText("￥" + new DecimalFormat("#.00").format(decMinPrice));
        }
        // The struck-through original price appears only when it exceeds both ends of the range,
        // for example 299 against 99 to 199; otherwise it is hidden.
        if (decOriginalPrice > decMinPrice && decOriginalPrice > decMaxPrice) {
            original_price_tv.setVisibility(View.VISIBLE);
            original_price_tv.setText("￥" + new DecimalFormat("#.00").format(decOriginalPrice));
            original_price_tv.getPaint().setFlags(
                    Paint.STRIKE_THRU_TEXT_FLAG);

        } else {
            original_price_tv.setVisibility(View.GONE);
        }

    }

    private void setInfoDetailValue(InfoDetailModel infoDetailModel) {
        content_layout.setVisibility(View.VISIBLE);
        setInfoImage(infoDetailModel);

        String mallname = infoDetailModel.getMallName();
        infoDetailModel.getCommodityPrice();

        // A mall name that is blank after trimming hides the mall row and its name; getMallName
        // must not return null here.
        if ("".equals(mallname.trim())) {
            mallName_layout.setVisibility(View.GONE);
            mallname_tv.setVisibility(View.GONE);
        } else {
            mallName_layout.setVisibility(View.VISIBLE);
            mallname_tv.setVisibility(View.VISIBLE);
        }

        double decOriginalPriceRMB = infoDetailModel
                .getDecOriginalPriceRMB();
        double decMinPriceRMB = infoDetailModel.getDecMinPriceRMB();
        double decMaxPriceRMB = infoDetailModel.getDecMaxPriceRMB();

        infotitle_tv.setText(Html.fromHtml(infoDetailModel.getInfoTitle()));

        // When both RMB prices are 0, the model's preformatted price string is shown as is,
        // instead of formatting numbers.
        if (infoDetailModel.getDecMinPriceRMB() == 0 && infoDetailModel
                .getDecMaxPriceRMB() == 0) {
            price_tv.setText(infoDetailModel.getCommodityPrice());
            DebugUtil.i("getCommodityPrice" + infoDetailModel.getCommodityPrice());
        } else {
            setPriceValue(decMinPriceRMB, decMaxPriceRMB, decOriginalPriceRMB, infoDetailModel.getSaleStatus());
            DebugUtil.i("setPriceValue");
        }

        String name = "";

        // The nickname wins over the editor name. With both empty, the text starts with a bare
        // newline before the update time.
        if (!infoDetailModel.getNickname().equals("")) {
            name = "推荐人：" + infoDetailModel.getNickname();
        } else if (!infoDetailModel.getEditorName().equals("")) {
            name = "小编：" + infoDetailModel.getEditorName();
        }
        nickname_tv.setText(name + "\n" + TimeFormatUtil.FormatTimeWithT(infoDetailModel.getUpdateTime()));
        // Nation 1 gets the truck icon. Any other value loads a country icon built from the
        // country code, with the plane icon as placeholder. When IsPurchasing is 1, a supply
        // suffix is appended to the mall name.
        if (infoDetailModel.getInfoNation() == 1) {
            malllogo_tv.setImageResource(R.drawable.icon_truck_black);
            mallname_tv.setText(Html.fromHtml(infoDetailModel.getMallName()));
        } else {
            ImageLoader.getImageLoader(content_layout.getContext()).loadImageWithPlaceholderImage(
                    "http://pic.shop.example/country_icon/" + infoDetailModel.getCountry() + "icon.jpg",
                    R.drawable.icon_plane_black,
                    malllogo_tv
            );
            if (infoDetailModel.getIsPurchasing() == 1)
                mallname_tv.setText(Html.fromHtml(infoDetailModel.getMallName()) + "供货");
            else
                mallname_tv.setText(Html.fromHtml(infoDetailModel.getMallName()));
        }

        if (TextUtils.isEmpty(infoDetailModel.getBrightName())) {
            tag_brightname_tv.setVisibility(View.GONE);
        } else {
            tag_brightname_tv.setVisibility(View.VISIBLE);
            tag_brightname_tv.setText(infoDetailModel.getBrightName());
        }

        // Wraps the raw content in a page that loads the stylesheet and jQuery lazyload from app
        // assets, fading in images as they scroll into view.
        String cssstyle = "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/style.css\">";

        String body = "<html xmlns=\"http://www.w3.org/1999/xhtml\"><head>"
                + cssstyle
                + "<script type=\"text/javascript\" src=\"file:///android_asset/js/jquery.js\"></script><script type=\"text/javascript\" src=\"file:///android_asset/js/jquery.lazyload.min.js\"></script> <script type=\"text/javascript\" charset=\"utf-8\"> $(function() { $(\"img\").lazyload({effect       : \"fadeIn\"}); });</script></head>"
                + "<body><div id=\"contenttext\">" + infoDetailModel.getInfoContent() + "</div></body></html>";
        // A chain of rewrites on the page. First it drops whitespace between tags. Then br, br/
        // and br / all become an empty paragraph. Next, width and height attributes are removed
        // from img tags, so `<img width="300" src="a.jpg">` becomes `<img src="a.jpg">`. Last,
        // every img gets an onClick calling the bridge with its own src, giving `<img src="a.jpg"
        // onClick="javascript:mWebViewClickListener.onImageClick('a.jpg')">`.
        body = body.replaceAll("(>\\s+<)", "><");
        // 把br标签替换成空段落
        body = body.replaceAll("<br( )?(/)?>", "<p></p>");

        // 去掉图片上的宽和高的属性
        body = body.replaceAll("((<img[^>]*?)\\s+width\\s*=\\s*\\S+)|((<img[^>]*?)\\s+height\\s*=\\s*\\S+)", "$2$4");

        // 图片添加点击事件
        body = body.replaceAll("(<img[^>]+src=\")(\\S+)\"",
                "$1$2\" onClick=\"javascript:mWebViewClickListener.onImageClick('$2')\"");
        // Text zoom follows the user's configured text size, so the body scales with the app
        // setting.
        webview.getSettings().setTextZoom(ConfigUtil.getInstance(parentView.getContext()).getTextSize());
        DebugUtil.i("body", body + "");
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webview.setVerticalScrollBarEnabled(false);
        webview.setHorizontalScrollBarEnabled(false);
        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH); // 提高渲染的优先级
        // The name must match the mWebViewClickListener object referenced in the onClick
        // attributes injected above, or image taps reach nothing; a new bridge object is
        // registered on every call.
        webview.addJavascriptInterface(new OnWebViewClickListener(), "mWebViewClickListener");
        webview.getSettings().setBuiltInZoomControls(false); // 隐藏缩放按钮

        webview.loadDataWithBaseURL(null, body, "text/html", "utf-8", null);

        // IsPurchasing 1 shows the overseas tag and source-link row, and 2 hides them; any other
        // value leaves their current visibility untouched.
        if (infoDetailModel.getIsPurchasing() == 1) {
            tag_haiwaizhifa_tv.setVisibility(View.VISIBLE);
            shangpinyuanlianjie_layout.setVisibility(View.VISIBLE);
        } else if (infoDetailModel.getIsPurchasing() == 2) {

            tag_haiwaizhifa_tv.setVisibility(View.GONE);
            shangpinyuanlianjie_layout.setVisibility(View.GONE);

        }

    }

    public class OnWebViewClickListener {

        @JavascriptInterface
        public void onImageClick(String bigImageUrl) {
            // Null URLs and any URL containing "videoicon" are ignored, so taps on video icon
            // images do not open the image viewer.
            if (bigImageUrl != null && !bigImageUrl.contains("videoicon")) {
                if (onInfoContentListener != null) {
                    onInfoContentListener.showImageDialog(bigImageUrl);
                }
            }
        }
    }


    /**
     * A null model does nothing. Otherwise the spinner shows and the retry text hides while
     * Picasso loads the main image. Because onClick routes the retry text back here, a failed load
     * can be retried.
     */
    private void setInfoImage(InfoDetailModel infodetailmodel) {

        if (infodetailmodel != null) {
            round_pb.setVisibility(View.VISIBLE);
            imagelaodedfailed_tv.setVisibility(View.GONE);

            String imageUrl = infodetailmodel
                    .getMainImage();
            // An empty URL skips loading entirely and shows the retry state straight away.
            if (!TextUtils.isEmpty(imageUrl)) {
                Picasso.with(parentView.getContext())
                        .load(imageUrl)
                        .into(infoimage_iv, new Callback() {
                            // The image becomes tappable only after a successful load, so the
                            // large-image dialog never opens on an empty view.
                            @Override
                            public void onSuccess() {
                                if (infoimage_iv != null) {
                                    infoimage_iv.setClickable(true);
                                    round_pb.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onError() {
                                // A failure hides the spinner, shows the retry text and disables
                                // taps on the image.
                                if (infoimage_iv != null) {
                                    round_pb.setVisibility(View.GONE);
                                    imagelaodedfailed_tv.setVisibility(View.VISIBLE);
                                    infoimage_iv.setClickable(false);
                                }
                            }
                        });
            } else {
                // Same end state as a load failure, but the image's clickable flag is left as it
                // was.
                round_pb.setVisibility(View.GONE);
                imagelaodedfailed_tv.setVisibility(View.VISIBLE);

            }
        }
    }

}
