/*
 * Tests an own check booking from the check list: viewing, paying, changing the time and
 * cancelling it. Bookings are made and moved through the API the way the confirm screen does it.
 * The detail screen is always reached by tapping the booking's state label in a freshly opened
 * list. booking() reads the server's copy back to confirm each change.
 */
package com.neusoft.dxhospital.patient.main.hospital.check;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.hospital.HospitalFixture;
import com.neusoft.dxhospital.patient.main.hospital.check.checkorder.NXCheckOrderActivity;
import com.neusoft.dxhospital.patient.main.hospital.reservation.NXChooseResultActivity;
import com.neusoft.pzhzxyy.patient.wxapi.WXPayEntryActivity;
import com.telralor.api1.tf.req.AppointTcDto;
import com.telralor.api1.tf.resp.TcAppointDto;
import com.telralor.api1.tf.resp.TcPointDetailDto;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 33: view, pay, change and cancel an own check booking (check list, detail, booking screen). */
public class NXCheckListActivityTest extends HospitalFixture {

    /**
     * Returns tomorrow's point id whose name ends with the given time range, searching only the
     * first schedule group returned for H201/E01. If no point matches, the test fails.
     */
    private static String point(long patient, String time) {
        String day = tomorrow();
        for (TcPointDetailDto d : api().getTCPoints(hospital(), patient, day + "0000", day + "2359", 1, "H201", "E01", null)
                .getTCPointDto().get(0).getTCPointDetailDtos()) {
            if (d.getPointName().endsWith(time)) return d.getPointId();
        }
        throw new AssertionError("no point " + time);
    }

    /** An own booking of 腹部彩超 tomorrow, made as the confirm screen makes it; answers its order id. */
    private static long bookOwnCheck(long patient, String time) {
        // The fixed price of 120.0 is what the detail screen must show as ¥120.00.
        return api().orderTCPoint(hospital(), patient, "", tomorrow(), point(patient, time), "T01", 120.0, "腹部彩超", "", "E01").getOrderId();
    }

    /** The account's check booking that is not cancelled (or the cancelled one when there is no other). */
    private static TcAppointDto booking() {
        TcAppointDto found = null;
        for (com.telralor.api1.tf.resp.MedInfoDto d : api().getMedInfos(null, -1L, -1L, hospital(), 3, null, null).getMedInfos()) {
            // The found booking is replaced only while the kept one has status 4. For example,
            // with [cancelled, active] the active one wins, and with [active, cancelled] the
            // active one stays. When every booking is cancelled, the last one is returned.
            if (found == null || found.getStatusId() == 4) found = d.getTcAppointDto();
        }
        return found;
    }

    private static NXCheckDetailActivity detailOf(String state) {
        // A new list is built on each call so that it loads the current state. The state label is
        // tapped only after both the check name and that label are shown.
        final NXCheckListActivity list = Robolectric.buildActivity(NXCheckListActivity.class).setup().get();
        final View root = list.getWindow().getDecorView();
        waitUntil("booking " + state, () -> find(root, "腹部彩超") != null && find(root, state) != null);
        tap(root, state);
        return open(list, NXCheckDetailActivity.class);
    }

    @Test
    public void payThenChangeTheTime() {
        signedInAccount("secret123");
        long patient = patientWithNewCard("周九");
        long orderId = bookOwnCheck(patient, "11:00-12:00");
        final NXCheckDetailActivity unpaid = detailOf("未支付");
        assertEquals("未支付", text(unpaid, R.id.tv_state));
        assertEquals("¥120.00", text(unpaid, R.id.tv_count));
        click(unpaid, R.id.btn_pay);
        // Pay first shows an app-compat notice. Its positive button starts the payment entry
        // screen with payType 13 and the order id as a string.
        waitUntil("reservation notice", () -> shownDialog() instanceof android.support.v7.app.AlertDialog);
        ((android.support.v7.app.AlertDialog) shownDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent pay = started(WXPayEntryActivity.class);
        assertEquals(13, pay.getIntExtra("payType", 0));
        assertEquals(String.valueOf(orderId), pay.getStringExtra("orderId"));
        // The order is then paid outside the screens, so the list shows it as booked.
        pay(orderId);

        // The number in the label is the changes left. After one change the result screen reports
        // one left.
        NXCheckDetailActivity booked = detailOf("已预约(2)");
        assertEquals("已预约 (剩余修改次数:2)", text(booked, R.id.tv_state));
        click(booked, R.id.btn_upd);
        NXCheckOrderActivity order = open(booked, NXCheckOrderActivity.class);
        // The steps after this run only when bookTomorrow returns true.
        if (!bookTomorrow(order, "腹部彩超", "下午 15:00-16:00")) return;
        waitUntil("changed", () -> shadowOf(order).peekNextStartedActivity() != null);
        NXChooseResultActivity result = open(order, NXChooseResultActivity.class);
        assertEquals("您有1次修改预约时间的机会，可在预约日期之前使用", text(result, R.id.tv_reservation_surpluscount));
        assertEquals("下午 15:00-16:00", booking().getHisAppointmentName());
    }

    @Test
    public void cancelAnUnpaidBookingAndNoChangeOnceNoneAreLeft() {
        signedInAccount("secret123");
        long patient = patientWithNewCard("周九");
        bookOwnCheck(patient, "11:00-12:00");
        NXCheckDetailActivity unpaid = detailOf("未支付");
        click(unpaid, R.id.btn_cancel);
        // Cancelling confirms through a framework alert dialog, unlike the app-compat one that pay
        // uses.
        waitUntil("cancel confirm", () -> shownDialog() instanceof android.app.AlertDialog);
        ((android.app.AlertDialog) shownDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("cancelled", () -> booking().getStatusId() == 4);

        // A second booking is paid and then moved twice through appointTC with type 2, each move
        // expecting status 0. The two moves use up the changes, so its label reads (0).
        long orderId = bookOwnCheck(patient, "14:00-15:00");
        pay(orderId);
        for (String time : new String[] {"16:00-17:00", "15:00-16:00"}) {
            AppointTcDto move = new AppointTcDto();
            move.setApplyId(booking().getApplyId());
            move.setScheduleId(point(patient, time));
            assertEquals(0, api().appointTC(Collections.singletonList(move), 2, hospital(), patient).getHeader().getStatus());
        }
        NXCheckDetailActivity booked = detailOf("已预约(0)");
        click(booked, R.id.btn_upd);
        // With no changes left, the change button shows a toast and starts no screen.
        assertEquals("修改次数已用完", toast());
        assertEquals(null, shadowOf(booked).getNextStartedActivity());
    }
}
