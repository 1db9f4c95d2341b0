/*
 * Runs one buyer's whole share-order flow against a fresh MallServer, building each screen by hand
 * from the intent the previous one started. Photos stands in as the media store and serves a red
 * PNG written to external storage. The photo then passes from the picker to the square crop, into
 * the editor (a label and a linked collected commodity), and on to the composer and its upload
 * service. Results go back down the stack through returnResult. The published order is found as
 * the one with the highest iSSID, checked field by field, re-edited and deleted from the 我的 list.
 * A second test feeds the crop screen an unreadable photo and then a crop that cannot be saved.
 */
package com.miremex.shareorder.ui;

import static com.miremex.MallTestSupport.loginAs;
import static com.miremex.MallTestSupport.openShareOrderTab;
import static com.miremex.MallTestSupport.settle;
import static com.miremex.MallTestSupport.startMain;
import static com.miremex.MallTestSupport.startMall;
import static com.miremex.MallTestSupport.waitFor;
import static com.miremex.MallTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.miremex.R;
import com.miremex.common.MainActivity;
import com.miremex.shareorder.fragment.ShareOrderMainFragment;
import com.miremex.shareorder.imagepick.PickImageActivity;
import com.miremex.shareorder.imagepick.SquareCropActivity;
import com.miremex.shareorder.jmodimage.ui.ModImageActivity;
import com.miremex.shareorder.jmodimage.view.BybImageViewOverlay;
import com.miremex.shareorder.service.ShareOrderImageUploadService;
import com.miremex.shareorder.util.ShareOrderConst;
import com.miremex.usercenter.shareorder.MyShareCommodityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import mall.MallServer;
import mall.MallState;

/**
 * Publish a share order (pick, square crop, label and linked commodity in the image editor,
 * compose, upload), then re-edit and delete it; the crop screen reports a photo it can't read or
 * save. The image editor runs without its filters: their
 * GPUImage rendering needs OpenGL ES, which Robolectric lacks; the test only reports GL ES 2.0 to
 * GPUImage's check (the device's configuration), so the editor's GPUImageView can be built.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishJobTest {

    /** The phone's media store: the photos on external storage. */
    public static class Photos extends ContentProvider {
        /**
         * Set before the provider is registered. Every query returns one row holding this path,
         * whatever the URI or selection, so the picker sees exactly one photo.
         */
        static String path;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            c.addRow(new Object[] {path});
            return c;
        }
        /**
         * The type is always PNG, and inserts, deletes and updates change nothing.
         */
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void aUserPublishesALabelledPhotoWithALinkedCommodityThenReeditsAndDeletesIt() throws Exception {
        final MallServer server = startMall();
        loginAs(2001);
        // The photo is written first, then Photos is registered under MediaStore.AUTHORITY so the
        // picker's media queries reach it.
        Photos.path = photo("DCIM/photo1.png").getPath();
        Robolectric.setupContentProvider(Photos.class, MediaStore.AUTHORITY);

        MainActivity main = startMain();
        openShareOrderTab(main);
        main.findViewById(R.id.ib_publish_shareOrder).performClick();
        // The returned record keeps the request intent, so the picker's result can be sent back to
        // main later.
        IntentForResult toPick = shadowOf(main).getNextStartedActivityForResult();
        PickImageActivity pick = Robolectric.buildActivity(PickImageActivity.class, toPick.intent).setup().get();
        settle();
        ((GridView) pick.findViewById(R.id.gv)).performItemClick(null, 1, 1); // cell 0 is the camera
        IntentForResult toCrop = shadowOf(pick).getNextStartedActivityForResult();
        SquareCropActivity crop = Robolectric.buildActivity(SquareCropActivity.class, toCrop.intent).setup().get();
        // The next button writes the crop. settle lets that finish before the results are read.
        crop.findViewById(R.id.btn_next).performClick();
        settle();
        // Results go back innermost first, crop to picker and then picker to main, matching the
        // order the screens were opened.
        returnResult(crop, pick, toCrop);
        returnResult(pick, main, toPick);

        // The editor's intent is the one main started after receiving the picker's result.
        ActivityController<ModImageActivity> editor = Robolectric.buildActivity(ModImageActivity.class,
                shadowOf(main).getNextStartedActivity());
        ConfigurationInfo gl = new ConfigurationInfo();
        // reqGlEsVersion packs the major version in the upper 16 bits, so 0x20000 is 2.0. It is
        // set on the activity's ActivityManager shadow before setup, which builds the editor's
        // GPUImageView.
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) editor.get().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        ModImageActivity mod = editor.setup().get();
        settle();

        // a label: tap the picture, fill in the label window
        View overlay = child((ViewGroup) mod.findViewById(R.id.iv_container), BybImageViewOverlay.class);
        long now = SystemClock.uptimeMillis();
        // A press and a release 50 ms apart at the same point (100, 120) make a single tap.
        overlay.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 120, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 120, 0));
        ShadowSystemClock.advanceBy(Duration.ofMillis(400)); // the single tap is confirmed after the double-tap timeout
        // After the clock has advanced, idling runs the tap's confirmation and opens the label
        // window.
        shadowOf(Looper.getMainLooper()).idle();
        View labelWindow = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) labelWindow.findViewById(R.id.te_input_1).findViewById(R.id.tv)).setText("红色小包");
        ((EditText) labelWindow.findViewById(R.id.te_input_2).findViewById(R.id.tv)).setText("¥299");
        labelWindow.findViewById(R.id.btn_done).performClick();

        // link a commodity: the first of the user's collected commodities
        mod.findViewById(R.id.iv_select_item).findViewById(R.id.iv_imageWithDelButton).performClick();
        // The commodity picker is opened for a result so its choice can be returned to the editor.
        IntentForResult toGoods = shadowOf(mod).getNextStartedActivityForResult();
        MyShareCommodityActivity goods = Robolectric.buildActivity(MyShareCommodityActivity.class, toGoods.intent).setup().get();
        settle();
        ViewPager goodsPages = (ViewPager) goods.findViewById(R.id.viewpager_mysharecommodity);
        // Page 2 of the commodity pager lists the collected commodities. Its RecyclerView is found
        // inside the fragment's view, and row 0 is chosen.
        RecyclerView collected = child((ViewGroup) ((FragmentPagerAdapter) goodsPages.getAdapter()).getItem(2).getView(),
                RecyclerView.class);
        collected.findViewHolderForAdapterPosition(0).itemView.performClick();
        returnResult(goods, mod, toGoods);

        // The tick saves the edited picture, and the editor finishing marks the end of that save.
        mod.findViewById(R.id.bottom_tick).performClick();
        final ModImageActivity saving = mod;
        waitFor("the edited picture saved", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return saving.isFinishing();
            }
        });
        ActivityController<EditShareOrderActivity> composer = Robolectric.buildActivity(EditShareOrderActivity.class,
                shadowOf(mod).getNextStartedActivity()).setup();
        final EditShareOrderActivity edit = composer.get();
        // Robolectric only records the started service, so it is built from that intent and
        // created here.
        Robolectric.buildService(ShareOrderImageUploadService.class, shadowOf(edit).getNextStartedService()).create();
        ((EditText) edit.findViewById(R.id.et)).setText("新买的红色小包");
        edit.findViewById(R.id.tv_send).performClick();
        waitFor("the share order published", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return edit.isFinishing();
            }
        });
        // The composer is torn down once it has finished.
        composer.pause().stop().destroy();

        final JSONObject published = newest(server);
        assertEquals(2001, published.getIntValue("iUserID"));
        assertEquals("新买的红色小包", published.getString("strInfoContent"));
        // 1005 is the collected commodity linked in the editor, and the first label carries the
        // name and price typed into the label window.
        assertEquals(1005, published.getIntValue("iInfoID"));
        assertEquals(0, published.getIntValue("iStatus")); // under review
        JSONObject label = published.getJSONArray("imageTags").getJSONObject(0).getJSONArray("imgtag").getJSONObject(0);
        assertEquals("红色小包", label.getString("commodityname"));
        assertEquals("¥299", label.getString("commodityprice"));
        final String image = published.getJSONArray("imageTags").getJSONObject(0).getString("imgname");
        // The label's image name is the order's main image, and it is compared again after the
        // re-edit.
        assertEquals(published.getString("strMainImage"), image);

        // 我的: the new share order first; re-edit its text
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ShareOrderMainFragment.instance.getViewPager().getAdapter();
        // Page 2 of the share-order pager is 我的, where the newest order is the first row.
        final ListView mine = (ListView) pages.getItem(2).getView().findViewById(R.id.lv);
        settle();
        mine.getChildAt(0).findViewById(R.id.btn_more).performClick();
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        more.getContentView().findViewById(R.id.btn_reedit).performClick();
        // The re-edit screen is started from main, and it is ready once its grid holds the
        // downloaded picture.
        final EditShareOrderActivity reedit = Robolectric.buildActivity(EditShareOrderActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor("the share order's picture downloaded", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((GridView) reedit.findViewById(R.id.gv_images)).getAdapter().getCount() == 2; // picture and "+"
            }
        });
        EditText text = (EditText) reedit.findViewById(R.id.et);
        assertEquals("新买的红色小包", text.getText().toString());
        text.setText("新买的红色小包，很能装");
        reedit.findViewById(R.id.tv_send).performClick();
        waitFor("the share order updated", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return reedit.isFinishing();
            }
        });
        // published is the server's own object, updated in place, so the new text shows here while
        // the image name and commodity stay the same.
        assertEquals("新买的红色小包，很能装", published.getString("strInfoContent"));
        assertEquals(image, published.getJSONArray("imageTags").getJSONObject(0).getString("imgname"));
        assertEquals(1005, published.getIntValue("iInfoID"));

        // and delete it
        settle();
        mine.getChildAt(0).findViewById(R.id.btn_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_delete).performClick();
        waitFor("the share order deleted", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return published.getIntValue("iDeleteFlag") == 1 && mine.getAdapter().getCount() == 2; // 3003 and the footer
            }
        });
    }

    @Test
    public void theCropScreenReportsAPhotoItCannotReadOrSave() throws Exception {
        // a photo that can't be read: the screen says so and closes, for another pick
        Intent gone = new Intent(RuntimeEnvironment.getApplication(), SquareCropActivity.class)
                .setData(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "DCIM/gone.png")));
        // A file that does not exist makes the crop screen finish during setup and show its
        // read-failure toast.
        assertTrue(Robolectric.buildActivity(SquareCropActivity.class, gone).setup().get().isFinishing());
        assertEquals("从相册获取图片失败", ShadowToast.getTextOfLatestToast());

        // a crop that can't be saved: the screen says so and stays open for another try
        Intent picked = new Intent(RuntimeEnvironment.getApplication(), SquareCropActivity.class)
                .setData(Uri.fromFile(photo("DCIM/photo2.png")));
        File cache = new File(ShareOrderConst.CROP_IMAGE_CACHE_FILE_PATH);
        // A directory created at the crop cache file's own path makes the save fail. finally
        // removes it, which works only while it is empty.
        cache.mkdirs(); // a folder where the crop's file goes
        try {
            SquareCropActivity crop = Robolectric.buildActivity(SquareCropActivity.class, picked).setup().get();
            crop.findViewById(R.id.btn_next).performClick();
            waitForToast("裁剪图片异常，请稍后重试");
            assertFalse(crop.isFinishing());
        } finally {
            cache.delete();
        }
    }

    /** A red 400x300 photo on the phone's external storage. */
    private static File photo(String name) throws Exception {
        // With storage reported as mounted, the photo can be written under the external storage
        // directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File photo = new File(Environment.getExternalStorageDirectory(), name);
        photo.getParentFile().mkdirs();
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        new Canvas(picture).drawColor(Color.RED);
        FileOutputStream out = new FileOutputStream(photo);
        // PNG is lossless, so the quality argument of 100 has no effect.
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return photo;
    }

    private static void returnResult(Activity from, Activity to, IntentForResult request) {
        // The source's result code and intent are delivered to the target's onActivityResult for
        // the request recorded earlier.
        shadowOf(to).receiveResult(request.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    private static JSONObject newest(MallServer server) {
        // Returns the share order with the highest iSSID, or null when the list is empty; on a tie
        // the first one found is kept.
        JSONObject last = null;
        for (JSONObject so : MallState.list(server.state().seed.getJSONArray("shareOrders"))) {
            if (last == null || so.getIntValue("iSSID") > last.getIntValue("iSSID")) {
                last = so;
            }
        }
        return last;
    }

    /**
     * Depth first and in child order: each child is tested before its own children are searched,
     * so the first match in that order wins. Returns null when nothing matches.
     */
    private static <T extends View> T child(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (type.isInstance(v)) {
                return type.cast(v);
            }
            if (v instanceof ViewGroup) {
                T found = child((ViewGroup) v, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
