/*
 * Models a list of posts. ShareOrderListInfo keeps a total in infocount and the items in infolist.
 * Each ShareOrderListItemInfo holds post text and media fields, user and location fields,
 * counters, flags and prices, and nests per-image tag groups. Each group holds
 * ShareOrderImgTagInfo tags, and parseLabelInfo turns a tag into a LabelInfo. Items reach the list
 * through setInfolist or add, and nothing here keeps infocount equal to the list size. Each
 * toString prints its nested objects, so printing the outer object prints every item and tag,
 * limited to the fields each toString includes.
 */
package com.miremex.shareorder.model;

import com.miremex.shareorder.jmodimage.model.LabelInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子列表数据
 */
public class ShareOrderListInfo {
    /**
     * Only setInfocount writes this value, and add() leaves it unchanged, so it can differ from
     * infolist.size(): after setInfocount(20) and ten add calls it still reads 20 while the list
     * holds 10.
     */
    private int infocount;
    /**
     * Stays null until setInfolist or add is called, so getInfolist can return null. setInfolist
     * stores the caller's list reference as given, so later add calls append to that same list
     * object.
     */
    private List<ShareOrderListItemInfo> infolist;

    public int getInfocount() {
        return infocount;
    }

    public void setInfocount(int infocount) {
        this.infocount = infocount;
    }

    public List<ShareOrderListItemInfo> getInfolist() {
        return infolist;
    }

    public void setInfolist(List<ShareOrderListItemInfo> infolist) {
        this.infolist = infolist;
    }

    /**
     * Appends item and returns the list's new size. On a fresh object the first call creates the
     * list and returns 1, and after setInfolist with a three-element ArrayList the next call
     * returns 4. Null items and duplicates are accepted, as ArrayList allows. If the list passed
     * to setInfolist does not support add, that list throws UnsupportedOperationException here.
     */
    public int add(ShareOrderListItemInfo item) {
        // Creating the list on demand lets callers add items without calling setInfolist first.
        if(infolist == null) {
            infolist = new ArrayList<>();
        }
        infolist.add(item);
        // size() is read after the append, so the returned count already includes item.
        return infolist.size();
    }

    @Override
    public String toString() {
        // infolist is printed through the list's own toString, which calls each item's toString,
        // so the output grows with the item count; a null list prints as null.
        return "ShareOrderListInfo{" +
                "infocount=" + infocount +
                ", infolist=" + infolist +
                '}';
    }


    /**
     * One post in the list. Its fields are private and reached through the getters and setters
     * below, plus toString. A field that is never set keeps Java's default: 0 for ints, 0.0 for
     * doubles and null for Strings and ImageTags.
     */
    public static class ShareOrderListItemInfo {
        private int SSID;
        private String SSTitle;
        private String InfoContent;
        private String MainImage;
        private String Images;
        /**
         * Tag groups for this post's images; each entry pairs an image name with its own list of
         * tags.
         */
        private List<ShareOrderImageTagsInfo> ImageTags;
        private String VideoURL;
        /**
         * OrderID and UserID are ints, while PUserID and CUserID below are Strings, so comparing a
         * UserID with either of them needs a conversion.
         */
        private int OrderID;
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
        private int Selected;
        private String Tag;
        private String TagURL;
        private int APPID;
        private String APPName;
        /**
         * The counters are plain ints with no checks, so the setters accept any value, including
         * negatives.
         */
        private int ShareCount;
        private int CollectionCount;
        private int CommentCount;
        private int PraiseGoodCount;
        private int PraiseBadCount;
        private int ReadCount;
        /**
         * Both times are kept as Strings, so any parsing or ordering is left to the code that
         * reads them.
         */
        private String InfoTime;
        private String UpdateTime;
        private String IP;
        private int Status;//审核状态
        private int ShowFlag;
        private int DeleteFlag;
        private int Kz1;
        private int Kz2;
        private String Kz3;
        private String Kz4;
        private String Kz5;
        private String PUserID;
        /**
         * Kept as a String, so compare it with VAL_LIKE or VAL_DISLIKE using equals rather than
         * ==; it is null until set.
         */
        private String PraiseVal;//1赞，0踩
        private String CUserID;

        /**
         * The two price bounds are doubles, while CommodityPrice and the tag's commodityprice are
         * Strings. This field and the six declared after it do not appear in toString output.
         */
        private double MaxPriceRMB;
        private double MinPriceRMB;
        private String InfoTitle;
        private String CommodityPrice;
        private int InfoType;
        private int InfoID;
        private String CMainImage;
        /**
         * Prints the fields from SSID through CUserID in declaration order. Strings are wrapped in
         * single quotes, so an unset String prints as 'null', and ImageTags prints each group
         * through its own toString.
         */
        @Override
        public String toString() {
            return "ShareOrderListItemInfo{" +
                    "SSID=" + SSID +
                    ", SSTitle='" + SSTitle + '\'' +
                    ", InfoContent='" + InfoContent + '\'' +
                    ", MainImage='" + MainImage + '\'' +
                    ", Images='" + Images + '\'' +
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
                    ", Kz1=" + Kz1 +
                    ", Kz2=" + Kz2 +
                    ", Kz3='" + Kz3 + '\'' +
                    ", Kz4='" + Kz4 + '\'' +
                    ", Kz5='" + Kz5 + '\'' +
                    ", PUserID='" + PUserID + '\'' +
                    ", PraiseVal='" + PraiseVal + '\'' +
                    ", CUserID='" + CUserID + '\'' +
                    '}';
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
            return Images;
        }

        public void setImages(String images) {
            Images = images;
        }

        /**
         * Returns the stored list itself rather than a copy, so changes made to the returned list
         * are visible in this item.
         */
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

        public int getKz1() {
            return Kz1;
        }

        public void setKz1(int kz1) {
            Kz1 = kz1;
        }

        public int getKz2() {
            return Kz2;
        }

        public void setKz2(int kz2) {
            Kz2 = kz2;
        }

        public String getKz3() {
            return Kz3;
        }

        public void setKz3(String kz3) {
            Kz3 = kz3;
        }

        public String getKz4() {
            return Kz4;
        }

        public void setKz4(String kz4) {
            Kz4 = kz4;
        }

        public String getKz5() {
            return Kz5;
        }

        public void setKz5(String kz5) {
            Kz5 = kz5;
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

        public int getInfoType() {
            return InfoType;
        }

        public void setInfoType(int infoType) {
            InfoType = infoType;
        }

        public int getInfoID() {
            return InfoID;
        }

        public void setInfoID(int infoID) {
            InfoID = infoID;
        }

        public String getCMainImage() {
            return CMainImage;
        }

        public void setCMainImage(String CMainImage) {
            this.CMainImage = CMainImage;
        }

        /**
         * String constants that match PraiseVal's String type. Code outside this class refers to
         * them as ShareOrderListInfo.ShareOrderListItemInfo.VAL_LIKE and VAL_DISLIKE.
         */
        public static final String VAL_LIKE = "1";
        public static final String VAL_DISLIKE = "0";


        /**
         * Groups the tags placed on one image, identified by imgname; both fields stay null until
         * set.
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
                // Prints imgname in quotes and the imgtag list through each tag's toString.
                return "ShareOrderImageTagsInfo{" +
                        "imgname='" + imgname + '\'' +
                        ", imgtag=" + imgtag +
                        '}';
            }

            /**
             * One tag on an image: a position in left and top, a style code in showtype, and three
             * text fields. Apart from storing these values, its only behaviour is parseLabelInfo.
             */
            public static class ShareOrderImgTagInfo {
                /**
                 * These floats pass unchanged into LabelInfo's pcX and pcY, with no scaling or
                 * range check.
                 */
                private float left;
                private float top;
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

                /**
                 * Builds a new LabelInfo on every call and copies six values into it. left goes to
                 * pcX, top to pcY and showtype to style. commodityname, commodityprice and
                 * mallname go to input1Text, input2Text and input3Text, in that order. Nothing is
                 * converted: a tag with left 0.3 and top 0.7 gives pcX 0.3 and pcY 0.7, and null
                 * strings stay null. The tag keeps no reference to the result, so editing the
                 * LabelInfo does not affect this tag.
                 */
                public LabelInfo parseLabelInfo() {
                    LabelInfo info = new LabelInfo();
                    info.pcX = this.getLeft();
                    info.pcY = this.getTop();
                    info.input1Text = this.getCommodityname();
                    info.input2Text = this.getCommodityprice();
                    info.input3Text = this.getMallname();
                    info.style = this.getShowtype();
                    return info;
                }

                @Override
                public String toString() {
                    // Prints all six fields, with the three Strings in quotes.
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
}
