package com.neusoft.dxhospital.patient;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.main.NXHomeActivity;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.user.evaluation.NXEvaluationActivity;
import com.neusoft.dxhospital.patient.netconfig.NetServiceImplByThrift_App;
import com.telralor.api1.tf.resp.AddPatientResp;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** Base of the tests of the hospital's records (reports, queues, stays, operations, evaluations, messages). */
public abstract class PatientRecordsTest extends AppTest {
    protected static NetServiceImplByThrift_App api() {
        return NetServiceImplByThrift_App.getInstance(RuntimeEnvironment.getApplication());
    }

    protected static int hospital() {
        return Integer.parseInt(NioxApplication.HOSPITAL_ID);
    }

    /** A new account with a patient 张三, added through the app's API class; answers the patient id. */
    protected static long zhangSan() {
        signedInAccount("secret123");
        AddPatientResp r = api().addPatient("张三", 1, newPhone(), "11010119900101123X", 1, null, "", 0);
        assertEquals(0, r.getHeader().getStatus());
        return Long.parseLong(r.getPatient().getPatientId());
    }

    /** zhangSan() holding a copy of the hospital's seeded card 0000100001 (visits, reports, queue, operation). */
    protected static long zhangSanWithCard() {
        long patientId = zhangSan();
        assertEquals(0, api().bindMedCard(hospital(), patientId, "1", StubServer.copyCard("0000100001")).getHeader().getStatus());
        return patientId;
    }

    /** Clicks the view showing that text, or the nearest clickable view around it (a list row). */
    protected static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows " + text + " in " + texts(root));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Waits for the start of a screen of that type (other starts, such as permission requests, are let pass); its intent. */
    protected static android.content.Intent started(android.app.Activity from, Class<?> type) {
        android.content.Intent[] next = new android.content.Intent[1];
        waitUntil(type.getSimpleName() + " started", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
                && next[0].getComponent() != null && next[0].getComponent().getClassName().equals(type.getName()));
        return next[0];
    }

    /** Asserts that no screen of that type was started (other starts, such as permission requests, are let pass). */
    protected static void notStarted(android.app.Activity from, Class<?> type) {
        for (android.content.Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) throw new AssertionError(type.getSimpleName() + " started");
        }
    }

    /** Clicks a row of a list as its user would. */
    protected static void clickItem(AdapterView<?> list, int position) {
        View row = list.getAdapter().getView(position, null, (ViewGroup) list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an entry of the menu or dialog shown last. */
    protected static void pick(String text) {
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Home, its tab "mine", then "my evaluations". */
    protected static NXEvaluationActivity myEvaluations() {
        NXHomeActivity home = startApp();
        click(home, R.id.user);
        click(home, R.id.layout_my_evaluation);
        return open(home, NXEvaluationActivity.class);
    }

    /** Clicks the home menu entry with that title. */
    protected static void clickMenu(NXHomeActivity home, String title) {
        AdapterView<?> grid = (AdapterView<?>) home.findViewById(R.id.gridview);
        for (int i = 0; i < grid.getCount(); i++) {
            if (title.equals(texts(grid.getChildAt(i)).get(0))) {
                grid.performItemClick(grid.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("no menu entry " + title);
    }
}
