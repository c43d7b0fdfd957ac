/*
 * Tests of a doctor's review list, opened by reviewsOf() from the review entry of the profile
 * page. The first compares what the list shows with the server's first page for doctor 2003,
 * including the masked phone number. The second adds reviews from new accounts until doctor 2001
 * has more than ten. It then scrolls to load the second page and checks the end-of-list text.
 */
package com.neusoft.dxhospital.patient.main.guide.patientEvaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.neusoft.dxhospital.patient.PatientRecordsTest;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.guide.doctormainpage.NXDoctorHomePageActivityNew;

import com.telralor.api1.tf.resp.DoctorEvaluationDto;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 66: patients' reviews of a doctor, page by page. */
public class NXEvaluateOfPatientActivityTest extends PatientRecordsTest {
    private static NXEvaluateOfPatientActivity reviewsOf(String docId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NXDoctorHomePageActivityNew.class).putExtra("docId", docId);
        NXDoctorHomePageActivityNew doctor = Robolectric.buildActivity(NXDoctorHomePageActivityNew.class, intent).setup().get();
        // The review list opens only from this entry on the profile page.
        doctor.findViewById(R.id.rl_evaluate_of_patient).performClick();
        return open(doctor, NXEvaluateOfPatientActivity.class);
    }

    @Test
    public void reviewsOfTheDoctorShow() {
        signedInAccount("secret123");
        // Read before the screen opens, as the expected content; the newest review comes first.
        List<DoctorEvaluationDto> held = api().getDoctorEvaluations(2003, 1, 10).getEvaluations();  // the seeded one, or newer first
        NXEvaluateOfPatientActivity reviews = reviewsOf("2003");
        final View root = reviews.getWindow().getDecorView();
        DoctorEvaluationDto newest = held.get(0);
        String phone = newest.getPatientPhoneNo();
        waitUntil("the reviews", () -> texts(root).contains(newest.getEvaluationContent()));
        // The phone shows its fourth to seventh digits masked: 13812345678 becomes 138****5678.
        assertTrue(texts(root).contains(phone.substring(0, 3) + "****" + phone.substring(7)));
        // The adapter count is the reviews plus one.
        assertEquals(held.size() + 1, ((ListView) reviews.findViewById(R.id.lv_evaluate_of_patient)).getAdapter().getCount());
    }

    @Test
    public void theNextPageLoadsAtTheBottom() {
        // Each pass makes a new account with the seeded card and rates its first listed visit,
        // until the total passes ten, one page being ten.
        do {  // visits of the seeded card are with doctor 2001: rate them from new accounts until two pages
            zhangSanWithCard();
            long id = api().getEvaluations(hospital(), -1L, -1L, -1L, 1).getEvaluations().get(0).getEvaluationId();
            api().addEvaluation(id, 5, 60, "", 5, 5, "复诊很方便");
        } while (api().getDoctorEvaluations(2001, 1, 10).getPage().getTotal() < 11);
        long total = api().getDoctorEvaluations(2001, 1, 10).getPage().getTotal();
        NXEvaluateOfPatientActivity reviews = reviewsOf("2001");
        ListView list = (ListView) reviews.findViewById(R.id.lv_evaluate_of_patient);
        // First page: ten reviews plus the one extra item.
        waitUntil("the first page", () -> list.getAdapter() != null && list.getAdapter().getCount() == 10 + 1);
        // Selecting row 9, the first page's last review, brings the next page in.
        list.setSelection(9);
        waitUntil("the second page", () -> list.getAdapter().getCount() == total + 1);
        list.setSelection((int) total - 1);
        settle(200);
        // With every review loaded, the load-more text reads 已全部加载.
        assertEquals("已全部加载", text(reviews, R.id.load_more));
    }
}
