/*
 * Drives the whole app once to look at every screen rather than to assert content. The mall server
 * starts, MainActivity comes up through MallTestSupport, and each tab id in TABS is clicked in
 * order. After each click the main looper settles and the pager's HomeTabAdapter is asked for the
 * fragment at the current page. That fragment's visible texts are printed, and the window's decor
 * view is drawn into a PNG named after the tab's resource entry. The only assertion is that each
 * PNG encodes.
 */
package com.miremex;

import static com.miremex.MallTestSupport.settle;
import static com.miremex.MallTestSupport.startMain;
import static com.miremex.MallTestSupport.startMall;
import static com.miremex.MallTestSupport.visibleTexts;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.view.View;

import com.miremex.common.MainActivity;
import com.miremex.common.adapter.HomeTabAdapter;
import com.miremex.widget.MyViewPager;
import com.miremex.widget.tabButton.TabButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start (README: `mvn -B test -Dtest=StartProgram`): the mall server stand-in, the
 * app's API host setting pointed at it, SplashActivity followed into MainActivity, then each main
 * tab in turn: what it shows is printed and a screenshot is written under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    /**
     * This order is the order of the printout and the screenshots; a tab that is not visible in
     * this build is skipped, not failed.
     */
    private static final int[] TABS = {R.id.tab_home_main, R.id.tab_category_main, R.id.tab_shareorder_main,
            R.id.tab_cart_main, R.id.tab_usercenter_main};

    @Test
    public void start() throws Exception {
        startMall();
        MainActivity main = startMain();
        MyViewPager pager = (MyViewPager) main.findViewById(R.id.viewpager_main);
        HomeTabAdapter tabs = (HomeTabAdapter) pager.getAdapter();
        File dir = new File("target/screens");
        // mkdirs returns false when the directory already exists, so its result is ignored; a
        // later run overwrites the PNGs, since FileOutputStream truncates.
        dir.mkdirs();
        for (int tabId : TABS) {
            TabButton tab = (TabButton) main.findViewById(tabId);
            if (tab.getVisibility() != View.VISIBLE) {
                continue;
            }
            tab.performClick();
            settle();
            Fragment fragment = tabs.getItem(pager.getCurrentItem());
            // For R.id.tab_cart_main the entry name is "tab_cart_main", so its screenshot becomes
            // target/screens/tab_cart_main.png.
            String name = main.getResources().getResourceEntryName(tabId);
            System.out.println("== " + name + " (" + fragment.getClass().getSimpleName() + ")");
            for (String text : visibleTexts(fragment.getView())) {
                System.out.println("   " + text);
            }
            View decor = main.getWindow().getDecorView();
            // NATIVE graphics mode makes draw produce real pixels. The bitmap takes the laid-out
            // decor view's size, so that view must already have a non-zero width and height.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File(dir, name + ".png");
            FileOutputStream out = new FileOutputStream(png);
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
            out.close();
            System.out.println("   screenshot: " + png.getPath());
        }
    }
}
