/*
 * Tests the registration-detail screen for unpaid, free and paid registrations. detail builds the
 * screen with the registration id, hospital and order id that the appointment list passes, then
 * waits for the patient's name. The tests check the pay intent, the cancel, and the non-attendance
 * refund through dialog confirms. They read order status and remaining slots back from the server.
 * countdowns, which the consultation-order test also uses, counts a screen class's countdown
 * threads so a test can see one end when the screen is destroyed.
 */
package com.neusoft.dxhospital.patient.main.treatment.treatmentdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.hospital.appointment.BookingBase;
import com.neusoft.pzhzxyy.patient.wxapi.WXPayEntryActivity;
import com.telralor.api1.tf.resp.RegPointResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** Job 27: view a registration, pay it or cancel it. */
public class NXTreatmentDetailActivityTest extends BookingBase {
    /** The detail screen as the appointment list opens it. */
    private static NXTreatmentDetailActivity detail(RegPointResp r, final String patient) {
        // Both ids are parsed from the booking's strings and passed as longs.
        Intent in = new Intent().putExtra("regId", Long.parseLong(r.getRegId())).putExtra("hospId", hospital())
                .putExtra("orderId", Long.parseLong(r.getOrderId()));
        final NXTreatmentDetailActivity detail = Robolectric.buildActivity(NXTreatmentDetailActivity.class, in).setup().get();
        waitUntil("registration", () -> screen(detail).contains(patient));
        return detail;
    }

    @Test
    public void unpaidRegistrationGoesToPayOrIsCancelled() {
        signedInAccount("secret123");
        long p = patient("钱多", true);
        RegPointResp r = book(p, 2001, 3, false);
        final NXTreatmentDetailActivity detail = detail(r, "钱多");
        // The registration number is shown as R followed by the registration id.
        assertTrue(screen(detail).containsAll(Arrays.asList("(未支付)", "王建国", "心内科", "门诊楼2楼A区", "50.00", "R" + r.getRegId(),
                day(3, "yyyy-MM-dd") + " 上午 08:00-09:00")));
        // An unpaid registration shows a pay-deadline line.
        assertTrue(text(detail, R.id.tv_pay_time_dead_line).startsWith("请在"));

        click(detail, R.id.treatment_pay);
        Intent pay = nextStarted(detail);
        assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(1, pay.getIntExtra("payType", 0));
        assertEquals(r.getOrderId(), pay.getStringExtra("orderId"));
        assertEquals("50.00", pay.getStringExtra("totalFee"));

        // The first slot's remaining count is read before cancelling, so the test can see the
        // cancel give the place back.
        int left = Integer.parseInt(slots(2001, day(3, "yyyyMMdd")).get(0).getRmngNum());
        click(detail, R.id.cancel);
        assertEquals("确定要取消吗？", dialogMessage());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitUntil("cancelled", detail::isFinishing);
        assertEquals("取消预约成功", toast());
        assertEquals(11, shadowOf(detail).getResultCode());
        assertEquals("5", api().getReg(Long.parseLong(r.getRegId())).getOrderStatus());
        // Cancelling returns exactly one place to the same slot.
        assertEquals(left + 1, Integer.parseInt(slots(2001, day(3, "yyyyMMdd")).get(0).getRmngNum()));
    }

    @Test
    public void paidRegistrationIsRefundedAsNonAttendanceAndFreeOneHasNothingToPay() {
        signedInAccount("secret123");
        long p = patient("赵钱", true);
        // This booking with doctor 2005 needs no payment, so the detail shows no pay button.
        RegPointResp free = book(p, 2005, 3, false);
        NXTreatmentDetailActivity freeDetail = detail(free, "赵钱");
        assertTrue(screen(freeDetail).contains("(预约成功)"));
        assertEquals(View.GONE, freeDetail.findViewById(R.id.treatment_pay).getVisibility());

        RegPointResp paid = book(p, 2001, 5, false);
        long orderId = Long.parseLong(paid.getOrderId());
        api().getPayInfo(orderId, 3, null);
        api().clientPaid(orderId);
        final NXTreatmentDetailActivity detail = detail(paid, "赵钱");
        // For a paid registration, the cancel button reads as non-attendance, and the pay button
        // stays hidden.
        assertEquals("爽约", text(detail, R.id.cancel));
        assertEquals(View.GONE, detail.findViewById(R.id.treatment_pay).getVisibility());
        click(detail, R.id.cancel);
        assertEquals("确定要取消本次挂号吗？", dialogMessage());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitUntil("refunded", detail::isFinishing);
        assertEquals("取消挂号成功", toast());
        // The refunded registration ends with order status 4.
        assertEquals("4", api().getReg(Long.parseLong(paid.getRegId())).getOrderStatus());
    }

    /** The countdown threads of the screen's class running in this JVM. */
    static long countdowns(Class<?> screen) {
        // The dollar suffix matches classes nested in the screen class. A Thread subclass declared
        // inside the screen, named or anonymous, is counted; a plain Thread object is not.
        String name = screen.getName() + "$";
        // getAllStackTraces lists only live threads, so a thread that has ended drops out of the
        // count.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getClass().getName().startsWith(name)).count();
    }

    @Test
    public void payCountdownEndsWithTheScreen() {
        signedInAccount("secret123");
        long p = patient("孙丽", true);
        RegPointResp r = book(p, 2001, 3, false);
        Intent in = new Intent().putExtra("regId", Long.parseLong(r.getRegId())).putExtra("hospId", hospital())
                .putExtra("orderId", Long.parseLong(r.getOrderId()));
        ActivityController<NXTreatmentDetailActivity> c = Robolectric.buildActivity(NXTreatmentDetailActivity.class, in).setup();
        final NXTreatmentDetailActivity detail = c.get();
        waitUntil("countdown", () -> text(detail, R.id.tv_pay_time_dead_line).startsWith("请在"));
        // Counted once the deadline line shows, so the screen's countdown thread is already
        // included.
        final long running = countdowns(NXTreatmentDetailActivity.class);
        c.pause().stop().destroy();
        waitUntil("countdown ended", () -> countdowns(NXTreatmentDetailActivity.class) == running - 1);
    }
}
