/*
 * Builds a TagFlowLayout with three values from ItemTagAdapter, keeps the last set its listener
 * receives, and taps the children in turn. The taps build on each other, so each assertion holds
 * only after the taps before it.
 */
package com.miremex.widget.flowlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.Checkable;

import com.miremex.buy.commodity_select.adapter.ItemTagAdapter;
import com.miremex.common.bean.buying.commodity.TagValueDataBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * One attribute row of the commodity picker: values the chosen variant cannot have are not
 * enabled, so tapping them selects nothing, and the row keeps a single chosen value, reported as a
 * set to the OnSelectListener (which the picker uses to mark the values checked).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TagFlowLayoutTest {

    /**
     * Null until the listener fires; JUnit makes a fresh instance for each test method, so no
     * earlier report is seen.
     */
    private Set<Integer> reported;

    @Test
    public void onlyEnabledTagsSelectAndOneStaysSelected() {
        TagFlowLayout row = new TagFlowLayout(RuntimeEnvironment.getApplication());
        // getChildAt below expects setAdapter to have added one child per value at once, in list
        // order, with no layout pass.
        row.setAdapter(new ItemTagAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(
                new TagValueDataBean("红", true, false),
                new TagValueDataBean("蓝", false, false),
                new TagValueDataBean("白", true, false))));
        row.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                reported = selectPosSet;
            }
        });

        // Child 1 is the value built with false as its second argument: its tap must neither reach
        // the listener nor check it.
        row.getChildAt(1).performClick();
        assertNull(reported);
        assertFalse(((Checkable) row.getChildAt(1)).isChecked());

        row.getChildAt(0).performClick();
        assertEquals(Collections.singleton(0), reported);

        // Tapping another enabled value moves the choice, so the report holds only 2 and child 0
        // is unchecked; Set equality ignores the set's class.
        row.getChildAt(2).performClick();
        assertEquals(new HashSet<>(Collections.singletonList(2)), reported);
        assertFalse(((Checkable) row.getChildAt(0)).isChecked());
        assertTrue(((Checkable) row.getChildAt(2)).isChecked());
    }
}
