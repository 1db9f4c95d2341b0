/*
 * Holds a count and a list of follow-relation records, each pairing one user's ID, name, nickname
 * and head image with a second set of the same fields prefixed Be. Only accessors and toString are
 * present; nothing ties infocount to the list's size.
 */
package com.miremex.shareorder.model;

import java.util.ArrayList;

public class FollowUserListInfo {

    /**
     * Set independently of infolist, so it may differ from infolist.size().
     */
    private int infocount;

    /**
     * Null until setInfolist is called; the getter hands out this same list, so changes made
     * through it show here.
     */
    private ArrayList<FollowUserInfo> infolist;

    public int getInfocount() {
        return infocount;
    }

    public void setInfocount(int infocount) {
        this.infocount = infocount;
    }

    public ArrayList<FollowUserInfo> getInfolist() {
        return infolist;
    }

    public void setInfolist(ArrayList<FollowUserInfo> infolist) {
        this.infolist = infolist;
    }

    /**
     * Non-static inner class, so each instance needs an enclosing FollowUserListInfo and is
     * created as outer.new FollowUserInfo().
     */
    public class FollowUserInfo{
        /**
         * Int IDs read 0 when never set, while the String fields read null.
         */
        private int UserID;
        private String UserName;
        private String Nickname;
        private String HeadImage;
        private int BeUserID;
        private String BeUserName;
        private String BeNickname;
        private String BeHeadImage;

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getNickname() {
            return Nickname;
        }

        public void setNickname(String Nickname) {
            this.Nickname = Nickname;
        }

        public String getHeadImage() {
            return HeadImage;
        }

        public void setHeadImage(String HeadImage) {
            this.HeadImage = HeadImage;
        }

        public int getBeUserID() {
            return BeUserID;
        }

        public void setBeUserID(int BeUserID) {
            this.BeUserID = BeUserID;
        }

        public String getBeUserName() {
            return BeUserName;
        }

        public void setBeUserName(String BeUserName) {
            this.BeUserName = BeUserName;
        }

        public String getBeNickname() {
            return BeNickname;
        }

        public void setBeNickname(String BeNickname) {
            this.BeNickname = BeNickname;
        }

        public String getBeHeadImage() {
            return BeHeadImage;
        }

        public void setBeHeadImage(String BeHeadImage) {
            this.BeHeadImage = BeHeadImage;
        }

        /**
         * String fields are wrapped in single quotes and a null one prints as 'null'.
         */
        @Override
        public String toString() {
            return "FollowUserInfo{" +
                    "UserID=" + UserID +
                    ", UserName='" + UserName + '\'' +
                    ", Nickname='" + Nickname + '\'' +
                    ", HeadImage='" + HeadImage + '\'' +
                    ", BeUserID=" + BeUserID +
                    ", BeUserName='" + BeUserName + '\'' +
                    ", BeNickname='" + BeNickname + '\'' +
                    ", BeHeadImage='" + BeHeadImage + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // ArrayList's toString renders each element with FollowUserInfo.toString; a null list
        // prints as null.
        return "FollowUserListInfo{" +
                "infocount=" + infocount +
                ", infolist=" + infolist +
                '}';
    }

}
