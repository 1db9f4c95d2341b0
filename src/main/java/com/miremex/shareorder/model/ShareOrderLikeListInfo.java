/*
 * Holds a count together with a list of like records, and names the int codes for the read, like,
 * info-type, delete and show values those records carry. Both the outer type and the nested
 * ShareOrderLikeInfo are plain mutable holders: each setter keeps the reference it is given and
 * each getter hands back the same reference. Changes a caller makes to the list returned by
 * getInfolist therefore show up in this object. Nothing here keeps infocount equal to the list
 * size or checks that a record's int fields hold one of the named codes.
 */
package com.miremex.shareorder.model;

import java.util.ArrayList;

public class ShareOrderLikeListInfo {

    /**
     * Read codes are 0 and 1, so an IsRead field left at the int default of 0 already equals
     * VALUE_ISREAD_FALSE.
     */
    public static final int VALUE_ISREAD_FALSE = 0;
    public static final int VALUE_ISREAD_TRUE = 1;

    /**
     * VALUE_LIKE is 1 and VALUE_DISLIKE is 0, so a PraiseVal that was never set compares equal to
     * VALUE_DISLIKE.
     */
    public static final int VALUE_LIKE = 1;
    public static final int VALUE_DISLIKE = 0;

    /**
     * Only the code 3 is named here; any other InfoType value has no constant in this class.
     */
    public static final int VALUE_INFOTYPE_SHAREORDER = 3;

    /**
     * Delete codes start at 1, not 0: FALSE is 1 and TRUE is 2, so a DeleteFlag left at its
     * default of 0 matches neither.
     */
    public static final int VALUE_DELETEFLAG_FALSE = 1;
    public static final int VALUE_DELETEFLAG_TRUE = 2;

    /**
     * Show codes use the same 1 and 2 scheme, so a ShowFlag of 0 is neither SHOW nor HIDE.
     */
    public static final int VALUE_SHOWFLAG_SHOW = 1;
    public static final int VALUE_SHOWFLAG_HIDE = 2;

    /**
     * Set only through setInfocount; it is not taken from infolist.size(), so a count of 40 can
     * sit beside a list of 20.
     */
    private int infocount;
    /**
     * Null until setInfolist is called, and after that it is the very list passed in, not a copy.
     */
    private ArrayList<ShareOrderLikeInfo> infolist;

    public ArrayList<ShareOrderLikeInfo> getInfolist() {
        return infolist;
    }

    public void setInfolist(ArrayList<ShareOrderLikeInfo> infolist) {
        this.infolist = infolist;
    }

    public int getInfocount() {
        return infocount;
    }

    public void setInfocount(int infocount) {
        this.infocount = infocount;
    }

    @Override
    public String toString() {
        // A null infolist prints as "null"; otherwise ArrayList.toString prints each record
        // through its own toString, in list order.
        return "ShareOrderLikeListInfo{" +
                "infocount=" + infocount +
                ", infolist=" + infolist +
                '}';
    }

    /**
     * Static nested, so it is built without an enclosing ShareOrderLikeListInfo; int fields start
     * at 0 and String fields at null.
     */
    public static class ShareOrderLikeInfo {

        private int PID;
        private int InfoID;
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
            // A null String field prints as 'null' inside the quotes, so it reads the same as the
            // literal text null.
            return "ShareOrderLikeInfo{" +
                    "PID=" + PID +
                    ", InfoID=" + InfoID +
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
}
