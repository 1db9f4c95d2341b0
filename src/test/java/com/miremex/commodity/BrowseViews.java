/*
 * Helpers for the browsing tests that find views by their shown text rather than by id, plus a
 * JUnit rule and a start method for the main app's home page. findText walks the view tree
 * depth-first, and clickText builds on it and climbs to a clickable ancestor. startOnHomePage
 * starts the mall and the app and waits until a given text shows. The main app's home page appears
 * only while mainAppHomePage's rule is in force.
 */
package com.miremex.commodity;

import static com.miremex.MallTestSupport.startMain;
import static com.miremex.MallTestSupport.startMall;
import static com.miremex.MallTestSupport.waitFor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.MainActivity;
import com.miremex.common.util.ChildAppUtil;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;

/**
 * Finding and clicking what the browsing screens show, as a user would: by the text on it; and the
 * start on the main app's home page.
 */
public final class BrowseViews {

    private BrowseViews() {
    }

    /** The shown TextView whose text is exactly the given one, or null. */
    public static TextView findText(View root, String text) {
        // An invisible view ends the search for its whole subtree, so texts under hidden
        // containers never match.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The text is trimmed and must then match exactly; a label " 男表 " matches "男表".
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()).trim())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the text, or the nearest view around it that takes clicks. */
    public static void clickText(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" shown");
        }
        // Climbs until a view has a click listener or its parent is no longer a View, which is the
        // top of the window; at the top, that last view is clicked even without a listener.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The main app's home page in place of this app's own (the ChildAppUtil switch), switched back after the test. */
    public static TestRule mainAppHomePage() {
        return new ExternalResource() {
            @Override
            protected void before() {
                // A static flag; ExternalResource runs after even when the test fails, so other
                // tests go back to the app's own home page.
                ChildAppUtil.IS_USE_MAINAPP_HOMEPAGE = true;
            }

            @Override
            protected void after() {
                ChildAppUtil.IS_USE_MAINAPP_HOMEPAGE = false;
            }
        };
    }

    /** Starts the app (on the main app's home page, with {@link #mainAppHomePage()}) and waits until the page shows the text. */
    public static MainActivity startOnHomePage(final String shown) throws Exception {
        startMall();
        final MainActivity main = startMain();
        // The recycler may be absent until the home page exists, hence the null check before
        // searching it.
        waitFor("the home page", () -> main.findViewById(R.id.recyclerview_homeshow) != null
                && findText(main.findViewById(R.id.recyclerview_homeshow), shown) != null);
        return main;
    }
}
