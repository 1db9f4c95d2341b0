/*
 * Shows a bottom pop-up grid of share targets and sends the current share title, text, link and
 * image through the Umeng social SDK controller, the system share chooser or the clipboard. The
 * caller supplies share data through a constructor or setShareData, may narrow the grid with
 * setPlatForm or setPlatFormList, may override per-target text, and then calls showAtBottom. A
 * grid tap maps the item's type code to a share method. Each SDK share reports back through a
 * listener that sorts the result code into shareSuccess, shareCancel or shareFaild and then
 * dismisses. shareSuccess forwards to the optional ShareCallBack and, for logged-in users,
 * requests a score award; showing and dismissing also dim and restore the host Activity window.
 */
package com.miremex.common.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.miremex.R;
import com.miremex.common.bean.ShareBean;
import com.miremex.common.bean.share.ShareItemBean;
import com.miremex.common.bean.usercenter.ScoresBean;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.inter.OnItemClickListener;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.nfts.AppMetaData;
import com.miremex.common.util.nfts.net.impl.AddScoreOrGoldNetData;
import com.miremex.common.util.nfts.net.inter.AddScoreCallBack;
import com.miremex.library.DebugUtil;
import com.miremex.widget.recyclerview.ScrollViewGridLayoutManager;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.TencentWBSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享PopupWindow
 */
public class SharePopV2 extends PopupWindow implements
        View.OnClickListener {

    private ImageView close;
    /**
     * Context the pop-up was built with; showAtLocation, dismiss and the QQ path cast it to
     * Activity, so it must be an Activity or those casts throw ClassCastException.
     */
    private Context mContext;
    private LayoutInflater inflater;
    private View popView;
    /**
     * SDK controller obtained in init and shared by every target; each share path sets its content
     * or media on it just before postShare, so what it holds is whatever the last prepared target
     * put there.
     */
    private UMSocialService mController;
    /**
     * ShareUrl, ShareContent, umImage and ShareTitle are read when a target is tapped, not when
     * the grid is built, so setShareData calls made after construction still reach the next share.
     */
    private String ShareUrl;
    private String ShareContent;
    private UMImage umImage;
    private String ShareTitle;
    private String miremexTile = "乐享高品质跨境购物平台：";
    /**
     * Empty by default; addWXPlatform treats empty as "no custom Moments text".
     */
    private String circleContent = "";
    /**
     * Empty by default, which makes shareToSina compose its own text from title, content and link.
     */
    private String weiboShareContent = "";
    /**
     * Empty by default; the QQ paths replace an empty value with a default title and write it back
     * into this field.
     */
    private String qqTitle = "";

    /**
     * Optional; shareSuccess, shareFaild and shareCancel skip it when it is null.
     */
    private ShareCallBack shareCallBack = null;

    private RecyclerView recyclerView;
    /**
     * Tiles shown in the grid; each item's type code from 1 to 6 selects the action run on tap.
     */
    private List<ShareItemBean> shareItemBeanList;
    private SharePopAdapter sharePopAdapter;
    /**
     * Guard that lets shareSuccess act once per showing; set on the first success and cleared only
     * in showAtLocation.
     */
    private boolean ishasSuccessCallBack=false;
    /**
     * Sends the score request after a successful share; the handler for its result is installed in
     * init.
     */
    private AddScoreOrGoldNetData addScoreOrGoldNetData;
    /**
     * Supplies the QQ and WEIXIN app keys, read each time a share is prepared.
     */
    private AppMetaData appMetaData;

    public void setShareCallBack(ShareCallBack shareCallBack) {
        this.shareCallBack = shareCallBack;
    }

    /**
     * Replaces all four share fields at once; an empty image URL falls back to the image resource
     * id, otherwise the URL is used, so a URL wins when both are present.
     */
    public void setShareData(ShareBean shareData) {
        this.ShareContent = shareData.getShareContent();
        this.ShareUrl = shareData.getShareUrl();
        if (TextUtils.isEmpty(shareData.getShreImageUrl())) {
            this.umImage = new UMImage(mContext,
                    shareData.getShareImageRes());
        } else {
            this.umImage = new UMImage(mContext,
                    shareData.getShreImageUrl());
        }
        this.ShareTitle = shareData.getShareTitle();
    }

    /**
     * mContext and inflater must be assigned before init, because init inflates the layout and
     * builds the score helper and metadata from them; share data then has to come from
     * setShareData before any tap.
     */
    public SharePopV2(Context context) {
        super(context);
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
        init();
    }

    /**
     * Image taken from a drawable resource id; the other share fields are stored before init runs.
     */
    public SharePopV2(Context context, String shareUrl,
                      String shareContent, String shareTitle, int shreImageRes) {
        super(context);
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
        this.ShareUrl = shareUrl;
        this.ShareContent = shareContent;
        this.umImage = new UMImage(mContext, shreImageRes);
        this.ShareTitle = shareTitle;
        init();
    }

    /**
     * Image loaded from a URL string instead of a resource id.
     */
    public SharePopV2(Context context, String shareUrl,
                      String shareContent, String shareTitle,
                      String shreImageUrl) {
        super(context);
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
        this.ShareContent = shareContent;
        this.ShareUrl = shareUrl;
        this.umImage = new UMImage(mContext, shreImageUrl);
        this.ShareTitle = shareTitle;
        init();
    }

    /**
     * Full-width at the bottom edge; this goes through the overridden showAtLocation, so the
     * window dims and the success guard resets.
     */
    public void showAtBottom(View anchorView) {
        this.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }
    public void setCircleContent(String circleContent){
        this.circleContent=circleContent;
    }
    public void setWeiboShareContent(String weiboShareContent){
        this.weiboShareContent=weiboShareContent;
    }
    public void setQqTitle(String qqTitle){
        this.qqTitle=qqTitle;
    }

    /**
     * Wraps a single type code into a one-element list for setPlatFormList.
     */
    public void setPlatForm(int platForm) {
        List<Integer> platFormTpyeList = new ArrayList<>(1);
        platFormTpyeList.add(platForm);
        setPlatFormList(platFormTpyeList);
    }

    /**
     * Rebuilds the tiles from type codes in the given order; codes outside 1 to 6 are skipped and
     * duplicates give duplicate tiles, e.g. [2, 9, 5] yields two tiles, WEIXIN session then copy
     * link, and an empty list leaves an empty grid.
     */
    public void setPlatFormList(List<Integer> platFormTpyeList) {
        if (shareItemBeanList == null)
            shareItemBeanList =   new ArrayList<>();

        // Cleared and refilled in place rather than replaced, so the list object handed to the
        // adapter in init is the one that changes before the notify below.
        shareItemBeanList.clear();
        for(int platForm :platFormTpyeList){
            switch (platForm){
                case 1:
                    shareItemBeanList.add(new ShareItemBean(1,"微信朋友圈",R.drawable.moments_selector));
                    break;
                case 2:
                    shareItemBeanList.add(new ShareItemBean(2,"微信好友",R.drawable.weixin_selector));
                    break;
                case 3:
                    shareItemBeanList.add(new ShareItemBean(3,"QQ",R.drawable.qq_selector));
                    break;
                case 4:
                    shareItemBeanList.add(new ShareItemBean(4,"新浪微博",R.drawable.sina_selector));
                    break;
                case 5:
                    shareItemBeanList.add(new ShareItemBean(5,"复制链接",R.drawable.popshare_link_2x));
                    break;
                case 6:
                    shareItemBeanList.add(new ShareItemBean(6,"更多分享",R.drawable.popshare_more_2x));
                    break;
            }
        }
        // init always creates the adapter, so after construction this normally takes the notify
        // branch; the first branch only builds one if it is missing.
        if(sharePopAdapter==null){
            sharePopAdapter = new SharePopAdapter(shareItemBeanList,mContext);
            recyclerView.setAdapter(sharePopAdapter);
            recyclerView.setLayoutManager(new ScrollViewGridLayoutManager(mContext,4));
        }else{
            sharePopAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Share results forwarded from the SDK listeners; onSuccess fires at most once per showing
     * because of the guard in shareSuccess.
     */
    public interface ShareCallBack {
        void onSuccess(SHARE_MEDIA share_media);

        void onFail(SHARE_MEDIA share_media);

        void onCancel(SHARE_MEDIA share_media);

    }

    /**
     * Sets up the SDK controller, the pop-up view, the default grid and the tap and score
     * handlers; each constructor calls it once.
     */
    public void init() {
        addScoreOrGoldNetData = new AddScoreOrGoldNetData(mContext);
        appMetaData= AppMetaData.getAppMetaData(mContext);

        mController = UMServiceFactory.getUMSocialService("com.umeng.share",
                RequestType.SOCIAL);
        // SDK toasts are turned off, so the messages users see come from the listeners and score
        // handler here.
        mController.getConfig().closeToast();
        mController.getConfig().setDefaultShareLocation(false);
        mController.getConfig().setSsoHandler(new TencentWBSsoHandler());
        popView = inflater.inflate(R.layout.pop_share_v2, null);
        popView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setFocusable(true);
        setAnimationStyle(R.style.umeng_socialize_dialog_animations);
        // Focusable in touch mode lets popView receive the key events handled by the listener
        // below.
        popView.setFocusableInTouchMode(true);
        popView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View paramAnonymousView,
                                 int paramAnonymousInt, KeyEvent paramAnonymousKeyEvent) {
                // 82 is KeyEvent.KEYCODE_MENU; pressing menu while shown dismisses and consumes
                // the event, and every other key is passed on.
                if ((paramAnonymousInt == 82) && (SharePopV2.this.isShowing())) {
                    SharePopV2.this.dismiss();
                    return true;
                }
                return false;
            }
        });

        recyclerView = (RecyclerView) popView.findViewById(R.id.recyclerview_pop_share_v2);
        // Default grid when setPlatForm is never called: SINA, QQ, copy link and more, four
        // columns per row.
        shareItemBeanList = new ArrayList<>();
        shareItemBeanList.add(new ShareItemBean(4,"新浪微博",R.drawable.sina_selector));
        shareItemBeanList.add(new ShareItemBean(3,"QQ",R.drawable.qq_selector));
        shareItemBeanList.add(new ShareItemBean(5,"复制链接",R.drawable.popshare_link_2x));
        shareItemBeanList.add(new ShareItemBean(6,"更多分享",R.drawable.popshare_more_2x));

        sharePopAdapter = new SharePopAdapter(shareItemBeanList,mContext);
        recyclerView.setLayoutManager(new ScrollViewGridLayoutManager(mContext,4));
        recyclerView.setAdapter(sharePopAdapter);
        sharePopAdapter.setOnItemClickListener(new OnItemClickListener<ShareItemBean>() {
            @Override
            public void onItemClick(ShareItemBean shareItemBean, int position) {
                // These type codes must match the ones built in setPlatFormList; a code without a
                // case does nothing on tap.
                switch (shareItemBean.getSharePlatformType()){
                    case 1:
                        shareToMoment();
                        break;
                    case 2:
                        shareToSession();
                        break;
                    case 3:
                    // shareToQQ casts mContext to Activity; a non-Activity context throws there,
                    // and the exception is caught and printed so the tap does not crash.
                    try{
                        shareToQQ();}
                        catch(Exception e){
                            e.printStackTrace();
                        }
                        break;
                    case 4:
                        shareToSina();
                        break;
                    case 5:
                        copyLink();
                        break;
                    case 6:
                        shareMore();
                        break;
                }
            }
        });


        close = (ImageView) popView.findViewById(R.id.close_popshare);
        close.setOnClickListener(this);

        // Score request outcome: success toasts the share message with the returned tip appended,
        // an error toasts the message without a tip, and a failure shows nothing.
        addScoreOrGoldNetData.setAddScoreCallBack(new AddScoreCallBack() {
            @Override
            public void onSuccess(ScoresBean scoresBean, String tips) {
                UIHelper.showToast(mContext,"分享成功"+tips);
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onError(String message) {
                UIHelper.showToast(mContext,"分享成功");
            }
        });
    }


    /**
     * Only the first success per showing passes the guard; later successes before the next
     * showAtLocation are ignored, so neither the callback nor the score request repeats.
     */
    void shareSuccess(SHARE_MEDIA share_media) {
        if(!ishasSuccessCallBack){
            ishasSuccessCallBack =true;
            DebugUtil.i("SharePop","shareSuccess:"+share_media.toString());
            if (shareCallBack != null) {
                shareCallBack.onSuccess(share_media);
            }
            // Only these five media lead to a score request; TENCENT successes still reach the
            // callback but request nothing.
            if (share_media == SHARE_MEDIA.SINA||
                    share_media ==  SHARE_MEDIA.QQ||
                    share_media == SHARE_MEDIA.QZONE||
                    share_media == SHARE_MEDIA.WEIXIN||
                    share_media ==  SHARE_MEDIA.WEIXIN_CIRCLE) {
                if(UserDataUtil.getInstance(mContext).isLogin()){
                    UserInfoModel userInfoModel = UserDataUtil.getInstance(mContext).getUserInfo();
                    // User id and app password come from stored user data; the outcome arrives in
                    // the handler set in init.
                    addScoreOrGoldNetData.addScore(userInfoModel.getiUserID(),UserDataUtil.getInstance(mContext).getAppPwd(),0,0,10);
                }else{
                    // Without a login no request is made; the user only gets a prompt to log in.
                    UIHelper.showToast(mContext,"登陆后分享，可获得积分或金币");
                }
            }
        }

    }

    /**
     * Not guarded like shareSuccess, so every failed result is logged and forwarded.
     */
    void shareFaild(SHARE_MEDIA share_media) {
        DebugUtil.i("SharePop","shareFaild:"+share_media.toString());
        if (shareCallBack != null) {
            shareCallBack.onFail(share_media);
        }
    }

    /**
     * Also unguarded; each cancel is logged and forwarded.
     */
    void shareCancel(SHARE_MEDIA share_media) {
        DebugUtil.i("SharePop","shareCancel:"+share_media.toString());
        if (shareCallBack != null) {
            shareCallBack.onCancel(share_media);
        }
    }

    /**
     * Registers the WEIXIN handlers and media, then posts to WEIXIN; the listener maps eCode 200
     * to success, 40000 to cancel and anything else to a failure toast plus shareFaild, and
     * dismisses in every branch.
     */
    private void shareToSession() {
        addWXPlatform();
        mController.postShare(mContext,
                SHARE_MEDIA.WEIXIN, new SocializeListeners.SnsPostListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media,
                                           int eCode, SocializeEntity paramAnonymousSocializeEntity) {
                        DebugUtil.i("onComplete",
                                eCode + "");

                        // For example eCode 500 falls to the last branch, so the user sees the
                        // failure toast and shareCallBack gets onFail.
                        if (eCode == 200) {
                            shareSuccess(share_media);
                        } else if (eCode == 40000) {
                            shareCancel(share_media);
                        } else {
                            UIHelper.ToastMessage(mContext,
                                    "分享失败，请稍候重试。");
                            shareFaild(share_media);
                        }
                        SharePopV2.this.dismiss();
                    }
                });
    }

    /**
     * Same flow and result mapping as shareToSession but posted to WEIXIN_CIRCLE, whose text comes
     * from the circle media built in addWXPlatform.
     */
    private void shareToMoment() {
        addWXPlatform();
        mController.postShare(
                mContext,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                new SocializeListeners.SnsPostListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media,
                                           int eCode, SocializeEntity paramAnonymousSocializeEntity) {
                        DebugUtil.i(
                                "onComplete", eCode
                                        + "");

                        if (eCode == 200) {
                            shareSuccess(share_media);
                        } else if (eCode == 40000) {
                            shareCancel(share_media);
                        } else {
                            shareFaild(share_media);
                            UIHelper.ToastMessage(mContext,
                                    "分享失败，请稍候重试。");
                        }
                        SharePopV2.this.dismiss();
                    }
                });
    }

    private void shareToSina() {
        //新浪微博分享内容
        String sinaContent = weiboShareContent;
        // Example: with no custom text, title "T", content "C" and link "u" give the tag followed
        // by "T C  u", with two spaces before the link.
        if(TextUtils.isEmpty(sinaContent))
            sinaContent= "#乐享海外购#"+ShareTitle+ " "+ShareContent   + "  "
                    + ShareUrl;
        // Text and image are set directly on the shared controller instead of through a media
        // object as the other targets do.
        mController.setShareContent(sinaContent);
        mController.setShareImage(umImage);
        mController.postShare(mContext,
                SHARE_MEDIA.SINA, new SocializeListeners.SnsPostListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media,
                                           int eCode, SocializeEntity paramAnonymousSocializeEntity) {
                        DebugUtil.i("onComplete", eCode
                                + "");
                        if (eCode == 200) {
                            shareSuccess(share_media);
                        } else if (eCode == 40000) {
                            shareCancel(share_media);
                        } else {
                            shareFaild(share_media);
                            UIHelper.ToastMessage(mContext,
                                    "分享失败，请稍候重试。");
                        }
                        SharePopV2.this.dismiss();
                    }
                });
    }

    /**
     * Registers a QQ SSO handler with the app key and secret, builds QQ media from the current
     * content, title, image and link, and posts to QQ with the same result mapping and dismissal
     * as the other targets.
     */
    private void shareToQQ() {
        // Activity.class.cast throws ClassCastException when mContext is not an Activity; the grid
        // tap handler catches it.
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(Activity
                .class.cast(mContext), appMetaData.qq_AppKey(),
                appMetaData.qq_AppSecret());
        qqSsoHandler.addToSocialSDK();
        QQShareContent qqShareContent = new QQShareContent();
        qqShareContent.setShareContent(ShareContent);
        if(TextUtils.isEmpty(qqTitle))
            qqTitle="乐享海外购：";
        qqShareContent.setTitle(qqTitle);
        qqShareContent.setShareImage(umImage);
        qqShareContent.setTargetUrl(ShareUrl);
        mController.setShareMedia(qqShareContent);
        mController.postShare(mContext,
                SHARE_MEDIA.QQ, new SocializeListeners.SnsPostListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media,
                                           int eCode, SocializeEntity paramAnonymousSocializeEntity) {

                        if (eCode == 200) {
                            shareSuccess(share_media);
                        } else if (eCode == 40000) {
                            shareCancel(share_media);
                        } else {
                            shareFaild(share_media);
                            UIHelper.ToastMessage(mContext,
                                    "分享失败，请稍候重试。");
                        }
                        SharePopV2.this.dismiss();
                    }
                });
    }

    /**
     * Hands content plus link to the system chooser; no SDK listener is involved, so no callback
     * fires, no score is requested and the pop-up closes at once.
     */
    private void shareMore() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Example: content "C" and link "u" give "C  u".
        intent.putExtra(Intent.EXTRA_TEXT, ShareContent   + "  "
                + ShareUrl);
        mContext.startActivity(Intent
                .createChooser(intent, "选择分享"));
        this.dismiss();
    }

    /**
     * Copies only the link through the text ClipboardManager; like shareMore it reports nothing to
     * shareCallBack.
     */
    private void copyLink() {
        ClipboardManager cbm = (ClipboardManager) mContext
                .getSystemService(Context.CLIPBOARD_SERVICE);
        cbm.setText(ShareUrl);
        UIHelper.ToastMessage(mContext, "链接复制成功");
        this.dismiss();
    }

    /**
     * The close id dismisses; each of the other ids repeats one share path, and TENCENT is posted
     * only from this method.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_popshare:
                this.dismiss();
                break;
            // Same steps and result mapping as shareToSession.
            case R.id.weixin_popshare:
                addWXPlatform();
                mController.postShare(mContext,
                        SHARE_MEDIA.WEIXIN, new SocializeListeners.SnsPostListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onComplete(SHARE_MEDIA share_media,
                                                   int eCode, SocializeEntity paramAnonymousSocializeEntity) {
                                DebugUtil.i("onComplete",
                                        eCode + "");

                                if (eCode == 200) {
                                    shareSuccess(share_media);
                                } else if (eCode == 40000) {
                                    shareCancel(share_media);
                                } else {
                                    UIHelper.ToastMessage(mContext,
                                            "分享失败，请稍候重试。");
                                    shareFaild(share_media);
                                }
                                SharePopV2.this.dismiss();
                            }
                        });

                break;
            // Same steps and result mapping as shareToMoment.
            case R.id.moment_popshare:
                addWXPlatform();
                mController.postShare(
                        mContext,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        new SocializeListeners.SnsPostListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onComplete(SHARE_MEDIA share_media,
                                                   int eCode, SocializeEntity paramAnonymousSocializeEntity) {
                                DebugUtil.i(
                                        "onComplete", eCode
                                                + "");

                                if (eCode == 200) {
                                    shareSuccess(share_media);
                                } else if (eCode == 40000) {
                                    shareCancel(share_media);
                                } else {
                                    shareFaild(share_media);
                                    UIHelper.ToastMessage(mContext,
                                            "分享失败，请稍候重试。");
                                }
                                SharePopV2.this.dismiss();
                            }
                        });
                break;
            case R.id.sina_popshare:
                shareToSina();
                break;
            // Same steps as shareToQQ, including the Activity cast and the default title written
            // back to qqTitle.
            case R.id.qq_popshare:
                UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(Activity
                        .class.cast(mContext), appMetaData.qq_AppKey(),
                        appMetaData.qq_AppSecret());
                qqSsoHandler.addToSocialSDK();
                QQShareContent qqShareContent = new QQShareContent();
                qqShareContent.setShareContent(ShareContent   );
                if(TextUtils.isEmpty(qqTitle))
                    qqTitle="乐享海外购：";
                qqShareContent.setTitle(qqTitle);
                qqShareContent.setShareImage(umImage);
                qqShareContent.setTargetUrl(ShareUrl);
                mController.setShareMedia(qqShareContent);
                mController.postShare(mContext,
                        SHARE_MEDIA.QQ, new SocializeListeners.SnsPostListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onComplete(SHARE_MEDIA share_media,
                                                   int eCode, SocializeEntity paramAnonymousSocializeEntity) {

                                if (eCode == 200) {
                                    shareSuccess(share_media);
                                } else if (eCode == 40000) {
                                    shareCancel(share_media);
                                } else {
                                    shareFaild(share_media);
                                    UIHelper.ToastMessage(mContext,
                                            "分享失败，请稍候重试。");
                                }
                                SharePopV2.this.dismiss();
                            }
                        });

                break;

            // Posts to TENCENT with the tag prefix, content and link; a success reaches the
            // callback but, since TENCENT is not in shareSuccess's list, requests no score.
            case R.id.qqweibo_popshare:
                mController.setShareContent("#乐享海外购#"+ ShareContent    + "  "
                        + ShareUrl);
                mController.setShareImage(umImage);
                mController.getConfig().setSsoHandler(
                        new TencentWBSsoHandler());
                mController.postShare(mContext,
                        SHARE_MEDIA.TENCENT, new SocializeListeners.SnsPostListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onComplete(SHARE_MEDIA share_media,
                                                   int eCode, SocializeEntity paramAnonymousSocializeEntity) {

                                if (eCode == 200) {
                                    shareSuccess(share_media);
                                } else if (eCode == 40000) {
                                    shareCancel(share_media);
                                } else {
                                    shareFaild(share_media);
                                    UIHelper.ToastMessage(mContext,
                                            "分享失败，请稍候重试。");
                                }
                                SharePopV2.this.dismiss();
                            }
                        });
                break;
            case R.id.sharemore_popshare:
                shareMore();
                break;
            case R.id.copylink_popshare:
                copyLink();
                break;

        }

    }


    /**
     * Shows first, then sets the host Activity window alpha and dimAmount to 0.5 and resets the
     * success guard; needs mContext to be an Activity.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        WindowManager.LayoutParams lp = ((Activity) mContext)
                .getWindow().getAttributes();
        lp.alpha = 0.5f;
        lp.dimAmount=0.5f;
        ((Activity) mContext).getWindow().setAttributes(lp);

        // Cleared on each showing, so a new showing can again deliver one success and one score
        // request.
        ishasSuccessCallBack =false;
    }

    /**
     * Restores window alpha and dimAmount to 1; every share listener, copyLink, shareMore and the
     * close button end here.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams lp = ((Activity) mContext)
                .getWindow().getAttributes();
        lp.alpha = 1f;
        lp.dimAmount=1f;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * Builds two WEIXIN handlers with the same app id and secret, the second marked for circle,
     * each with the current title and link, then sets a session media and a circle media on the
     * controller; every call re-reads the current share fields.
     */
    private void addWXPlatform() {
        // 添加微信平台
        String wx_appid = appMetaData.weixin_AppID();
        String wx_appsecret = appMetaData.weixin_AppSecret();

        UMWXHandler wxHandler = new UMWXHandler(
                mContext, wx_appid, wx_appsecret);
        wxHandler.showCompressToast(false);
        wxHandler.setTitle(ShareTitle);
        wxHandler.setTargetUrl(ShareUrl);
        wxHandler.addToSocialSDK();
        // 支持微信朋友圈
        UMWXHandler circleHandler = new UMWXHandler(
                mContext, wx_appid, wx_appsecret);
        circleHandler.showCompressToast(false);
        // This flag is what makes the second handler the WEIXIN_CIRCLE one.
        circleHandler.setToCircle(true);

        circleHandler.setTitle(ShareTitle);
        circleHandler.setTargetUrl(ShareUrl);
        circleHandler.addToSocialSDK();
        WeiXinShareContent weixinContent = new WeiXinShareContent();
        weixinContent.setShareContent(ShareContent  );
        weixinContent.setTitle(ShareTitle);
        weixinContent.setTargetUrl(ShareUrl);
        weixinContent.setShareImage(umImage);
        mController.setShareMedia(weixinContent);

        // Without a circleContent of its own, the Moments text is the current ShareTitle.
        String circleText = circleContent;
        if(TextUtils.isEmpty(circleText))
            circleText=ShareTitle;
        CircleShareContent circleMedia = new CircleShareContent();
        circleMedia.setShareContent(circleText);
        // Moments uses one string for both title and body, e.g. empty circleContent with title "T"
        // gives "T" for each.
        circleMedia.setTitle(circleText);
        circleMedia.setShareImage(umImage);
        circleMedia.setTargetUrl(ShareUrl);
        mController.setShareMedia(circleMedia);
    }
}
