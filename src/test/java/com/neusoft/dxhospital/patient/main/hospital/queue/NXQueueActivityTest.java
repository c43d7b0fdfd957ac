/*
 * Checks the waiting queue screen opened from the home menu. A patient with a card sees the queue
 * number, department, people ahead and a note that the count follows the hospital's own display. A
 * patient whose bound card has no queue sees the empty layout in place of the list.
 */
package com.neusoft.dxhospital.patient.main.hospital.queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.neusoft.dxhospital.patient.PatientRecordsTest;
import com.neusoft.dxhospital.patient.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;


/** Job 61: my queue position. */
public class NXQueueActivityTest extends PatientRecordsTest {
    @Test
    public void queueShowsMyPlace() {
        zhangSanWithCard();
        NXQueueActivity queue = fromHomeMenu("候诊查询", NXQueueActivity.class);
        final View root = queue.getWindow().getDecorView();
        // The queue entry comes from the server, so the test waits for the queue number to appear.
        waitUntil("the queue", () -> texts(root).contains("A017"));
        // The count of people ahead is shown as the bare text "4".
        assertTrue(texts(root).containsAll(java.util.Arrays.asList("检验科", "4", "人数以医院现场为准")));
    }

    @Test
    public void noQueueShowsTheEmptyView() {
        long patientId = zhangSan();
        // This card type and number have no queue entry on the server.
        bindCard(patientId, "2", "1200000003");
        NXQueueActivity queue = fromHomeMenu("候诊查询", NXQueueActivity.class);
        // The title alone does not prove the answer arrived, so the test also waits until the
        // latest dialog has closed.
        waitUntil("the answer of getQue", () -> screen(queue).contains("张三的候诊")
                && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, queue.findViewById(R.id.empty_layout).getVisibility());
        // The list itself is hidden, not merely empty.
        assertEquals(View.GONE, queue.findViewById(R.id.rv_queues).getVisibility());
    }
}
