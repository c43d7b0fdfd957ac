/*
 * Opens the registration notes screen with hospId as an int extra and follows its guide entry to
 * the notes screen. The guide text must arrive with the scroll view shown and the no-guide layout
 * hidden.
 */
package com.neusoft.dxhospital.patient.main.treatment.outpatientexplian;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 46: outpatient registration notes, opened as the visit's detail screen opens them (hospId as an int). */
public class NXOutPatientExplainActivityTest extends AppTest {
    @Test
    public void registrationNotesShowTheHospitalsGuide() {
        startApp();
        // hospId is put as an int here, not as a String, since that is the type the test passes
        // in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NXOutPatientExplainActivity.class).putExtra("hospId", 1001);
        NXOutPatientExplainActivity explain = Robolectric.buildActivity(NXOutPatientExplainActivity.class, intent).setup().get();
        click(explain, R.id.registration_guide);
        NXTreatmentGuidelinesActivity notes = open(explain, NXTreatmentGuidelinesActivity.class);
        assertEquals("就诊须知", text(notes, R.id.tv_title));
        // The guide text is loaded after the screen opens, so only its start is waited for.
        waitUntil("guide", () -> text(notes, R.id.tv_guide).startsWith("就医指南：1. 预约挂号后请于就诊当天提前30分钟到院"));
        assertEquals(View.VISIBLE, notes.findViewById(R.id.scrollView).getVisibility());
        // A guide being present means the no-guide layout must stay hidden while the scroll view
        // is visible.
        assertEquals(View.GONE, notes.findViewById(R.id.layout_have_no_guide).getVisibility());
    }
}
