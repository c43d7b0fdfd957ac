package com.neusoft.dxhospital.patient.main.hospital.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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
import com.neusoft.pzhzxyy.patient.wxapi.WXPayEntryActivity;
import com.telralor.api1.tf.resp.RegPointDto;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** Job 23: find a doctor by name and book. */
public class NXDocSearchActivityTest extends BookingBase {
    @Test
    public void findDoctorByNameAndBook() {
        signedInAccount("secret123");
        patient("韩梅", true);
        Intent in = new Intent().putExtra("isNetAppoint", false).putExtra("hospId", "1001").putExtra("hospName", "第一人民医院").putExtra("fromHosp", true);
        NXSelectAllDeptActivity depts = Robolectric.buildActivity(NXSelectAllDeptActivity.class, in).setup().get();
        settle(300);
        shadowOf(depts).clearNextStartedActivities();
        click(depts, R.id.ll_search);
        NXDocSearchActivity search = open(depts, NXDocSearchActivity.class);
        type(search, R.id.et_search, "王建");
        ((EditText) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        NXDocResultActivity result = open(search, NXDocResultActivity.class);
        final RecyclerView rows = result.findViewById(R.id.listview_doctor_schedule);
        waitUntil("doctors found", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        assertEquals(1, rows.getAdapter().getItemCount());
        clickItemWith(rows, "王建国", "心内科");

        final int asked = stubs.server.StubServer.answered("regPoints");
        NXDoctorTimePointActivity points = open(result, NXDoctorTimePointActivity.class);
        HListView days = points.findViewById(R.id.horizontalListView_calendar);
        final StickyListHeadersListView slots = points.findViewById(R.id.listview_doctor_time_point);
        // the first day's answer comes before another day is asked for
        waitUntil("today's slots", () -> stubs.server.StubServer.answered("regPoints") > asked);
        days.performItemClick(days.getAdapter().getView(1, null, days), 1, 1);
        waitUntil("tomorrow's slots", () -> slots.getAdapter() != null && slots.getAdapter().getCount() > 0
                && day(1, "yyyyMMdd").equals(((RegPointDto) slots.getAdapter().getItem(0)).getPointDate()));
        clickRow(slots.getWrappedList(), 0);
        final NXAppointmentOrderActivity order = open(points, NXAppointmentOrderActivity.class);
        waitUntil("patient", () -> text(order, R.id.tv_patient_name).equals("韩梅"));
        assertTrue(screen(order).containsAll(Arrays.asList("王建国", "心内科")));
        click(order, R.id.tv_online_pay);
        Intent pay = started(WXPayEntryActivity.class);
        assertEquals("王建国", api().getReg(Long.parseLong(pay.getStringExtra("regId"))).getDrName());

        // the search is kept as history, newest first, and an empty search starts nothing
        NXDocSearchActivity again = Robolectric.buildActivity(NXDocSearchActivity.class).setup().get();
        assertTrue(screen(again).contains("王建"));
        shadowOf(again).clearNextStartedActivities();
        ((EditText) again.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(shadowOf(again).peekNextStartedActivity());
    }
}
