/*
 * Collects the data for a product's variant picker: attribute lists, the variant list, title,
 * price text and main image. Setting the variant list is the one step with logic: it stores the
 * list, derives the lowest and highest price and fee across all variants as two-decimal strings,
 * and decides from the first variant whether an RMB price is shown. The four range strings and the
 * flag are only as current as the last setInfoCommodityTagList call or their own setters.
 */
package com.miremex.common.bean.buying.commodity;

import com.miremex.common.bean.usercenter.BaseBean;

import java.math.BigDecimal;
import java.util.List;

public class CommodityTagSelectBean extends BaseBean {

    private List<AttributeSelectBean> AttributeTagFormatJson;
    private List<InfoCommodityTagBean> InfoCommodityTagList;

    private int iInfoID;

    private String strInfoTitle;
    private String strCommodityPrice;
    private String strMainImage;

    /**
     * 如果是Ture，需要显示RMB
     */
    private boolean isShowRMBPrice=false;

    public boolean isShowRMBPrice() {
        return isShowRMBPrice;
    }

    public void setShowRMBPrice(boolean showRMBPrice) {
        isShowRMBPrice = showRMBPrice;
    }

    public int getiInfoID() {
        return iInfoID;
    }

    public void setiInfoID(int iInfoID) {
        this.iInfoID = iInfoID;
    }

    public String getStrInfoTitle() {
        return strInfoTitle;
    }

    public void setStrInfoTitle(String strInfoTitle) {
        this.strInfoTitle = strInfoTitle;
    }

    public String getStrCommodityPrice() {
        return strCommodityPrice;
    }

    public void setStrCommodityPrice(String strCommodityPrice) {
        this.strCommodityPrice = strCommodityPrice;
    }

    public String getStrMainImage() {
        return strMainImage;
    }

    public void setStrMainImage(String strMainImage) {
        this.strMainImage = strMainImage;
    }

    public List<InfoCommodityTagBean> getInfoCommodityTagList() {
        return InfoCommodityTagList;
    }

    /**
     * 保存列表，并算出价格和运费的最小值与最大值
     */
    public void setInfoCommodityTagList(List<InfoCommodityTagBean> infoCommodityTagList) {
        InfoCommodityTagList = infoCommodityTagList;
        // The list must hold at least one entry, and each entry needs non-null decChinaPrice and
        // decFremdnessFee, plus decTagPrice wherever the China price rounds to zero; the first
        // entry seeds the four extremes and sets the RMB flag.
        InfoCommodityTagBean infoCommodityTagBean = infoCommodityTagList.get(0);
        double minPrice = infoCommodityTagBean.getDecChinaPrice().setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // A variant's price is its China price rounded to two places, falling back to the tag
        // price when that rounds to 0; the loop below applies the same rule to every entry.
        if (minPrice==0){
            minPrice=infoCommodityTagBean.getDecTagPrice().setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            isShowRMBPrice=false;
        }else {
            isShowRMBPrice=true;
        }

        double minFee = infoCommodityTagBean.getDecFremdnessFee().setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        double maxPrice = infoCommodityTagBean.getDecChinaPrice().setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        if (maxPrice==0){
            maxPrice=infoCommodityTagBean.getDecTagPrice().setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
        double maxFee = infoCommodityTagBean.getDecFremdnessFee().setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // Starting at index 0 re-checks the seed entry, which leaves min and max unchanged.
        // Example: entries (China 0, tag 10.004, fee 3) and (China 12.5, fee 1.255) give prices
        // 10.00 and 12.50 and fees 3.00 and 1.26, so the ranges are 10.00 to 12.50 and 1.26 to
        // 3.00, and the flag is false because the first entry has no China price.
        for (int i = 0; i < infoCommodityTagList.size(); i++) {
            InfoCommodityTagBean infoCommodityTagBean2 = infoCommodityTagList.get(i);
            double tempPrice = infoCommodityTagBean2.getDecChinaPrice().setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            if (tempPrice==0){
                tempPrice=infoCommodityTagBean2.getDecTagPrice().setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
            double tempFee = infoCommodityTagBean2.getDecFremdnessFee().setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            if (minPrice > tempPrice) {
                minPrice = tempPrice;
            }
            if (maxPrice < tempPrice) {
                maxPrice = tempPrice;
            }
            if (minFee > tempFee) {
                minFee = tempFee;
            }
            if (maxFee < tempFee) {
                maxFee = tempFee;
            }
        }
        // The doubles are rounded again after going back into BigDecimal because new
        // BigDecimal(double) keeps the full binary expansion, so 1.26 would otherwise print with
        // many more digits; setScale(2) yields text such as "10.00".
        minTagPrice = "" + new BigDecimal(minPrice).setScale(2, BigDecimal.ROUND_HALF_UP);
        maxTagPrice = "" + new BigDecimal(maxPrice).setScale(2, BigDecimal.ROUND_HALF_UP);
        minFremdnessFee = "" + new BigDecimal(minFee).setScale(2, BigDecimal.ROUND_HALF_UP);
        maxFremdnessFee = "" + new BigDecimal(maxFee).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    public List<AttributeSelectBean> getAttributeTagFormatJson() {
        return AttributeTagFormatJson;
    }

    public void setAttributeTagFormatJson(List<AttributeSelectBean> attributeTagFormatJson) {
        AttributeTagFormatJson = attributeTagFormatJson;
    }

    /**
     * Null until setInfoCommodityTagList or the matching setter runs.
     */
    private String minTagPrice;
    private String maxTagPrice;
    private String maxFremdnessFee;
    private String minFremdnessFee;

    public String getMinTagPrice() {
        return minTagPrice;
    }

    public void setMinTagPrice(String minTagPrice) {
        this.minTagPrice = minTagPrice;
    }

    public String getMaxTagPrice() {
        return maxTagPrice;
    }

    public void setMaxTagPrice(String maxTagPrice) {
        this.maxTagPrice = maxTagPrice;
    }

    public String getMaxFremdnessFee() {
        return maxFremdnessFee;
    }

    public void setMaxFremdnessFee(String maxFremdnessFee) {
        this.maxFremdnessFee = maxFremdnessFee;
    }

    public String getMinFremdnessFee() {
        return minFremdnessFee;
    }

    public void setMinFremdnessFee(String minFremdnessFee) {
        this.minFremdnessFee = minFremdnessFee;
    }


}
