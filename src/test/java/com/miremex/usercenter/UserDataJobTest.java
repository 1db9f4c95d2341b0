/*
 * Opens the profile by tapping the avatar, then replaces the avatar through the camera and the
 * system crop screen. Both external screens are simulated by savePicture, which writes a JPEG to
 * the file each request names before its result is delivered. The crop result triggers an upload.
 * The test then waits for the server's user record to point at a new head image and for the
 * success toast. Finally it checks that image's stored kind and size.
 */
package com.miremex.usercenter;

import static com.miremex.MallTestSupport.loginAs;
import static com.miremex.MallTestSupport.openFromUserCenter;
import static com.miremex.MallTestSupport.settle;
import static com.miremex.MallTestSupport.startMain;
import static com.miremex.MallTestSupport.startMall;
import static com.miremex.MallTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.miremex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import mall.MallServer;

/** The profile from the avatar on the 我的 tab; a new avatar from the camera, cropped, uploaded. */
@RunWith(RobolectricTestRunner.class)
public class UserDataJobTest {

    @Test
    public void newAvatarFromTheCamera() throws Exception {
        MallServer server = startMall();
        loginAs(2001);
        // The profile is opened from the user-center tab by tapping the avatar view.
        UserDataActivity profile = openFromUserCenter(startMain(), R.id.iv_head, UserDataActivity.class);
        assertEquals("小买家", ((TextView) profile.findViewById(R.id.nickname_tv_userdata)).getText().toString());
        assertEquals("13800000001", ((TextView) profile.findViewById(R.id.mobile_tv_userdata)).getText().toString());

        // External storage is marked mounted before the avatar is tapped, since the picture files
        // live there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        profile.findViewById(R.id.avatars_layout).performClick();
        // Item 0 of the photo-source dialog is the camera.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(profile).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        savePicture(camera, 640, 480);
        // The result carries no data intent; the activity is left to read the picture from the
        // file it asked for.
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);
        // settle lets the work after the camera result run, which starts the crop request.
        settle();

        // The system crop screen writes its 200x200 square where it was asked to.
        Intent crop = shadowOf(profile).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // outputX 200 matches the 200x200 square the crop is asked to produce.
        assertEquals(200, crop.getIntExtra("outputX", 0));
        savePicture(crop, 200, 200);
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, null);
        // The record is fetched once and polled, so the check relies on the server updating this
        // same object.
        final JSONObject user = server.state().user(2001);
        waitFor("the avatar upload", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both conditions are required: a non-empty head image on the server and the
                // success toast.
                return !user.getString("strHeadImage").isEmpty() && "更新头像成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The uploaded image is found by the URL stored on the user; kind "head" and a size above
        // zero show real bytes arrived.
        JSONObject image = server.state().find(server.state().seed.getJSONArray("images"), "strImageUrl", user.getString("strHeadImage"));
        assertEquals("head", image.getString("strKind"));
        assertTrue(image.getIntValue("iSize") > 0);
    }

    /**
     * Stands in for the camera or crop screen by writing a flat-colour JPEG of the given size at
     * quality 90 to the request's EXTRA_OUTPUT path. It fails if the intent carries no output Uri.
     */
    private static void savePicture(Intent request, int width, int height) throws Exception {
        File file = new File(((Uri) request.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(200, 160, 120));
        FileOutputStream out = new FileOutputStream(file);
        picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
    }
}
