/*
 * Drives UserLoginActivity, opened from the 我的 tab of a fresh main screen against a local
 * MallServer, through each way in: account and password, an SMS code obtained after the image
 * captcha, and a bound third-party account. One test closes the captcha dialog before its delayed
 * keyboard request runs. Every successful login ends in assertLoggedInAs, which waits for the
 * screen to finish and then checks the result code, the stored user ID and the stored app password
 * against the server's user record. The user-data singletons are cleared after each test because
 * they outlive the test application.
 */
package com.miremex.usercenter.login;

import static com.miremex.MallTestSupport.forgetUserData;
import static com.miremex.MallTestSupport.openFromUserCenter;
import static com.miremex.MallTestSupport.settle;
import static com.miremex.MallTestSupport.smsCode;
import static com.miremex.MallTestSupport.startMain;
import static com.miremex.MallTestSupport.startMall;
import static com.miremex.MallTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.miremex.R;
import com.miremex.common.util.UserDataUtil;
import com.miremex.widget.EditText.EditTextWithClearBn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import mall.MallKeys;
import mall.MallServer;

/** From the 我的 tab to the login screen, and in by account, by SMS code or through a bound Weibo account. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    /**
     * The server is read back for the user record behind each login.
     */
    private MallServer server;
    /**
     * The login screen opened before each test, the one every step types into.
     */
    private UserLoginActivity login;

    @Before
    public void openLoginFromTheUserCenterTab() throws Exception {
        server = startMall();
        // openFromUserCenter taps tv_username on the main screen's user-centre tab and builds the
        // login screen it starts.
        login = openFromUserCenter(startMain(), R.id.tv_username, UserLoginActivity.class);
    }

    /** The app's user-data singletons outlive the test's application: the next test starts without them. */
    @After
    public void forgetTheUserData() throws Exception {
        forgetUserData();
    }

    @Test
    public void accountAndPassword() throws Exception {
        login.findViewById(R.id.zhanghaodenglu_layout_userlogin).performClick();
        type(R.id.multiaccount_et_userlogin, "buyer01");
        // With a wrong password, after settling, the user is still not logged in. The right
        // password is then typed on the same screen.
        type(R.id.password_et_userlogin, "wrong01");
        login.findViewById(R.id.zhanghaologin_bn_userlogin).performClick();
        settle();
        assertFalse(UserDataUtil.getInstance(login).isLogin());

        type(R.id.password_et_userlogin, "secret01");
        login.findViewById(R.id.zhanghaologin_bn_userlogin).performClick();
        assertLoggedInAs(2001);
    }

    @Test
    public void smsCodeAfterTheImageCaptcha() throws Exception {
        type(R.id.mobile_et_userlogin, "13800000001");
        // The code comes from the smsCode helper, which is handed the server, this screen, the
        // get-code button and the number, and the code is typed back in.
        type(R.id.code_et_userlogin, smsCode(server, login, R.id.getcode_bn_userlogin, "13800000001", 2));
        login.findViewById(R.id.zhijielogin_bn_userlogin).performClick();
        assertLoggedInAs(2001);
    }

    @Test
    public void closingTheImageCaptchaBeforeTheKeyboardComesUp() throws Exception {
        type(R.id.mobile_et_userlogin, "13800000001");
        login.findViewById(R.id.getcode_bn_userlogin).performClick();
        waitFor("the captcha dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.getSupportFragmentManager().findFragmentByTag("ImageCaptchaDialog") != null;
            }
        });
        // The dialog's close button is found inside the fragment's own view.
        login.getSupportFragmentManager().findFragmentByTag("ImageCaptchaDialog").getView()
                .findViewById(R.id.iv_close_captcha).performClick();
        // the dialog asks for the keyboard half a second after it is shown
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // The idle has run the delayed keyboard request after the close without an error, and the
        // dialog fragment is gone.
        assertNull(login.getSupportFragmentManager().findFragmentByTag("ImageCaptchaDialog"));
    }

    @Test
    public void boundWeiboAccount() throws Exception {
        login.findViewById(R.id.weibo_ivbn_userlogin).performClick();
        // The bound account logs in as user 2002, and its login type is stored as "SINAWEIBO".
        assertLoggedInAs(2002);
        assertEquals("SINAWEIBO", UserDataUtil.getInstance(login).getLoginType());
    }

    private void type(int id, String text) {
        ((EditTextWithClearBn) login.findViewById(id)).setText(text);
    }

    private void assertLoggedInAs(int userId) throws Exception {
        waitFor("the login screen to finish", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        // The screen returns RESULT_OK, and the stored user ID is the number as a string, such as
        // "2001".
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        UserDataUtil userData = UserDataUtil.getInstance(login);
        assertTrue(userData.isLogin());
        assertEquals(String.valueOf(userId), userData.getUserID());
        // The stored app password is one the server accepts.
        JSONObject user = server.state().user(userId);
        // The decrypted app password must equal the server user's password followed by its
        // strDesTime value, in that order.
        assertEquals(user.getString("password") + user.getString("strDesTime"), MallKeys.decrypt(userData.getAppPwd()));
    }

}
