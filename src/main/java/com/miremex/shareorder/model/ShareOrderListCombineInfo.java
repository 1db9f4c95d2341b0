/*
 * Holds a count together with a list of item records. Each item carries many String, int and
 * double fields plus three nested lists: image tags, review entries and like previews.
 * ShareOrderListCombineInfo owns the item list and can grow it through add, which creates the list
 * on first use. ShareOrderListItemCombineInfo is an inner class without static, so each item is
 * tied to an enclosing list object, while CommentReviewInfo, LikeHeadPreviewInfo,
 * ShareOrderImageTagsInfo and its ShareOrderImgTagInfo are static and stand alone. Setters keep
 * the references they are given rather than copying them, and ShareOrderImgTagInfo.parseLabelInfo
 * turns a tag into a LabelInfo.
 */
package com.miremex.shareorder.model;

import com.miremex.shareorder.jmodimage.model.LabelInfo;

import java.util.ArrayList;
import java.util.List;

public class ShareOrderListCombineInfo {

    /**
     * Kept apart from infolist: neither setInfolist nor add changes it, so after three add calls
     * on a fresh object infocount is still 0 while the list holds 3 items.
     */
    private int infocount;
    /**
     * Null until setInfolist or the first add, so a caller of getInfolist on a fresh object gets
     * null, not an empty list.
     */
    private List<ShareOrderListItemCombineInfo> infolist;

    public int getInfocount() {
        return infocount;
    }

    public void setInfocount(int infocount) {
        this.infocount = infocount;
    }

    public List<ShareOrderListItemCombineInfo> getInfolist() {
        return infolist;
    }

    public void setInfolist(List<ShareOrderListItemCombineInfo> infolist) {
        this.infolist = infolist;
    }

    /**
     * Appends info and returns the list size after the append. On a fresh object the first call
     * creates an ArrayList and returns 1. After setInfolist with a caller's list of 3 items, a
     * call adds to that same list, which the caller also sees, and returns 4. If that list cannot
     * be modified, such as one from List.of, the append throws UnsupportedOperationException. When
     * the list is the ArrayList made here, a null info is stored as an element.
     */
    public int add(ShareOrderListItemCombineInfo info) {
        // Creating the list on demand lets add be the first call on a new object; without this
        // step that first add would throw NullPointerException.
        if (infolist == null) {
            infolist = new ArrayList<>();
        }
        infolist.add(info);
        return infolist.size();
    }

    @Override
    public String toString() {
        // A null infolist prints as "null"; otherwise each item is printed through its own
        // toString, in list order.
        return "ShareOrderListCombineInfo{" +
                "infocount=" + infocount +
                ", infolist=" + infolist +
                '}';
    }


    /**
     * Declared without static, so every instance holds a hidden reference to an enclosing
     * ShareOrderListCombineInfo and must be created through one, as in outer.new
     * ShareOrderListItemCombineInfo(). Being created through an outer object does not put the item
     * into that object's infolist; add has to be called for that.
     */
    public class ShareOrderListItemCombineInfo {

        /**
         * Int IDs and counters start at 0, doubles at 0.0 and Strings and lists at null until set,
         * so an ID of 0 cannot be told apart from one never set.
         */
        private int SSID;
        private String SSTitle;
        private String InfoContent;
        private String MainImage;
        /**
         * images is a single String while ImageTags is a list; nothing in this class keeps the two
         * in step or splits the String.
         */
        private String images;
        /**
         * Null until setImageTags; the list passed in is stored as is, so later changes to it by
         * the caller show up here.
         */
        private List<ShareOrderImageTagsInfo> ImageTags;
        private String VideoURL;
        private int OrderID;
        private int InfoID;
        /**
         * PUserID, CUserID and FUserID are Strings while UserID is an int, so comparing one with
         * UserID needs a conversion first.
         */
        private String PUserID;
        private int UserID;
        private String UserName;
        private String NickName;
        private String HeadImage;
        private String ParentURL;
        private String ParentName;
        private String ProURL;
        private String ProName;
        private String LocationCountry;
        private String LocationCity;
        private String LocationArea;
        /**
         * Selected is a plain int; this class names no values for it.
         */
        private int Selected;
        private String Tag;
        private String TagURL;
        /**
         * No InfoType codes are named in this class; ShareOrderLikeListInfo names 3 as
         * VALUE_INFOTYPE_SHAREORDER, but nothing here refers to it.
         */
        private int InfoType;
        private int APPID;
        private String APPName;
        /**
         * Counters are only stored; nothing here raises them or keeps CommentCount in line with
         * reviewinfolist or PraiseGoodCount with praiseinfolist.
         */
        private int ShareCount;
        private int CollectionCount;
        private int CommentCount;
        private int PraiseGoodCount;
        private int PraiseBadCount;
        private int ReadCount;
        /**
         * Prices are doubles here while CommodityPrice below is a String; nothing here relates the
         * three or checks that MinPriceRMB is at most MaxPriceRMB.
         */
        private double MaxPriceRMB;
        private double MinPriceRMB;
        /**
         * ShowFlag and DeleteFlag are plain ints; the 1 and 2 codes named in
         * ShareOrderLikeListInfo are not used here, so a default of 0 stays 0.
         */
        private int ShowFlag;
        private String InfoTime;
        private String UpdateTime;
        private String IP;
        private int Status;
        private int DeleteFlag;
        /**
         * PraiseVal is a String here but an int in LikeHeadPreviewInfo, so a value does not carry
         * between the two without parsing.
         */
        private String PraiseVal;
        private String CUserID;
        private String FUserID;
        private String InfoTitle;
        private String CommodityPrice;
        private String CMainImage;
        private String MallName;
        private String RInfoTime;
        /**
         * Stored on its own; it is not computed from praiseinfolist, so a count of 12 can sit
         * beside a list of 3 previews.
         */
        private int praiscount;
        /**
         * Both lists start null and are stored by reference through their setters.
         */
        private List<CommentReviewInfo> reviewinfolist;
        private List<LikeHeadPreviewInfo> praiseinfolist;

        public int getInfoType() {
            return InfoType;
        }

        public void setInfoType(int infoType) {
            InfoType = infoType;
        }

        public int getSSID() {
            return SSID;
        }

        public void setSSID(int SSID) {
            this.SSID = SSID;
        }

        public String getSSTitle() {
            return SSTitle;
        }

        public void setSSTitle(String SSTitle) {
            this.SSTitle = SSTitle;
        }

        public String getInfoContent() {
            return InfoContent;
        }

        public void setInfoContent(String infoContent) {
            InfoContent = infoContent;
        }

        public String getMainImage() {
            return MainImage;
        }

        public void setMainImage(String mainImage) {
            MainImage = mainImage;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public List<ShareOrderImageTagsInfo> getImageTags() {
            return ImageTags;
        }

        public void setImageTags(List<ShareOrderImageTagsInfo> imageTags) {
            ImageTags = imageTags;
        }

        public String getVideoURL() {
            return VideoURL;
        }

        public void setVideoURL(String videoURL) {
            VideoURL = videoURL;
        }

        public int getOrderID() {
            return OrderID;
        }

        public void setOrderID(int orderID) {
            OrderID = orderID;
        }

        public int getInfoID() {
            return InfoID;
        }

        public void setInfoID(int infoID) {
            InfoID = infoID;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int userID) {
            UserID = userID;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public String getHeadImage() {
            return HeadImage;
        }

        public void setHeadImage(String headImage) {
            HeadImage = headImage;
        }

        public String getParentURL() {
            return ParentURL;
        }

        public void setParentURL(String parentURL) {
            ParentURL = parentURL;
        }

        public String getParentName() {
            return ParentName;
        }

        public void setParentName(String parentName) {
            ParentName = parentName;
        }

        public String getProURL() {
            return ProURL;
        }

        public void setProURL(String proURL) {
            ProURL = proURL;
        }

        public String getProName() {
            return ProName;
        }

        public void setProName(String proName) {
            ProName = proName;
        }

        public String getLocationCountry() {
            return LocationCountry;
        }

        public void setLocationCountry(String locationCountry) {
            LocationCountry = locationCountry;
        }

        public String getLocationCity() {
            return LocationCity;
        }

        public void setLocationCity(String locationCity) {
            LocationCity = locationCity;
        }

        public String getLocationArea() {
            return LocationArea;
        }

        public void setLocationArea(String locationArea) {
            LocationArea = locationArea;
        }

        public int getSelected() {
            return Selected;
        }

        public void setSelected(int selected) {
            Selected = selected;
        }

        public String getTag() {
            return Tag;
        }

        public void setTag(String tag) {
            Tag = tag;
        }

        public String getTagURL() {
            return TagURL;
        }

        public void setTagURL(String tagURL) {
            TagURL = tagURL;
        }

        public int getAPPID() {
            return APPID;
        }

        public void setAPPID(int APPID) {
            this.APPID = APPID;
        }

        public String getAPPName() {
            return APPName;
        }

        public void setAPPName(String APPName) {
            this.APPName = APPName;
        }

        public int getShareCount() {
            return ShareCount;
        }

        public void setShareCount(int shareCount) {
            ShareCount = shareCount;
        }

        public int getCollectionCount() {
            return CollectionCount;
        }

        public void setCollectionCount(int collectionCount) {
            CollectionCount = collectionCount;
        }

        public int getCommentCount() {
            return CommentCount;
        }

        public void setCommentCount(int commentCount) {
            CommentCount = commentCount;
        }

        public int getPraiseGoodCount() {
            return PraiseGoodCount;
        }

        public void setPraiseGoodCount(int praiseGoodCount) {
            PraiseGoodCount = praiseGoodCount;
        }

        public int getPraiseBadCount() {
            return PraiseBadCount;
        }

        public void setPraiseBadCount(int praiseBadCount) {
            PraiseBadCount = praiseBadCount;
        }

        public int getReadCount() {
            return ReadCount;
        }

        public void setReadCount(int readCount) {
            ReadCount = readCount;
        }

        public String getInfoTime() {
            return InfoTime;
        }

        public void setInfoTime(String infoTime) {
            InfoTime = infoTime;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String updateTime) {
            UpdateTime = updateTime;
        }

        public String getIP() {
            return IP;
        }

        public void setIP(String IP) {
            this.IP = IP;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public int getShowFlag() {
            return ShowFlag;
        }

        public void setShowFlag(int showFlag) {
            ShowFlag = showFlag;
        }

        public int getDeleteFlag() {
            return DeleteFlag;
        }

        public void setDeleteFlag(int deleteFlag) {
            DeleteFlag = deleteFlag;
        }

        public String getPUserID() {
            return PUserID;
        }

        public void setPUserID(String PUserID) {
            this.PUserID = PUserID;
        }

        public String getPraiseVal() {
            return PraiseVal;
        }

        public void setPraiseVal(String praiseVal) {
            PraiseVal = praiseVal;
        }

        public String getCUserID() {
            return CUserID;
        }

        public void setCUserID(String CUserID) {
            this.CUserID = CUserID;
        }

        public String getFUserID() {
            return FUserID;
        }

        public void setFUserID(String FUserID) {
            this.FUserID = FUserID;
        }

        public String getInfoTitle() {
            return InfoTitle;
        }

        public void setInfoTitle(String infoTitle) {
            InfoTitle = infoTitle;
        }

        public String getCommodityPrice() {
            return CommodityPrice;
        }

        public void setCommodityPrice(String commodityPrice) {
            CommodityPrice = commodityPrice;
        }

        public String getCMainImage() {
            return CMainImage;
        }

        public void setCMainImage(String CMainImage) {
            this.CMainImage = CMainImage;
        }

        public String getMallName() {
            return MallName;
        }

        public void setMallName(String mallName) {
            MallName = mallName;
        }

        public String getRInfoTime() {
            return RInfoTime;
        }

        public void setRInfoTime(String RInfoTime) {
            this.RInfoTime = RInfoTime;
        }

        /**
         * Returns the stored list itself, so a caller's additions or removals change this item.
         */
        public List<CommentReviewInfo> getReviewinfolist() {
            return reviewinfolist;
        }

        public void setReviewinfolist(List<CommentReviewInfo> reviewinfolist) {
            this.reviewinfolist = reviewinfolist;
        }

        public int getPraiscount() {
            return praiscount;
        }

        public void setPraiscount(int praiscount) {
            this.praiscount = praiscount;
        }

        public List<LikeHeadPreviewInfo> getPraiseinfolist() {
            return praiseinfolist;
        }

        public void setPraiseinfolist(List<LikeHeadPreviewInfo> praiseinfolist) {
            this.praiseinfolist = praiseinfolist;
        }

        public double getMaxPriceRMB() {
            return MaxPriceRMB;
        }

        public void setMaxPriceRMB(double maxPriceRMB) {
            MaxPriceRMB = maxPriceRMB;
        }

        public double getMinPriceRMB() {
            return MinPriceRMB;
        }

        public void setMinPriceRMB(double minPriceRMB) {
            MinPriceRMB = minPriceRMB;
        }

        @Override
        public String toString() {
            // Nested lists print through List.toString, so each ImageTags entry and each review is
            // expanded with its own toString, and a null list prints as "null".
            return "ShareOrderListItemCombineInfo{" +
                    "SSID=" + SSID +
                    ", SSTitle='" + SSTitle + '\'' +
                    ", InfoContent='" + InfoContent + '\'' +
                    ", MainImage='" + MainImage + '\'' +
                    ", images='" + images + '\'' +
                    ", ImageTags=" + ImageTags +
                    ", VideoURL='" + VideoURL + '\'' +
                    ", OrderID=" + OrderID +
                    ", UserID=" + UserID +
                    ", UserName='" + UserName + '\'' +
                    ", NickName='" + NickName + '\'' +
                    ", HeadImage='" + HeadImage + '\'' +
                    ", ParentURL='" + ParentURL + '\'' +
                    ", ParentName='" + ParentName + '\'' +
                    ", ProURL='" + ProURL + '\'' +
                    ", ProName='" + ProName + '\'' +
                    ", LocationCountry='" + LocationCountry + '\'' +
                    ", LocationCity='" + LocationCity + '\'' +
                    ", LocationArea='" + LocationArea + '\'' +
                    ", Selected=" + Selected +
                    ", Tag='" + Tag + '\'' +
                    ", TagURL='" + TagURL + '\'' +
                    ", APPID=" + APPID +
                    ", APPName='" + APPName + '\'' +
                    ", ShareCount=" + ShareCount +
                    ", CollectionCount=" + CollectionCount +
                    ", CommentCount=" + CommentCount +
                    ", PraiseGoodCount=" + PraiseGoodCount +
                    ", PraiseBadCount=" + PraiseBadCount +
                    ", ReadCount=" + ReadCount +
                    ", InfoTime='" + InfoTime + '\'' +
                    ", UpdateTime='" + UpdateTime + '\'' +
                    ", IP='" + IP + '\'' +
                    ", Status=" + Status +
                    ", ShowFlag=" + ShowFlag +
                    ", DeleteFlag=" + DeleteFlag +
                    ", PUserID='" + PUserID + '\'' +
                    ", PraiseVal='" + PraiseVal + '\'' +
                    ", CUserID='" + CUserID + '\'' +
                    ", FUserID='" + FUserID + '\'' +
                    ", InfoTitle='" + InfoTitle + '\'' +
                    ", CommodityPrice='" + CommodityPrice + '\'' +
                    ", CMainImage='" + CMainImage + '\'' +
                    ", MallName='" + MallName + '\'' +
                    ", RInfoTime='" + RInfoTime + '\'' +
                    ", reviewinfolist=" + reviewinfolist +
                    '}';
        }
    }

    /**
     * Static nested, so instances need no enclosing object; all four fields are Strings and start
     * null.
     */
    public static class CommentReviewInfo {

        private String RUserHeadImage;
        private String RNickname;
        private String RReviewTime;
        private String RReviewContent;

        public String getRUserHeadImage() {
            return RUserHeadImage;
        }

        public void setRUserHeadImage(String RUserHeadImage) {
            this.RUserHeadImage = RUserHeadImage;
        }

        public String getRNickname() {
            return RNickname;
        }

        public void setRNickname(String RNickname) {
            this.RNickname = RNickname;
        }

        public String getRReviewTime() {
            return RReviewTime;
        }

        public void setRReviewTime(String RReviewTime) {
            this.RReviewTime = RReviewTime;
        }

        public String getRReviewContent() {
            return RReviewContent;
        }

        public void setRReviewContent(String RReviewContent) {
            this.RReviewContent = RReviewContent;
        }

        @Override
        public String toString() {
            // A null field prints as 'null' inside the quotes, which reads the same as the literal
            // text null.
            return "CommentReviewInfo{" +
                    "RUserHeadImage='" + RUserHeadImage + '\'' +
                    ", RNickname='" + RNickname + '\'' +
                    ", RReviewTime='" + RReviewTime + '\'' +
                    ", RReviewContent='" + RReviewContent + '\'' +
                    '}';
        }
    }

    /**
     * Carries the same fields as ShareOrderLikeListInfo.ShareOrderLikeInfo plus the String
     * InfoUserID, but the two are separate classes with no conversion between them here, so moving
     * data across takes a field-by-field copy.
     */
    public static class LikeHeadPreviewInfo {

        private int PID;
        private int InfoID;
        /**
         * InfoUserID is a String while UserID below is an int, so the two are not directly
         * comparable.
         */
        private String InfoUserID;
        private String InfoTitle;
        private String InfoImage;
        private int UserID;
        private String UserName;
        private String NickName;
        private String HeadImage;
        private int InfoType;
        private int PraiseVal;
        private int IsRead;
        private int ShowFlag;
        private int DeleteFlag;
        private String InfoTime;
        private String IP;
        /**
         * Kz1 is an int and Kz2 and Kz3 are Strings, the same types as in the like record of
         * ShareOrderLikeListInfo.
         */
        private int Kz1;
        private String Kz2;
        private String Kz3;

        public int getPID() {
            return PID;
        }

        public void setPID(int PID) {
            this.PID = PID;
        }

        public int getInfoID() {
            return InfoID;
        }

        public void setInfoID(int infoID) {
            InfoID = infoID;
        }

        public String getInfoUserID() {
            return InfoUserID;
        }

        public void setInfoUserID(String infoUserID) {
            InfoUserID = infoUserID;
        }

        public String getInfoTitle() {
            return InfoTitle;
        }

        public void setInfoTitle(String infoTitle) {
            InfoTitle = infoTitle;
        }

        public String getInfoImage() {
            return InfoImage;
        }

        public void setInfoImage(String infoImage) {
            InfoImage = infoImage;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int userID) {
            UserID = userID;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public String getHeadImage() {
            return HeadImage;
        }

        public void setHeadImage(String headImage) {
            HeadImage = headImage;
        }

        public int getInfoType() {
            return InfoType;
        }

        public void setInfoType(int infoType) {
            InfoType = infoType;
        }

        public int getPraiseVal() {
            return PraiseVal;
        }

        public void setPraiseVal(int praiseVal) {
            PraiseVal = praiseVal;
        }

        public int getIsRead() {
            return IsRead;
        }

        public void setIsRead(int isRead) {
            IsRead = isRead;
        }

        public int getShowFlag() {
            return ShowFlag;
        }

        public void setShowFlag(int showFlag) {
            ShowFlag = showFlag;
        }

        public int getDeleteFlag() {
            return DeleteFlag;
        }

        public void setDeleteFlag(int deleteFlag) {
            DeleteFlag = deleteFlag;
        }

        public String getInfoTime() {
            return InfoTime;
        }

        public void setInfoTime(String infoTime) {
            InfoTime = infoTime;
        }

        public String getIP() {
            return IP;
        }

        public void setIP(String IP) {
            this.IP = IP;
        }

        public int getKz1() {
            return Kz1;
        }

        public void setKz1(int kz1) {
            Kz1 = kz1;
        }

        public String getKz2() {
            return Kz2;
        }

        public void setKz2(String kz2) {
            Kz2 = kz2;
        }

        public String getKz3() {
            return Kz3;
        }

        public void setKz3(String kz3) {
            Kz3 = kz3;
        }

        @Override
        public String toString() {
            // InfoUserID is quoted like the other String fields, so a null value appears as
            // InfoUserID='null'.
            return "LikeHeadPreviewInfo{" +
                    "PID=" + PID +
                    ", InfoID=" + InfoID +
                    ", InfoUserID='" + InfoUserID + '\'' +
                    ", InfoTitle='" + InfoTitle + '\'' +
                    ", InfoImage='" + InfoImage + '\'' +
                    ", UserID=" + UserID +
                    ", UserName='" + UserName + '\'' +
                    ", NickName='" + NickName + '\'' +
                    ", HeadImage='" + HeadImage + '\'' +
                    ", InfoType=" + InfoType +
                    ", PraiseVal=" + PraiseVal +
                    ", IsRead=" + IsRead +
                    ", ShowFlag=" + ShowFlag +
                    ", DeleteFlag=" + DeleteFlag +
                    ", InfoTime='" + InfoTime + '\'' +
                    ", IP='" + IP + '\'' +
                    ", Kz1=" + Kz1 +
                    ", Kz2='" + Kz2 + '\'' +
                    ", Kz3='" + Kz3 + '\'' +
                    '}';
        }
    }

    /**
     * Static nested, pairing the String imgname with a list of ShareOrderImgTagInfo; the list is
     * null until setImgtag is called and is then the caller's own list.
     */
    public static class ShareOrderImageTagsInfo {

        private String imgname;
        private List<ShareOrderImgTagInfo> imgtag;

        public String getImgname() {
            return imgname;
        }

        public void setImgname(String imgname) {
            this.imgname = imgname;
        }

        public List<ShareOrderImgTagInfo> getImgtag() {
            return imgtag;
        }

        public void setImgtag(List<ShareOrderImgTagInfo> imgtag) {
            this.imgtag = imgtag;
        }

        @Override
        public String toString() {
            // Each tag in imgtag prints through ShareOrderImgTagInfo.toString; a null imgtag
            // prints as "null".
            return "ShareOrderImageTagsInfo{" +
                    "imgname='" + imgname + '\'' +
                    ", imgtag=" + imgtag +
                    '}';
        }

        /**
         * Static at both levels, so outer code can create one with new
         * ShareOrderListCombineInfo.ShareOrderImageTagsInfo.ShareOrderImgTagInfo() and no
         * enclosing objects.
         */
        public static class ShareOrderImgTagInfo {

            /**
             * left and top are floats whose unit is not fixed here; parseLabelInfo hands them on
             * unchanged.
             */
            private float left;
            private float top;
            /**
             * showtype is a plain int with no named values in this class; parseLabelInfo copies it
             * into LabelInfo.style.
             */
            private int showtype;
            private String commodityname;
            private String commodityprice;
            private String mallname;

            public float getLeft() {
                return left;
            }

            public void setLeft(float left) {
                this.left = left;
            }

            public float getTop() {
                return top;
            }

            public void setTop(float top) {
                this.top = top;
            }

            public int getShowtype() {
                return showtype;
            }

            public void setShowtype(int showtype) {
                this.showtype = showtype;
            }

            public String getCommodityname() {
                return commodityname;
            }

            public void setCommodityname(String commodityname) {
                this.commodityname = commodityname;
            }

            public String getCommodityprice() {
                return commodityprice;
            }

            public void setCommodityprice(String commodityprice) {
                this.commodityprice = commodityprice;
            }

            public String getMallname() {
                return mallname;
            }

            public void setMallname(String mallname) {
                this.mallname = mallname;
            }

            // Converts this tag into the label model used by the image editor.
            public LabelInfo parseLabelInfo() {
                // Builds a new LabelInfo on every call and copies six values across with no
                // scaling or checks. For example, left 0.25, top 0.6, showtype 2, commodityname
                // "Bag" and a null mallname give pcX 0.25, pcY 0.6, style 2, input1Text "Bag" and
                // a null input3Text. Later changes to this tag do not reach a label already built.
                LabelInfo labelInfo = new LabelInfo();
                labelInfo.pcX = getLeft();
                labelInfo.pcY = getTop();
                labelInfo.input1Text = getCommodityname();
                labelInfo.input2Text = getCommodityprice();
                labelInfo.input3Text = getMallname();
                labelInfo.style = getShowtype();
                return labelInfo;
            }

            @Override
            public String toString() {
                // The floats use Float's default text form, so 0.25f prints as 0.25 and 1f as 1.0.
                return "ShareOrderImgTagInfo{" +
                        "left=" + left +
                        ", top=" + top +
                        ", showtype=" + showtype +
                        ", commodityname='" + commodityname + '\'' +
                        ", commodityprice='" + commodityprice + '\'' +
                        ", mallname='" + mallname + '\'' +
                        '}';
            }
        }
    }
}
