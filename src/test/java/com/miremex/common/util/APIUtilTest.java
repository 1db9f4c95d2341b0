/*
 * Gives APIUtil comma-separated host lists, reads them back through ConfigUtil, and checks the
 * URLs built from the current host as each list rotates. initApi and initApiV2 store the lists,
 * and setMainDomain and setMainDomainV2 pick the starting hosts. changeApi and changeApiV2 advance
 * separate indices, and changeApi also sets the flag asking for the API info again. The plain
 * Application in the config keeps the app's own Application class out of the test.
 */
package com.miremex.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.miremex.library.ConfigUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The API host lists that SplashActivity stores through ConfigUtil, as APIUtil turns them into the
 * two URL forms and rotates them after a failed request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class APIUtilTest {

    @Test
    public void storedListsGiveBothUrlFormsAndRotateAfterFailures() {
        Context context = RuntimeEnvironment.getApplication();
        APIUtil apiUtil = APIUtil.getApiUtil(context);
        apiUtil.initApi("h1:81, h2:82,h3:83");
        apiUtil.initApiV2("v1:91,v2:92");

        ConfigUtil config = new ConfigUtil(context);
        // The split keeps the leading space of the second entry; that space is gone by the time
        // this host forms a URL after the first rotation.
        assertArrayEquals(new String[]{"h1:81", " h2:82", "h3:83"}, config.getApi());
        apiUtil.setMainDomain(config.getApi()[0]);
        apiUtil.setMainDomainV2(config.getApiV2()[0]);
        // A stray space around the method name (API.MobileLogin has one) is trimmed away.
        assertEquals("http://h1:81/WebService.asmx/MobileLogin", apiUtil.getUrlWithApi("MobileLogin "));
        // The V2 form puts /api/Page/App/ before the method name.
        assertEquals("http://v1:91/api/Page/App/GetAddCart", apiUtil.getUrlWithApiV2("GetAddCart"));

        // The flag is cleared first, so the assertion below shows that the rotation is what sets
        // it again.
        config.setISshouldCheckApiInfo(false);
        apiUtil.changeApi();
        assertEquals("http://h2:82/WebService.asmx/GetCartCount", apiUtil.getUrlWithApi("GetCartCount"));
        assertTrue("a rotation asks for the API info again", config.getISshouldCheckApiInfo());
        apiUtil.changeApi();
        assertEquals("http://h3:83/WebService.asmx/GetCartCount", apiUtil.getUrlWithApi("GetCartCount"));
        // With three hosts, the third rotation wraps the index back to the first host.
        apiUtil.changeApi();
        assertEquals("the list wraps around", "http://h1:81/WebService.asmx/GetCartCount",
                apiUtil.getUrlWithApi("GetCartCount"));
        // The V2 list rotates on its own index and leaves the legacy host alone.
        apiUtil.changeApiV2();
        assertEquals("http://v2:92/api/Page/App/GetAddCart", apiUtil.getUrlWithApiV2("GetAddCart"));
        // With two V2 hosts, two rotations bring the list back to the first.
        apiUtil.changeApiV2();
        assertEquals("http://v1:91/api/Page/App/GetAddCart", apiUtil.getUrlWithApiV2("GetAddCart"));
        assertEquals("http://h1:81/WebService.asmx/GetCartCount", apiUtil.getUrlWithApi("GetCartCount"));
    }
}
