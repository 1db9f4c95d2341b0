/*
 * Bridges detail data and network loaders into an IInfoContentView helper. setInfoDetailData wraps
 * the V32 detail result in an InfoDetailModel, hands it, the reviews, the share orders and the
 * share image counts to the helper, and starts a may-like request. The may-like and review loaders
 * report back through listeners registered in initListener, which pass their lists straight to the
 * same helper. The loaders exist only after the ViewGroup constructor runs, and onDestroy closes
 * both.
 */
package com.miremex.commodity.info_detail.content;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.miremex.commodity.info_detail.content.inter.IInfoContentView;
import com.miremex.common.bean.infodetail.InfoDetailModel;
import com.miremex.common.bean.infodetail.InfoDetailModelV32;
import com.miremex.common.util.nfts.net.impl.GetInfoReviewListNetData;
import com.miremex.common.util.nfts.net.impl.GetMayLikeInfoListNetData;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;
import com.miremex.library.model.InfoListModel;
import com.miremex.library.model.ReviewModel;

import java.util.ArrayList;
import java.util.List;

public class InfoContentViewHelperController {
    private IInfoContentView helper;
    private Context mContext;
    private GetInfoReviewListNetData getInfoReviewListNetData;
    private GetMayLikeInfoListNetData getMayLikeInfoListNetData;
    private InfoContentViewHelper.OnInfoContentListener onInfoContentListener;

    public void setOnInfoContentListener(InfoContentViewHelper.OnInfoContentListener onInfoContentListener) {
        this.onInfoContentListener = onInfoContentListener;
        // The controller keeps its own copy, and the helper gets the same listener so that it can
        // report content events itself.
        helper.setOnInfoContentListener(onInfoContentListener);
    }

    /**
     * Only stores the helper; the network loaders and context stay unset with this constructor.
     */
    public InfoContentViewHelperController(IInfoContentView helper) {
        this.helper = helper;
    }

    /**
     * The helper must exist before the loaders are built from the parent's context, and
     * initListener must come after both loaders exist because it registers callbacks on them.
     */
    public InfoContentViewHelperController(ViewGroup parentView) {
        this(new InfoContentViewHelper(parentView));

        mContext = parentView.getContext();
        getInfoReviewListNetData = new GetInfoReviewListNetData(mContext);
        getMayLikeInfoListNetData = new GetMayLikeInfoListNetData(mContext);

        initListener();
    }
    public void loadInfoDetatilData(int infoID) {

    }

    /**
     * Only the first element is shown; a null helper or a null or empty list makes this a no-op.
     */
    public void newReviewInfo(ArrayList<ReviewModel> reviewList) {
        if(helper == null || reviewList == null || reviewList.size() <= 0) {
            return;
        }

        helper.addInfoReview(reviewList.get(0));
    }

    public void setPriceValue(double decMinPrice, double decMaxPrice, double decOriginalPrice,
                              int saleState) {
        if(helper != null) {
            helper.setPriceValue(decMinPrice, decMaxPrice, decOriginalPrice, saleState);
        }
    }

    public void setInfoReviewData() {

    }

    /**
     * May-like and review results arrive asynchronously and go straight to the helper; timeouts
     * are ignored, and so is an empty may-like result.
     */
    private void initListener() {
        getMayLikeInfoListNetData.setOnRefreshListDataListener(new OnRefreshListDataListener() {
            @Override
            public void onRefreshListDataSuccess(Object o) {
                // The success payload arrives as Object and is assumed to be an ArrayList of
                // InfoListModel.
                List<InfoListModel> maylikelist = (ArrayList<InfoListModel>) o;
                helper.setMayLikeList(maylikelist);
            }

            @Override
            public void onRefreshListDataEmpty() {

            }

            @Override
            public void onRefreshListDataTimeOut() {

            }
        });

        getInfoReviewListNetData.setOnRefreshListDataListener(new OnRefreshListDataListener() {
            @Override
            public void onRefreshListDataSuccess(Object o) {
                helper.setInfoReviewList((List) o);
            }

            @Override
            public void onRefreshListDataEmpty() {
                // An empty review response switches the helper to its no-review state instead of
                // passing an empty list.
                helper.setInfoReviewNodata();
            }

            @Override
            public void onRefreshListDataTimeOut() {

            }
        });
    }

    public void setInfoDetailData(InfoDetailModelV32 model) {
        // Throws if the model or its info data is null, since nothing is checked before
        // dereferencing.
        InfoDetailModelV32.InfoData.InfoDataResult infoDetailData = model.getGetInfoData().getResult();

        // The helper takes an InfoDetailModel, so the raw V32 result is wrapped before use.
        InfoDetailModel infoDetailModel = new InfoDetailModel();
        infoDetailModel.setInfoDataResult(infoDetailData);

        helper.setInfoDetail(infoDetailModel);

        // Fires the asynchronous may-like request for this product; the list arrives later through
        // the listener from initListener.
        refreshMaylikeData(infoDetailModel);
        helper.setInfoReviewList(model.getGetInfoReview());
        helper.setShareOrderList(model.getGetShareShoppingInfoListByInfoID());
        helper.setShareOrderImageCount(model.getImageaCount().getImageaCountResult());
    }

    private void refreshMaylikeData(InfoDetailModel infoDetailModel) {
        String tempcaturl = infoDetailModel.getCatUrl();
        if (!TextUtils.isEmpty(tempcaturl) && tempcaturl.contains(",")) {
            String[] caturlarray = tempcaturl.split(",");
            for (String caturl : caturlarray
                    ) {
                if (!TextUtils.isEmpty(caturl)) {
                    break;
                }
            }
        }

        // Requests may-like entries for this info ID with the fixed arguments 0, 0, 8 and two
        // empty strings.
        getMayLikeInfoListNetData.refresh(infoDetailModel.getInfoID(), 0, 0, 8, "", "");
    }

    /**
     * Refreshes only the review and share-order lists; detail, may-like and image counts are left
     * as they are.
     */
    public void setInfo(InfoDetailModelV32 model) {
        helper.setInfoReviewList(model.getGetInfoReview());
        helper.setShareOrderList(model.getGetShareShoppingInfoListByInfoID());
    }

    /**
     * Uses both loaders, so it needs the ViewGroup constructor to have created them.
     */
    public void onDestroy() {
        getInfoReviewListNetData.closeListener();
        getMayLikeInfoListNetData.closeListener();
    }

    public void jumpToMayLike(ScrollView scrollView) {
        helper.jumpToMaylike(scrollView);
    }
}
