/*
 * Carries one comment record as flat fields: the comment itself, its author, the post it belongs
 * to, a cited comment, a group of Floor fields, moderation and display flags, app and editor
 * details, and five Kz fields. Each field has a plain getter and setter and toString prints them
 * all; no method validates, parses or links values, so any rules about them are kept by the
 * callers.
 */
package com.miremex.shareorder.model;

public class ShareOrderCommentInfo {

    /**
     * Int fields read 0 and String fields read null until a setter runs, so a stored 0 cannot be
     * told apart from unset.
     */
    private int ReviewID;
    private int SSID;
    private String SSTitle;
    private String CoverImage;
    private int UserID;
    private String UserName;
    private String Nickname;
    private int UserRank;
    private String UserHeadImage;
    private String ReviewContent;
    private String ReviewTime;
    /**
     * IsGood and IsBad are plain ints whose meaning is not checked here; any value passed in is
     * kept.
     */
    private int IsGood;
    private int IsBad;
    /**
     * User ID lists are held as raw text; splitting them into IDs is left to callers.
     */
    private String UserIDsToGood;
    private String UserIDsToBad;
    /**
     * The Cite group uses int IDs, so when unset they read 0 rather than null.
     */
    private int CiteReviewID;
    private int CiteUserID;
    private String CiteUserName;
    private String CiteNickname;
    private String CiteReviewContent;
    /**
     * Unlike the Cite group, every Floor field is a String, including the ID and IsGood/IsBad
     * ones, so numeric use needs parsing and comparisons must not assume int types.
     */
    private String FloorReviewID;
    private String FloorUserID;
    private String FloorUserName;
    private String FloorNickname;
    private String FloorReviewContent;
    private String FloorIsGood;
    private String FloorIsBad;
    /**
     * Kept as given; no format check is done.
     */
    private String IPAddress;
    private int AppID;
    private String AppName;
    private int EditorID;
    private String EditorName;
    /**
     * AuditStatus, ShowFlag, DeleteFlag, IsRead and InfoType are ints whose codes are not
     * interpreted anywhere in this class.
     */
    private int AuditStatus;
    private int ShowFlag;
    private int DeleteFlag;
    private int IsRead;
    private int InfoType;
    /**
     * Kz1 and Kz2 are ints while Kz3 to Kz5 are Strings; none of them is given any meaning here.
     */
    private int Kz1;
    private int Kz2;
    private String Kz3;
    private String Kz4;
    private String Kz5;

    public int getReviewID() {
        return ReviewID;
    }

    public void setReviewID(int ReviewID) {
        this.ReviewID = ReviewID;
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

    public String getCoverImage() {
        return CoverImage;
    }

    public void setCoverImage(String CoverImage) {
        this.CoverImage = CoverImage;
    }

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

    public int getUserRank() {
        return UserRank;
    }

    public void setUserRank(int UserRank) {
        this.UserRank = UserRank;
    }

    public String getUserHeadImage() {
        return UserHeadImage;
    }

    public void setUserHeadImage(String UserHeadImage) {
        this.UserHeadImage = UserHeadImage;
    }

    /**
     * Returns the stored text unchanged; no trimming or escaping is done.
     */
    public String getReviewContent() {
        return ReviewContent;
    }

    public void setReviewContent(String ReviewContent) {
        this.ReviewContent = ReviewContent;
    }

    /**
     * The time comes back as the stored text; no date parsing or time zone handling happens here.
     */
    public String getReviewTime() {
        return ReviewTime;
    }

    public void setReviewTime(String ReviewTime) {
        this.ReviewTime = ReviewTime;
    }

    public int getIsGood() {
        return IsGood;
    }

    /**
     * Stores the value without a range check, so any int, negative included, is kept.
     */
    public void setIsGood(int IsGood) {
        this.IsGood = IsGood;
    }

    public int getIsBad() {
        return IsBad;
    }

    public void setIsBad(int IsBad) {
        this.IsBad = IsBad;
    }

    public String getUserIDsToGood() {
        return UserIDsToGood;
    }

    /**
     * Replaces the whole text; there is no per-ID add or remove, so callers edit the string
     * themselves.
     */
    public void setUserIDsToGood(String UserIDsToGood) {
        this.UserIDsToGood = UserIDsToGood;
    }

    public String getUserIDsToBad() {
        return UserIDsToBad;
    }

    public void setUserIDsToBad(String UserIDsToBad) {
        this.UserIDsToBad = UserIDsToBad;
    }

    public int getCiteReviewID() {
        return CiteReviewID;
    }

    /**
     * 0 is also what an unset field holds, so writing 0 cannot be told apart from leaving it
     * unset.
     */
    public void setCiteReviewID(int CiteReviewID) {
        this.CiteReviewID = CiteReviewID;
    }

    public int getCiteUserID() {
        return CiteUserID;
    }

    public void setCiteUserID(int CiteUserID) {
        this.CiteUserID = CiteUserID;
    }

    public String getCiteUserName() {
        return CiteUserName;
    }

    public void setCiteUserName(String CiteUserName) {
        this.CiteUserName = CiteUserName;
    }

    public String getCiteNickname() {
        return CiteNickname;
    }

    public void setCiteNickname(String CiteNickname) {
        this.CiteNickname = CiteNickname;
    }

    public String getCiteReviewContent() {
        return CiteReviewContent;
    }

    public void setCiteReviewContent(String CiteReviewContent) {
        this.CiteReviewContent = CiteReviewContent;
    }

    public String getFloorReviewID() {
        return FloorReviewID;
    }

    /**
     * Takes a String, unlike setCiteReviewID, so an int ID must be converted before the call.
     */
    public void setFloorReviewID(String FloorReviewID) {
        this.FloorReviewID = FloorReviewID;
    }

    public String getFloorUserID() {
        return FloorUserID;
    }

    public void setFloorUserID(String FloorUserID) {
        this.FloorUserID = FloorUserID;
    }

    public String getFloorUserName() {
        return FloorUserName;
    }

    public void setFloorUserName(String FloorUserName) {
        this.FloorUserName = FloorUserName;
    }

    public String getFloorNickname() {
        return FloorNickname;
    }

    public void setFloorNickname(String FloorNickname) {
        this.FloorNickname = FloorNickname;
    }

    public String getFloorReviewContent() {
        return FloorReviewContent;
    }

    public void setFloorReviewContent(String FloorReviewContent) {
        this.FloorReviewContent = FloorReviewContent;
    }

    public String getFloorIsGood() {
        return FloorIsGood;
    }

    /**
     * String here while setIsGood takes an int; the two are not kept in step.
     */
    public void setFloorIsGood(String FloorIsGood) {
        this.FloorIsGood = FloorIsGood;
    }

    public String getFloorIsBad() {
        return FloorIsBad;
    }

    public void setFloorIsBad(String FloorIsBad) {
        this.FloorIsBad = FloorIsBad;
    }

    public String getIPAddress() {
        return IPAddress;
    }

    /**
     * Stores the text as given; null is allowed and prints as 'null' in toString.
     */
    public void setIPAddress(String IPAddress) {
        this.IPAddress = IPAddress;
    }

    public int getAppID() {
        return AppID;
    }

    public void setAppID(int AppID) {
        this.AppID = AppID;
    }

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String AppName) {
        this.AppName = AppName;
    }

    public int getEditorID() {
        return EditorID;
    }

    public void setEditorID(int EditorID) {
        this.EditorID = EditorID;
    }

    public String getEditorName() {
        return EditorName;
    }

    public void setEditorName(String EditorName) {
        this.EditorName = EditorName;
    }

    public int getAuditStatus() {
        return AuditStatus;
    }

    /**
     * Only stores the code; changing it does not alter ShowFlag or DeleteFlag.
     */
    public void setAuditStatus(int AuditStatus) {
        this.AuditStatus = AuditStatus;
    }

    public int getShowFlag() {
        return ShowFlag;
    }

    public void setShowFlag(int ShowFlag) {
        this.ShowFlag = ShowFlag;
    }

    public int getDeleteFlag() {
        return DeleteFlag;
    }

    /**
     * Setting the flag only changes this object; nothing here removes the record.
     */
    public void setDeleteFlag(int DeleteFlag) {
        this.DeleteFlag = DeleteFlag;
    }

    public int getIsRead() {
        return IsRead;
    }

    public void setIsRead(int IsRead) {
        this.IsRead = IsRead;
    }

    public int getInfoType() {
        return InfoType;
    }

    /**
     * The parameter shadows the field, hence the this. qualifier.
     */
    public void setInfoType(int InfoType) {
        this.InfoType = InfoType;
    }

    public int getKz1() {
        return Kz1;
    }

    public void setKz1(int Kz1) {
        this.Kz1 = Kz1;
    }

    public int getKz2() {
        return Kz2;
    }

    public void setKz2(int Kz2) {
        this.Kz2 = Kz2;
    }

    public String getKz3() {
        return Kz3;
    }

    /**
     * Kz3 to Kz5 take Strings while Kz1 and Kz2 take ints, so match the type at the call.
     */
    public void setKz3(String Kz3) {
        this.Kz3 = Kz3;
    }

    public String getKz4() {
        return Kz4;
    }

    public void setKz4(String Kz4) {
        this.Kz4 = Kz4;
    }

    public String getKz5() {
        return Kz5;
    }

    public void setKz5(String Kz5) {
        this.Kz5 = Kz5;
    }

    /**
     * Builds one string with every field in declaration order; Strings appear in single quotes,
     * ints bare and nulls as 'null', so the output includes the ReviewContent and IPAddress text.
     */
    @Override
    public String toString() {
        return "ShareOrderCommentInfo{" +
                "ReviewID=" + ReviewID +
                ", SSID=" + SSID +
                ", SSTitle='" + SSTitle + '\'' +
                ", CoverImage='" + CoverImage + '\'' +
                ", UserID=" + UserID +
                ", UserName='" + UserName + '\'' +
                ", Nickname='" + Nickname + '\'' +
                ", UserRank=" + UserRank +
                ", UserHeadImage='" + UserHeadImage + '\'' +
                ", ReviewContent='" + ReviewContent + '\'' +
                ", ReviewTime='" + ReviewTime + '\'' +
                ", IsGood=" + IsGood +
                ", IsBad=" + IsBad +
                ", UserIDsToGood='" + UserIDsToGood + '\'' +
                ", UserIDsToBad='" + UserIDsToBad + '\'' +
                ", CiteReviewID=" + CiteReviewID +
                ", CiteUserID=" + CiteUserID +
                ", CiteUserName='" + CiteUserName + '\'' +
                ", CiteNickname='" + CiteNickname + '\'' +
                ", CiteReviewContent='" + CiteReviewContent + '\'' +
                ", FloorReviewID='" + FloorReviewID + '\'' +
                ", FloorUserID='" + FloorUserID + '\'' +
                ", FloorUserName='" + FloorUserName + '\'' +
                ", FloorNickname='" + FloorNickname + '\'' +
                ", FloorReviewContent='" + FloorReviewContent + '\'' +
                ", FloorIsGood='" + FloorIsGood + '\'' +
                ", FloorIsBad='" + FloorIsBad + '\'' +
                ", IPAddress='" + IPAddress + '\'' +
                ", AppID=" + AppID +
                ", AppName='" + AppName + '\'' +
                ", EditorID=" + EditorID +
                ", EditorName='" + EditorName + '\'' +
                ", AuditStatus=" + AuditStatus +
                ", ShowFlag=" + ShowFlag +
                ", DeleteFlag=" + DeleteFlag +
                ", IsRead=" + IsRead +
                ", InfoType=" + InfoType +
                ", Kz1=" + Kz1 +
                ", Kz2=" + Kz2 +
                ", Kz3='" + Kz3 + '\'' +
                ", Kz4='" + Kz4 + '\'' +
                ", Kz5='" + Kz5 + '\'' +
                '}';
    }
}
