/*
 * Builds the filter set for an info-list query: channel-driven flags, string filters, and price
 * and order values. The constructor runs changeChanel, which overwrites some flag fields for each
 * channel ID on top of the field defaults; the static creatWith factories then set one or more
 * string filters on the new object. A later call to changeChanel updates only the flags its case
 * touches, so earlier values can carry over.
 */
package com.miremex.common.bean.usercenter;

public class InfoListParams extends BaseBean {

    /**
     * Channel IDs accepted by changeChanel; 0 to 5 each have a case, while AllCHANEL (101) has
     * none, so for it only chanelID changes.
     */
    public static final int RECCHANELID = 0;
    public static final int AllCHANEL = 101;
    public static final int HAICHANELID = 1;
    public static final int DISCHANELID = 2;
    public static final int QUANCHANELID = 3;
    public static final int DAIGOUCHANELID = 4;
    public static final int GUONEICHANELID = 5;


    /**
     * Defaults here are applied first; the constructor's changeChanel call then overwrites the
     * ones its case sets.
     */
    private int infoType = 0;

    //是否是精华
    private int homeShow = 0;
    /**
     * Starts at 1, and every case that sets it also sets 1.
     */
    private int isTop = 1;

    //品牌
    private String brandUrl = "";
    //分类
    private String catUrl = "";
    //风格
    private String tagUrl = "";
    //亮点
    private String brightUrl = "";
    //关键字
    private String keyWord = "";
    //专柜地址
    private String mallUrl = "";

    private int infoNation = 0;
    private int isPurchasing = 0;

    /**
     * Price bounds and order default to 0; no case in changeChanel touches them, and the setters
     * do not check that smallPrice is at most bigPrice.
     */
    private int smallPrice = 0;
    private int bigPrice = 0;
    private int orderBy = 0;
    private int chanelID = 0;

    public InfoListParams(int channelID){
        changeChanel(channelID);
    }

    // 切换频道，并按频道设置 infoType、homeShow、isTop、isPurchasing、infoNation
    public void changeChanel(int clickType) {
        // chanelID is recorded before the switch, so it changes even for IDs with no matching
        // case.
        this.chanelID = clickType;
        switch (clickType){
            // Example: new InfoListParams(0) ends with infoType 0, homeShow 1, isTop 1,
            // isPurchasing 0, and infoNation 0 from its initializer.
            case InfoListParams.RECCHANELID:
            {
                this.infoType = 0;
                this.homeShow = 1;//表示精华
                this.isTop = 1;
                this.isPurchasing = 0;
            }
            break;
            case InfoListParams.HAICHANELID:// 海淘
            {
                // Example: channel 1 gives infoType 5, homeShow 0, isTop 1 and isPurchasing 0.
                this.infoType = 5;
                this.homeShow = 0;
                this.isTop = 1;
                this.isPurchasing = 0;
            }
            break;
            case InfoListParams.DISCHANELID:
            {
                this.infoType = 2;
                this.homeShow = 0;
                this.isTop = 1;
                this.isPurchasing = 0;;
            }
            break;
            // Empty case: only chanelID changes, so the flags keep whatever the initializers or an
            // earlier call left; new InfoListParams(3) therefore has infoType 0, homeShow 0, isTop
            // 1 and isPurchasing 0.
            case InfoListParams.QUANCHANELID:
            {

            }
            break;
            case InfoListParams.DAIGOUCHANELID:
            {
                this.infoType = 0;
                this.homeShow = 0;
                this.isTop = 1;
                this.isPurchasing = 1;
            }
            break;
            case InfoListParams.GUONEICHANELID:
            {
                // Only infoNation and isPurchasing change here; infoType, homeShow and isTop keep
                // their prior values. No other case resets infoNation, so after this case it stays
                // 1 through later channel changes unless setInfoNation is called.
                this.infoNation = 1;
                this.isPurchasing = 2;
            }
            break;
        }
    }



    /**
     * Each factory builds through the constructor, so the channel flags are set first and the
     * given filters are written after; passing null replaces the empty-string default with null.
     */
    public static InfoListParams creatWithChanelIDAndCatUrlAndBrandUrlAndMallUrlAndKeyword(int channelID,String catUrl,String brandUrl
            ,String mallUrl,String keyWord){
        InfoListParams infoListParams = new InfoListParams(channelID);
        infoListParams.setCatUrl(catUrl);
        infoListParams.setBrandUrl(brandUrl);
        infoListParams.setMallUrl(mallUrl);
        infoListParams.setKeyWord(keyWord);
        return infoListParams;
    }

    public static InfoListParams creatWithChanelIDAndBrandUrl(int channelID,String brandUrl){

        InfoListParams infoListParams = new InfoListParams(channelID);
        infoListParams.setBrandUrl(brandUrl);
        return infoListParams;
    }
    public static InfoListParams creatWithChanelIDAndCatUrl(int channelID,String catUrl){

        InfoListParams infoListParams = new InfoListParams(channelID);
        infoListParams.setCatUrl(catUrl);
        return infoListParams;
    }

    public static InfoListParams creatWithChanelIDAndMallUrl(int channelID,String mallUrl){
        InfoListParams infoListParams = new InfoListParams(channelID);
        infoListParams.setMallUrl(mallUrl);
        return infoListParams;
    }
    public static InfoListParams creatWithChanelIDAndKeyWord(int channelID,String keyword){
        InfoListParams infoListParams = new InfoListParams(channelID);
        infoListParams.setKeyWord(keyword);
        return infoListParams;
    }
    public static InfoListParams creatWithChanelIDAndTagUrl(int channelID,String  tagUrl){
        InfoListParams infoListParams = new InfoListParams(channelID);
        infoListParams.setTagUrl(tagUrl);
        return infoListParams;
    }
    public static InfoListParams  creatWithChanelIDAndBrightUrl(int channelID,String  brightUrl){
        InfoListParams infoListParams = new InfoListParams(channelID);
        infoListParams.setBrightUrl(brightUrl);
        return infoListParams;
    }
    /**
     * Same as calling the constructor directly; all string filters stay empty strings.
     */
    public static InfoListParams creatWithChanelID(int channelID){
        InfoListParams infoListParams = new InfoListParams(channelID);
        return infoListParams;
    }

    public int getSmallPrice() {
        return smallPrice;
    }

    public void setSmallPrice(int smallPrice) {
        this.smallPrice = smallPrice;
    }

    public int getBigPrice() {
        return bigPrice;
    }

    public void setBigPrice(int bigPrice) {
        this.bigPrice = bigPrice;
    }

    public int getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    public String getBrandUrl() {
        return brandUrl;
    }

    public void setBrandUrl(String brandUrl) {
        this.brandUrl = brandUrl;
    }

    public int getIsPurchasing() {
        return isPurchasing;
    }

    public void setIsPurchasing(int isPurchasing) {
        this.isPurchasing = isPurchasing;
    }

    public int getChanelID() {
        return chanelID;
    }

    /**
     * Stores the ID only; unlike changeChanel it leaves infoType, homeShow, isTop, isPurchasing
     * and infoNation untouched.
     */
    public void setChanelID(int chanelID) {
        this.chanelID = chanelID;
    }

    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public int getHomeShow() {
        return homeShow;
    }

    public void setHomeShow(int homeShow) {
        this.homeShow = homeShow;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public String getCatUrl() {
        return catUrl;
    }

    public void setCatUrl(String catUrl) {
        this.catUrl = catUrl;
    }

    public String getTagUrl() {
        return tagUrl;
    }

    public void setTagUrl(String tagUrl) {
        this.tagUrl = tagUrl;
    }

    public String getBrightUrl() {
        return brightUrl;
    }

    public void setBrightUrl(String brightUrl) {
        this.brightUrl = brightUrl;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getMallUrl() {
        return mallUrl;
    }

    public void setMallUrl(String mallUrl) {
        this.mallUrl = mallUrl;
    }

    public String getExceptMallUrl() {
        return exceptMallUrl;
    }

    public void setExceptMallUrl(String exceptMallUrl) {
        this.exceptMallUrl = exceptMallUrl;
    }

    /**
     * Declared after its accessors and starts as an empty string; no factory sets it.
     */
    private String exceptMallUrl = "";

    public int getInfoNation() {
        return infoNation;
    }

    public void setInfoNation(int infoNation) {
        this.infoNation = infoNation;
    }
}
