/*
 * Rates the account's finished visit from the unrated tab of my evaluations and checks what the
 * server stored. openVisit waits for that tab to list the visit, opens it and waits for the
 * doctor's details to load. Valid ratings finish the screen; an unrated submit is sent anyway and
 * refused by the server, whose message is shown while the screen stays open.
 */
package com.neusoft.dxhospital.patient.main.user.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RatingBar;

import com.neusoft.dxhospital.patient.PatientRecordsTest;
import com.neusoft.dxhospital.patient.R;
import com.telralor.api1.tf.resp.EvaluationDto;
import com.telralor.api1.tf.resp.GetEvaluationResp;

import org.junit.Test;

/** Job 64: rate a finished visit. */
public class NXNoEvaluationDetailActivityTest extends PatientRecordsTest {
    private static NXNoEvaluationDetailActivity openVisit() {
        NXEvaluationActivity evaluations = myEvaluations();
        final View root = evaluations.getWindow().getDecorView();
        // The count next to the unrated tab must read (1) before the visit row is tapped.
        waitUntil("the finished visit", () -> texts(root).contains("心内科") && "(1)".equals(text(evaluations, R.id.no_eva_count)));
        tap(root, "心内科");
        NXNoEvaluationDetailActivity rate = open(evaluations, NXNoEvaluationDetailActivity.class);
        // The doctor line is filled asynchronously; its department suffix shows the details have
        // arrived.
        waitUntil("the doctor", () -> text(rate, R.id.doc_infor).endsWith("-心内科"));
        return rate;
    }

    @Test
    public void ratingIsStoredByTheServer() {
        zhangSanWithCard();
        NXNoEvaluationDetailActivity rate = openVisit();
        assertEquals("擅长：擅长冠心病介入治疗", text(rate, R.id.doc_expert));
        assertEquals("王建国", text(rate, R.id.doc_name));
        assertEquals("主任医师-心内科", text(rate, R.id.doc_infor));
        ((RatingBar) rate.findViewById(R.id.rb_service)).setRating(5);
        ((RatingBar) rate.findViewById(R.id.rb_speciality)).setRating(4);
        ((RatingBar) rate.findViewById(R.id.rb_environment)).setRating(3);
        // Five stars for service is shown as 非常满意.
        assertEquals("非常满意", text(rate, R.id.tv_service_level));
        click(rate, R.id.ly_duration);
        // The chosen range is stored as 120 minutes.
        pick("1到2小时");
        // Tapping the first quick comment adds its text, 医术精湛, followed by a comma, to the doctor
        // evaluation.
        click(rate, R.id.tv_doc_comment1);
        type(rate, R.id.hosp_eva_content, "候诊区很安静");
        click(rate, R.id.bt_ensure);
        waitUntil("the rating is sent", rate::isFinishing);
        assertEquals("评价成功", toast());

        // After rating, the visit appears in the list queried with filter 2.
        EvaluationDto done = api().getEvaluations(hospital(), -1L, -1L, -1L, 2).getEvaluations().get(0);
        GetEvaluationResp stored = api().getEvaluation(done.getEvaluationId());
        assertEquals(5, stored.getAttitude());
        assertEquals(4, stored.getSkills());
        assertEquals(3, stored.getEnvironment());
        assertEquals(120, stored.getDurationMinute());
        assertEquals("医术精湛,", stored.getDoctorEvaluation());
        assertEquals("候诊区很安静", stored.getHospitalEvaluation());
    }

    @Test
    public void ratingWithoutStarsShowsTheServerMessageAndStays() {
        zhangSanWithCard();
        NXNoEvaluationDetailActivity rate = openVisit();
        click(rate, R.id.tv_doc_comment1);
        // A second tap removes the quick comment, leaving the doctor evaluation empty.
        click(rate, R.id.tv_doc_comment1);
        assertEquals("", text(rate, R.id.doc_eva_content));
        click(rate, R.id.bt_ensure);
        // Missing stars are not checked on the screen; the submit reaches the server and its
        // refusal text is toasted.
        waitUntil("the server's answer", () -> "请为每一项打分".equals(toast()));
        assertFalse(rate.isFinishing());
        // Nothing was stored for the visit.
        assertTrue(api().getEvaluations(hospital(), -1L, -1L, -1L, 2).getEvaluations().isEmpty());
    }
}
