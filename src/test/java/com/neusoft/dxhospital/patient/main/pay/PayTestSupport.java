package com.neusoft.dxhospital.patient.main.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.pzhzxyy.patient.wxapi.WXPayEntryActivity;
import com.telralor.api1.tf.req.OrderChargeReq;
import com.telralor.api1.tf.resp.OrderChargeResp;
import com.unionpay.uppay.PayActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Base of the payment tests (jobs 52-59, S6): a patient with the payments' card, orders to pay, the pay screen. */
public abstract class PayTestSupport extends AppTest {
    /**
     * The seeded card of the payment tests: holder 王五, recipes CF9601/CF9602 (visit R0000100016, 3 days ago), CF9603
     * (today); his current stay is ZY00100016.
     */
    public static final String CARD = "0000100016";

    /** Adds patient 王五 to the signed-in account and binds the card to him; returns his id. */
    public static long patientWithCard(String markType, String markNo) {
        // The fixed name must match the holder of CARD, or the bind below does not succeed.
        long id = addPatient("王五", idNo("19800101", 1));
        bindCard(id, markType, markNo);
        return id;
    }

    /** Gives the card back (the server binds a card to one patient only): removes the patient. */
    public static void release(long patientId) {
        // The card can then be bound to the next test's patient.
        api().removePatient(patientId);
    }

    /** Payments (and refunds) the server holds for the signed-in account. */
    public static int paidBills() {
        // A count only; tests compare it before and after a payment.
        return api().getBills(-1L, hospital(), "", "", 0).getBillsDtos().size();
    }

    /** A top-up order of the payments' card, opened on the pay screen as the top-up screen opens it; pay ways shown. */
    public static ActivityController<WXPayEntryActivity> payScreen(double fee) {
        // Built as the top-up screen builds it: the fixed card and its holder's name.
        OrderChargeReq req = new OrderChargeReq();
        req.setHospId(hospital());
        req.setMarkNo(CARD);
        req.setMarkType("1");
        req.setPatientName("王五");
        req.setPaymentFee(fee);
        OrderChargeResp order = api().orderChargeResp(req);
        // A failed order fails here, before any screen is opened.
        assertEquals(0, order.getHeader().getStatus());
        // totalFee is a string made by concatenation: a fee of 50 becomes "50.0". The pay type 6
        // is what the top-up screen sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtra("totalFee", fee + "")
                .putExtra("hospId", NioxApplication.HOSPITAL_ID).putExtra("orderId", order.getOrderId()).putExtra("payType", 6);
        ActivityController<WXPayEntryActivity> c = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup();
        // The pay ways load after setup; the WeChat row shows they have arrived.
        waitUntil("pay ways", () -> find(c.get().findViewById(com.neusoft.pzhzxyy.patient.R.id.lst_pay_ways), "微信支付") != null);
        return c;
    }

    /** Chooses the pay way shown under that name and taps pay. */
    public static void payWith(WXPayEntryActivity pay, String way) {
        ListView ways = pay.findViewById(com.neusoft.pzhzxyy.patient.R.id.lst_pay_ways);
        View row = find(ways, way);
        assertNotNull("no pay way " + way, row);
        while (row.getParent() != ways) row = (View) row.getParent();
        // The way is selected before pay is tapped; pay acts on the selection.
        ways.performItemClick(row, ways.getPositionForView(row), 0);
        click(pay, com.neusoft.pzhzxyy.patient.R.id.tv_pay);
    }

    /** The UnionPay screen the pay screen opened, run, and its answer handed back. */
    public static void unionPayAnswers(WXPayEntryActivity pay) {
        Intent up = started(PayActivity.class);
        PayActivity union = Robolectric.buildActivity(PayActivity.class, up).setup().get();
        // Robolectric hands no activity result back by itself; the UnionPay screen's result is
        // delivered to the pay screen here.
        shadowOf(pay).receiveResult(up, shadowOf(union).getResultCode(), shadowOf(union).getResultIntent());
    }

    /** The pay screen the app opened next, showing the fee, paid through UnionPay (the test's paid answer); the result page. */
    public static NXPaySuccessActivity paidWithUnionPay(String fee) {
        final WXPayEntryActivity pay = opened(WXPayEntryActivity.class);
        waitUntil("pay ways", () -> find(pay.getWindow().getDecorView(), "银联云闪付") != null);
        assertEquals(fee, text(pay, com.neusoft.pzhzxyy.patient.R.id.tv_total_fee));
        // Set before payWith and unionPayAnswers, because the UnionPay screen reads it when it is
        // set up.
        PayActivity.setNextResultForTest("success");
        payWith(pay, "银联云闪付");
        unionPayAnswers(pay);
        return opened(NXPaySuccessActivity.class);
    }

    /** The screen of that class started next, created and resumed from its intent. */
    public static <T extends Activity> T opened(Class<T> type) {
        // Builds the screen from the intent the app last started for that class.
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }
}
