/*
 * Tests the physical-exam reports reached from the exam centre's report entry. A signed-in patient
 * with the seeded card sees their package in the list, with their name in the title. Opening it
 * shows the report's header fields and conclusion, and a further click shows its items. Signed
 * out, the entry starts the login screen instead. A patient with a new card gets the no-data view.
 */
package com.neusoft.dxhospital.patient.main.physical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.hospital.HospitalFixture;
import com.neusoft.dxhospital.patient.main.hospital.examination.examPackage.NXExaminationMainActivity;
import com.neusoft.dxhospital.patient.main.user.login.NXLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 36: physical-exam reports from the exam centre: the list of the current patient, then one report. */
public class MyPhysicalListActivityTest extends HospitalFixture {

    /**
     * The report entry is clicked only after a 200 ms settle; callers then take the activity that
     * click started.
     */
    private static NXExaminationMainActivity examCentre() {
        NXExaminationMainActivity main = Robolectric.buildActivity(NXExaminationMainActivity.class).setup().get();
        settle(200);
        click(main, R.id.tv_exam_presentation);
        return main;
    }

    @Test
    public void openAReportOfTheCurrentPatient() {
        signedInAccount("secret123");
        patientWithSeedCard();
        final MyPhysicalListActivity list = open(examCentre(), MyPhysicalListActivity.class);
        final View root = list.getWindow().getDecorView();
        waitUntil("reports", () -> find(root, "入职体检套餐") != null);
        assertTrue(text(list, R.id.normal_action_bar_title).contains("王五"));
        tap(root, "入职体检套餐");
        final MyPhysicalDetailActivity report = open(list, MyPhysicalDetailActivity.class);
        // The conclusion field is filled after the report loads, so a non-empty value4 marks the
        // report as shown.
        waitUntil("report", () -> text(report, R.id.value4).length() > 0);
        assertEquals("体检编号：PE20014", text(report, R.id.value));
        assertEquals("姓名：王五", text(report, R.id.value3));
        assertEquals("心电图未见异常，建议每年复查。", text(report, R.id.value4));
        // The detail click is followed by a settle so the item names are on screen before they are
        // read.
        click(report, R.id.bgxq);
        settle(200);
        assertTrue(screen(report).contains("心电图"));
        assertTrue(screen(report).contains("心率"));
    }

    @Test
    public void loggedOutGoesToLoginAndAPatientWithoutReportsSeesNone() {
        NXExaminationMainActivity main = examCentre();
        // This runs before any sign-in, so the click inside examCentre() starts the login screen
        // rather than the list.
        assertEquals(NXLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        signedInAccount("secret123");
        patientWithNewCard("冯十一");
        final MyPhysicalListActivity list = open(examCentre(), MyPhysicalListActivity.class);
        waitUntil("patient", () -> text(list, R.id.normal_action_bar_title).contains("冯十一"));
        // The title only shows the patient has been picked; the 300 ms settle gives the report
        // request time to answer before the empty view is checked.
        settle(300);
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_no_data).getVisibility());
    }
}
