/*
 * Tests the consultation-order screen in its unpaid, paid and free states. detail builds the
 * screen with the extras the appointment list passes and waits for the patient's name, so each
 * test starts from a loaded order. Server state is changed between screens through the API
 * (complaint, then getPayInfo with clientPaid). The tests then read the order and cloud status
 * back to check what cancel and refund did. The countdown test uses
 * NXTreatmentDetailActivityTest.countdowns to count this screen's countdown threads.
 */
package com.neusoft.dxhospital.patient.main.treatment.treatmentdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.cloudconsultroom.register.NXAddChiefComplaintActivity;
import com.neusoft.dxhospital.patient.main.hospital.appointment.BookingBase;
import com.neusoft.pzhzxyy.patient.wxapi.WXPayEntryActivity;
import com.telralor.api1.tf.resp.GetRegResp;
import com.telralor.api1.tf.resp.RegPointResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** Job 29: continue, pay or cancel a consultation order. */
public class NXCCROrderDetailActivityTest extends BookingBase {
    /** The order screen as the appointment list opens it for a consultation row. */
    private static NXCCROrderDetailActivity detail(RegPointResp r, long drId, final String patient) {
        // regId is passed as a long parsed from the booking's string id, docId as a string, and
        // cloud_reg_status as 0.
        Intent in = new Intent().putExtra("hospId", hospital()).putExtra("regId", Long.parseLong(r.getRegId()))
                .putExtra("cloud_reg_status", 0).putExtra("docId", String.valueOf(drId));
        final NXCCROrderDetailActivity detail = Robolectric.buildActivity(NXCCROrderDetailActivity.class, in).setup().get();
        waitUntil("order", () -> screen(detail).contains(patient));
        return detail;
    }

    @Test
    public void orderGoesOnToTheComplaintThenToPayOrIsCancelled() {
        signedInAccount("secret123");
        long p = patient("李雷", true);
        RegPointResp r = book(p, 2003, 2, true);
        NXCCROrderDetailActivity detail = detail(r, 2003, "李雷");
        // The time line joins the date two days ahead with the evening slot text.
        assertTrue(screen(detail).containsAll(Arrays.asList("呼吸内科", "张伟", "15.00", day(2, "yyyy-MM-dd") + " 晚间 19:00-19:30")));
        assertEquals("补充主诉", text(detail, R.id.btn_confirm));
        click(detail, R.id.btn_confirm);
        Intent next = nextStarted(detail);
        assertEquals(NXAddChiefComplaintActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(r.getRegId(), next.getStringExtra("regId"));

        // Submitting the complaint through the API moves the order on, so a freshly built screen
        // offers payment instead of the complaint.
        api().complaint(hospital(), (int) p, "咳嗽两周，夜间明显，想问问用药", "", "李雷", Integer.parseInt(r.getRegId()), null);
        final NXCCROrderDetailActivity again = detail(r, 2003, "李雷");
        assertEquals("去支付", text(again, R.id.btn_confirm));
        click(again, R.id.btn_confirm);
        Intent pay = nextStarted(again);
        assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(9, pay.getIntExtra("payType", 0));
        assertEquals("15.00", pay.getStringExtra("totalFee"));
        assertEquals(r.getOrderId(), pay.getStringExtra("orderId"));

        click(again, R.id.btn_cancel);
        assertEquals("确定要取消吗？", dialogMessage());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // Confirming the cancel finishes the screen with result code 11, and the server then holds
        // order status 5.
        waitUntil("cancelled", again::isFinishing);
        assertEquals("取消预约成功", toast());
        assertEquals(11, shadowOf(again).getResultCode());
        assertEquals("5", api().getReg(Long.parseLong(r.getRegId())).getOrderStatus());
    }

    @Test
    public void paidConsultationIsOnlyCancelledAndRefunded() {
        signedInAccount("secret123");
        long p = patient("韩梅梅", true);
        RegPointResp r = book(p, 2003, 4, true);
        long orderId = Long.parseLong(r.getOrderId());
        // Asking for pay info and then reporting the client payment leaves the order paid before
        // the screen loads.
        api().getPayInfo(orderId, 3, null);
        api().clientPaid(orderId);
        final NXCCROrderDetailActivity detail = detail(r, 2003, "韩梅梅");
        assertEquals("取消预约", text(detail, R.id.btn_confirm));
        // For a paid order, the main button turns into cancel and the separate cancel button is
        // hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_cancel).getVisibility());
        click(detail, R.id.btn_confirm);
        assertEquals("确定要取消本次挂号吗？", dialogMessage());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitUntil("refunded", detail::isFinishing);
        GetRegResp reg = api().getReg(Long.parseLong(r.getRegId()));
        // A refund leaves order status 4 and cloud status 5, whereas an unpaid cancel leaves order
        // status 5.
        assertEquals("4", reg.getOrderStatus());
        assertEquals(5, reg.getCloudStatus());
    }

    /** The seconds left to pay, as the deadline line shows them. */
    private static int secondsLeft(NXCCROrderDetailActivity detail) {
        // Keeps only the digit runs and reads the first as minutes and the second as seconds. For
        // example, a line whose numbers are 14 and 05 gives 14 * 60 + 5 = 845 seconds.
        String[] t = text(detail, R.id.tv_pay_time_dead_line).replaceAll("[^0-9]+", " ").trim().split(" ");
        return Integer.parseInt(t[0]) * 60 + Integer.parseInt(t[1]);
    }

    @Test
    public void countdownKeepsTimeAcrossReloadsAndEndsWithTheScreen() {
        signedInAccount("secret123");
        long p = patient("李雷", true);
        RegPointResp r = book(p, 2003, 2, true);
        Intent in = new Intent().putExtra("hospId", hospital()).putExtra("regId", Long.parseLong(r.getRegId()))
                .putExtra("cloud_reg_status", 0).putExtra("docId", "2003");
        ActivityController<NXCCROrderDetailActivity> c = Robolectric.buildActivity(NXCCROrderDetailActivity.class, in).setup();
        final NXCCROrderDetailActivity detail = c.get();
        waitUntil("order", () -> screen(detail).contains("李雷"));
        // Each pause and resume reloads the order; waiting until no dialog is shown keeps the
        // three reloads apart.
        for (int i = 0; i < 3; i++) {
            c.pause().resume();
            waitUntil("order reloaded", () -> shownDialog() == null);
        }
        int before = secondsLeft(detail);
        settle(3000);
        // Allows one second of slack; a larger drop would mean the countdown ran faster than real
        // time after the reloads.
        assertTrue("counted down " + (before - secondsLeft(detail)) + " s in 3 s", before - secondsLeft(detail) <= 4);

        // The count is taken just before destroy, so the check below expects exactly one fewer
        // countdown thread.
        final long running = NXTreatmentDetailActivityTest.countdowns(NXCCROrderDetailActivity.class);
        c.pause().stop().destroy();
        waitUntil("countdown ended", () -> NXTreatmentDetailActivityTest.countdowns(NXCCROrderDetailActivity.class) == running - 1);
    }

    /** A free order has nothing to pay, so the server sends it without a pay deadline (out time). */
    @Test
    public void orderWithoutPayDeadlineStillShowsItsTimeAndFee() {
        signedInAccount("secret123");
        long p = patient("王芳", true);
        RegPointResp r = book(p, 2005, 3, false);
        NXCCROrderDetailActivity detail = detail(r, 2005, "王芳");
        // Without a deadline, the time line still starts with the date three days ahead followed
        // by a space.
        assertTrue(text(detail, R.id.tv_register_time).startsWith(day(3, "yyyy-MM-dd") + " "));
        assertEquals("0.00", text(detail, R.id.tv_consult_fee));
    }
}
