/*
 * Builds the content area of a detail page inside a given parent view and fills it as data
 * arrives. The constructor inflates the layout, adds it to the parent, binds the views with
 * ButterKnife, and installs adapters and listeners. Callers then push data through the
 * IInfoContentViewV32 setters. setInfoDetail should come first, because it stores infoData and
 * infoId, and every click handler reads those values. The review, share-order, brand and count
 * setters each fill their own section and hide it when it has nothing to show. Navigation is
 * handed to an OnInfoContentListener supplied by the caller, while the translation and "may like"
 * data are fetched by this class itself.
 */
package com.miremex.commodity.info_detail.content;

import android.app.Activity;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.miremex.R;
import com.miremex.commodity.info_detail.content.inter.IInfoContentViewV32;
import com.miremex.commodity.info_detail.net.InfoDetailPostUtil;
import com.miremex.common.adapter.MultiColumnListAdapter;
import com.miremex.common.bean.infodetail.InfoDetailModelV32;
import com.miremex.common.bean.infodetail.TranslateModel;
import com.miremex.common.bean.usercenter.InfoListParams;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.EventUtil;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.library.Interface.StringDataListener;
import com.miremex.library.model.InfoListModel;
import com.miremex.library.widget.MyScrollGridView;
import com.miremex.shareorder.jmodimage.util.StringUtil;
import com.miremex.shareorder.jmodimage.view.HorizontalListView;
import com.miremex.widget.NoScrollListView;
import com.miremex.widget.RotateImageView;
import com.miremex.widget.viewpager.SquareViewPagerWithDot;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 帖子详情页内容
 */
public class InfoContentViewHelperV32 implements IInfoContentViewV32, View.OnClickListener {

    /**
     * The inflated root of this content. Its context is cast to Activity when a review row is
     * tapped, so the parent must live in an Activity.
     */
    private View contentView;
    @InjectView(R.id.container_pager)
    RelativeLayout containerPager;
    @InjectView(R.id.pager_with_dot)
    SquareViewPagerWithDot pager;
    @InjectView(R.id.tv_info_title)
    TextView tvTitle;
    @InjectView(R.id.tv_info_price)
    TextView tvPrice;
    @InjectView(R.id.tv_info_orig_price)
    TextView tvOrigPrice;
    @InjectView(R.id.iv_country_flag)
    ImageView ivCountryFlag;
    @InjectView(R.id.tv_gonghuoshang)
    TextView tvGonghuoShang;
    @InjectView(R.id.container_xiaobianpingyu)
    View containerXiaobianpingyu;
    @InjectView(R.id.tv_xiaobianpingyu)
    TextView tvXiaobianPingyu;
    @InjectView(R.id.containerShangpinGaishu)
    View containerShangpinGaishu;
    @InjectView(R.id.container_guanwangxiangxi)
    LinearLayout containerGuanwangxiangxi;
    @InjectView(R.id.arrow_guanwangxiangxi)
    RotateImageView ivArrowGuanwangXiangxi;
    @InjectView(R.id.tv_detail_guanwangxiangxi)
    TextView tvGuanwangXiangxiDetail;
    @InjectView(R.id.btn_translate)
    TextView btnTranslate;
    @InjectView(R.id.container_translate_result)
    LinearLayout containerTranslateResult;
    @InjectView(R.id.tv_detail_translate_result)
    TextView tvTranslateResult;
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
    @InjectView(R.id.container_pinpaijieshao)
    LinearLayout containerPinpaiJieshao;
    @InjectView(R.id.arrow_pinpaijieshao)
    RotateImageView ivArrowPinpaiJieshao;
    @InjectView(R.id.iv_brand)
    ImageView ivBrand;
    @InjectView(R.id.tv_brand)
    TextView tvBrand;
    @InjectView(R.id.container_shangpinyuanlianjie)
    LinearLayout containerShanpinYuanlianjie;
    @InjectView(R.id.tv_pinpaijieshao_detail)
    TextView tvPinpaiJieshaoDetail;
    @InjectView(R.id.gv_guess_you_like)
    MyScrollGridView gvGuessYouLike;

    /**
     * The container this content is added to. Its context is used for inflating, for adapters and
     * for image loading.
     */
    private ViewGroup parentView;
    /**
     * Stored by setInfoDetail before infoId is set, so infoId >= 1 implies this is non-null. The
     * click handlers rely on that.
     */
    private InfoDetailModelV32.InfoData infoData;
    /**
     * Created with no data in initContentView and filled later by setInfoReviewList and
     * setShareOrderList.
     */
    ReviewAdapter reviewAdapter;
    ShareOrderThumbAdapter shareOrderAdapter;
    /**
     * Replaced by a new adapter each time getMayLike succeeds.
     */
    MultiColumnListAdapter adapter;
    private OnInfoContentListener onInfoContentListener;
    /**
     * A progress spinner shown inside containerPager until the pager images are set.
     */
    View pagerLoadingView;
    /**
     * Stays 0 until setInfoDetail runs. Every click handler requires a value of at least 1, so
     * taps made before the data loads do nothing.
     */
    int infoId = 0;//存储帖子Id
    /**
     * Blocks a second translation request while one is in flight. It is reset only on failure; on
     * success the button is hidden instead.
     */
    boolean isGettingTranslateResult = false;//表示是否正在获得翻译结果

    /**
     * initEvent must run after initContentView, because it attaches listeners to views that only
     * exist once the layout has been injected.
     */
    public InfoContentViewHelperV32(ViewGroup parentView) {
        this.parentView = parentView;
        initContentView();
        initEvent();
    }

    @Override
    public void setOnInfoContentListener(OnInfoContentListener onInfoContentListener) {
        this.onInfoContentListener = onInfoContentListener;
    }

    private void initContentView() {
        // Inflated with attachToRoot false and then added explicitly, using the parent's own
        // layout params.
        contentView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.veiw_info_detail_content_ver32, parentView, false);
        ViewGroup.LayoutParams params = parentView.getLayoutParams();
        parentView.addView(contentView, params);

        // Injection searches inside parentView, so it has to follow addView; otherwise none of the
        // required ids would be found and inject would throw.
        ButterKnife.inject(this, parentView);
        // Stops the grid from taking focus; setFocus later gives focus to the pager container at
        // the top instead.
        gvGuessYouLike.setFocusable(false);

        // Makes the image area square and as wide as the screen, for example 1080 x 1080 on a
        // 1080-pixel-wide screen. LinearLayout params are used, so the container's parent must be
        // a LinearLayout.
        int sw = GlobalContext.getInstance().getScreenWidth();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(sw, sw);
        containerPager.setLayoutParams(lp);

        // The pager stays hidden and the spinner shows until displayImagesInPager reports success.
        pager.setVisibility(View.GONE);
        pagerLoadingView = UIHelper.getCircleProgressBar(parentView.getContext());
        containerPager.addView(pagerLoadingView);

        reviewAdapter = new ReviewAdapter(parentView.getContext(), null);
        lvPinglun.setAdapter(reviewAdapter);
        lvPinglun.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any row opens the review screen for the current infoId; the tapped position is
                // ignored.
                UIHelper.showInfoReviewActivity((Activity) contentView.getContext(), infoId, null, 0);
            }
        });

        shareOrderAdapter = new ShareOrderThumbAdapter(parentView.getContext(), null);
        hlvXiangguanShaidan.setAdapter(shareOrderAdapter);
        setFocus();
    }

    private void initEvent() {
        tvGonghuoShang.setOnClickListener(this);

        gvGuessYouLike.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped item is read from the adapter and cast to InfoListModel. Navigation
                // happens only if a listener is set, but the analytics event is logged either way.
                InfoListModel infoListModel = (InfoListModel) parent.getAdapter().getItem(position);
                if (onInfoContentListener != null) {
                    onInfoContentListener.showInfoDetailActivity(infoListModel);
                }
                EventUtil.onEvent(parentView.getContext(), EventUtil.EventID.CommodityMayLikeClick);
            }
        });

        hlvXiangguanShaidan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A failed cast, or a null item or adapter, is printed and swallowed rather than
                // crashing the tap.
                try {
                    InfoDetailModelV32.ShareShoppingInfoList.ShareShoppingInfo info =
                            (InfoDetailModelV32.ShareShoppingInfoList.ShareShoppingInfo) hlvXiangguanShaidan.getAdapter().getItem(position);
                    UIHelper.showShareOrderDetailActivity((Activity) (parentView.getContext()), info.getiSSID());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The arrow's fold and unfold callbacks show or hide the official-detail container.
        ivArrowGuanwangXiangxi.setOnRotateListener(new RotateImageView.OnRotateListener() {
            @Override
            public void onFold(View foldView) {
                containerGuanwangxiangxi.setVisibility(View.GONE);
            }

            @Override
            public void onUnFold(View unFoldView) {
                containerGuanwangxiangxi.setVisibility(View.VISIBLE);
            }
        });

        // The same fold and unfold pattern applied to the brand description text.
        ivArrowPinpaiJieshao.setOnRotateListener(new RotateImageView.OnRotateListener() {
            @Override
            public void onFold(View foldView) {
                tvPinpaiJieshaoDetail.setVisibility(View.GONE);
            }

            @Override
            public void onUnFold(View unFoldView) {
                tvPinpaiJieshaoDetail.setVisibility(View.VISIBLE);
            }
        });

        tvGonghuoShang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onInfoContentListener != null) {
                    // Builds the mall list request from infoData's mall name and URL, using
                    // channel id 101.
                    onInfoContentListener.showMallInfoListActivity(infoData.getResult().getMall().getStrMallName(),
                            InfoListParams.creatWithChanelIDAndMallUrl(101, infoData.getResult().getMall().getStrMallUrl()), true);
                }
            }
        });
    }

    /**
     * Focusable-in-touch-mode is needed for requestFocus to succeed on a touch device. This keeps
     * initial focus on the top image area.
     */
    private void setFocus() {
        containerPager.setFocusable(true);
        containerPager.setFocusableInTouchMode(true);
        containerPager.requestFocus();
    }

    /**
     * Fills the top section, records infoId, shows or hides the original-link row, then loads the
     * flag. Purchasing values other than 1 or 2 leave that row's visibility unchanged.
     */
    @Override
    public void setInfoDetail(InfoDetailModelV32.InfoData info) {
        infoData = info;

        displayInfoDetail(info);

        this.infoId = info.getResult().getiInfoID();

        // Value 1 shows the original-link row and value 2 hides it.
        if (info.getResult().getiIsPurchasing() == 1) {
            containerShanpinYuanlianjie.setVisibility(View.VISIBLE);
        } else if (info.getResult().getiIsPurchasing() == 2) {
            containerShanpinYuanlianjie.setVisibility(View.GONE);
        }

        showCountryFlag(info.getResult().getBtCountry());
    }

    private void displayInfoDetail(InfoDetailModelV32.InfoData info) {
        tvTitle.setText(info.getResult().getStrInfoTitle());
        displayImagesInPager(info.getResult().getStrImageArray());

        // Builds the price range from the RMB minimum and maximum, falling back to the commodity
        // price string; see buildPriceFromToString.
        tvPrice.setText(buildPriceFromToString(info.getResult().getDecMinPriceRMB(), info.getResult().getDecMaxPriceRMB(), info.getResult().getStrCommodityPrice()));
        double origPrice = info.getResult().getDecOrginalPriceRMB();
        // The original price is shown only when the minimum is positive and the original exceeds
        // both minimum and maximum. For example, with min 80 and max 120, an original of 100 is
        // hidden, while 150 is shown as "￥150.0" because the double is concatenated directly.
        if (info.getResult().getDecMinPriceRMB() <= 0 || origPrice <= info.getResult().getDecMinPriceRMB() || origPrice <= info.getResult().getDecMaxPriceRMB()) {
            tvOrigPrice.setVisibility(View.GONE);
        } else {
            tvOrigPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvOrigPrice.setText("￥" + info.getResult().getDecOrginalPriceRMB());
        }
        tvGonghuoShang.setText(info.getResult().getMall().getStrMallName() + " 供货");

        //编辑评语和官网详情没内容就隐藏，两者互不影响
        String strXiaobianPingyu = info.getResult().getStrEditorRemark();
        // Whitespace-only text counts as empty, so the remark section is hidden.
        if (null != strXiaobianPingyu && strXiaobianPingyu.trim().length() >= 1) {
            tvXiaobianPingyu.setText(strXiaobianPingyu);
        } else {
            containerXiaobianpingyu.setVisibility(View.GONE);
        }

        String strGuanwangXiangxi = info.getResult().getStrInfoContent();
        // When the content is empty, the whole containerShangpinGaishu section is hidden, not just
        // the detail text.
        if (null != strGuanwangXiangxi && strGuanwangXiangxi.trim().length() >= 1) {
            tvGuanwangXiangxiDetail.setText(strGuanwangXiangxi);
        } else {
            containerShangpinGaishu.setVisibility(View.GONE);
        }
    }

    /**
     * A non-zero country id builds an image URL from the id, for example 86 gives
     * ".../86icon.jpg". Id 0 shows a local drawable instead.
     */
    private void showCountryFlag(int countryId) {
        log("countryId: " + countryId);

        if (countryId != 0) {
            String url = "http://pic.shop.example/country_icon/" + countryId + "icon.jpg";
            ImageLoader.getImageLoader(parentView.getContext()).loadImage(url, ivCountryFlag);
        } else {
            ImageLoader.getImageLoader(parentView.getContext()).loadImage(R.drawable.icon_plane_grey, ivCountryFlag);
        }
    }

    /**
     * Splits a comma-separated list into pager URLs, so "a.jpg,b.jpg" gives two pages. A null
     * string throws inside the try, which takes the failure path and leaves the spinner visible.
     */
    private void displayImagesInPager(String imageArrayStr) {
        try {
            String[] imageArray = imageArrayStr.split(",");

            log("ImageArray: " + imageArrayStr);
            ArrayList<String> images = new ArrayList<String>();
            if (null != imageArray && imageArray.length > 0) {
                for (String url : imageArray) {
                    images.add(url);
                }
            }
            pager.setImageUrls(images);
            onPagerDataSuccess();
        } catch (Exception e) {
            log("解析图片数组错误");
            e.printStackTrace();
            onPagerDataFailure();
        }
    }

    /**
     * Swaps the spinner for the pager.
     */
    private void onPagerDataSuccess() {
        pager.setVisibility(View.VISIBLE);
        pagerLoadingView.setVisibility(View.GONE);
    }

    /**
     * Keeps the pager hidden and the spinner visible.
     */
    private void onPagerDataFailure() {
        pager.setVisibility(View.GONE);
        pagerLoadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Formats the price text. If either bound is 0, the fallback string is rounded to 2 places
     * without a currency sign, for example "12.5" becomes "12.50", and a non-numeric string is
     * returned as it is. Otherwise both bounds are rounded half-up: 10 and 20 give "￥10.00~20.00",
     * while equal bounds, or a negative lower bound, show only the upper bound, as in "￥20.00".
     */
    private String buildPriceFromToString(double from, double to, String orig) {
        String s;
        if (from == 0 || to == 0) {
            BigDecimal dOrig;
            try {
                dOrig = new BigDecimal(orig).setScale(2, BigDecimal.ROUND_HALF_UP);
                s = "" + dOrig;
            } catch (Exception e) {
                log("无法转换为decimal: " + orig);
                s = "" + orig;
            }
        } else {
            BigDecimal dTo = new BigDecimal(to).setScale(2, BigDecimal.ROUND_HALF_UP);
            if (from == to || from <= 0) {
                s = "￥" + dTo;
            } else {
                BigDecimal dFrom = new BigDecimal(from).setScale(2, BigDecimal.ROUND_HALF_UP);
                s = "￥" + dFrom + "~" + dTo;
            }
        }
        return s;
    }

    @Override
    public void setInfoReviewList(InfoDetailModelV32.InfoReview reviewList) {
        displayReviewList(reviewList);
    }

    /**
     * Inserts the new review at the front of the stored list, raises the row count by one and
     * trims the list to 5 items before redisplaying. If no list was ever set, reviewInfo is null
     * and displayReviewList does nothing. Exceptions are swallowed, but the redisplay still runs.
     */
    @Override
    public void addInfoReview(InfoDetailModelV32.InfoReview.InfoReviewResult info) {
        //更新原先评论集合，再显示一遍
        try {
            if (reviewInfo != null) {
                reviewInfo.setRowscount(reviewInfo.getRowscount() + 1);
                if (reviewInfo.getResult() == null) {
                    ArrayList<InfoDetailModelV32.InfoReview.InfoReviewResult> list = new ArrayList<InfoDetailModelV32.InfoReview.InfoReviewResult>();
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
     * Posts the scroll so that it runs after any pending layout, and then scrolls to the bottom,
     * where the "may like" grid is.
     */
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

    /**
     * The last list passed to displayReviewList. addInfoReview modifies this same object in place
     * and then displays it again.
     */
    InfoDetailModelV32.InfoReview reviewInfo;

    /**
     * A null list is ignored and the previous one stays. The button label gets the total in
     * parentheses when it is above 0, for example 12 gives "...(12)", and 0 leaves the bare label.
     */
    private void displayReviewList(InfoDetailModelV32.InfoReview info) {
        if (null != info) {
            reviewAdapter.setList(info);
            String s = "比友跟帖";
            if (info.getRowscount() > 0) {
                s += "(" + info.getRowscount() + ")";
            }
            btnBiyouPinglun.setText(s);

            reviewInfo = info;
        }
    }

    @Override
    public void setInfoReviewNoData() {
    }

    /**
     * Uses the same labelling rule as the review button. The argument must be non-null.
     */
    @Override
    public void setOrdersReviewCount(InfoDetailModelV32.OrdersCommodityReviewCount ordersReviewCount) {
        String s = "到手评价";
        if (ordersReviewCount.getResult() > 0) {
            s += "(" + ordersReviewCount.getResult() + ")";
        }
        btnDaoshouPingjia.setText(s);
    }

    /**
     * The section is shown only with at least one item, but the adapter receives the value even
     * when it is null or empty.
     */
    @Override
    public void setShareOrderList(InfoDetailModelV32.ShareShoppingInfoList info) {
        if (null != info && null != info.getResult() && info.getResult().size() >= 1) {
            containerShaidan.setVisibility(View.VISIBLE);
        } else {
            containerShaidan.setVisibility(View.GONE);
        }
        shareOrderAdapter.setList(info);
    }

    /**
     * Any exception from the adapter is dropped silently.
     */
    @Override
    public void setShareOrderImageCount(String s) {
        try {
            shareOrderAdapter.setShareOrderImageCount(s);
        } catch (Exception e) {
        }
    }

    /**
     * The brand section stays only when a logo is present. Without a description, the detail text
     * and its arrow are hidden while the name and logo remain.
     */
    @Override
    public void setBrandInfo(InfoDetailModelV32.BrandData info) {
        if (null != info && null != info.getResult() && !StringUtil.isNull(info.getResult().getStrBrandLogo())) {
            tvBrand.setText(info.getResult().getStrBrandName());
            ImageLoader.getImageLoader(parentView.getContext()).loadImage(info.getResult().getStrBrandLogo(), ivBrand);

            String brandDes = info.getResult().getStrBrandDes();
            if (StringUtil.isNull(brandDes)) {
                tvPinpaiJieshaoDetail.setVisibility(View.GONE);
                ivArrowPinpaiJieshao.setVisibility(View.GONE);
            } else {
                tvPinpaiJieshaoDetail.setText(brandDes);
            }
        } else {
            containerPinpaiJieshao.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
    }

    /**
     * Every handler below does nothing until setInfoDetail has set a positive infoId and a
     * listener has been set.
     */
    @OnClick(R.id.btn_biyougentie)
    public void onGentieClick() {
        if (infoId >= 1 && onInfoContentListener != null) {
            onInfoContentListener.showInfoReviewAtivity(infoId, infoData.getResult().getStrContentUrl(),
                    infoData.getResult().getiIsPurchasing());
        }
    }

    @OnClick(R.id.btn_daoshoupingjia)
    public void onDaoshouPingjiaClick() {
        if (infoId >= 1 && onInfoContentListener != null) {
            onInfoContentListener.showCommodityReviewActivity(infoId, infoData.getResult().getStrContentUrl(),
                    infoData.getResult().getiIsPurchasing());
        }
    }

    /**
     * Opens the same review screen as onGentieClick, with the same arguments.
     */
    @OnClick(R.id.container_fatie)
    public void onFatieClick() {
        if (infoId >= 1 && onInfoContentListener != null) {
            onInfoContentListener.showInfoReviewAtivity(infoId, infoData.getResult().getStrContentUrl(),
                    infoData.getResult().getiIsPurchasing());
        }
    }

    /**
     * Opens infoData's redirect URL in the web view screen.
     */
    @OnClick(R.id.container_shangpinyuanlianjie)
    public void onShangpinyuanlianjieClick() {
        if (infoId >= 1 && onInfoContentListener != null) {
            onInfoContentListener.showWebViewActivity(infoData.getResult().getStrRedirectUrl());
        }
    }

    /**
     * Shows the in-progress label and sets the flag before the request, so repeated taps are
     * ignored. Success hides the button and shows the translated text. Failure clears the flag and
     * restores the original label so the user can try again.
     */
    @OnClick(R.id.btn_translate)
    public void onTranslateClick(final TextView tv) {
        if (!isGettingTranslateResult && infoId >= 1) {
            tv.setText("努力翻译中");
            isGettingTranslateResult = true;
            InfoDetailPostUtil.getTranslateResultUseOkHttp(infoId, new InfoDetailPostUtil.GetTranslateCallback() {
                @Override
                public void onSuccess(TranslateModel model) {
                    onTranslateResult(model.getResult().getContent());
                }

                @Override
                public void onFailure(String msg) {
                    isGettingTranslateResult = false;
                    tv.setText("一键翻译");
                }
            });
        }
    }

    /**
     * Hides the button for good and reveals both the result container and its text.
     */
    private void onTranslateResult(String msg) {
        btnTranslate.setVisibility(View.GONE);
        containerTranslateResult.setVisibility(View.VISIBLE);
        tvTranslateResult.setVisibility(View.VISIBLE);
        tvTranslateResult.setText(msg);
    }

    List<InfoListModel> maylikeList;

    /**
     * Posts a query with fixed parameters, asking for 8 categories. The infoId parameter shadows
     * the field, so the caller chooses the id. Only a result that passes checkResultForJson is
     * parsed, and it replaces the grid's adapter; timeout, empty and complete callbacks leave the
     * grid as it was.
     */
    @Override
    public void getMayLike(int infoId) {
        AppDataHelper appDataHelper = AppDataHelper.getAppDataHelper(parentView.getContext());
        NftsRequestParams params = new NftsRequestParams();
        params.add("infoID", infoId + "");
        params.add("infoType", "0");
        params.add("homeShow", "0");
        params.add("mayLikeCatCount", "8");
        params.add("catUrl", "");
        params.add("keyword", "");
        String url = appDataHelper.getUrlWithApi("MayLikeCatInfoListQueryJson_V2");
        appDataHelper.postStringQuery(params, url, new StringDataListener() {
            @Override
            public void onQuerySuccess(String result) {
                log("猜你喜欢str: " + result);
                if (AppDataHelper.checkResultForJson(result)) {
                    maylikeList = JSON.parseArray(result, InfoListModel.class);
                    adapter = new MultiColumnListAdapter(parentView.getContext(), maylikeList);
                    gvGuessYouLike.setAdapter(adapter);
                    log("猜你喜欢model: " + maylikeList.toString());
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
    }

    /**
     * The log tag is the runtime class's simple name, so a subclass logs under its own name.
     */
    private void log(String msg) {
        Log.d(this.getClass().getSimpleName(), msg);
    }

    /**
     * Screen navigation requested by this content is delegated to the caller through these
     * callbacks; this class holds no navigation logic itself.
     */
    public interface OnInfoContentListener {
        void gotoView(String viewName, int position);

        void showCommodityReviewActivity(int infoId, String contentUrl, int isPurchasing);

        void showInfoDetailActivity(InfoListModel infoListModel);

        void showInfoReviewAtivity(int infoId, String contentUrl, int isPurchasing);

        void showMallInfoListActivity(String mallName, InfoListParams params, boolean flag);

        void showWebViewActivity(String url);
    }
}
