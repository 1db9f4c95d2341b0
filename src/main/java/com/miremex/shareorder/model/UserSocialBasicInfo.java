/*
 * Stores a user's social counts as five ints and one String field, with getters, setters and a
 * toString and no other logic. The ints read 0 until set and IsFUserID reads null, so a freshly
 * created object cannot be told apart from one whose counts really are zero. Setters accept any
 * value, including negatives, with no checks or links between the fields. toString includes all
 * six fields in declaration order.
 */
package com.miremex.shareorder.model;

/**
 * 获取用户的关注粉丝数据
 */
public class UserSocialBasicInfo {

    private int SSCount;
    private int GCount;
    private int BeFansCount;
    private int FansCount;
    /**
     * The only non-int field, so it prints in quotes in toString and is null rather than 0 when
     * never set.
     */
    private String IsFUserID;
    private int AreCount;

    public int getSSCount() {
        return SSCount;
    }

    public void setSSCount(int SSCount) {
        this.SSCount = SSCount;
    }

    public int getGCount() {
        return GCount;
    }

    public void setGCount(int GCount) {
        this.GCount = GCount;
    }

    public int getBeFansCount() {
        return BeFansCount;
    }

    public void setBeFansCount(int beFansCount) {
        BeFansCount = beFansCount;
    }

    public int getFansCount() {
        return FansCount;
    }

    public void setFansCount(int fansCount) {
        FansCount = fansCount;
    }

    public String getIsFUserID() {
        return IsFUserID;
    }

    public void setIsFUserID(String isFUserID) {
        IsFUserID = isFUserID;
    }

    public int getAreCount() {
        return AreCount;
    }

    public void setAreCount(int areCount) {
        AreCount = areCount;
    }

    /**
     * A null IsFUserID prints as 'null' here, quotes included.
     */
    @Override
    public String toString() {
        return "UserSocialBasicInfo{" +
                "SSCount=" + SSCount +
                ", GCount=" + GCount +
                ", BeFansCount=" + BeFansCount +
                ", FansCount=" + FansCount +
                ", IsFUserID='" + IsFUserID + '\'' +
                ", AreCount=" + AreCount +
                '}';
    }
}
