/*
 * Pays a pay screen's order with the ICBC e-wallet twice. The first answer, with no result set on
 * ICBCAPI, must toast a cancel and finish the handler without opening the result page. After
 * setNextResultForTest("1"), the second answer must open NXPaySuccessActivity showing 支付成功 and
 * leave result code 6 on the handler.
 */
package com.neusoft.pzhzxyy.patient.icbcPay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.icbc.paysdk.ICBCAPI;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.pay.NXPaySuccessActivity;
import com.neusoft.dxhospital.patient.main.pay.PayTestSupport;
import com.neusoft.pzhzxyy.patient.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** S6: the ICBC e-pay answers, through PayResultHandler, end on the pay result page. */
public class PayResultHandlerTest extends PayTestSupport {
    /** Pays with the e-wallet: the handler the pay screen opens sends the order and gets the bank's answer. */
    private static PayResultHandler payByEWallet(WXPayEntryActivity pay) {
        payWith(pay, "工行电子钱包");
        // The handler is built from the intent the pay screen started, then gets that same intent
        // again through newIntent.
        ActivityController<PayResultHandler> handler = Robolectric.buildActivity(PayResultHandler.class, started(PayResultHandler.class)).setup();
        handler.newIntent(started(PayResultHandler.class));
        return handler.get();
    }

    @Test
    public void cancelledAndPaidAnswers() {
        signedInAccount("secret123");
        WXPayEntryActivity pay = payScreen(70).get();
        PayResultHandler cancelled = payByEWallet(pay);
        assertEquals("已取消支付", toast());
        assertTrue(cancelled.isFinishing());
        assertFalse(wasStarted(NXPaySuccessActivity.class));

        ICBCAPI.setNextResultForTest("1");
        PayResultHandler paid = payByEWallet(pay);
        NXPaySuccessActivity done = opened(NXPaySuccessActivity.class);
        assertEquals("支付成功", text(done, R.id.tv_pay_result));
        assertEquals(6, shadowOf(paid).getResultCode());
    }
}
