/*
 * Shows the referral-reward screen after an order: a banner image, a description that opens the
 * share rules, a button that opens a share popup and a button that copies the share text and link.
 * All of it comes from the OrderSuccessShareCouponApp held in GlobalContext. When that object is
 * null the screen stays empty and all three actions do nothing.
 */
package com.miremex.buy.settlement;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.usercenter.OrderSuccessShareCouponApp;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.SharePop;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.ImageLoader;

public class OrderSuccessShareCouponActivity extends BackBnBaseActivityV2 {
    @InjectView(R.id.mainimage_iv_sharecoupon)
    ImageView mainImage_iv;
    @InjectView(R.id.des_tv_sharecoupon)
    TextView des_tv;
    @InjectView(R.id.share_bn_sharecoupon)
    Button share_bn;
    @InjectView(R.id.copylink_sharecoupon)
    Button copylink_bn;
    private SharePop sharePop;
    OrderSuccessShareCouponApp orderSuccessShareCouponApp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content layout must be set before ButterKnife.inject, and inject must run before
        // initView, which reads mainImage_iv.
        setContentLayout(R.layout.activity_ordersuccesssharecoupon);
        ButterKnife.inject(this);
        setTitle("推荐有礼");
        changeBarTheme(1);
        initView();
        initData();
    }

    private void initView(){
        int width = GlobalContext.getInstance().getScreenWidth();
        RelativeLayout.LayoutParams mainImageParams = (RelativeLayout.LayoutParams) mainImage_iv.getLayoutParams();
        mainImageParams.width = width;
        // The height is 0.8 of the screen width, so a screen 1080 pixels wide gives a 1080 × 864
        // image.
        mainImageParams.height = (int) (0.8 * width);
        mainImage_iv.setLayoutParams(mainImageParams);
    }

    private void initData(){
        orderSuccessShareCouponApp = GlobalContext.getInstance().getOrderSuccessShareCouponApp();
       if(orderSuccessShareCouponApp!=null){
           ImageLoader.getImageLoader(this).loadImage(orderSuccessShareCouponApp.getImageUrl(), mainImage_iv);
           // The colored " 详情" span is appended as HTML, so the getShareDes text is also parsed by
           // Html.fromHtml and any markup in it is rendered.
           String xiangqing= "<font color = \"#55b1f2\"> 详情</font>";
           des_tv.setText(Html.fromHtml((orderSuccessShareCouponApp.getShareDes() + xiangqing )));
           String shareLink = orderSuccessShareCouponApp.getShareLink();
           String shareContent = orderSuccessShareCouponApp.getShareContent();
           String shareTitle = orderSuccessShareCouponApp.getShareTitle();
           String shareImageUrl = orderSuccessShareCouponApp.getImageUrl();
           // The popup is built once from the link, content, title and image URL read here; later
           // changes to the shared data do not reach it.
           if (sharePop == null){
               sharePop = new SharePop(OrderSuccessShareCouponActivity.this,shareLink,shareContent,shareTitle,shareImageUrl);
           }
       }

    }
    @OnClick(R.id.share_bn_sharecoupon)
    void Share(View view){
        if (sharePop!=null){
            // The clicked button anchors the popup, which is placed at the bottom of the window
            // with no offset.
            sharePop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }
    @OnClick(R.id.des_tv_sharecoupon)
    void showrule(){
        // Like the share button, does nothing when there is no share data.
        if (orderSuccessShareCouponApp == null) {
            return;
        }
        UIHelper.showAlertDialogSingleBtn(this, "详情", orderSuccessShareCouponApp.getShareRule(), "确定");
    }
    @OnClick(R.id.copylink_sharecoupon)
    void Copy(){
        if (orderSuccessShareCouponApp == null) {
            return;
        }
        String shareUrl = orderSuccessShareCouponApp.getShareLink();
        // The clipboard text is the share content, then a newline, then the share link. The toast
        // is shown after the copy.
        UIHelper.copyString(this,orderSuccessShareCouponApp.getShareContent() + "\n" + shareUrl);
        UIHelper.showToast(this,"复制成功！");
    }
}
