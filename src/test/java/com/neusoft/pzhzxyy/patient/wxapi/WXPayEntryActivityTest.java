package com.neusoft.pzhzxyy.patient.wxapi;

import static com.neusoft.dxhospital.patient.main.pay.PayTestSupport.CARD;
import static com.neusoft.dxhospital.patient.main.pay.PayTestSupport.api;
import static com.neusoft.dxhospital.patient.main.pay.PayTestSupport.hospital;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.pzhzxyy.patient.R;
import com.telralor.api1.tf.req.OrderChargeReq;
import com.telralor.api1.tf.resp.OrderChargeResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 53 and S6: pay an order; the pay ways' answers. */
public class WXPayEntryActivityTest extends AppTest {
    /** A top-up order of the seeded card, opened on the pay screen as the top-up screen opens it. */
    private static WXPayEntryActivity payScreen(double fee) {
        OrderChargeReq req = new OrderChargeReq();
        req.setHospId(hospital());
        req.setMarkNo(CARD);
        req.setMarkType("1");
        req.setPatientName("王五");
        req.setPaymentFee(fee);
        OrderChargeResp order = api().orderChargeResp(req);
        assertEquals(0, order.getHeader().getStatus());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtra("totalFee", fee + "")
                .putExtra("hospId", NioxApplication.HOSPITAL_ID).putExtra("orderId", order.getOrderId()).putExtra("payType", 6);
        return Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
    }

    @Test
    public void alipay() {
        signedInAccount("secret123");
        WXPayEntryActivity pay = payScreen(50);
        View root = pay.getWindow().getDecorView();
        waitUntil("pay ways", () -> texts(root).contains("支付宝支付"));
        System.out.println("TEXTS " + texts(root));
        ListView ways = pay.findViewById(R.id.lst_pay_ways);
        ways.performItemClick(null, 2, 2);
        click(pay, R.id.tv_pay);
        settle(15000);
        System.out.println("TEXTS2 " + texts(root) + " toast " + toast());
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("DLG " + d + " " + (d == null ? "" : texts(d.getWindow().getDecorView())));
        Intent n = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("NEXT " + n + " " + (n == null ? "" : n.getExtras()) + " showing " + (d != null && d.isShowing()));
        System.out.println("ALIPAY " + pay.alipay());
    }
}
