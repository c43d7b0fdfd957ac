/*
 * Drives the appointment order screen with the BookingBase helpers: time-point and order screens
 * are opened with the intents the app sends, while patients, competing bookings and slot fills go
 * straight through the API. Results are read from started screens, toasts, dialog messages and
 * records(), the server's count of the account's records. Each test builds up the signed-in
 * account step by step, so its later checks depend on the patients and bookings its earlier steps
 * made.
 */
package com.neusoft.dxhospital.patient.main.hospital.appointment.appointmentOrder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NXHomeActivity;
import com.neusoft.dxhospital.patient.main.hospital.appointment.BookingBase;
import com.neusoft.dxhospital.patient.main.hospital.appointment.doctorTimePoint.NXDoctorTimePointActivity;
import com.neusoft.dxhospital.patient.main.user.login.NXLoginActivity;
import com.neusoft.dxhospital.patient.main.user.myappointment.NXMyAppointmentActivity;
import com.neusoft.dxhospital.patient.main.user.register.NXAddPatientActivity;
import com.telralor.api1.tf.base.Page;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** Job 22's checks: login for a slot, a patient with a card, the notice ticked; the server's refusals. */
public class NXAppointmentOrderActivityTest extends BookingBase {
    /**
     * Counts the account's records at this hospital on the first page of up to 50. The tests
     * compare it before and after paying, which shows whether a tap created a booking on the
     * server.
     */
    private static int records() {
        Page page = new Page();
        page.setPageNo(1);
        page.setPageSize(50);
        return api().getMedInfos(page, -1, -1, hospital(), 0, null, null).getMedInfosSize();
    }

    @Test
    public void slotNeedsLoginThenAPatientWithCardAndTheNoticeTicked() {
        // Before any account is signed in, tapping the first slot has to start the login screen
        // instead of the order screen.
        NXDoctorTimePointActivity points = timePoints(2002, "李秀兰", 101, 1);
        clickRow(((StickyListHeadersListView) points.findViewById(R.id.listview_doctor_time_point)).getWrappedList(), 0);
        assertEquals(NXLoginActivity.class.getName(), startedClass(points));

        signedInAccount("secret123");
        // A fresh order screen is opened after each change to the account, so every check sees the
        // state set up just before it.
        NXAppointmentOrderActivity order = orderScreen(2002, "李秀兰", 101, 1);
        // With no patient on the account the name field shows the no-patient text, and paying
        // leads to the add-patient screen.
        assertEquals("暂无就诊人", text(order, R.id.tv_patient_name));
        click(order, R.id.tv_online_pay);
        assertEquals(NXAddPatientActivity.class.getName(), startedClass(order));

        // This patient gets no card.
        patient("吴用", false);
        order = orderScreen(2002, "李秀兰", 101, 1);
        // After this single tap the notice counts as not agreed, so paying only shows the
        // read-and-agree toast. The second tap below agrees it.
        click(order, R.id.ll_read);
        click(order, R.id.tv_online_pay);
        assertEquals(order.getString(R.string.read_and_agree_notice), toast());
        click(order, R.id.ll_read);
        settle(600);
        click(order, R.id.tv_online_pay);
        settle(300);
        // The dialog names the new patient, and the record count stays 0, so no booking has been
        // made on the server yet.
        assertNotNull(shownDialog());
        assertTrue(String.join("", dialogTexts()).contains("吴用"));
        assertEquals(0, records());
    }

    @Test
    public void freeSlotSucceedsAndAnUnpaidOrderBlocksTheNext() {
        signedInAccount("secret123");
        long p = patient("林冲", true);
        // Paying this slot ends with the success message. Its positive button returns to home, and
        // exactly one record then exists.
        final NXAppointmentOrderActivity free = orderScreen(2005, "刘洋", 104, 4);
        click(free, R.id.tv_online_pay);
        waitUntil("success", () -> ShadowDialog.getLatestDialog() != null && free.getString(R.string.appointment_success).equals(dialogMessage()));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(NXHomeActivity.class.getName(), startedClass(free));
        assertEquals(1, records());

        // A booking made directly through the API is left unpaid. Because of it, the next order
        // through the screen is refused with the unpaid-order message and leads to My
        // Appointments. The count of 2 shows that the refused order added nothing.
        book(p, 2001, 3, false);
        final NXAppointmentOrderActivity next = orderScreen(2002, "李秀兰", 101, 2);
        click(next, R.id.tv_online_pay);
        waitUntil("unpaid order", () -> dialogMessage().contains("尚未支付"));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(NXMyAppointmentActivity.class.getName(), startedClass(next));
        assertEquals(2, records());
    }

    @Test
    public void slotTakenMeanwhileShowsTheFailure() {
        signedInAccount("secret123");
        patient("鲁达", true);
        final NXAppointmentOrderActivity order = orderScreen(2005, "刘洋", 104, 5);
        // Other patients of the account take every place left on the slot this order screen holds
        // (its pointId extra), so paying on the screen fails.
        fill(order.getIntent().getStringExtra("pointId"));
        click(order, R.id.tv_online_pay);
        waitUntil("failure", () -> order.getString(R.string.appointment_failure_msg).equals(dialogMessage()));
        // Dismissing the failure with the negative button finishes the order screen with
        // RESULT_CANCELED.
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(order.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(order).getResultCode());

        // the full slot is listed again only when all slots are asked for
        NXDoctorTimePointActivity points = timePoints(2005, "刘洋", 104, 5);
        StickyListHeadersListView slots = points.findViewById(R.id.listview_doctor_time_point);
        int withPlaces = slots.getAdapter().getCount();
        // Before the tap the list holds only slots with places. After it, the list count matches
        // every slot the server returns for that day, which is larger because the filled slot now
        // counts too.
        click(points, R.id.iv_only_appointment);
        assertEquals(slots(2005, day(5, "yyyyMMdd")).size(), slots.getAdapter().getCount());
        assertTrue(slots.getAdapter().getCount() > withPlaces);
    }

    @Test
    public void dayWithoutSlotsKeepsTheNoSlotViewWhenTheFilterIsTapped() {
        // The screen is built here instead of through timePoints, because timePoints waits for at
        // least one row and this day has none.
        Intent in = new Intent().putExtra("targetId", "2001").putExtra("targetType", "1").putExtra("docName", "王建国")
                .putExtra("deptId", "101").putExtra("hospId", String.valueOf(hospital())).putExtra("docId", "2001")
                .putExtra("scheduleDate", day(2, "yyyyMMdd"));
        NXDoctorTimePointActivity points = Robolectric.buildActivity(NXDoctorTimePointActivity.class, in).setup().get();
        // The closed dialog is taken as the sign that the day's answer has arrived.
        waitUntil("the day's slots answered", () -> shownDialog() == null);
        click(points, R.id.iv_only_appointment);
        assertEquals(View.VISIBLE, points.findViewById(R.id.rl_no_doctor_time_point).getVisibility());
    }
}
