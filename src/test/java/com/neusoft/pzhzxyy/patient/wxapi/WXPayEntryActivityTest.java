/*
 * Pays orders on WXPayEntryActivity through PayTestSupport's helpers and checks each pay way's
 * answer: UnionPay cancel, success and failure; WeChat's callback with cancel, error and success
 * codes; Alipay's failure; and a settled order opened a second time. A paid answer must open
 * NXPaySuccessActivity showing 支付成功 and leave one paid bill. A cancel shows a dialog, and a
 * failure opens the same page showing 支付失败 and leaves no paid bill.
 */
package com.neusoft.pzhzxyy.patient.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.neusoft.dxhospital.patient.main.pay.PayTestSupport;
import com.neusoft.dxhospital.patient.main.pay.NXPaySuccessActivity;
import com.neusoft.pzhzxyy.patient.R;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.unionpay.uppay.PayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 53 (pay an order) and S6 (the pay ways' answers: WeChat's callback, UnionPay's result, Alipay). */
public class WXPayEntryActivityTest extends PayTestSupport {
    @Test
    public void anUnpaidAnswerLeavesTheOrderOpenAndAPaidOneSettlesIt() {
        signedInAccount("secret123");
        WXPayEntryActivity pay = payScreen(50).get();
        assertEquals("50.00", text(pay, R.id.tv_total_fee));
        // the ways the server offers for a top-up, the first one chosen
        assertTrue(texts(pay.findViewById(R.id.lst_pay_ways)).containsAll(java.util.Arrays.asList("工行电子钱包", "银联云闪付", "支付宝支付", "微信支付")));
        payWith(pay, "银联云闪付");
        // No result has been set on PayActivity yet, and the test expects that answer to be a
        // cancel that pays nothing.
        unionPayAnswers(pay);
        waitUntil("the cancel notice", () -> ShadowAlertDialog.getLatestDialog() != null);
        assertTrue(dialogTexts().toString().contains("已取消支付"));
        assertEquals(0, paidBills());
        PayActivity.setNextResultForTest("success");
        payWith(pay, "银联云闪付");
        unionPayAnswers(pay);
        NXPaySuccessActivity done = opened(NXPaySuccessActivity.class);
        assertEquals("支付成功", text(done, com.neusoft.dxhospital.patient.R.id.tv_pay_result));
        waitUntil("the server settles the order", () -> paidBills() == 1);
        assertTrue(pay.isFinishing());
    }

    @Test
    public void unionPayFailureShowsTheFailedPage() {
        signedInAccount("secret123");
        WXPayEntryActivity pay = payScreen(20).get();
        // With the result fail, the same page must open showing 支付失败 while the bill count stays at
        // zero.
        PayActivity.setNextResultForTest("fail");
        payWith(pay, "银联云闪付");
        unionPayAnswers(pay);
        NXPaySuccessActivity failed = opened(NXPaySuccessActivity.class);
        assertEquals("支付失败", text(failed, com.neusoft.dxhospital.patient.R.id.tv_pay_result));
        assertEquals(0, paidBills());
    }

    @Test
    public void weChatAnswersReachThePayScreen() {
        signedInAccount("secret123");
        ActivityController<WXPayEntryActivity> controller = payScreen(30);
        WXPayEntryActivity pay = controller.get();
        payWith(pay, "微信支付");
        // No package named com.tencent.mm exists yet, so choosing WeChat must give the
        // not-installed toast.
        waitUntil("the not-installed notice", () -> "未安装微信".equals(toast()));
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering a PackageInfo for com.tencent.mm with the shadow package manager lets the
        // app see WeChat as installed on the following tries.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        // In the WeChat SDK, -2 is a user cancel, -1 an error and 0 success. The loop expects a
        // cancel dialog for -2, the failed page for -1 and the paid page for 0, all on one order.
        int[] answers = {-2, -1, 0};
        for (int errCode : answers) {
            payWith(pay, "微信支付");
            settle(300);
            // WeChat answers by starting the callback screen, which is on top: it arrives in onNewIntent
            BaseResp resp = new BaseResp(5);
            resp.errCode = errCode;
            Bundle extras = new Bundle();
            // toBundle writes errCode and the response's other fields into the extras, and the
            // activity reads the answer back from them.
            resp.toBundle(extras);
            controller.newIntent(new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras));
            if (errCode == -2) {
                waitUntil("the cancel notice", () -> ShadowAlertDialog.getLatestDialog() != null);
                assertTrue(dialogTexts().toString().contains("已取消支付"));
                assertFalse(wasStarted(NXPaySuccessActivity.class));
            } else {
                NXPaySuccessActivity page = opened(NXPaySuccessActivity.class);
                assertEquals(errCode == 0 ? "支付成功" : "支付失败", text(page, com.neusoft.dxhospital.patient.R.id.tv_pay_result));
            }
        }
        // Three answers came on one order and only the 0 answer paid, so exactly one paid bill is
        // expected.
        waitUntil("the server settles the order", () -> paidBills() == 1);
    }

    @Test
    public void alipayCannotPayHereAndTheOrderStaysUnpaid() {
        signedInAccount("secret123");
        WXPayEntryActivity pay = payScreen(40).get();
        payWith(pay, "支付宝支付");
        // no Alipay app and no network: the SDK answers 4000 (系统繁忙), a failed payment
        NXPaySuccessActivity failed = opened(NXPaySuccessActivity.class);
        assertEquals("支付失败", text(failed, com.neusoft.dxhospital.patient.R.id.tv_pay_result));
        // The pay button stays enabled after the failure, so the same order can be tried again.
        assertTrue(pay.findViewById(R.id.tv_pay).isEnabled());
        assertEquals(0, paidBills());
    }

    @Test
    public void aSettledOrderIsNotPaidTwice() {
        signedInAccount("secret123");
        WXPayEntryActivity first = payScreen(60).get();
        PayActivity.setNextResultForTest("success");
        payWith(first, "银联云闪付");
        unionPayAnswers(first);
        waitUntil("the server settles the order", () -> paidBills() == 1);
        // the same order opened again (as after Back): the server refuses a second trade
        WXPayEntryActivity again = Robolectric.buildActivity(WXPayEntryActivity.class, first.getIntent()).setup().get();
        waitUntil("pay ways", () -> screen(again).contains("银联云闪付"));
        payWith(again, "银联云闪付");
        waitUntil("the server's answer", () -> String.valueOf(toast()).contains("无需支付"));
        assertTrue(again.findViewById(R.id.tv_pay).isEnabled());
        assertFalse(wasStarted(PayActivity.class));
    }
}
