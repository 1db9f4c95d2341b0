/*
 * Contract for the V3.2 article content view, fed only with nested InfoDetailModelV32 types:
 * article data, order and review counts, share-order images and list, brand info, reviews and a
 * content listener. Unlike IInfoContentView, it takes an article id for the "may like" list
 * instead of a ready list.
 */
package com.miremex.commodity.info_detail.content.inter;

import android.widget.ScrollView;

import com.miremex.commodity.info_detail.content.InfoContentViewHelperV32;
import com.miremex.common.bean.infodetail.InfoDetailModelV32;

public interface IInfoContentViewV32 {

    void getMayLike(int iInfoID);

    void jumpToMaylike(ScrollView scrollView);

    void setInfoDetail(InfoDetailModelV32.InfoData infoData);

    void setOrdersReviewCount(InfoDetailModelV32.OrdersCommodityReviewCount ordersCommodityReviewCount);

    void setShareOrderImageCount(String shareOrderImageCount);

    void addInfoReview(InfoDetailModelV32.InfoReview.InfoReviewResult newInfoReviewResult);

    void setInfoReviewNoData();

    void setInfoReviewList(InfoDetailModelV32.InfoReview infoReview);

    void setShareOrderList(InfoDetailModelV32.ShareShoppingInfoList shareOrderList);

    void setOnInfoContentListener(InfoContentViewHelperV32.OnInfoContentListener onInfoContentListener);

    void setBrandInfo(InfoDetailModelV32.BrandData brandInfo);

}
