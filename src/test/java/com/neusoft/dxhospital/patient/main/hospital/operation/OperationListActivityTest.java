/*
 * Checks the surgery plan list and a plan's details for the current patient, and the list's empty
 * state. In the first test a patient with a card opens the list from home, taps a plan by name and
 * checks the detail screen's patient, theatre, team, anaesthesia, status, duration and progress
 * steps. The second test binds a different card that has no plans and expects the empty view.
 */
package com.neusoft.dxhospital.patient.main.hospital.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.neusoft.dxhospital.patient.PatientRecordsTest;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NXHomeActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;


/** Job 63: surgery plans and a plan's details. */
public class OperationListActivityTest extends PatientRecordsTest {
    @Test
    public void planOpensWithTeamAndProgress() {
        zhangSanWithCard();
        NXHomeActivity home = startApp();
        click(home, R.id.operation_plan_lyout);
        OperationListActivity list = open(home, OperationListActivity.class);
        final View root = list.getWindow().getDecorView();
        // Plans arrive from the server after the list opens, so the test waits for a plan name to
        // appear in the window's texts.
        waitUntil("the plans", () -> texts(root).contains("腹腔镜胆囊切除术"));
        // The title is the patient's name followed by 的手术.
        assertEquals("张三的手术", text(list, R.id.tv_opera_search));
        tap(root, "腹腔镜胆囊切除术");
        OperationDetailActivity detail = open(list, OperationDetailActivity.class);
        // The detail screen fills asynchronously, and the operation name field being set marks
        // that it has loaded.
        waitUntil("the plan", () -> "腹腔镜胆囊切除术".equals(text(detail, R.id.opera_info_patient_operaname)));
        // containsAll ignores order and position, so only the presence of each value on the detail
        // screen is checked.
        assertTrue(screen(detail).containsAll(Arrays.asList("张三", "男", "36岁", "3号手术间",
                "刘洋", "一助 郭涛", "黄磊", "全身麻醉", "何丽", "马芳", "已安排", "90分钟", "手术申请", "手术排台")));
    }

    @Test
    public void noPlanShowsTheEmptyView() {
        long patientId = zhangSan();
        // Binding this card type and number gives the patient a card with no plans on the server.
        bindCard(patientId, "2", "1200000003");
        NXHomeActivity home = startApp();
        click(home, R.id.operation_plan_lyout);
        OperationListActivity list = open(home, OperationListActivity.class);
        // Both conditions must hold, the title set and the latest dialog no longer showing, so the
        // empty view is only checked once the request has finished.
        waitUntil("the answer of getOperations", () -> "张三的手术".equals(text(list, R.id.tv_opera_search))
                && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, list.findViewById(R.id.no_data).getVisibility());
        // The empty view carries a fixed text, not the server's wording.
        assertEquals("暂无手术记录", text(list, R.id.tv_no_data));
    }
}
