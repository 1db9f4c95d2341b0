/*
 * Exercises account creation from the login screen. Before each test, a fresh mall server is
 * started and the login screen is opened from the user-center tab; after each test, the app's
 * user-data singletons are cleared. Each test follows the screens the login activity starts and
 * captures each screen's intent before following it. It feeds that intent back with receiveResult,
 * then checks both the server's user records and the login state that UserDataUtil keeps. SMS
 * codes come from smsCode, which is given the server, the screen and its send button.
 */
package com.miremex.usercenter.register;

import static com.miremex.MallTestSupport.follow;
import static com.miremex.MallTestSupport.forgetUserData;
import static com.miremex.MallTestSupport.openFromUserCenter;
import static com.miremex.MallTestSupport.settle;
import static com.miremex.MallTestSupport.smsCode;
import static com.miremex.MallTestSupport.startMain;
import static com.miremex.MallTestSupport.startMall;
import static com.miremex.MallTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.miremex.R;
import com.miremex.common.util.UserDataUtil;
import com.miremex.usercenter.ReSetPassWordActivity;
import com.miremex.usercenter.ReSetPassWordEmailActivity;
import com.miremex.usercenter.UserDataCompleteActivity;
import com.miremex.usercenter.login.UserLoginActivity;
import com.miremex.usercenter.mobilecomplete.UserMobileCompleteActivity;
import com.miremex.widget.EditText.EditTextForPassword;
import com.miremex.widget.EditText.EditTextWithClearBn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

import mall.MallKeys;
import mall.MallServer;

/**
 * Registering a mobile from the login screen, completing a new third-party account (profile, then a mobile),
 * and the password-reset mail.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {

    private MallServer server;
    /**
     * Set anew before each test; every flow starts from this activity, and it receives the results
     * of the screens it started.
     */
    private UserLoginActivity login;

    @Before
    public void openLoginFromTheUserCenterTab() throws Exception {
        server = startMall();
        login = openFromUserCenter(startMain(), R.id.tv_username, UserLoginActivity.class);
    }

    /** The app's user-data singletons outlive the test's application: the next test starts without them. */
    @After
    public void forgetTheUserData() throws Exception {
        forgetUserData();
    }

    @Test
    public void registerAMobileAndGetTheNewcomerNotice() throws Exception {
        login.findViewById(R.id.register_tvbn_userlogin).performClick();
        // The intent is peeked, not taken, before follow, so it can later be handed back through
        // receiveResult as the request that produced the result.
        Intent registerIntent = shadowOf(login).peekNextStartedActivity();
        UserRegisterActivity register = follow(login, UserRegisterActivity.class);
        type(register, R.id.mobile_et_userregister, "13900000009");
        String code = smsCode(server, register, R.id.getcode_bn_userregister, "13900000009", 1);
        type(register, R.id.code_et_userregister, code);
        type(register, R.id.nickname_et_userregister, "新买家");
        ((EditTextForPassword) register.findViewById(R.id.password_et_userregister)).getText().append("newpass9");
        register.findViewById(R.id.submit_bn_userregister).performClick();
        // The register screen finishing marks success; the server record is read only after that.
        finished(register);

        JSONObject user = server.state().find(server.state().users, "strMobile", "13900000009");
        assertEquals("新买家", user.getString("strNickname"));
        assertEquals("newpass9", user.getString("password"));
        UserDataUtil userData = UserDataUtil.getInstance(login);
        assertEquals(user.getString("iUserID"), userData.getUserID());
        // The stored app password decrypts to the password followed by the user's strDesTime, that
        // is, newpass9 and then that field's value.
        assertEquals("newpass9" + user.getString("strDesTime"), MallKeys.decrypt(userData.getAppPwd()));

        // Returning RESULT_OK to the login screen is what raises the newcomer dialog titled 发红包啦！.
        shadowOf(login).receiveResult(registerIntent, Activity.RESULT_OK, null);
        assertEquals("发红包啦！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void newQqAccountCompletesItsProfileAndBindsAMobile() throws Exception {
        login.findViewById(R.id.qq_ivbn_userlogin).performClick();
        // QQ is not installed here: the user says it is.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The third-party login finishes later, so the test waits until the login screen has
        // started another activity.
        waitFor("the profile screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(login).peekNextStartedActivity() != null;
            }
        });
        Intent completeIntent = shadowOf(login).peekNextStartedActivity();
        UserDataCompleteActivity complete = follow(login, UserDataCompleteActivity.class);
        // The username extra names the new server account, and the returned JSONObject is the live
        // record, so later asserts see its updates.
        final JSONObject user = server.state().find(server.state().users, "strUserName", completeIntent.getStringExtra("username"));
        // A new third-party account starts with an empty nickname.
        assertEquals("", user.getString("strNickname"));
        type(complete, R.id.nickname_et_userupdate, "扣扣用户");
        type(complete, R.id.email_et_userupdate, "qquser@mail.example");
        complete.findViewById(R.id.submit_bn_userupdate).performClick();
        finished(complete);
        assertEquals("扣扣用户", user.getString("strNickname"));
        assertEquals("qquser@mail.example", user.getString("strEmail"));

        // Feeding the profile result back raises a dialog whose positive button leads to the
        // mobile screen; settle lets that start happen before it is peeked.
        shadowOf(login).receiveResult(completeIntent, Activity.RESULT_OK, null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent mobileIntent = shadowOf(login).peekNextStartedActivity();
        UserMobileCompleteActivity mobile = follow(login, UserMobileCompleteActivity.class);
        type(mobile, R.id.mobile_et_usermobile, "13900000010");
        type(mobile, R.id.code_et_usermobile, smsCode(server, mobile, R.id.getcode_bn_usermobile, "13900000010", 4));
        mobile.findViewById(R.id.submit_bn_usermobile).performClick();
        // The server write is awaited first, then the notice that follows it.
        waitFor("the mobile to be bound", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "13900000010".equals(user.getString("strMobile"));
            }
        });
        waitFor("the success notice", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog().isShowing();
            }
        });
        // The mobile screen is expected to finish only after this notice is confirmed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        finished(mobile);

        shadowOf(login).receiveResult(mobileIntent, Activity.RESULT_OK, null);
        assertEquals("发红包啦！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // At the end of the flow the user is logged in, and the stored profile carries the bound
        // mobile.
        assertTrue(UserDataUtil.getInstance(login).isLogin());
        assertEquals("13900000010", UserDataUtil.getInstance(login).getUserInfo().getStrMobile());
    }

    @Test
    public void forgottenPasswordSendsTheResetMail() throws Exception {
        login.findViewById(R.id.zhanghaodenglu_layout_userlogin).performClick();
        login.findViewById(R.id.forget_tvbn_userlogin).performClick();
        final ReSetPassWordActivity reset = follow(login, ReSetPassWordActivity.class);
        ((EditText) reset.findViewById(R.id.emailorusername_et)).setText("buyer01");
        reset.findViewById(R.id.submit_findpassword).performClick();
        finished(reset);
        ReSetPassWordEmailActivity sent = follow(reset, ReSetPassWordEmailActivity.class);
        // The reset screen resolves the user name buyer01 to the mail address on record and shows
        // it after a line break.
        assertEquals("已发送密码重置邮件至\nbuyer01@mail.example",
                ((TextView) sent.findViewById(R.id.email_findpasswordemail)).getText().toString());
    }

    /**
     * Only for EditTextWithClearBn fields; the cast throws ClassCastException for any other view
     * type.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditTextWithClearBn) activity.findViewById(id)).setText(text);
    }

    /**
     * The wait message names the activity class, so a timeout shows which screen never finished.
     */
    private static void finished(final Activity activity) throws Exception {
        waitFor(activity.getClass().getSimpleName() + " to finish", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

}
