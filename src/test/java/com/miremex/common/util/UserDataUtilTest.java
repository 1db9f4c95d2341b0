/*
 * Saves a user through UserDataUtil's singleton and reads it back through the same instance. It
 * then opens the raw "aboutuser" SharedPreferences file to check that neither the user record nor
 * the login code is stored as plain text. The check-in date has to be set before saving, and the
 * app password is captured before the save so the read-back value has something to match.
 */
package com.miremex.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.miremex.common.bean.usercenter.UserInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The signed-in user and the login code are kept encoded in SharedPreferences and come back as
 * they were saved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserDataUtilTest {

    @Test
    public void userInfoAndLoginCodeRoundTripEncoded() {
        Context context = RuntimeEnvironment.getApplication();
        UserDataUtil userDataUtil = UserDataUtil.getInstance(context);

        UserInfoModel user = new UserInfoModel();
        user.setiUserID(1001);
        user.setStrUserName("张三");
        user.setStrNickname("小张");
        user.setStrPassword("secret");
        user.setStrDesTime("2016-03-02 14:15:16");
        // Saving serialises isHadCheckIn(), which needs the date the server always sends.
        user.setDtCheckInDate("2016-03-01T10:00:00");
        // The expected value is whatever the model reports before saving, so the check holds
        // however getStrAPPPwd derives it.
        String appPwd = user.getStrAPPPwd();
        userDataUtil.setUserInfo(user);
        userDataUtil.setLoginCode("13800000000");

        UserInfoModel back = userDataUtil.getUserInfo();
        // The id is set as the int 1001 but is compared with the text "1001".
        assertEquals("1001", back.getUserID());
        assertEquals("张三", back.getUserName());
        assertEquals("小张", back.getNickname());
        assertEquals(appPwd, back.getStrAPPPwd());
        assertEquals("13800000000", userDataUtil.getLoginCode());

        // Reads the stored entries directly, with mode 0 (private). The checks only need the
        // stored text to be non-empty and to contain neither the name, a field name nor the
        // password, so any encoding passes.
        String storedUser = context.getSharedPreferences("aboutuser", 0).getString("userinfo", "");
        assertTrue(storedUser.length() > 0);
        assertFalse(storedUser.contains("张三") || storedUser.contains("UserName") || storedUser.contains("secret"));
        assertFalse(context.getSharedPreferences("aboutuser", 0).getString("logincode", "").contains("13800000000"));
    }
}
