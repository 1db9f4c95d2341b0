/*
 * Shows a bottom popup where the user picks a commodity's tag and quantity, then adds the item to
 * the cart or goes on to bill confirmation. It is the view side of a presenter pair: the
 * constructor builds a CommodityTagSelectPresenter around this object. The presenter reads infoID
 * and catUrl back through the getters and pushes the image, price, tag list and cart progress into
 * the interface methods. Callers set the fields with the chained setters and setAddToCart, call
 * prepareShow to start loading, then showAtBottom. The context is cast to Activity in several
 * places, so it must be one.
 */
package com.miremex.buy.commodity_select;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miremex.R;
import com.miremex.buy.commodity_select.adapter.CommodityTagListAdapter;
import com.miremex.common.bean.buying.commodity.InfoCommodityTagBean;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.LogUtils;
import com.miremex.widget.NoScrollListView;
import com.miremex.widget.hintview.HintViewHelperController;
import com.miremex.widget.picker.NumberPicker;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class CommodityTagSelectPop extends PopupWindow implements ICommodityTagSelectView {

    /**
     * These fields are filled by ButterKnife.inject in init from the inflated layout, and they are
     * usable only after that call.
     */
    @InjectView(R.id.image_iv_commodity_tag_select) ImageView commodityImage_iv;
    @InjectView(R.id.title_tv_commodity_tag_select) TextView commoditytag_tv;
    @InjectView(R.id.commodity_price_tv_commodity_tag_select) TextView commodityPrice_tv;
    @InjectView(R.id.tag_lv_commodity_tag_select) NoScrollListView tag_lv;
    @InjectView(R.id.number_picker_commodity_tag_select) NumberPicker numberPicker;
    @InjectView(R.id.next_bn_commodity_tag_select) Button next_bn;
    @InjectView(R.id.chimacankao_bn_commodity_tag_select) Button chimacankao_bn;
    @InjectView(R.id.close_commodity_select_pop) ImageView close_iv;
    @InjectView(R.id.loadingbar_commodity_tag_pop) CircularProgressBar loadingBar;
    @InjectView(R.id.neterror_layout_commodity_tag_pop) LinearLayout neterror_layout;
    @InjectView(R.id.content_layout_commodity_tag_select) ViewGroup content_layout;
    @InjectView(R.id.button_tips) Button button_tips;
    @InjectView(R.id.hint_layout_commodity_tag_pop) RelativeLayout hint_layout;
    @InjectView(R.id.tips_tv_commodity_tag_select) TextView tips_tv;
    private CommodityTagSelectPresenter commodityTagSelectPresenter;
    private Context mContext;
    private HintViewHelperController hintViewHelperController;

    private View popView;
    private int infoID;
    private String catUrl;
    private String infoUrl;
    private String imageUrl;
    private String currentPrice;
    /**
     * Holds the last value reported by the number picker. It stays 0 until the picker first
     * changes, and it is used only to format the price text.
     */
    private int commodityCount;
    /**
     * Decides what the next button does for a logged-in user: true calls the presenter's addCart,
     * false calls its toBillConfirm.
     */
    private boolean isAddToCart;

    public boolean isAddToCart() {
        return isAddToCart;
    }

    public void setAddToCart(boolean addToCart) {
        isAddToCart = addToCart;
    }

    /**
     * Returns this so that setInfoID and setCatUrl can be chained before prepareShow; the
     * presenter reads both values back through getInfoID and getCatUrl.
     */
    public CommodityTagSelectPop setInfoID(int infoID) {
        this.infoID = infoID;
        return this;
    }

    public CommodityTagSelectPop setCatUrl(String catUrl) {
        this.catUrl = catUrl;
        return this;
    }

    public CommodityTagSelectPop setInfoUrl(String infoUrl) {
        this.infoUrl = infoUrl;
        return this;
    }

    /**
     * Notifies the listener first, then requests data and shows the loading state. setCommodityTag
     * ends that state once the tag list arrives.
     */
    public void prepareShow(){
        if (commodityTagSelectViewListenter!=null)
            commodityTagSelectViewListenter.onPrepareShow();
        commodityTagSelectPresenter.getCommodityData();
        ShowLoadingBar();
    }

    public CommodityTagSelectPop(Context context) {
        super(context);
        mContext = context;
        // The presenter is created before init, so the click handlers wired there always have a
        // presenter to call.
        commodityTagSelectPresenter = new CommodityTagSelectPresenter(this,mContext);
        init();
    }

    private void init() {
        popView = LayoutInflater.from(mContext).inflate(R.layout.view_commodity_tag_select,null);
        popView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(popView);
        ButterKnife.inject(this, popView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup takes the full width and four fifths of the screen height. For example, a
        // screen height of 1920 px gives 1920*4/5 = 1536 px.
        setHeight(GlobalContext.getInstance().getScreenHeight()*4/5);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setFocusable(true);
        setAnimationStyle(R.style.umeng_socialize_dialog_animations);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The root view must be focusable in touch mode, together with the popup's setFocusable,
        // to receive the key events handled below.
        popView.setFocusableInTouchMode(true);
        popView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean handled = false;
                // Only the menu key closes a popup that is showing. Every other key returns false,
                // so normal key handling continues.
                if(keyCode==KeyEvent.KEYCODE_MENU&&isShowing()){
                    CommodityTagSelectPop.this.dismiss();
                    handled = true;
                }
                return handled;
            }
        });
        // Wraps content_layout; the calls to showLoading, showNetworkError, showEmpty and restore
        // decide what that area displays.
        hintViewHelperController = new HintViewHelperController(content_layout);
        setListener();
        // The tips string resource holds HTML, so it is parsed rather than set as plain text.
        tips_tv.setText(Html.fromHtml(mContext.getResources().getString(R.string.miremex_tips_commoditytag_select)));
    }

    private void setListener() {
        button_tips.setVisibility(View.VISIBLE);
        // The retry button repeats the loading-plus-request step of prepareShow.
        button_tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowLoadingBar();
                commodityTagSelectPresenter.getCommodityData();
            }
        });
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Each change of quantity redraws the stored price, so the " x count" suffix follows the
        // picker.
        numberPicker.setOnNumberChangeListener(new NumberPicker.OnNumberChangeListener() {
            @Override
            public void onChange(int currentNum) {
                commodityCount = currentNum;
                setCommodityPrice(currentPrice);
            }
        });
        commodityImage_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commodityTagSelectPresenter.toImageDialog();
            }
        });
        next_bn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to the login screen and nothing is submitted.
                // Otherwise the picker's current number goes to the cart or to bill confirmation,
                // depending on isAddToCart.
                if(UserDataUtil.getInstance(mContext).isLogin()) {
                    if (isAddToCart)
                        commodityTagSelectPresenter.addCart(numberPicker.getNum());
                    else
                        commodityTagSelectPresenter.toBillConfirm(numberPicker.getNum());
                }else{
                    UIHelper.showLoginActivity(mContext);
                }
            }
        });
        chimacankao_bn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder build = new AlertDialog.Builder((Activity) mContext);
                // Lists the size_readme_list items. The index chosen becomes the size_readme extra
                // that ImageSizeReadmeActivity reads; the item text is only logged.
                build.setItems(R.array.size_readme_list, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String[] ss = mContext.getResources().getStringArray(R.array.size_readme_list);
                        String item = ss[which];
                        LogUtils.d(item);
                        Bundle bundle = new Bundle();
                        // Indexes 0, 1 and 2 become extras 1, 2 and 3. Any other index leaves the
                        // key unset, and the activity then takes its default branch.
                        switch (which){
                            case 0:// 童鞋
                                bundle.putInt("size_readme", 1);
                                break;
                            case 1:// 男鞋
                                bundle.putInt("size_readme", 2);
                                break;
                            case 2:// 女鞋
                                bundle.putInt("size_readme", 3);
                                break;
                            default:
                                break;
                        }
                        Intent intent = new Intent((Activity) mContext, ImageSizeReadmeActivity.class);
                        intent.putExtras(bundle);
                        ((Activity) mContext).startActivity(intent);
                    }
                });
                build.create().show();
            }
        });
    }

    @Override
    public void netErrorView() {
        // Its retry handler runs the same loading-then-request sequence as prepareShow.
        hintViewHelperController.showNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowLoadingBar();
                commodityTagSelectPresenter.getCommodityData();
            }
        });
    }

    @Override
    public void showTipsView(String tipsString) {
        hintViewHelperController.showEmpty(tipsString,"", R.drawable.tips_no_message,"",null);
    }

    @Override
    public void setCommodityPrice(String price) {
        // Stores the price so that changes on the number picker can redraw it later.
        currentPrice = price;
        String priceHtml = "<font color=\""+ mContext.getResources().getColor(R.color.barcolor)+"\">" +
                            currentPrice+"</font>";
        // For example, price "99" with commodityCount 3 renders "99 x 3". A range such as "50~80",
        // or a count of 0 or 1, renders the price alone.
        if(!currentPrice.contains("~")&&commodityCount>1){
            priceHtml = "<font color=\""+ mContext.getResources().getColor(R.color.barcolor)+"\">" +
                    currentPrice+ " x " +commodityCount+"</font>";
        }
        commodityPrice_tv.setText(Html.fromHtml(priceHtml));
    }

    @Override
    public void setFremdnessfee(String fremdnessfee) {
    }

    @Override
    public void setCommodityData(String imageUrl,String commodityName, String commodityPrice,String fremdnessfee) {
        this.imageUrl = imageUrl;
        ImageLoader.getImageLoader(mContext).loadImage(imageUrl,commodityImage_iv);
        setCommodityPrice(commodityPrice);
        setFremdnessfee(fremdnessfee);
    }

    @Override
    public void setCommodityTag(CommodityTagListAdapter commodityTagListAdapter) {
        tag_lv.setAdapter(commodityTagListAdapter);
        // The arrival of the tag list is what ends the loading state begun by prepareShow or by a
        // retry.
        HideLoadingBar();
    }

    @Override
    public void setSelectedTag(String selectedTag) {
        // The selected tag text arrives as HTML and is rendered as such.
        commoditytag_tv.setText(Html.fromHtml(selectedTag));
    }

    @Override
    public void toImageDialog(String imageUrl) {
        UIHelper.showImageZoomDialog(mContext,imageUrl);
    }

    @Override
    public void toTraderSelectActivity(InfoCommodityTagBean selectedTagBean) {
        // Only closes the popup; the selected tag bean is not used here.
        dismiss();
    }

    @Override
    public void addToCart(int iCount) {
        // Makes the same presenter call as the add-to-cart branch of the next button.
        commodityTagSelectPresenter.addCart(iCount);
    }

    @Override
    public void onAddToCartStart() {
        // The button stays disabled while the request runs, so repeated taps cannot resend it. The
        // success and failure callbacks both enable it again.
        next_bn.setEnabled(false);
        next_bn.setText("正在加入购物车");
    }

    @Override
    public void onAddToCartSuccess() {
        next_bn.setEnabled(true);
        // dismiss also restores the confirm label, so the success path does not reset the text
        // itself.
        dismiss();
        // Activity需要添加商品到购物车时的回调处理
        if(commodityTagSelectViewListenter != null)
         commodityTagSelectViewListenter.onAddCartSuccess();
    }

    @Override
    public void onAddToCartFailure(String msg) {
        // On failure the popup stays open with the button usable again, and the message is shown
        // as a toast.
        next_bn.setEnabled(true);
        next_bn.setText("确认");
        UIHelper.showToast(mContext, msg);
    }

    @Override
    public void toBillConfirm(String json) {
        // Bill confirmation is handed to the listener; when no listener is set, the json is
        // dropped.
        if(commodityTagSelectViewListenter!=null){
            commodityTagSelectViewListenter.toBillConfirm(json);
        }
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
        chimacankao_bn.setVisibility(View.VISIBLE);
    }

    @Override
    public void ShowLoadingBar() {
        hintViewHelperController.showLoading();
    }

    @Override
    public void HideLoadingBar() {
        hintViewHelperController.restore();
    }

    @Override
    public void showToast(String msg) {
        UIHelper.showToast(mContext,msg);
    }

    @Override
    public void showToast(int msgRes) {
        UIHelper.showToast(mContext,msgRes);
    }

    /**
     * Anchors the popup to the bottom of the given view's window with no offset. It goes through
     * the override below, so the dimming and onShow apply.
     */
    public void showAtBottom(View view) {
        showAtLocation(view, Gravity.BOTTOM,0,0);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Sets the host Activity window's alpha and dim amount to 0.5 while the popup is up;
        // dismiss sets both back to 1.
        WindowManager.LayoutParams layoutParams = ((Activity) mContext).getWindow().getAttributes();
        layoutParams.alpha=0.5f;
        layoutParams.dimAmount=0.5f;
        ((Activity) mContext).getWindow().setAttributes(layoutParams);
        if(commodityTagSelectViewListenter!=null) commodityTagSelectViewListenter.onShow();
    }

    public void dismiss() {
        // Undoes the dimming, tells the listener, calls the presenter's onDestroy and resets the
        // next button, so an in-progress or failed cart state does not carry into the next show.
        super.dismiss();
        WindowManager.LayoutParams layoutParams = ((Activity) mContext).getWindow().getAttributes();
        layoutParams.alpha=1f;
        layoutParams.dimAmount=1f;
        ((Activity) mContext).getWindow().setAttributes(layoutParams);
        if(commodityTagSelectViewListenter!=null) commodityTagSelectViewListenter.onHide();
        commodityTagSelectPresenter.onDestroy();
        next_bn.setEnabled(true);
        next_bn.setText("确认");
    }

    private CommodityTagSelectViewListenter commodityTagSelectViewListenter;
    /**
     * The host receives these callbacks: onPrepareShow from prepareShow, onShow after showing,
     * onHide after dismiss, onAddCartSuccess after a successful add, and toBillConfirm with the
     * presenter's json.
     */
    public interface CommodityTagSelectViewListenter{
        void onPrepareShow();
        void onShow();
        void onHide();
        void onAddCartSuccess();
        void toBillConfirm(String goods_json);
    }

    public void setCommodityTagSelectViewListenter(CommodityTagSelectViewListenter commodityTagSelectViewListenter) {
        this.commodityTagSelectViewListenter = commodityTagSelectViewListenter;
    }

}
