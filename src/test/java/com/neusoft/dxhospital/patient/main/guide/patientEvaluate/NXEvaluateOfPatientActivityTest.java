package com.neusoft.dxhospital.patient.main.guide.patientEvaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.neusoft.dxhospital.patient.PatientRecordsTest;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.guide.doctormainpage.NXDoctorHomePageActivityNew;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 66: patients' reviews of a doctor, page by page. */
public class NXEvaluateOfPatientActivityTest extends PatientRecordsTest {
    private static NXEvaluateOfPatientActivity reviewsOf(String docId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NXDoctorHomePageActivityNew.class).putExtra("docId", docId);
        NXDoctorHomePageActivityNew doctor = Robolectric.buildActivity(NXDoctorHomePageActivityNew.class, intent).setup().get();
        doctor.findViewById(R.id.rl_evaluate_of_patient).performClick();
        return open(doctor, NXEvaluateOfPatientActivity.class);
    }

    @Test
    public void reviewsOfTheDoctorShow() {
        signedInAccount("secret123");
        NXEvaluateOfPatientActivity reviews = reviewsOf("2003");
        final View root = reviews.getWindow().getDecorView();
        waitUntil("the review", () -> texts(root).contains("医生专业，用药后咳嗽好多了。"));
        assertTrue(texts(root).containsAll(Arrays.asList("137****3333", "已全部加载")));
    }

    @Test
    public void theNextPageLoadsAtTheBottom() {
        do {  // visits of the seeded card are with doctor 2001: rate them from new accounts until two pages
            zhangSanWithCard();
            long id = api().getEvaluations(hospital(), -1L, -1L, -1L, 1).getEvaluations().get(0).getEvaluationId();
            api().addEvaluation(id, 5, 60, "", 5, 5, "复诊很方便");
        } while (api().getDoctorEvaluations(2001, 1, 10).getPage().getTotal() < 11);
        long total = api().getDoctorEvaluations(2001, 1, 10).getPage().getTotal();
        NXEvaluateOfPatientActivity reviews = reviewsOf("2001");
        ListView list = (ListView) reviews.findViewById(R.id.lv_evaluate_of_patient);
        waitUntil("the first page", () -> list.getAdapter() != null && list.getAdapter().getCount() == 10 + 1);
        list.setSelection(9);
        waitUntil("the second page", () -> list.getAdapter().getCount() == total + 1);
        list.setSelection((int) total - 1);
        settle(200);
        assertEquals("已全部加载", text(reviews, R.id.load_more));
    }
}
