/*
 * Holds share and coupon display data as a bean extending BaseBean: activity time, rule, link,
 * discount text, image address, description, title, content and an IsShare int. Each accessor
 * reads or writes one field with no checks; because the fields start with capital letters, the
 * setters assign them without a this. prefix.
 */
package com.miremex.common.bean.usercenter;

public class OrderSuccessShareCouponApp extends BaseBean {

    private String ActivityTime;
    private String ShareRule;
    private String ShareLink;
    private String Discounts;
    private String ImageUrl;
    private String ShareDes;
    private String ShareTitle;
    private String ShareContent;
    /**
     * Int flag that reads 0 until set; nothing here limits it to particular values.
     */
    private int IsShare;

    public String getActivityTime() {
        return ActivityTime;
    }

    public void setActivityTime(String activityTime) {
        // The field differs from the lower-case parameter only by case, so this assignment reaches
        // the field; renaming the field to lower case would silently make it a self-assignment.
        ActivityTime = activityTime;
    }

    public String getShareRule() {
        return ShareRule;
    }

    public void setShareRule(String shareRule) {
        ShareRule = shareRule;
    }

    public String getShareLink() {
        return ShareLink;
    }

    public void setShareLink(String shareLink) {
        ShareLink = shareLink;
    }

    public String getDiscounts() {
        return Discounts;
    }

    public void setDiscounts(String discounts) {
        Discounts = discounts;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getShareDes() {
        return ShareDes;
    }

    public void setShareDes(String shareDes) {
        ShareDes = shareDes;
    }

    public String getShareTitle() {
        return ShareTitle;
    }

    public void setShareTitle(String shareTitle) {
        ShareTitle = shareTitle;
    }

    public String getShareContent() {
        return ShareContent;
    }

    public void setShareContent(String shareContent) {
        ShareContent = shareContent;
    }

    public int getIsShare() {
        return IsShare;
    }

    public void setIsShare(int isShare) {
        IsShare = isShare;
    }
}
