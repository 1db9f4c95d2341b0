/*
 * Exercises the selection state of BaseCartItemBean directly on CartCategory and CartCommodity
 * rows, with no Android runtime, so plain JUnit runs it. The second test replays, in order, the
 * steps the cart fragment takes for select-all and then for entering edit mode.
 */
package com.miremex.common.bean.buying.cart;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The cart tab keeps each row's selection on the row itself: rows arrive unselected, a tap on a
 * row's icon flips only that row, select-all sets every row, and entering edit mode backs the
 * selection up and then clears every row so the rows to delete can be picked.
 */
public class BaseCartItemBeanTest {

    @Test
    public void rowsStartUnselectedAndATapFlipsOnlyThatRow() {
        // The category takes three strings; only its selection matters here.
        CartCategory category = new CartCategory("mall", "", "http://mall.test/");
        CartCommodity commodity = new CartCommodity();
        assertFalse(category.isSelect());
        assertFalse(commodity.isSelect());

        commodity.toggleSelect();
        assertTrue(commodity.isSelect());
        // Toggling a commodity leaves every other row as it was, its category included.
        assertFalse(category.isSelect());

        commodity.toggleSelect();
        assertFalse(commodity.isSelect());
    }

    @Test
    public void enteringEditModeAfterSelectAllLeavesEveryRowUnselected() {
        List<BaseCartItemBean> rows = Arrays.<BaseCartItemBean>asList(
                new CartCategory("mall", "", "http://mall.test/"), new CartCommodity(), new CartCommodity());
        // select-all, as CartFragmentV3.onClick(iv_select_all)
        for (BaseCartItemBean row : rows) {
            row.setIsSelect(true);
        }
        // entering edit mode, as CartFragmentV3.onCartEditableChanged(true)
        for (BaseCartItemBean row : rows) {
            // The backup has to come before the clear: it saves the current, selected state, while
            // backing up after the clear would save false.
            row.backupLastSelectState();
            assertTrue(row.isSelect());
            row.setIsSelect(false);
        }
        for (BaseCartItemBean row : rows) {
            assertFalse(row.isSelect());
        }
        // After the clear, a tap selects only the tapped row, which lets the rows to delete be
        // picked one by one.
        rows.get(1).toggleSelect();
        assertTrue(rows.get(1).isSelect());
        assertFalse(rows.get(2).isSelect());
    }
}
