/*
 * Walks the address book from the 我的 tab: it waits for the two seed addresses and adds a third
 * through the editor. The new address's region comes from a three-level picker and it carries two
 * ID-card photos from the camera. It is then made the default and seed address 3002 is deleted.
 * The editor and region picker are driven with Robolectric controllers and shadow intents rather
 * than real navigation. The server's seed arrays are read after each step to confirm the change.
 * The helpers unwrap the list's adapter, find rows and regions by value, and simulate the camera.
 */
package com.miremex.usercenter.address;

import static com.miremex.MallTestSupport.follow;
import static com.miremex.MallTestSupport.loginAs;
import static com.miremex.MallTestSupport.openUserCenter;
import static com.miremex.MallTestSupport.settle;
import static com.miremex.MallTestSupport.startMain;
import static com.miremex.MallTestSupport.startMall;
import static com.miremex.MallTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.miremex.R;
import com.miremex.common.MainActivity;
import com.miremex.common.bean.usercenter.AddressMeta;
import com.miremex.usercenter.adapter.UserAddressAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import mall.MallServer;

/** The address list from the 我的 tab: add one (region from the bundled database, ID-card photos), make it the default, delete another. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobTest {

    @Test
    public void addWithIdCardPhotosMakeDefaultAndDelete() throws Exception {
        MallServer server = startMall();
        loginAs(2001);
        MainActivity main = startMain();
        ((ListView) openUserCenter(main).findViewById(R.id.lv_menu)).performItemClick(null, 1, 1);
        final UserAddressListActivity list = follow(main, UserAddressListActivity.class);
        final ListView rows = (ListView) list.findViewById(R.id.address_lv_useraddress);
        // The addresses load asynchronously; addresses() returns null until an adapter is set.
        waitFor("the two seed addresses", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return addresses(rows) != null && addresses(rows).getCount() == 2;
            }
        });
        // Seed address 3001 is at the top of the list.
        assertEquals(3001, addresses(rows).getItem(0).getiAddressNumber());

        // 新增: region, contact, ID number and both ID-card photos from the camera.
        list.findViewById(R.id.right_layout_barsetting).performClick();
        // The request code is kept here because it is needed later to deliver the editor's result
        // by hand.
        ShadowActivity.IntentForResult editRequest = shadowOf(list).getNextStartedActivityForResult();
        // The editor is run through a controller so the region picker's reply can be handed back
        // with newIntent.
        ActivityController<UserAddressEditActivity> editor = Robolectric.buildActivity(UserAddressEditActivity.class, editRequest.intent).setup();
        final UserAddressEditActivity edit = editor.get();
        edit.findViewById(R.id.addressselect_et_useraddressedit).performClick();
        ChooseAddressActivity choose = follow(edit, ChooseAddressActivity.class);
        // Each pick drills one level down in the same list: province, then city, then district.
        pick(choose, "浙江省");
        pick(choose, "杭州市");
        pick(choose, "西湖区");
        // The picker returns by starting the editor again, so its intent is delivered to the
        // existing editor as a new intent.
        editor.newIntent(shadowOf(choose).getNextStartedActivity());
        assertEquals("浙江省杭州市西湖区", ((EditText) edit.findViewById(R.id.addressselect_et_useraddressedit)).getText().toString());
        ((EditText) edit.findViewById(R.id.contact_et_useraddressedit)).setText("王小明");
        ((EditText) edit.findViewById(R.id.mobile_et_useraddressedit)).setText("13800000001");
        ((EditText) edit.findViewById(R.id.idcardnum_et_useraddressedit)).setText("330106199505051234");
        ((EditText) edit.findViewById(R.id.detailaddress_et_useraddressedit)).setText("文一西路100号");
        ((EditText) edit.findViewById(R.id.zipcode_et_useraddressedit)).setText("310012");
        // External storage is marked mounted before the camera is used for the photos.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        takePhoto(edit, R.id.idcard_front_Layout_useraddress);
        takePhoto(edit, R.id.idcard_back_Layout_useraddress);
        // The title bar's right button saves; the editor finishes only after the server accepts
        // the address.
        edit.findViewById(R.id.right_layout_barsetting).performClick();
        waitFor("the address to be saved", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return edit.isFinishing();
            }
        });
        // The new record is found by its detail address.
        final JSONObject added = server.state().find(server.state().seed.getJSONArray("addresses"), "strAddress", "文一西路100号");
        assertEquals(2001, added.getIntValue("iUserID"));
        // 330106 is the district code of the region picked above.
        assertEquals("330106", added.getString("strDistrictCode"));
        // The front photo's record is reached through the URL stored on the address.
        JSONObject front = server.state().find(server.state().seed.getJSONArray("images"), "strImageUrl", added.getString("strIDCardFrontImage"));
        assertEquals("idcard", front.getString("strKind"));
        assertTrue(front.getIntValue("iSize") > 0);

        // The editor's result goes back by its request code: Robolectric's receiveResult looks the code up by the
        // intent, and the region screen's return to the editor (an equal intent, no result) replaced it.
        shadowOf(list).callOnActivityResult(editRequest.requestCode, Activity.RESULT_OK, null);
        // The list reloads after the result, so the count is polled until it reaches 3.
        waitFor("three addresses", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return addresses(rows).getCount() == 3;
            }
        });

        // The new address becomes the default and moves to the top.
        row(rows, added.getIntValue("iAddressNumber")).findViewById(R.id.default_address_layout_useraddress).performClick();
        // Setting a new default moves that address to position 0.
        waitFor("the new default on top", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return addresses(rows).getItem(0).getiAddressNumber() == added.getIntValue("iAddressNumber");
            }
        });
        // The old top address, 3001, loses its default flag on the server.
        assertEquals(0, server.state().find(server.state().seed.getJSONArray("addresses"), "iAddressNumber", 3001).getIntValue("iIsDefault"));

        // 3002 is deleted after the confirmation.
        row(rows, 3002).findViewById(R.id.delete_layout_useraddress).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("two addresses again", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return addresses(rows).getCount() == 2;
            }
        });
        // find returns null once the record is gone from the seed array.
        assertNull(server.state().find(server.state().seed.getJSONArray("addresses"), "iAddressNumber", 3002));
    }

    /**
     * Returns the list's UserAddressAdapter, unwrapping it when the list has headers or footers.
     * It returns null while no adapter is set, because instanceof fails on null and casting null
     * succeeds.
     */
    private static UserAddressAdapter addresses(ListView rows) {
        ListAdapter adapter = rows.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return (UserAddressAdapter) adapter;
    }

    /**
     * Finds the item with the given address number by linear search. It binds a new view for that
     * item, so clicks reach that address's handlers. It throws AssertionError when the number is
     * absent.
     */
    private static android.view.View row(ListView rows, int addressNumber) {
        UserAddressAdapter adapter = addresses(rows);
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).getiAddressNumber() == addressNumber) {
                return adapter.getView(i, null, rows);
            }
        }
        throw new AssertionError("no address " + addressNumber);
    }

    /**
     * Clicks the first region whose AddressMeta name equals name. It throws AssertionError when
     * none matches, for example when the list has not reloaded for the next level.
     */
    private static void pick(ChooseAddressActivity choose, String name) {
        ListView regions = (ListView) choose.findViewById(R.id.lv_addr);
        for (int i = 0; i < regions.getAdapter().getCount(); i++) {
            if (name.equals(((AddressMeta) regions.getAdapter().getItem(i)).getName())) {
                regions.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no region " + name);
    }

    /** The photo dialog's 拍照, and the camera saving a picture where it was asked to. */
    private static void takePhoto(UserAddressEditActivity edit, int side) throws Exception {
        // side is the layout of either the front or the back photo.
        edit.findViewById(side).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(edit).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The picture is written to the path the editor passed in EXTRA_OUTPUT.
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Bitmap picture = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.LTGRAY);
        FileOutputStream out = new FileOutputStream(photo);
        picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // The result has no data intent, so the editor must read the file itself.
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, null);
        // settle lets the editor process one photo before the other side is tapped.
        settle();
    }
}
