/*
 * Encrypts with RSAUtil's two entry points and decrypts with MallKeys.decrypt, which holds the
 * matching private key. The password contains a non-ASCII letter, so the round trip also checks
 * that both sides agree on the character encoding.
 */
package com.miremex.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import mall.MallKeys;

/**
 * What the app encrypts for the server (login password, app password, phone-code check) is readable
 * with the private key the mall server stand-in holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RSAUtilTest {

    @Test
    public void serverKeyDecryptsWhatTheAppSends() throws Exception {
        String password = "pa55wörd";
        String sent = RSAUtil.encryptPassword(password);
        assertNotEquals(password, sent);
        assertEquals(password, MallKeys.decrypt(sent));

        String validStr = "13800000000|123456|1457000000";
        assertEquals(validStr, MallKeys.decrypt(RSAUtil.encryptToString(validStr)));
    }
}
