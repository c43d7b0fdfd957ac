/*
 * Follows the path from the hospital introduction to a department's introduction and on to that
 * department's doctor schedule. The introduction's department entry reuses the all-departments
 * list, titled for introductions. The test then picks one department from the loaded list, checks
 * its name and description, and reads the intent that the register button starts.
 */
package com.neusoft.dxhospital.patient.main.hospital.hospintroduce.departmentintroduce;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.hospital.appointment.doctorSchedule.NXDoctorScheduleActivity;
import com.neusoft.dxhospital.patient.main.hospital.hospintroduce.NXHospIntroduceActivity;
import com.neusoft.dxhospital.patient.main.hospital.hospintroduce.NXHospIntroduceActivityTest;
import com.neusoft.dxhospital.patient.main.hospital.register.NXSelectAllDeptActivity;

import org.junit.Test;

/** Job 44: department introductions, from the hospital's introduction, on to the department's schedule. */
public class NXDepartmentIntroduceActivityTest extends AppTest {
    @Test
    public void departmentIntroductionFromTheHospitalsList() {
        NXHospIntroduceActivity intro = NXHospIntroduceActivityTest.introduction();
        click(intro, R.id.rl_department_introduce);
        NXSelectAllDeptActivity depts = open(intro, NXSelectAllDeptActivity.class);
        // The shared department list shows the department_introduce string as its title when
        // opened from here.
        assertEquals(depts.getString(R.string.department_introduce), text(depts, R.id.tv_dept));
        // The list is filled from a server answer, so it is only tapped once the wanted name has
        // appeared.
        waitUntil("departments", () -> texts(depts.findViewById(R.id.list_department)).contains("骨科"));
        tap(depts.findViewById(R.id.list_department), "骨科");
        NXDepartmentIntroduceActivity dept = open(depts, NXDepartmentIntroduceActivity.class);
        assertEquals("骨科", text(dept, R.id.tv_dept_name));
        assertEquals("骨科擅长创伤、关节与脊柱疾病的诊治。", text(dept, R.id.tv_desc));
        click(dept, R.id.regist_lyout);
        // Lets 100 ms of pending work run before the started intent is read.
        settle(100);
        Intent schedule = nextStarted(dept);
        assertEquals(NXDoctorScheduleActivity.class.getName(), schedule.getComponent().getClassName());
        // The department id travels as the String extra "deptId", not as a number.
        assertEquals("104", schedule.getStringExtra("deptId"));
    }
}
