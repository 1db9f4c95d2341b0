/*
 * Drives a product option picker: it loads a product's option groups and variant list through the
 * model, shows price and fee ranges in the view, and tracks which value the user picked in each
 * group. selectTagMap (raw values) and selectTagMapCN (display values) are both keyed by group
 * name and, with tagGroupNameList, form the state that every method reads. A selection is complete
 * when the map holds one entry per group name. Each tag click updates both maps, resolves the
 * matching variant once the selection is complete, recomputes which values stay selectable, and
 * rebuilds the summary text. The cart, buy-now and trader actions gate on isCanAddCart and then
 * read selectedTagBean, so getCommodityData must have succeeded first.
 */
package com.miremex.buy.commodity_select;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.miremex.R;
import com.miremex.buy.commodity_select.adapter.CommodityTagListAdapter;
import com.miremex.common.base.e_base.C;
import com.miremex.common.bean.buying.bill_confirm_page.BillPriceConfirmRequestBean;
import com.miremex.common.bean.buying.commodity.AttributeSelectBean;
import com.miremex.common.bean.buying.commodity.CommodityTagSelectBean;
import com.miremex.common.bean.buying.commodity.InfoCommodityTagBean;
import com.miremex.common.bean.buying.commodity.TagValueDataBean;
import com.miremex.common.util.OrderSourceUtil;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.currency.CurrencyDao;
import com.miremex.common.util.currency.CurrencyDaoImpl;
import com.miremex.common.util.nfts.net.impl.AddCartNetDataV2;
import com.miremex.common.util.nfts.net.inter.OnBeanDataListener;
import com.miremex.library.DebugUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class CommodityTagSelectPresenter {
    private ICommodityTagSelectView iCommodityTagSelectView;
    private ICommodityTagSelectModel iCommodityTagSelectModel;

    private Context mContext;
    private CommodityTagSelectBean commodityTagSelectBean;
    /**
     * Group names in the order the server lists them; its size is the number of groups that must
     * each have one selected value.
     */
    private List<String> tagGroupNameList = new ArrayList<>();
    /**
     * Group name to raw value, which is compared against each variant's attribute JSON; being a
     * TreeMap, it iterates in sorted key order, not display order.
     */
    private TreeMap<String, String> selectTagMap = new TreeMap<>();
    /**
     * Same keys as selectTagMap, but holding the display value, which falls back to the raw value
     * when no display text exists.
     */
    private TreeMap<String, String> selectTagMapCN = new TreeMap<>();
    private List<AttributeSelectBean> attributeTagFormatJson;
    private List<InfoCommodityTagBean> infoCommodityTagBeanList;
    private CommodityTagListAdapter commodityTagListAdapter;
    private InfoCommodityTagBean selectedTagBean;//最终选择的属性
    private OrderSourceUtil orderSourceUtil;
    private boolean isHadInit = false;
    /**
     * Display prefix for prices, set on each successful load; it is either a currency name plus a
     * space or the fixed symbol.
     */
    String currency;

    public CommodityTagSelectPresenter(ICommodityTagSelectView iCommodityTagSelectView, Context mContext) {
        this.iCommodityTagSelectView = iCommodityTagSelectView;
        iCommodityTagSelectModel = new CommodityTagSelectModel(mContext);
        this.mContext = mContext;
        orderSourceUtil = OrderSourceUtil.getOrderSourceUtil(mContext);
    }


    /**
     * Guards against overlapping requests; it is cleared only in onComplete.
     */
    boolean isloading = false;

    /**
     * 获取商品标签数据
     */
    public void getCommodityData() {
        if (!isloading) {
            isloading = true;
            // Resets the selection before the request so the view does not act on stale choices
            // while loading.
            selectTagMapCN.clear();
            selectTagMap.clear();
            tagGroupNameList.clear();
            iCommodityTagSelectModel.getCommodityData(iCommodityTagSelectView.getInfoID(), new OnBeanDataListener<CommodityTagSelectBean>() {
                @Override
                public void onEmpty() {

                }

                @Override
                public void onSuccess(CommodityTagSelectBean bean) {

                    // The reset is repeated here because a tag click between the request and the
                    // response could have refilled the maps.
                    selectTagMapCN.clear();
                    selectTagMap.clear();
                    tagGroupNameList.clear();

                    selectedTagBean = null;
                    commodityTagSelectBean = bean;

                    for (String fushiUrl : C.fushiUrls) {//根据url判断是否显示尺码参考
                        if (iCommodityTagSelectView.getCatUrl().contains(fushiUrl)) {
                            iCommodityTagSelectView.showChimacankao();
                            break;
                        }
                    }

                    attributeTagFormatJson = bean.getAttributeTagFormatJson();
                    infoCommodityTagBeanList = bean.getInfoCommodityTagList();
                    // The first variant supplies the currency id and, when all variants share one
                    // fee, the fee shown; an empty variant list would fail here.
                    InfoCommodityTagBean tagById = infoCommodityTagBeanList.get(0);
                    CurrencyDao currencyDao = CurrencyDaoImpl.getInstance(mContext);
                    currency = currencyDao.getCurrencyName(tagById.getiCurrency() + "") + " ";
                    if (bean.isShowRMBPrice()) {
                        currency = "￥";
                    }


                    String tagPrice;
                    //标签价格范围
                    if (bean.getMinTagPrice().equals(bean.getMaxTagPrice())) {
                        tagPrice = currency + bean.getMinTagPrice();
                    } else {
                        tagPrice = currency + bean.getMinTagPrice() + " ~ " + bean.getMaxTagPrice();
                    }
                    String fee;
                    //运费范围
                    if (bean.getMinFremdnessFee().equals(bean.getMaxFremdnessFee())) {
                        // When min and max fee are equal, the first variant's own fee is shown
                        // rounded half-up to two places, so 3.456 becomes 3.46.
                        fee = currency + tagById.getDecFremdnessFee().setScale(2, BigDecimal.ROUND_HALF_UP);
                    } else {
                        fee = currency + bean.getMinFremdnessFee() + " ~ " + bean.getMaxFremdnessFee();
                    }

                    iCommodityTagSelectView.setCommodityData(bean.getStrMainImage(), bean.getStrInfoTitle(), tagPrice, fee);

                    // Without server attribute groups, one synthetic group is built whose values
                    // are the variant names, so every later step can still treat the data as
                    // groups.
                    if (attributeTagFormatJson == null || attributeTagFormatJson.size() <= 0) {
                        attributeTagFormatJson = new ArrayList<>();
                        AttributeSelectBean attributeSelectBean = new AttributeSelectBean();
                        attributeSelectBean.setTagDisplay("商品属性");
                        List<String> tagValueList = new ArrayList<>();
                        for (InfoCommodityTagBean infoCommodityTagBean : bean.getInfoCommodityTagList()) {
                            tagValueList.add(infoCommodityTagBean.getStrCommodityTagName());
                        }
                        attributeSelectBean.setTagValueData(tagValueList);
                        attributeTagFormatJson.add(attributeSelectBean);
                        tagGroupNameList.add(attributeSelectBean.getTagDisplay());
                    } else {
                        for (AttributeSelectBean attributeSelectBean : attributeTagFormatJson) {
                            tagGroupNameList.add(attributeSelectBean.getTagDisplay());
                        }
                    }


                    commodityTagListAdapter = new CommodityTagListAdapter(mContext, attributeTagFormatJson);
                    iCommodityTagSelectView.setCommodityTag(commodityTagListAdapter);

                    // Each click edits the selection maps, then re-resolves price, availability
                    // flags and the summary tip, in that order, so the adapter is refreshed after
                    // the flags change.
                    commodityTagListAdapter.setOnTagClickListener(new CommodityTagListAdapter.OnTagClickListener() {
                        @Override
                        public void onTagClick(int position, AttributeSelectBean attributeSelectBean, boolean isCheck) {

                            String title = attributeSelectBean.getTagDisplay();
                            String value = attributeSelectBean.getTagValueData().get(position);
                            String valueCN = "";
                            // A missing display-value list or a short one throws here; the
                            // exception is swallowed and valueCN stays empty, which makes the raw
                            // value the displayed one.
                            try {
                                valueCN = attributeSelectBean.getTagValueDataCN().get(position);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (isCheck) {
                                selectTagMap.put(title, value);
                                if (TextUtils.isEmpty(valueCN)) {
                                    selectTagMapCN.put(title, value);
                                } else {
                                    selectTagMapCN.put(title, valueCN);
                                }

                                attributeSelectBean.getTagValueDataBeanList().get(position).setIsCheck(true);
                            } else {
                                // Unchecking removes the group from both maps, which makes the
                                // selection incomplete again.
                                selectTagMap.remove(title);
                                selectTagMapCN.remove(title);
                            }

                            // Only a complete selection can name a single variant; if no variant
                            // matches, selectedTagBean stays null and the header keeps whatever it
                            // last showed.
                            if (selectTagMap.size() == tagGroupNameList.size()) {
                                selectedTagBean = findSelectedCommodityTagBean();
                                if (selectedTagBean != null) {


                                    double chinaPrice = selectedTagBean.getDecChinaPrice().setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
                                    String strPrice = "";
                                    // The China price is used unless it rounds to zero; for
                                    // example 0.004 becomes 0.00, so the tag price is shown
                                    // instead.
                                    if (chinaPrice == (double) 0.00){
                                        strPrice = currency + selectedTagBean.getDecTagPrice().setScale(2,BigDecimal.ROUND_HALF_UP);
                                    }else {
                                        strPrice = currency + selectedTagBean.getDecChinaPrice().setScale(2,BigDecimal.ROUND_HALF_UP);
                                    }

                                    iCommodityTagSelectView.setCommodityData(selectedTagBean.getStrMainImage(), selectedTagBean.getStrInfoTitle(), strPrice, currency + selectedTagBean.getDecFremdnessFee().setScale(2, BigDecimal.ROUND_HALF_UP));
                                }
                            } else {
                                // With an incomplete selection, the header reverts to the
                                // product-level ranges computed at load time and the cached
                                // variant is dropped.
                                iCommodityTagSelectView.setCommodityData(bean.getStrMainImage(), bean.getStrInfoTitle(), tagPrice, fee);
                                selectedTagBean = null;
                            }

                            findDisableSelectTag();
                            commodityTagListAdapter.notifyDataSetChanged();
                            iCommodityTagSelectView.setSelectedTag(getSelectedTagTips());
                        }
                    });

                    // Availability flags must be set before initDefaultSelectTag, because that
                    // method only preselects values whose isEnable is true.
                    findDisableSelectTag();

                    initDefaultSelectTag();
                    commodityTagListAdapter.notifyDataSetChanged();
                    iCommodityTagSelectView.setSelectedTag(getSelectedTagTips());

                }

                @Override
                public void onMessage(String msg) {
                    iCommodityTagSelectView.showToast(msg);
                }

                @Override
                public void onTimeout() {
                    iCommodityTagSelectView.netErrorView();
                }

                @Override
                public void onComplete() {
                    // The guard reset sits in onComplete only; the onEmpty, onMessage and
                    // onTimeout handlers leave it untouched.
                    isloading = false;
                }
            });
        }
    }

    /**
     * 从服务器的数据中找到当前选择的项
     */
    private InfoCommodityTagBean findSelectedCommodityTagBean() {
        // Returns the variant whose attributes equal the current selection, or null when none
        // does.
        InfoCommodityTagBean selectTagBean = null;
        // In the synthetic single-group case, the variant name is compared with the value chosen
        // in the only group.
        if (commodityTagSelectBean.getAttributeTagFormatJson() == null || commodityTagSelectBean.getAttributeTagFormatJson().size() <= 0) {
            for (InfoCommodityTagBean infoCommodityTagBean : commodityTagSelectBean.getInfoCommodityTagList()) {
                if (infoCommodityTagBean.getStrCommodityTagName().equals(selectTagMap.get(tagGroupNameList.get(0)))) {
                    selectTagBean = infoCommodityTagBean;
                    break;
                }
            }
        } else {
            DebugUtil.i("selectMap", selectTagMap.toString());
            if (tagGroupNameList.size() == selectTagMap.size()) {
                for (InfoCommodityTagBean infoCommodityTagBean : commodityTagSelectBean.getInfoCommodityTagList()) {
                    boolean isSelectedThisTag = true;
                    JSONObject jsonObject = infoCommodityTagBean.getAttributeTagColJson();
                    // For selection {Color: red, Size: M}, a variant {Color: red, Size: L} fails
                    // at i=1 and is skipped, while {Color: red, Size: M} reaches the last index
                    // and is returned.
                    for (int i = 0; i < tagGroupNameList.size(); i++) {
                        String tagGroupName = tagGroupNameList.get(i);
                        if (!selectTagMap.get(tagGroupName).equals(jsonObject.get(tagGroupName))) {
                            isSelectedThisTag = false;
                            break;
                        } else if (i == tagGroupNameList.size() - 1) {
                            selectTagBean = infoCommodityTagBean;
                            break;
                        }
                    }
                    // isSelectedThisTag stays true only when the inner loop reached the last
                    // group, which happens after a match or, with zero groups, at once, returning
                    // null.
                    if (isSelectedThisTag == true) {
                        break;
                    }
                }
            }

        }
        return selectTagBean;
    }


    /**
     * 查找所有可选 Tag 项
     */
    public void findDisableSelectTag() {
        if (commodityTagSelectBean.getAttributeTagFormatJson() != null && commodityTagSelectBean.getAttributeTagFormatJson().size() > 0) {
            List<Integer> enableIndex = new ArrayList<>();
            // With nothing selected, a value is enabled if at least one variant carries it under
            // that group's name.
            if (selectTagMap.size() == 0) {
                for (AttributeSelectBean attributeSelectBean : attributeTagFormatJson) {
                    enableIndex.clear();
                    List<String> valuelist = attributeSelectBean.getTagValueData();
                    for (InfoCommodityTagBean infoCommodityTagBean : infoCommodityTagBeanList) {
                        JSONObject jsonObject = infoCommodityTagBean.getAttributeTagColJson();
                        int index = valuelist.indexOf(jsonObject.getString(attributeSelectBean.getTagDisplay()));
                        if (index >= 0) {
                            enableIndex.add(index);
                        }
                    }
                    for (int z = 0; z < attributeSelectBean.getTagValueDataBeanList().size(); z++) {
                        TagValueDataBean tagValueDataBean = attributeSelectBean.getTagValueDataBeanList().get(z);
                        if (enableIndex.contains(z)) {
                            tagValueDataBean.setIsEnable(true);
                        } else {
                            tagValueDataBean.setIsEnable(false);
                        }
                    }
                }
            } else {
                // hasBeanSelect marks values already judged during this call, so later selected
                // keys can only disable them and never re-enable them.
                for (AttributeSelectBean attributeSelectBean : attributeTagFormatJson) {
                    for (TagValueDataBean tagValueDataBean : attributeSelectBean.getTagValueDataBeanList()) {
                        tagValueDataBean.setHasBeanSelect(false);
                    }
                }
                // Each selected key is applied in turn; a value ends up enabled only if the first
                // key that judged it enabled it and every later key's set also contains it.
                for (String key : selectTagMap.keySet()) {

                    attributeLoop:
                    for (AttributeSelectBean attributeSelectBean : attributeTagFormatJson) {
                        enableIndex.clear();
                        List<String> valuelist = attributeSelectBean.getTagValueData();
                        for (InfoCommodityTagBean infoCommodityTagBean : infoCommodityTagBeanList) {
                            JSONObject jsonObject = infoCommodityTagBean.getAttributeTagColJson();
                            // With a single selection, the selected group's own values keep their
                            // full availability, so the user can switch to another value in that
                            // group.
                            if (selectTagMap.size() == 1 && key.equals(attributeSelectBean.getTagDisplay())) {
                                int index = valuelist.indexOf(jsonObject.getString(attributeSelectBean.getTagDisplay()));
                                if (index >= 0) {
                                    enableIndex.add(index);
                                }
                            } else if (!key.equals(attributeSelectBean.getTagDisplay())) {

                                // Other groups keep only values found in variants that match this
                                // key's chosen value; for example, Color=red with variants {red,
                                // M} and {blue, L} enables Size M and disables Size L.
                                if (selectTagMap.get(key).equals(jsonObject.get(key))) {

                                    int index = valuelist.indexOf(jsonObject.getString(attributeSelectBean.getTagDisplay()));
                                    if (index >= 0) {
                                        enableIndex.add(index);
                                    }

                                }
                            } else {
                                // 已选的属性组本身不更新可选状态
                                continue attributeLoop;
                            }
                        }
                        for (int z = 0; z < attributeSelectBean.getTagValueDataBeanList().size(); z++) {
                            TagValueDataBean tagValueDataBean = attributeSelectBean.getTagValueDataBeanList().get(z);
                            if (enableIndex.contains(z)) {
                                if (!tagValueDataBean.isHasBeanSelect()) {
                                    tagValueDataBean.setIsEnable(true);
                                }
                            } else {
                                tagValueDataBean.setIsEnable(false);
                            }
                            tagValueDataBean.setHasBeanSelect(true);
                        }
                    }

                }
            }
        }

        DebugUtil.i("findDisableSelectTag", "complete");
    }

    public void onDestroy() {
        // Forwards teardown to the model so it can drop its pending work.
        iCommodityTagSelectModel.onDestroy();
    }

    /**
     * 添加购物车
     */
    public void addCart(final int iCount) {
        // isCanAddCart runs before the login check, so its toast can appear even for a logged-out
        // user; when logged out nothing further happens.
        if (isCanAddCart() && UserDataUtil.getInstance(mContext).isLogin()) {
            iCommodityTagSelectView.onAddToCartStart();
            // selectedTagBean is non-null here because isCanAddCart returns true only after
            // resolving it.
            iCommodityTagSelectModel.addCart(selectedTagBean.getiCommodityTagID(), iCount, new AddCartNetDataV2.AddCartCallBack() {
                @Override
                public void onSuccess(int iCarID) {
                    iCommodityTagSelectView.onAddToCartSuccess();
                    // The returned cart id is recorded with the order source helper so the cart
                    // entry keeps where the order came from.
                    orderSourceUtil.InsertOrderSourceByCarID(iCarID);
                }

                @Override
                public void onFailure(String failureMsg) {
                    iCommodityTagSelectView.onAddToCartFailure(failureMsg);
                }

                @Override
                public void onTimeOut() {
                    // A timeout is reported through the same failure callback, using a string
                    // resource as the message.
                    iCommodityTagSelectView.onAddToCartFailure(mContext.getResources().getString(R.string.wangluobugeili));
                }
            });

        }
    }

    /**
     * 立即购买
     */
    public void toBillConfirm(int iCount) {
        if (isCanAddCart() && UserDataUtil.getInstance(mContext).isLogin()) {
            // Builds a one-item request with the chosen variant, the quantity and trader id 0, and
            // passes its JSON form to the view for the confirm page.
            BillPriceConfirmRequestBean billPriceConfirmRequestBean = new BillPriceConfirmRequestBean(mContext);
            billPriceConfirmRequestBean.setListCommodity(new ArrayList<BillPriceConfirmRequestBean.Commodity>());
            BillPriceConfirmRequestBean.Commodity commodity = new BillPriceConfirmRequestBean.Commodity();
            commodity.setiCommodityTagID(selectedTagBean.getiCommodityTagID());
            commodity.setiQuantity(iCount);
            commodity.setiTraderID(0);
            billPriceConfirmRequestBean.getListCommodity().add(commodity);
            String json = billPriceConfirmRequestBean.toJsonString();
            iCommodityTagSelectView.toBillConfirm(json);
        }
    }

    /**
     * 显示商品大图
     */
    public void toImageDialog() {
        // The chosen variant's image is shown once one is resolved; otherwise the product's main
        // image is shown.
        if (selectedTagBean != null) {
            iCommodityTagSelectView.toImageDialog(selectedTagBean.getStrMainImage());
        } else {
            iCommodityTagSelectView.toImageDialog(commodityTagSelectBean.getStrMainImage());
        }
    }


    public void toTraderSelectActivity() {
        // Unlike the cart and buy paths, this path has no login check.
        if (isCanAddCart()) {
            iCommodityTagSelectView.toTraderSelectActivity(selectedTagBean);
        }
    }

    /**
     * 获取已选择的商品标签
     */
    public List<String> getSelectedTagList() {
        // Values come out in sorted group-name order because the map is a TreeMap.
        List<String> selectedTagList = new ArrayList<String>(selectTagMapCN.size());
        for (String key : selectTagMapCN.keySet()) {
            selectedTagList.add(selectTagMapCN.get(key));
        }
        return selectedTagList;
    }

    /**
     * 获取未选择的商品标签组
     */
    public List<String> getUnSelectedTagGroupList() {
        // Starts from a copy, so removing entries does not touch tagGroupNameList.
        List<String> unSelectedList = new ArrayList<>(tagGroupNameList);
        for (String key : selectTagMap.keySet()) {
            unSelectedList.remove(key);
        }
        try {
            // Groups with display text are swapped to that text and moved to the end; for [Color,
            // Size, Style] with Size selected and a display name for Color, the result is [Style,
            // Color's display name].
            for (AttributeSelectBean attributeSelectBean : attributeTagFormatJson) {
                if (!TextUtils.isEmpty(attributeSelectBean.getTagDisplayCN())) {
                    if (unSelectedList.contains(attributeSelectBean.getTagDisplay())){
                        unSelectedList.remove(attributeSelectBean.getTagDisplay());
                        unSelectedList.add(attributeSelectBean.getTagDisplayCN());
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return unSelectedList;
    }

    /**
     * 构建已经选择了的结果显示
     */
    public String getSelectedTagTips() {
        List<String> selecteds = getSelectedTagList();
        List<String> unselecteds = getUnSelectedTagGroupList();
        StringBuffer tips_sb = new StringBuffer();
        // The leading label uses the unselected color until at least one value is chosen, then the
        // selected color.
        if (selecteds.size() == 0) {
            tips_sb.append("<font color='#979595'> 已选</font>");
        } else {
            tips_sb.append("<font color='#252525'> 已选</font>");
        }
        for (String select : selecteds) {
            // Each name is quoted and preceded by a full-width space inside its own font tag; the
            // view receives this markup as one string.
            tips_sb.append("<font color='#252525'> 　\"" + select + "\"</font>");
        }
        for (String unselect : unselecteds) {
            tips_sb.append("<font color='#979595'> 　\"" + unselect + "\"</font>");
        }
        return tips_sb.toString();
    }

    /**
     * 是否可以添加购物车
     */
    public boolean isCanAddCart() {
        boolean isCanAdd = false;
        if (commodityTagSelectBean != null && selectTagMap.size() == tagGroupNameList.size()) {
            // The lazy lookup covers selections filled by initDefaultSelectTag, which never sets
            // selectedTagBean itself.
            if (selectedTagBean == null) {
                selectedTagBean = findSelectedCommodityTagBean();
            }
            if (selectedTagBean != null) {
                isCanAdd = true;
            } else {
                iCommodityTagSelectView.showToast("您选择的属性已无货");
            }
        } else {
            // Lists unselected groups joined by the enumeration comma and ends with a full stop,
            // so [A, B] gives the prefix + "A、B。"; before data loads, the list is empty and only
            // the prefix shows.
            StringBuffer warnTips = new StringBuffer("请选择");
            List<String> unSelectedList = getUnSelectedTagGroupList();
            for (int i = 0; i < unSelectedList.size(); i++) {
                if (i != unSelectedList.size() - 1) {
                    warnTips.append(unSelectedList.get(i)).append("、");
                } else {
                    warnTips.append(unSelectedList.get(i)).append("。");
                }
            }
            iCommodityTagSelectView.showToast(warnTips.toString());
        }
        return isCanAdd;
    }

    private void initDefaultSelectTag() {
        // With a single group, the first enabled value is checked, and that variant's image,
        // title, price and fee replace the ranges.
        if (tagGroupNameList.size() == 1) {
            for (AttributeSelectBean attributeSelectBean : attributeTagFormatJson) {
                for (TagValueDataBean tagValueDataBean : attributeSelectBean.getTagValueDataBeanList()) {
                    if (tagValueDataBean.isEnable()) {
                        tagValueDataBean.setIsCheck(true);
                        selectTagMap.put(attributeSelectBean.getTagDisplay(), tagValueDataBean.getTagValueData());
                        if (TextUtils.isEmpty(tagValueDataBean.getTagValueDataCN())) {
                            selectTagMapCN.put(attributeSelectBean.getTagDisplay(), tagValueDataBean.getTagValueData());
                        } else {
                            selectTagMapCN.put(attributeSelectBean.getTagDisplay(), tagValueDataBean.getTagValueDataCN());
                        }
                        // The lookup relies on a variant matching the preselected value; if none
                        // matches, the price read on the next line fails.
                        InfoCommodityTagBean infoCommodityTagBean = findSelectedCommodityTagBean();
                        double chinaPrice = infoCommodityTagBean.getDecChinaPrice().setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        if (chinaPrice > (double) 0.00) {
                            // A positive China price is shown with the fixed symbol rather than
                            // the loaded currency prefix, while the fee still uses that prefix.
                            iCommodityTagSelectView.setCommodityData(infoCommodityTagBean.getStrMainImage(), infoCommodityTagBean.getStrInfoTitle(), "￥" + infoCommodityTagBean.getDecChinaPrice().setScale(2, BigDecimal.ROUND_HALF_UP), currency + infoCommodityTagBean.getDecFremdnessFee().setScale(2, BigDecimal.ROUND_HALF_UP));
                        }else {
                            iCommodityTagSelectView.setCommodityData(infoCommodityTagBean.getStrMainImage(), infoCommodityTagBean.getStrInfoTitle(), currency + infoCommodityTagBean.getDecTagPrice().setScale(2, BigDecimal.ROUND_HALF_UP), currency + infoCommodityTagBean.getDecFremdnessFee().setScale(2, BigDecimal.ROUND_HALF_UP));
                        }
                        break;
                    }
                }
            }
        } else if (tagGroupNameList.size() > 1) {

            for (AttributeSelectBean attributeSelectBean : attributeTagFormatJson) {
                for (TagValueDataBean tagValueDataBean : attributeSelectBean.getTagValueDataBeanList()) {
                    // With several groups, only groups that hold exactly one value are preselected
                    // when it is enabled; groups with more values are left for the user.
                    if (attributeSelectBean.getTagValueDataBeanList().size() <= 1) {
                        if (attributeSelectBean.getTagValueDataBeanList().size() == 1 && tagValueDataBean.isEnable()) {
                            tagValueDataBean.setIsCheck(true);
                            selectTagMap.put(attributeSelectBean.getTagDisplay(), tagValueDataBean.getTagValueData());
                            if (TextUtils.isEmpty(tagValueDataBean.getTagValueDataCN())) {
                                selectTagMapCN.put(attributeSelectBean.getTagDisplay(), tagValueDataBean.getTagValueData());
                            } else {
                                selectTagMapCN.put(attributeSelectBean.getTagDisplay(), tagValueDataBean.getTagValueDataCN());
                            }
                            break;
                        }
                    } else {
                        // For a group with several values, the loop exits on its first value, so
                        // nothing in that group is checked.
                        break;
                    }
                }
            }
        }

    }
}
