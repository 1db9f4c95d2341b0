/*
 * Contract for a view that shows an article: it takes the article detail, prices in three
 * currencies plus a currency type, reviews, share-order data, a content listener and a "may like"
 * list, and can scroll toward that list.
 */
package com.miremex.commodity.info_detail.content.inter;

import android.widget.ScrollView;

import com.miremex.commodity.info_detail.content.InfoContentViewHelper;
import com.miremex.common.bean.infodetail.InfoDetailModel;
import com.miremex.common.bean.infodetail.InfoDetailModelV32;
import com.miremex.library.model.InfoListModel;
import com.miremex.library.model.ReviewModel;

import java.util.List;

/**
 * 资讯文章内容页
 */
public interface IInfoContentView {

    void setInfoDetail(InfoDetailModel infoDetail);

    void setPriceValue(double cnyPrice, double hkdPrice, double usdPrice, int currencyType);

    void addInfoReview(ReviewModel reviewModel);

    void setInfoReviewNodata();

    /**
     * There are two overloads of setInfoReviewList, and callers pick one by argument type. This
     * one takes a plain ReviewModel list; the next takes the V3.2 review wrapper.
     */
    void setInfoReviewList(List<ReviewModel> reviewModels);

    void setInfoReviewList(InfoDetailModelV32.InfoReview infoReview);

    void jumpToMaylike(ScrollView scrollView);

    void setShareOrderList(InfoDetailModelV32.ShareShoppingInfoList shareOrderList);

    void setOnInfoContentListener(InfoContentViewHelper.OnInfoContentListener onInfoContentListener);

    void setMayLikeList(List<InfoListModel> mList);


    void setShareOrderImageCount(String shareOrderImageCount);

}
