package com.neusoft.dxhospital.patient;

import android.app.Activity;
import android.view.View;

import com.neusoft.dxhospital.patient.main.NXHomeActivity;
import com.neusoft.dxhospital.patient.main.user.evaluation.NXEvaluationActivity;


/** Base of the tests of the hospital's records (reports, queues, stays, operations, evaluations, messages). */
public abstract class PatientRecordsTest extends AppTest {
    /** A new account with a patient 张三, added through the app's API class; answers the patient id. */
    protected static long zhangSan() {
        signedInAccount("secret123");
        return addPatient("张三", idNo("19900101", 1));
    }

    /** zhangSan() holding the hospital's seeded card 0000100001 (visits, reports, queue, operation). */
    protected static long zhangSanWithCard() {
        long patientId = zhangSan();
        bindCard(patientId, "1", "0000100001");
        return patientId;
    }

    /** Long-presses the row that shows the text. */
    protected static void longPress(View root, String text) {
        View row = find(root, text);
        while (!row.isLongClickable()) row = (View) row.getParent();
        row.performLongClick();
    }

    /** Home's message tab, once it shows the message pulled from the server: the screen a tap on the message opens. */
    protected static <T extends Activity> T fromMessage(String message, Class<T> type) {
        NXHomeActivity home = startApp();
        click(home, R.id.notice);
        // The message arrives from the server after the tab opens; tapping earlier would find no
        // row with the text.
        waitUntil("the pulled message", () -> screen(home).contains(message));
        // Searching from the decor view covers the whole window, not just the tab's fragment.
        tap(home.getWindow().getDecorView(), message);
        return open(home, type);
    }

    /** Home, its tab "mine", then "my evaluations". */
    protected static NXEvaluationActivity myEvaluations() {
        NXHomeActivity home = startApp();
        click(home, R.id.user);
        click(home, R.id.layout_my_evaluation);
        return open(home, NXEvaluationActivity.class);
    }
}
