/*
 * Holds a user's profile and credentials as a serializable bean that can also be turned into JSON.
 * The constructor fetches the UserDataUtil singleton through GlobalContext, so that global context
 * must be ready before the first instance is made. Most members are plain getters and setters, and
 * the shorter getters such as getUserName or getUserGold just forward to the prefixed ones. Two
 * methods hold logic: getStrAPPPwd derives and caches an encrypted password, and isHadCheckIn
 * decides from dtCheckInDate whether the stored check-in falls on today.
 */
package com.miremex.common.bean.usercenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.UserDataUtil;
import com.miremex.library.RSAUtil;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class UserInfoModel implements Serializable
{
    private UserDataUtil userDataUtil;

    public UserInfoModel()
    {
        userDataUtil = UserDataUtil.getInstance(GlobalContext.getInstance());
    }

    private String strMobile;

    public String getStrMobile()
    {
        return strMobile;
    }

    public void setStrMobile(String strMobile)
    {
        this.strMobile = strMobile;
    }

    private int UserStatus;

    public int getUserStatus()
    {
        return UserStatus;
    }

    public void setUserStatus(int userStatus)
    {
        this.UserStatus = userStatus;
    }

    private AppResultBean appResult;

    public AppResultBean getAppResult()
    {
        return appResult;
    }

    public void setAppResult(AppResultBean appResult)
    {
        this.appResult = appResult;
    }

    private String strHxPwd;

    public String getStrHxPwd()
    {
        return strHxPwd;
    }

    public void setStrHxPwd(String strHxPwd)
    {
        this.strHxPwd = strHxPwd;
    }

    private String strHxUserName;

    public String getStrHxUserName()
    {
        return strHxUserName;
    }

    public void setStrHxUserName(String strHxUserName)
    {
        this.strHxUserName = strHxUserName;
    }

    private String strAPPPwd;

    /**
     * Once strAPPPwd is non-empty it is returned as cached, so later changes to strPassword or
     * strDesTime have no effect until setStrAPPPwd clears it. With an empty cache and both inputs
     * set, password then time are concatenated in that order and RSA-encrypted. Otherwise the
     * value saved by UserDataUtil is read.
     */
    public String getStrAPPPwd()
    {
        //加密密码与时间
        if (TextUtils.isEmpty(strAPPPwd) && !TextUtils.isEmpty(
            strDesTime) && !TextUtils.isEmpty(strPassword))
        {
            strAPPPwd = RSAUtil.encryptToString(strPassword + strDesTime);
            //从本地读取，读不到则置为未登录
        } else if (TextUtils.isEmpty(strAPPPwd))
        {
            strAPPPwd = userDataUtil.getAppPwd();
            if (TextUtils.isEmpty(strAPPPwd))
            {
                // A side effect of a getter: merely reading the password when nothing is stored
                // marks the user as logged out, and the empty value is still returned.
                userDataUtil.setLoginState(false);
            }
        }
        return strAPPPwd;
    }

    public void setStrAPPPwd(String strAPPPwd)
    {
        this.strAPPPwd = strAPPPwd;
    }

    private String strDesTime;

    public String getStrDesTime()
    {
        return strDesTime;
    }

    public void setStrDesTime(String strDesTime)
    {
        this.strDesTime = strDesTime;

    }

    private int iUserID;

    public int getiUserID()
    {
        return iUserID;
    }

    public void setiUserID(int iUserID)
    {
        this.iUserID = iUserID;
    }

    private String strUserName;

    public String getStrUserName()
    {
        return strUserName;
    }

    public void setStrUserName(String strUserName)
    {
        this.strUserName = strUserName;
    }

    private String strNickname;

    public String getStrNickname()
    {
        return strNickname;
    }

    public void setStrNickname(String strNickname)
    {
        this.strNickname = strNickname;
    }

    private String strPassword;

    public String getStrPassword()
    {
        return strPassword;
    }

    public void setStrPassword(String strPassword)
    {
        this.strPassword = strPassword;
    }

    private String strHeadImage;

    public String getStrHeadImage()
    {
        return strHeadImage;
    }

    public void setStrHeadImage(String strHeadImage)
    {
        this.strHeadImage = strHeadImage;
    }

    private int iUserRank;

    public int getiUserRank()
    {
        return iUserRank;
    }

    public void setiUserRank(int iUserRank)
    {
        this.iUserRank = iUserRank;
    }

    private int iUserScore;

    public int getiUserScore()
    {
        return iUserScore;
    }

    public void setiUserScore(int iUserScore)
    {
        this.iUserScore = iUserScore;
    }

    private int iUserExperience;

    public int getiUserExperience()
    {
        return iUserExperience;
    }

    public void setiUserExperience(int iUserExperience)
    {
        this.iUserExperience = iUserExperience;
    }

    private int iUserGold;

    public int getiUserGold()
    {
        return iUserGold;
    }

    public void setiUserGold(int iUserGold)
    {
        this.iUserGold = iUserGold;
    }

    private String dtCheckInDate;

    public String getDtCheckInDate()
    {
        return dtCheckInDate;
    }

    public void setDtCheckInDate(String dtCheckInDate)
    {
        this.dtCheckInDate = dtCheckInDate;
    }

    private int iCheckInCount;

    public int getiCheckInCount()
    {
        return iCheckInCount;
    }

    public void setiCheckInCount(int iCheckInCount)
    {
        this.iCheckInCount = iCheckInCount;
    }

    private String strEmail;

    public String getStrEmail()
    {
        return strEmail;
    }

    public void setStrEmail(String strEmail)
    {
        this.strEmail = strEmail;
    }

    private boolean hadCheckIn;

    private int loginType;

    //微信的openId
    private String strWeixinCode;
    public String getStrWeixinCode() {
        return strWeixinCode;
    }

    public void setStrWeixinCode(String strWeixinCode) {
        this.strWeixinCode = strWeixinCode;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }
    // 用户声望，即经验值
    public int getUserPrestige()
    {
        return this.getiUserExperience();
    }

    // 签到日期
    public String getCheckInDate()
    {
        return this.getDtCheckInDate();
    }

    // 连续签到天数
    public int getCheckInCount()
    {
        return this.getiCheckInCount();
    }

    //邮件
    public String getEmail()
    {
        return this.getStrEmail();
    }

    //用户id
    public String getUserID()
    {
        // Concatenating with an empty string yields the decimal form of iUserID, so an unset ID
        // comes back as "0" rather than null.
        return this.getiUserID() + "";
    }

    //用户名
    public String getUserName()
    {
        return this.getStrUserName();
    }

    //昵称
    public String getNickname()
    {
        return this.getStrNickname();
    }

    //头像
    public String getHeadImage()
    {
        return this.getStrHeadImage();
    }

    //用户等级
    public int getUserRank()
    {
        return this.getiUserRank();
    }

    //用户积分
    public int getUserScore()
    {
        return this.getiUserScore();
    }

    //用户经验
    public int getUserExperience()
    {
        return this.getiUserExperience();
    }

    //用户金币
    public int getUserGold()
    {
        return this.getiUserGold();
    }

    /**
     * fastjson reads the public getters, so serializing also runs getStrAPPPwd and isHadCheckIn
     * with their side effects. userDataUtil has no getter and is not written out.
     */
    public String toJsonString()
    {

        String jsonstring = JSON.toJSONString(this);
        return jsonstring;
    }

    /**
     * 查询用户今天是否已经签到
     */
    public boolean isHadCheckIn()
    {
        boolean ishadCheckin = false;
        // Turns a value of the form yyyy-MM-ddTHH:mm:ss into the pattern below and writes the
        // result back, so this check changes dtCheckInDate.
        dtCheckInDate = dtCheckInDate.replace("T", " ");
        // Parsing stops once the pattern is matched and ignores trailing text, so fractional
        // seconds still parse; the parser uses the device's default time zone.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try
        {
            Date dt = df.parse(dtCheckInDate);

            // Both calendars use GMT+08:00, so "today" means the current day in that zone whatever
            // the device setting.
            Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));

            c.setTime(dt);

            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));

            // Year and day of year must both match, so the same day number in another year does
            // not count as checked in.
            if (c.get(Calendar.YEAR) == cal.get(Calendar.YEAR)
                    && c.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR))
            {
                ishadCheckin = true;
            }

        } catch (ParseException e)
        {

            // An unparsable date prints the stack trace and falls through to false, so a bad value
            // reads as not checked in.
            e.printStackTrace();
        }
        return ishadCheckin;
    }

    @Override
    public String toString()
    {
        // Only user name, nickname, ID and head image are included, one per line; the mobile,
        // email and password fields are left out.
        return "userName:" + strUserName + "\n" + "nickName:" + strNickname + "\n" + "userId:" + iUserID + "\n" + "HeadImage" + strHeadImage;
    }
}
