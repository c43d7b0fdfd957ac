/*
 * Checks the payment records list and one record's detail for the signed-in account. Two orders
 * are created through the app's API and completed with PayTestSupport's pay. One test opens the
 * top-up record and reads its detail fields. The other shows the empty layout before any payment
 * and then filters the list by payment type.
 */
package com.neusoft.dxhospital.patient.main.user.paymentrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.pay.PayTestSupport;
import com.telralor.api1.tf.req.InpatientPrePaymentReq;
import com.telralor.api1.tf.req.OrderChargeReq;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 57: see payment records and one record's detail. */
public class NXPaymentRecordsActivityTest extends PayTestSupport {
    /** A card top-up and a deposit, paid through the app's API class (UnionPay's answer reported). */
    private static void paidTopUpAndDeposit() {
        OrderChargeReq charge = new OrderChargeReq();
        charge.setHospId(hospital());
        charge.setMarkNo(CARD);
        charge.setMarkType("1");
        charge.setPatientName("王五");
        // A fee of 88 is listed as -88.00 and shown as ¥88.00 in the detail; the deposit of 150
        // appears as -150.00.
        charge.setPaymentFee(88);
        // The order id comes back as a string and is parsed to the long that pay takes.
        pay(Long.parseLong(api().orderChargeResp(charge).getOrderId()));
        InpatientPrePaymentReq deposit = new InpatientPrePaymentReq();
        deposit.setHospId(hospital());
        deposit.setHisInpatientNo("ZY00100016");
        deposit.setName("王五");
        deposit.setTotalFee(150);
        pay(Long.parseLong(api().inpatientPrePayment(deposit).getInpatientPrePayment().getOrderId()));
    }

    /**
     * Each call builds a new screen, so records paid after an earlier instance loaded appear in
     * the next one.
     */
    private static NXPaymentRecordsActivity records() {
        return Robolectric.buildActivity(NXPaymentRecordsActivity.class, new Intent(RuntimeEnvironment.getApplication(), NXPaymentRecordsActivity.class))
                .setup().get();
    }

    @Test
    public void listsTheAccountsPaymentsAndOnesDetail() {
        signedInAccount("secret123");
        paidTopUpAndDeposit();
        NXPaymentRecordsActivity list = records();
        View root = list.getWindow().getDecorView();
        waitUntil("records", () -> texts(root).contains("就诊卡充值") && texts(root).contains("住院缴费"));
        assertTrue(texts(root).containsAll(java.util.Arrays.asList("-88.00", "-150.00")));
        tap(root, "就诊卡充值");
        NXPaymentRecordDetailActivity detail = opened(NXPaymentRecordDetailActivity.class);
        waitUntil("the bill's detail", () -> "¥88.00".equals(text(detail, R.id.tv_trade_money)));
        assertEquals(CARD, text(detail, R.id.tv_inhospital_card_no));
        // Orders completed through pay show this payment method in the detail.
        assertEquals("银联支付", text(detail, R.id.tv_pay_way));
        assertEquals("王五", text(detail, R.id.tv_patient_name));
        assertEquals("就诊卡充值", text(detail, R.id.tv_order_type));
    }

    @Test
    public void typeFilterAndNoRecords() {
        signedInAccount("secret123");
        NXPaymentRecordsActivity empty = records();
        // This first instance is built before any payment, so its no-data layout must show; the
        // list is checked on a second instance built after paying.
        waitUntil("no records", () -> empty.findViewById(R.id.no_date_layout).getVisibility() == View.VISIBLE);
        paidTopUpAndDeposit();
        NXPaymentRecordsActivity list = records();
        View root = list.getWindow().getDecorView();
        waitUntil("records", () -> texts(root).contains("-150.00"));
        click(list, R.id.ll_pay_type);
        // Choosing 住院缴费 keeps the -150.00 deposit and removes the 88 top-up.
        pick("住院缴费");
        waitUntil("deposits only", () -> texts(root).contains("-150.00") && !texts(root).contains("-88.00"));
        assertFalse(texts(root).contains("就诊卡充值"));
    }
}
