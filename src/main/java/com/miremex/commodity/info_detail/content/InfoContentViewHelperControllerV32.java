/*
 * Loads product detail by info ID through GetInfoDetailV32 and fills an IInfoContentViewV32 helper
 * from the result. On success the listener stores the model and passes product, reviews,
 * order-review count, share orders and brand data to the helper. setInfo fills the same sections
 * from a model it is given, then also asks for may-like items and sets the share image counts.
 * reviewModelTransfer turns the first app ReviewModel into the V32 review result the helper
 * displays.
 */
package com.miremex.commodity.info_detail.content;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.miremex.commodity.info_detail.content.inter.IInfoContentViewV32;
import com.miremex.commodity.info_detail.net.GetInfoDetailV32;
import com.miremex.common.bean.infodetail.InfoDetailModelV32;
import com.miremex.common.util.nfts.net.inter.OnBeanDataListener;
import com.miremex.library.model.ReviewModel;

import java.util.ArrayList;

public class InfoContentViewHelperControllerV32 {
    private IInfoContentViewV32 helper;
    private Context context;
    private InfoContentViewHelperV32.OnInfoContentListener onInfoContentListener;
    private GetInfoDetailV32 getInfoDetail;
    private InfoDetailModelV32 infoDetailModel;

    public void setOnInfoContentListener(InfoContentViewHelperV32.OnInfoContentListener onInfoContentListener) {
        this.onInfoContentListener = onInfoContentListener;
        // The helper receives the same listener so it can raise content events itself.
        helper.setOnInfoContentListener(onInfoContentListener);
    }

    /**
     * Stores only the helper; without the ViewGroup constructor getInfoDetail is null and
     * loadInfoDetailData cannot run.
     */
    public InfoContentViewHelperControllerV32(IInfoContentViewV32 helper) {
        this.helper = helper;
    }

    public InfoContentViewHelperControllerV32(ViewGroup parentView) {
        this(new InfoContentViewHelperV32(parentView));
        // The context must be read before the loader is built, and the listener is attached only
        // after the loader exists.
        context = parentView.getContext();

        getInfoDetail = new GetInfoDetailV32(context);
        initListener();
    }

    /**
     * Only the first review is converted; an empty or null list gives null, which is still passed
     * to the helper.
     */
    public void newReviewInfo(ArrayList<ReviewModel> reviewList) {
        if (helper != null)
            helper.addInfoReview(reviewModelTransfer(reviewList));
    }

    public void loadInfoDetailData(int infoID) {
        // Returns at once; the model reaches the helper later through onSuccess.
        getInfoDetail.getDataWithInfoID(infoID);
    }

    public void setInfo(InfoDetailModelV32 model) {
        //商品信息
        helper.setInfoDetail(model.getGetInfoData());
        //评论信息
        helper.setInfoReviewList(model.getGetInfoReview());
        //订单评论数目
        helper.setOrdersReviewCount(model.getGetOrdersCommodityReviewCountByInfoID());
        //晒单信息
        helper.setShareOrderList(model.getGetShareShoppingInfoListByInfoID());
        //品牌信息
        helper.setBrandInfo(model.getGetInfoBrandData());
        // Uses the product ID from the info data result, so a missing result here throws.
        helper.getMayLike(model.getGetInfoData().getResult().getiInfoID());


        helper.setShareOrderImageCount(model.getImageaCount().getImageaCountResult());
    }

    private void initListener() {
        getInfoDetail.setOnBeanDataListener(new OnBeanDataListener<InfoDetailModelV32>() {
            @Override
            public void onSuccess(InfoDetailModelV32 model) {
                // Keeps the latest loaded model; unlike setInfo, this path neither requests
                // may-like items nor sets share image counts.
                infoDetailModel = model;
                //商品信息
                helper.setInfoDetail(model.getGetInfoData());
                //评论信息
                helper.setInfoReviewList(model.getGetInfoReview());
                //订单评论数目
                helper.setOrdersReviewCount(model.getGetOrdersCommodityReviewCountByInfoID());
                //晒单信息
                helper.setShareOrderList(model.getGetShareShoppingInfoListByInfoID());
                //品牌信息
                helper.setBrandInfo(model.getGetInfoBrandData());
            }

            // Empty, message, completion and timeout callbacks do nothing, so the helper keeps
            // whatever it showed before.
            @Override
            public void onEmpty() {
            }

            @Override
            public void onMessage(String message) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onTimeout() {

            }
        });
    }

    /**
     * Copies the content and time of the first review, plus a nested ReviewUser built from its
     * user ID, head image, nickname and user name; for example, a two-element list yields a result
     * for element 0 only.
     */
    public static InfoDetailModelV32.InfoReview.InfoReviewResult reviewModelTransfer(ArrayList<ReviewModel> reviewList) {
        InfoDetailModelV32.InfoReview.InfoReviewResult result;
        if (reviewList != null && reviewList.size() >= 1) {
            result = new InfoDetailModelV32.InfoReview.InfoReviewResult();
            ReviewModel m = reviewList.get(0);
            result.setStrReviewContent(m.getReviewContent());
            result.setDtReviewTime(m.getReviewTime());

            InfoDetailModelV32.InfoReview.InfoReviewResult.ReviewUser user = new InfoDetailModelV32.InfoReview.InfoReviewResult.ReviewUser();
            user.setiUserID(m.getUserID());
            user.setStrHeadImage(m.getUserHeadImage());
            user.setStrNickName(m.getNickName());
            user.setStrUserName(m.getUserName());
            result.setUser(user);

        } else {
            result = null;
        }
        return result;
    }

    /**
     * Wraps one review in a one-element list so the list version does the mapping.
     */
    public static InfoDetailModelV32.InfoReview.InfoReviewResult reviewModelTransfer(ReviewModel m) {
        ArrayList<ReviewModel> list = new ArrayList<>();
        list.add(m);
        return reviewModelTransfer(list);
    }

    public void jumpToMayLike(ScrollView scrollView) {
        helper.jumpToMaylike(scrollView);
    }
}
