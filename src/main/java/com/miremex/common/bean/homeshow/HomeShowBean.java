/*
 * Holds one home-screen section: a title, a model-type name and a raw JSON result string. Setting
 * the model type also sets the view type inherited from BaseHomeBean. setModelType and setResult
 * both call jsonToArray, so BrandExclusiveData sections get their parsed list no matter which
 * setter runs last.
 */
package com.miremex.common.bean.homeshow;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.miremex.common.util.VaildateUtil;

import java.util.List;

public class HomeShowBean extends BaseHomeBean {
    /**
     * The modelType strings must match these constant names exactly, because Enum.valueOf is
     * case-sensitive.
     */
    public enum ModelType {HotData, IcoData, OrdersCommodityData, SpecialData, BrandExclusiveData}

    ;

    private String title;
    private String modelType;
    private String result;

    /**
     * Filled only for BrandExclusiveData; for other types it stays null, or keeps any earlier
     * list.
     */
    private List<BrandExclusiveBean> BrandExclusiveBeanlist;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getModelType() {
        return modelType;
    }

    /**
     * Enum.valueOf throws IllegalArgumentException for an unknown name and NullPointerException
     * for null, so such a modelType never reaches setViewType. The switch covers all five
     * constants. For example, "SpecialData" maps to ViewType_SpecialView, which is 4.
     */
    public void setModelType(String modelType) {
        this.modelType = modelType;
        int viewType = 0;
        switch (ModelType.valueOf(modelType)) {
            case HotData:
                viewType = ViewType_PromotionView;
                break;
            case IcoData:
                viewType = ViewType_MainMenuView;
                break;
            case OrdersCommodityData:
                viewType = ViewType_NewestOrderView;
                break;
            case SpecialData:
                viewType = ViewType_SpecialView;
                break;
            case BrandExclusiveData:
                viewType = ViewType_TitleView; // 品牌首页、特别测评
                break;
            default:
                //未适配
                break;
        }
        setViewType(viewType);
        // Reparses here in case result was set before the model type.
        jsonToArray();
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
        jsonToArray();
    }

    /**
     * Json 转实体集
     */
    private void jsonToArray() {
        // Does nothing until both the model type and the result are non-empty.
        if (!TextUtils.isEmpty(modelType) && !TextUtils.isEmpty(result)) {
            switch (ModelType.valueOf(modelType)) {
                default:
                    break;
                case BrandExclusiveData:
                    // fastjson turns the JSON array text into a new list of BrandExclusiveBean,
                    // replacing any earlier list.
                    BrandExclusiveBeanlist = JSON.parseArray(result, BrandExclusiveBean.class);
                    break;

            }
        }
    }

    /**
     * Parses result into a new list on every call, with no caching. It returns null when
     * VaildateUtil.isJson(result) is false.
     */
    public <T> List<T> getJsonArray(Class<T> c) {
        return VaildateUtil.isJson(result) ? JSON.parseArray(result, c) : null;
    }

    public List<BrandExclusiveBean> getBrandExclusiveBeanlist() {
        return BrandExclusiveBeanlist;
    }
}
