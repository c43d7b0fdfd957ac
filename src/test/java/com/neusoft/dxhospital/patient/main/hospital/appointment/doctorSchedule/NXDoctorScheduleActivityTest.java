package com.neusoft.dxhospital.patient.main.hospital.appointment.doctorSchedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.common.hlistview.widget.HListView;
import com.neusoft.dxhospital.patient.main.hospital.appointment.BookingBase;
import com.neusoft.dxhospital.patient.main.hospital.appointment.doctorTimePoint.NXDoctorTimePointActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 22's department schedule: doctors with places on a day, all doctors, a level filter, the general clinic. */
public class NXDoctorScheduleActivityTest extends BookingBase {
    /** The doctors' names the list shows, in order. */
    private static String names(RecyclerView list) {
        java.util.List<String> l = new java.util.ArrayList<>();
        for (java.util.List<String> item : items(list)) {
            for (String t : item) if (t.equals("王建国") || t.equals("李秀兰")) l.add(t);
        }
        return l.toString();
    }

    @Test
    public void byDateByDoctorAndByLevel() {
        final int asked = stubs.server.StubServer.answered("regTargets");
        Intent in = new Intent().putExtra("deptName", "心内科").putExtra("deptId", "101").putExtra("hospId", "1001").putExtra("hisDeptId", "H101");
        final NXDoctorScheduleActivity schedule = Robolectric.buildActivity(NXDoctorScheduleActivity.class, in).setup().get();
        final RecyclerView byDate = schedule.findViewById(R.id.listview_doctor_schedule);
        HListView days = schedule.findViewById(R.id.horizontalListView_calendar);
        // the first day's answer comes before another day is asked for
        waitUntil("the first day's doctors", () -> stubs.server.StubServer.answered("regTargets") > asked);
        days.performItemClick(days.getAdapter().getView(2, null, days), 2, 2);
        // in two days only 李秀兰 works
        waitUntil("doctors of the day", () -> byDate.getAdapter() != null && texts(byDate).contains("李秀兰"));
        assertFalse(texts(byDate).contains("王建国"));
        assertEquals("有号", text(schedule, R.id.has_no_txt));

        click(schedule, R.id.doctor_radio_label);
        final RecyclerView byDoctor = schedule.findViewById(R.id.listview_doctor_schedule_doctor);
        waitUntil("all doctors", () -> byDoctor.getAdapter() != null && byDoctor.getAdapter().getItemCount() == 2);
        assertEquals("[王建国, 李秀兰]", names(byDoctor));

        click(schedule, R.id.ll_to_hosp);
        GridView levels = schedule.findViewById(R.id.hlv_dept_sort);
        levels.getAdapter().getView(1, null, levels).performClick();
        waitUntil("chief physicians", () -> byDoctor.getAdapter() != null && byDoctor.getAdapter().getItemCount() == 1);
        assertEquals("[王建国]", names(byDoctor));

        shadowOf(schedule).clearNextStartedActivities();
        click(schedule, R.id.simple_mz);
        Intent clinic = nextStarted(schedule);
        assertEquals(NXDoctorTimePointActivity.class.getName(), clinic.getComponent().getClassName());
        assertEquals("0", clinic.getStringExtra("targetType"));
        assertEquals("101", clinic.getStringExtra("targetId"));
        assertTrue("common".equals(clinic.getStringExtra("sucedule_type")));
    }
}
