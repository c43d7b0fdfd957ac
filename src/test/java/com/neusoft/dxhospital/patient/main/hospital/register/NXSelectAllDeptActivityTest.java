/*
 * Books an outpatient appointment from the home screen. The path runs department list, doctor
 * schedule for the second day, that doctor's time points, the order screen with its department
 * notice, and finally the pay screen. The pay screen's extras are checked against the registration
 * read back through api(). The remaining count of the slot booked is compared before and after, so
 * the booking must have taken one place on the server. Each step opens the activity the previous
 * one started, so the steps cannot be reordered.
 */
package com.neusoft.dxhospital.patient.main.hospital.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NXHomeActivity;
import com.neusoft.dxhospital.patient.main.common.hlistview.widget.HListView;
import com.neusoft.dxhospital.patient.main.hospital.appointment.BookingBase;
import com.neusoft.dxhospital.patient.main.hospital.appointment.appointmentOrder.NXAppointmentOrderActivity;
import com.neusoft.dxhospital.patient.main.hospital.appointment.doctorSchedule.NXDoctorScheduleActivity;
import com.neusoft.dxhospital.patient.main.hospital.appointment.doctorTimePoint.NXDoctorTimePointActivity;
import com.neusoft.pzhzxyy.patient.wxapi.WXPayEntryActivity;
import com.telralor.api1.tf.resp.GetRegResp;
import com.telralor.api1.tf.resp.RegPointDto;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** Job 22: book an outpatient appointment with a doctor, from the home screen's entry. */
public class NXSelectAllDeptActivityTest extends BookingBase {
    @Test
    public void bookDoctorTomorrowHandsTheUnpaidOrderToPay() {
        signedInAccount("secret123");
        patient("王小明", true);
        NXHomeActivity home = home();
        click(home, R.id.regist_lyout);
        NXSelectAllDeptActivity depts = open(home, NXSelectAllDeptActivity.class);
        final StickyListHeadersListView deptList = depts.findViewById(R.id.list_department);
        // rowWith gives a negative index while the department is not yet listed, so the wait ends
        // only once that row exists.
        waitUntil("departments", () -> rowWith(deptList.getWrappedList(), "心内科") >= 0);
        // The index is looked up again rather than kept from the wait, and the click goes to the
        // wrapped inner list of the sticky-header view.
        clickRow(deptList.getWrappedList(), rowWith(deptList.getWrappedList(), "心内科"));

        NXDoctorScheduleActivity schedule = open(depts, NXDoctorScheduleActivity.class);
        HListView days = schedule.findViewById(R.id.horizontalListView_calendar);
        // Waits for the first day's request to finish, shown by its dialog closing, before another
        // day is picked, so a late answer for today does not replace tomorrow's list.
        waitUntil("today's doctors", () -> shownDialog() == null);
        // Position 1 of the calendar is the second day; the view built by getView is passed as the
        // clicked view.
        days.performItemClick(days.getAdapter().getView(1, null, days), 1, 1);
        final RecyclerView doctors = schedule.findViewById(R.id.listview_doctor_schedule);
        waitUntil("doctors with places tomorrow", () -> texts(doctors).contains("王建国"));
        clickItemWith(doctors, "王建国");

        NXDoctorTimePointActivity points = open(schedule, NXDoctorTimePointActivity.class);
        final StickyListHeadersListView slots = points.findViewById(R.id.listview_doctor_time_point);
        waitUntil("slots", () -> slots.getAdapter() != null && slots.getAdapter().getCount() > 0);
        // The first text of the first slot row carries its remaining count.
        String left = texts(slots.getAdapter().getView(0, null, slots)).get(0);
        // Every non-digit is stripped, so a label such as "x 5" becomes "5" and before is 5.
        int before = Integer.parseInt(left.replaceAll("\\D", ""));
        clickRow(slots.getWrappedList(), 0);

        final NXAppointmentOrderActivity order = open(points, NXAppointmentOrderActivity.class);
        // Both the patient's name and an AlertDialog carrying the department's notice must be
        // present; either alone keeps waiting.
        waitUntil("patient and notice", () -> text(order, R.id.tv_patient_name).equals("王小明")
                && ShadowDialog.getLatestDialog() instanceof AlertDialog && dialogMessage().contains("心内科就诊请携带既往心电图"));
        // The notice is dismissed with its positive button before the order screen's text is read.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(screen(order).containsAll(Arrays.asList("王建国", "心内科", "50.00")));
        click(order, R.id.tv_online_pay);

        Intent pay = started(WXPayEntryActivity.class);
        // getIntExtra falls back to 0, so a missing payType fails rather than passing.
        assertEquals(1, pay.getIntExtra("payType", 0));
        assertEquals("50.00", pay.getStringExtra("totalFee"));
        GetRegResp reg = api().getReg(Long.parseLong(pay.getStringExtra("regId")));
        // The registration is read back by the regId extra, and its order status must still be "0"
        // when it reaches the pay screen.
        assertEquals("0", reg.getOrderStatus());
        assertEquals(pay.getStringExtra("orderId"), reg.getOrderId());
        assertEquals("王建国", reg.getDrName());
        // The booked slot is identified by the pointId extra the order screen was opened with.
        String pointId = order.getIntent().getStringExtra("pointId");
        // Tomorrow's slots are fetched anew, and only the one with the booked id is checked: with
        // before = 5, its rmngNum must now read "4".
        for (RegPointDto p : slots(2001, day(1, "yyyyMMdd"))) {
            if (p.getPointId().equals(pointId)) assertEquals(String.valueOf(before - 1), p.getRmngNum());
        }
    }
}
