package com.neusoft.dxhospital.patient.main.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.netconfig.NetServiceImplByThrift_App;
import com.telralor.api1.tf.resp.AddPatientResp;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Helpers of the payment tests (jobs 52-59): a patient with a hospital card, taps on texts. */
public final class PayTestSupport {
    /** The seeded card of the payment tests (holder 王五, recipes CF9601/CF9602 of visit R0000100016). */
    public static final String CARD = "0000100016";

    private PayTestSupport() {
    }

    public static NetServiceImplByThrift_App api() {
        return NetServiceImplByThrift_App.getInstance(RuntimeEnvironment.getApplication());
    }

    public static int hospital() {
        return Integer.parseInt(NioxApplication.HOSPITAL_ID);
    }

    /** Adds patient 王五 to the signed-in account and binds the given card to him; returns his id. */
    public static long patientWithCard(String markType, String markNo) {
        AddPatientResp added = api().addPatient("王五", -1, null, "11010119800101" + String.format("%04d", (int) (System.nanoTime() % 10000)), 1, null, null, 0);
        assertEquals(added.getHeader().getMsg(), 0, added.getHeader().getStatus());
        long id = Long.parseLong(added.getPatient().getPatientId());
        assertEquals(0, api().bindMedCard(hospital(), id, markType, markNo).getHeader().getStatus());
        return id;
    }

    /** Gives the card back (the server binds a card to one patient only): removes the patient. */
    public static void release(long patientId) {
        api().removePatient(patientId);
    }

    /**
     * Waits (at most 20 s, the main looper running) until a screen of that class is started, passing over other
     * started intents (the home screen's permission requests), and returns its intent.
     */
    public static Intent started(Class<? extends Activity> type) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            } else if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not started");
    }

    /** Whether a screen of that class was started (all started intents so far are taken). */
    public static boolean wasStarted(Class<? extends Activity> type) {
        boolean found = false;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            found |= i.getComponent() != null && type.getName().equals(i.getComponent().getClassName());
        }
        return found;
    }

    /** The screen of that class started next, created and resumed from its intent. */
    public static <T extends Activity> T opened(Class<T> type) {
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    /** Taps the entry of the home menu grid that shows that name. */
    public static void openMenu(android.app.Activity home, String name) {
        android.widget.GridView grid = home.findViewById(com.neusoft.dxhospital.patient.R.id.gridview);
        View item = find(grid, name);
        assertNotNull("no menu entry " + name, item);
        while (item.getParent() != grid) item = (View) item.getParent();
        grid.performItemClick(item, grid.getPositionForView(item), 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the first view under root showing exactly that text. */
    public static void clickText(View root, String text) {
        View v = find(root, text);
        assertNotNull("no \"" + text + "\" shown", v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks an item of the menu (ActionSheet) or dialog shown last. */
    public static void pick(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no menu shown", d);
        clickText(d.getWindow().getDecorView(), text);
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
