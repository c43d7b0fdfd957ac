/*
 * Seeds a finished visit's evaluation through the API, opens it from the rated tab of my
 * evaluations, checks every displayed field, then deletes it. The delete dialog is first dismissed
 * to show that cancelling keeps the evaluation on the server, and then confirmed, which closes the
 * screen and empties the list.
 */
package com.neusoft.dxhospital.patient.main.user.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RatingBar;

import com.neusoft.dxhospital.patient.PatientRecordsTest;
import com.neusoft.dxhospital.patient.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 65: view an evaluation of mine and delete it. */
public class NXHaveEvaluationDetailActivityTest extends PatientRecordsTest {
    @Test
    public void evaluationShowsAndDeletes() {
        zhangSanWithCard();
        // Takes the id of the account's first visit from the list queried with filter 1.
        long id = api().getEvaluations(hospital(), -1L, -1L, -1L, 1).getEvaluations().get(0).getEvaluationId();
        // A header status of 0 means the server stored the evaluation; the 150-minute duration is
        // the value displayed as 2小时 below.
        assertEquals(0, api().addEvaluation(id, 4, 150, "环境整洁,", 5, 3, "很耐心").getHeader().getStatus());

        NXEvaluationActivity evaluations = myEvaluations();
        click(evaluations, R.id.ly_have_eva);
        final View root = evaluations.findViewById(R.id.viewpager);
        waitUntil("my evaluation", () -> texts(root).contains("已评价") && "(1)".equals(text(evaluations, R.id.have_eva_count)));
        tap(root, "已评价");
        // open returns the screen the tap on the rated entry started.
        NXHaveEvaluationDetailActivity detail = open(evaluations, NXHaveEvaluationDetailActivity.class);
        waitUntil("the evaluation", () -> "很耐心".equals(text(detail, R.id.doc_eva_content)));
        assertEquals(5f, ((RatingBar) detail.findViewById(R.id.rb_service)).getRating(), 0f);
        assertEquals("一般", text(detail, R.id.tv_speciality_level));
        assertEquals("满意", text(detail, R.id.tv_environment_level));
        assertEquals("2小时", text(detail, R.id.tv_duration));
        assertEquals("环境整洁,", text(detail, R.id.hosp_eva_content));
        assertEquals("王建国", text(detail, R.id.doc_name));

        click(detail, R.id.bt_delete);
        // The negative button dismisses without deleting, so the server still lists the evaluation
        // afterwards.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle(300);
        assertEquals(1, api().getEvaluations(hospital(), -1L, -1L, -1L, 2).getEvaluations().size());
        click(detail, R.id.bt_delete);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Only the positive button deletes; the screen then finishes and shows the success toast.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the deletion", detail::isFinishing);
        assertEquals("删除成功", toast());
        assertTrue(api().getEvaluations(hospital(), -1L, -1L, -1L, 0).getEvaluations().isEmpty());
    }
}
