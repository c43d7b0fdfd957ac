package com.neusoft.dxhospital.patient.main.hospital.appointment.doctorSchedule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.hospital.appointment.BookingBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 25: a department's weekly timetable. */
public class NXDoctorScheduleTableActivityTest extends BookingBase {
    @Test
    public void weeklyTimetableOfDepartment() {
        Intent in = new Intent().putExtra("deptName", "呼吸内科").putExtra("deptId", "102").putExtra("hospId", "1001").putExtra("hisDeptId", "H102");
        NXDoctorScheduleActivity schedule = Robolectric.buildActivity(NXDoctorScheduleActivity.class, in).setup().get();
        settle(300);
        shadowOf(schedule).clearNextStartedActivities();
        click(schedule, R.id.img_to_schedule_table);
        final NXDoctorScheduleTableActivity table = open(schedule, NXDoctorScheduleTableActivity.class);
        final ListView grid = table.findViewById(R.id.lv_doctor_schedule_table);
        waitUntil("timetable", () -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        settle(200);
        System.out.println("TABLE " + texts(table.getWindow().getDecorView()));
        for (int i = 0; i < grid.getAdapter().getCount(); i++) System.out.println("ROW " + texts(grid.getAdapter().getView(i, null, grid)));
    }
}
