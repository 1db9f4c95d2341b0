/*
 * Screen for choosing a commodity's attributes, acting as the view side of a presenter pattern. It
 * reads an info ID and two URLs from the launching intent, shows a loading bar and asks
 * CommodityTagSelectPresenter to fetch data. The presenter answers through ICommodityTagSelectView
 * methods such as setCommodityData, setCommodityTag, showChimacankao and netErrorView, which fill
 * the widgets or show the error view. Taps on the image and on the next button are forwarded to
 * the presenter, while the chimacankao button opens a list dialog that launches
 * ImageSizeReadmeActivity. The views are usable only after onCreate has run setContentLayout and
 * ButterKnife.inject.
 */
package com.miremex.buy.commodity_select;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miremex.R;
import com.miremex.buy.commodity_select.adapter.CommodityTagListAdapter;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.buying.commodity.InfoCommodityTagBean;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.LogUtils;
import com.miremex.widget.NoScrollListView;
import com.miremex.widget.picker.NumberPicker;

/**
 * 商品详情选择
 */

public class CommodityTagSelectActivity extends BackBnBaseActivityV2 implements ICommodityTagSelectView {
    /**
     * These fields are package-private so that the injector in this package can assign them, and
     * each annotation ID must exist in activity_commodity_tag_select.
     */
    @InjectView(R.id.title_tv_zhigoushuoming)
    TextView title_tv_zhigoushuoming;
    @InjectView(R.id.image_iv_zhigoushuoming)
    ImageView image_iv_zhigoushuoming;
    @InjectView(R.id.content_tv_zhigoushuoming)
    TextView content_tv_zhigoushuoming;
    @InjectView(R.id.linearlayout_zhigoushuoming)
    LinearLayout linearlayout_zhigoushuoming;
    @InjectView(R.id.image_iv_commodity_tag_select)
    ImageView commodityImage_iv;
    @InjectView(R.id.title_tv_commodity_tag_select)
    TextView commodityName_tv;
    @InjectView(R.id.commodity_price_tv_commodity_tag_select)
    TextView commodityPrice_tv;
    @InjectView(R.id.fremdnessfee_tv_commodity_tag_select)
    TextView fremdnessfee_tv;
    @InjectView(R.id.tag_lv_commodity_tag_select)
    NoScrollListView tag_lv;
    @InjectView(R.id.number_picker_commodity_tag_select)
    NumberPicker numberPicker;
    @InjectView(R.id.next_bn_commodity_tag_select)
    Button next_bn;
    @InjectView(R.id.chimacankao_bn_commodity_tag_select)
    Button chimacankao_bn;

    /**
     * Created during construction, before onCreate has bound any views or read the intent, with
     * this activity passed as both constructor arguments.
     */
    private CommodityTagSelectPresenter commodityTagSelectPresenter = new CommodityTagSelectPresenter(this,
            this);

    /**
     * Null when the intent has no info_detail_catUrl extra; handed out through getCatUrl.
     */
    private String catUrl;
    private String infoUrl;
    /**
     * Defaults to 0 when the intent has no infoId extra.
     */
    private int infoID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, otherwise the required lookups find no
        // views and throw.
        setContentLayout(R.layout.activity_commodity_tag_select);

        ButterKnife.inject(this);
        setTitle("商品属性选择");
        // The extras are read before the fetch starts, because the presenter can ask for them
        // through getInfoID and getCatUrl.
        infoID = getIntent().getIntExtra("infoId", 0);
        catUrl = getIntent().getStringExtra("info_detail_catUrl");
        infoUrl = getIntent().getStringExtra("info_detail_url");
        // The presenter's callbacks hide this bar again, for example in setCommodityData on
        // success or in netErrorView on failure.
        showLoadingBar();
        commodityTagSelectPresenter.getCommodityData();

        setListener();
    }

    private void setListener() {
        numberPicker.setOnNumberChangeListener(new NumberPicker.OnNumberChangeListener() {
            @Override
            public void onChange(int currentNum) {
            }
        });
        commodityImage_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter decides which image to show. The view-side toImageDialog(String)
                // below opens the zoom dialog for the URL it is given.
                commodityTagSelectPresenter.toImageDialog();
            }
        });
        next_bn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commodityTagSelectPresenter.toTraderSelectActivity();
            }
        });
        chimacankao_bn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(CommodityTagSelectActivity.this);
                // The items come from the size_readme_list array resource. The tapped position is
                // mapped to a 1-based size_readme value, so which = 1 becomes 2.
                builder.setItems(R.array.size_readme_list, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The item text is looked up only for logging.
                        String str = getResources().getStringArray(R.array.size_readme_list)[which];
                        LogUtils.d(str);

                        Bundle bundle = new Bundle();
                        switch (which) {
                            case 0:
                                bundle.putInt("size_readme", 1);
                                break;
                            case 1:
                                bundle.putInt("size_readme", 2);
                                break;
                            case 2:
                                bundle.putInt("size_readme", 3);
                                break;
                            // For a fourth or later item the bundle stays empty, and
                            // ImageSizeReadmeActivity is still started.
                            default:
                                break;
                        }

                        startStardard(ImageSizeReadmeActivity.class, bundle);
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
    }

    @Override
    public void netErrorView() {
        // The loading bar is hidden first so that it does not stay over the error view.
        hideLoadingBar();
        showNetErrorView();
    }

    @Override
    public void showTipsView(String msg) {

    }

    /**
     * Retry path: after the base handling it restarts the same load as onCreate, so the loading
     * bar and the data callbacks run again.
     */
    @Override
    public void clickNetErrorBn() {
        super.clickNetErrorBn();

        showLoadingBar();
        commodityTagSelectPresenter.getCommodityData();
    }

    @Override
    public void setCommodityPrice(String commodityPrice) {
        // Wraps the price in a font tag and renders it with Html.fromHtml. getColor returns a
        // packed ARGB int, so the color attribute is written as a decimal number.
        String price = "商品单价：" +
                "<font color=\"" + getResources().getColor(R.color.barcolor) + "\">" + commodityPrice + "</font>";
        commodityPrice_tv.setText(Html.fromHtml(price));
    }

    @Override
    public void setFremdnessfee(String fremdnessfee) {
        // Uses the same markup pattern as setCommodityPrice, applied to the fee value.
        String fremdnessfee_string = "本土运费：" +
                "<font color=\"" + getResources().getColor(R.color.barcolor) + "\">" + fremdnessfee + "</font>";
        fremdnessfee_tv.setText(Html.fromHtml(fremdnessfee_string));
    }

    @Override
    public void setCommodityData(String infoImage, String commodityName, String commodityPrice, String fremdnessfee) {
        // Success path: hides the loading bar, starts loading the image into commodityImage_iv,
        // then fills in the name, price and fee.
        hideLoadingBar();
        ImageLoader.getImageLoader(this).loadImage(infoImage, commodityImage_iv);
        commodityName_tv.setText(commodityName);
        setCommodityPrice(commodityPrice);
        setFremdnessfee(fremdnessfee);
    }

    @Override
    public void setCommodityTag(CommodityTagListAdapter commodityTagAdapter) {
        // The presenter builds the adapter and this method only attaches it to the list.
        tag_lv.setAdapter(commodityTagAdapter);
    }

    @Override
    public void setSelectedTag(String string) {

    }

    @Override
    public void toImageDialog(String infoImage) {
        UIHelper.showImageZoomDialog(this, infoImage);
    }

    @Override
    public void addToCart(int iCommodityTagID) {

    }

    @Override
    public void onAddToCartStart() {

    }

    @Override
    public void onAddToCartSuccess() {

    }

    @Override
    public void onAddToCartFailure(String errorMsg) {

    }

    @Override
    public void toBillConfirm(String billJsonStr) {

    }

    @Override
    public void toTraderSelectActivity(InfoCommodityTagBean infoCommodityTagBean) {

    }

    @Override
    public int getInfoID() {
        return infoID;
    }

    @Override
    public String getCatUrl() {
        return catUrl;
    }

    @Override
    public void showChimacankao() {
        // This is the only place where the button is made visible, so its visibility otherwise
        // depends on the layout.
        chimacankao_bn.setVisibility(View.VISIBLE);
    }

    /**
     * These capitalized variants let the presenter reach the base class's loading bar through the
     * view interface.
     */
    @Override
    public void ShowLoadingBar() {
        showLoadingBar();
    }

    @Override
    public void HideLoadingBar() {
        hideLoadingBar();
    }

    @Override
    public void showToast(String message) {
        UIHelper.showToast(this, message);
    }

    @Override
    public void showToast(int resourceId) {
        UIHelper.showToast(this, resourceId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the presenter after the base teardown that this screen is finished.
        commodityTagSelectPresenter.onDestroy();
    }
}
