/*
 * Feeds PayResult two replies in the pay SDK's resultStatus={..};memo={..};result={..} shape. The
 * paid reply's result holds quotes, commas, plus, slash and equals signs, and the cancelled
 * reply's memo contains a semicolon. Each field's brace contents must come back unchanged, and
 * toString must rebuild the original shape.
 */
package com.miremex.common.util.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The settlement screen decides paid / not paid from PayResult's reading of the string the pay SDK
 * returns.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayResultTest {

    @Test
    public void readsStatusResultAndMemoOfPaidAndCancelledReplies() {
        String paidResult = "partner=\"2088\"&out_trade_no=\"1001,1002\"&subject=\"订单\"&success=\"true\""
                + "&sign_type=\"RSA\"&sign=\"a+b/c==\"";
        PayResult paid = new PayResult("resultStatus={9000};memo={};result={" + paidResult + "}");
        assertEquals("9000", paid.getResultStatus());
        assertEquals(paidResult, paid.getResult());
        assertEquals("resultStatus={9000};memo={};result={" + paidResult + "}", paid.toString());

        // The semicolon inside the memo must not end the memo field, and the empty result braces
        // must give an empty string.
        PayResult cancelled = new PayResult("resultStatus={6001};memo={用户中途取消;请重试};result={}");
        assertEquals("6001", cancelled.getResultStatus());
        assertEquals("", cancelled.getResult());
        assertTrue(cancelled.toString().contains("memo={用户中途取消;请重试}"));
    }
}
