/*
 * Opens department 102's schedule, taps its timetable icon, and checks the weekly table that
 * opens. The checks cover the toolbar title, the first doctor's seven day cells, and a stop notice
 * in the table's last row.
 */
package com.neusoft.dxhospital.patient.main.hospital.appointment.doctorSchedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.hospital.appointment.BookingBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 25: a department's weekly timetable, opened from its schedule. */
public class NXDoctorScheduleTableActivityTest extends BookingBase {
    @Test
    public void weekOfTheDepartmentWithStopNotice() {
        Intent in = new Intent().putExtra("deptName", "呼吸内科").putExtra("deptId", "102").putExtra("hospId", "1001").putExtra("hisDeptId", "H102");
        NXDoctorScheduleActivity schedule = Robolectric.buildActivity(NXDoctorScheduleActivity.class, in).setup().get();
        // The pause lets the schedule finish loading before started screens are cleared. That way
        // open() finds the timetable and not anything the schedule started while loading.
        settle(300);
        shadowOf(schedule).clearNextStartedActivities();
        click(schedule, R.id.img_to_schedule_table);
        final NXDoctorScheduleTableActivity table = open(schedule, NXDoctorScheduleTableActivity.class);
        final ListView grid = table.findViewById(R.id.lv_doctor_schedule_table);
        waitUntil("timetable", () -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        assertEquals("呼吸内科出诊表", text(table, R.id.tv_schedule_table_toolbar));

        // 张伟 works mornings and afternoons on days 0, 2, 3 and 5; day 3 is stopped
        View row = grid.getAdapter().getView(0, null, grid);
        assertEquals("张伟", ((android.widget.TextView) row.findViewById(R.id.tv_schedule_doctor_name)).getText().toString());
        int[] cells = {R.id.tv_schedule_today, R.id.tv_schedule_second_day, R.id.tv_schedule_third_day, R.id.tv_schedule_fourth_day,
            R.id.tv_schedule_fifth_day, R.id.tv_schedule_sixth_day, R.id.tv_schedule_seventh_day};
        // A working day shows morning and afternoon on two lines, and any other day is empty. Day
        // 3 is expected empty even though the doctor is scheduled, because it is stopped and
        // appears only in the notice.
        String[] want = {"上午\n下午", "", "上午\n下午", "", "", "上午\n下午", ""};
        for (int i = 0; i < 7; i++) {
            assertEquals("day " + i, want[i], ((android.widget.TextView) row.findViewById(cells[i])).getText().toString());
        }
        // The notice joins the doctor, day 3's month and day, and the reason with commas. It is
        // searched among the texts of the last row.
        String stop = "张伟," + day(3, "MM") + "月" + day(3, "dd") + "日,外出学术会议停诊";
        assertTrue(String.join("|", texts(grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid))).contains(stop));
    }
}
