package com.neusoft.dxhospital.patient.main.hospital.register;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.common.hlistview.widget.HListView;
import com.neusoft.dxhospital.patient.main.hospital.appointment.BookingBase;
import com.neusoft.dxhospital.patient.main.hospital.appointment.appointmentOrder.NXAppointmentOrderActivity;
import com.neusoft.dxhospital.patient.main.hospital.appointment.doctorTimePoint.NXDoctorTimePointActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** Job 23: find a doctor by name and book. */
public class NXDocSearchActivityTest extends BookingBase {
    @Test
    public void findDoctorByNameAndOpenBooking() {
        signedInAccount("secret123");
        patient("韩梅", true);
        Intent in = new Intent().putExtra("isNetAppoint", false).putExtra("hospId", "1001").putExtra("hospName", "第一人民医院").putExtra("fromHosp", true);
        NXSelectAllDeptActivity depts = Robolectric.buildActivity(NXSelectAllDeptActivity.class, in).setup().get();
        settle(300);
        shadowOf(depts).clearNextStartedActivities();
        click(depts, R.id.ll_search);
        NXDocSearchActivity search = open(depts, NXDocSearchActivity.class);
        EditText box = search.findViewById(R.id.et_search);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        System.out.println("EMPTY " + shadowOf(search).peekNextStartedActivity());
        type(search, R.id.et_search, "王建");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final NXDocResultActivity result = open(search, NXDocResultActivity.class);
        final RecyclerView rows = result.findViewById(R.id.listview_doctor_schedule);
        waitUntil("found doctors", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        System.out.println("FOUND " + items(rows));
        itemAt(rows, 0).performClick();
        final NXDoctorTimePointActivity points = open(result, NXDoctorTimePointActivity.class);
        HListView days = points.findViewById(R.id.horizontalListView_calendar);
        days.performItemClick(days.getAdapter().getView(1, null, days), 1, 1);
        final StickyListHeadersListView slots = points.findViewById(R.id.listview_doctor_time_point);
        waitUntil("slots", () -> slots.getAdapter() != null && slots.getAdapter().getCount() > 0);
        System.out.println("SLOTS " + texts(points.getWindow().getDecorView()));
        clickRow(slots.getWrappedList(), 0);
        NXAppointmentOrderActivity order = open(points, NXAppointmentOrderActivity.class);
        waitUntil("patient", () -> text(order, R.id.tv_patient_name).equals("韩梅"));
        System.out.println("ORDER " + texts(order.getWindow().getDecorView()));
        NXDocSearchActivity again = Robolectric.buildActivity(NXDocSearchActivity.class).setup().get();
        System.out.println("HISTORY " + texts(again.getWindow().getDecorView()));
    }
}
