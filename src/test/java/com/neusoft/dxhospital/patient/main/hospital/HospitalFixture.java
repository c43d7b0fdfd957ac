package com.neusoft.dxhospital.patient.main.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.netconfig.NetServiceImplByThrift_App;
import com.telralor.api1.tf.resp.MedCardDto;
import com.telralor.db.utils.cache.NXThriftPrefUtils;

import org.robolectric.RuntimeEnvironment;

/** Patients and payments the check and examination tests start from, made through the app's own API class. */
public final class HospitalFixture {
    /** Seed card of 王五: check recipes of two visits and a physical-exam report. */
    public static final String SEED_CARD = "0000100014";

    private HospitalFixture() {
    }

    public static NetServiceImplByThrift_App api() {
        return NetServiceImplByThrift_App.getInstance(RuntimeEnvironment.getApplication());
    }

    public static int hosp() {
        return Integer.parseInt(NioxApplication.HOSPITAL_ID);
    }

    /** A patient of the signed-in account with an identity card number, made the current patient. */
    public static long patient(String name) {
        String id = api().addPatient(name, 1, null, "110101199001011234", 1, null, null, 0).getPatient().getPatientId();
        NXThriftPrefUtils.putPatientId(RuntimeEnvironment.getApplication(), id);
        return Long.parseLong(id);
    }

    /** As patient(), with an outpatient card the hospital issues. */
    public static long patientWithNewCard(String name) {
        long id = patient(name);
        assertEquals(0, api().regCardNo(hosp(), (int) id).getHeader().getStatus());
        return id;
    }

    /** 王五 holding the seed card; give it back with releaseCards() (one patient holds a card at a time). */
    public static long patientWithSeedCard() {
        long id = patient("王五");
        assertEquals(0, api().bindMedCard(hosp(), id, "1", SEED_CARD).getHeader().getStatus());
        return id;
    }

    /** Unbinds every card of the signed-in account's patients. */
    public static void releaseCards() {
        if (NXThriftPrefUtils.getToken(RuntimeEnvironment.getApplication(), "").isEmpty()) return;
        for (MedCardDto c : api().getMedCards(-1, hosp(), 1).getMedCards()) api().removeMedCard(c.getCardId());
    }

    /** Pays the order as the pay screen does once UnionPay reports success. */
    public static void pay(long orderId) {
        assertEquals(0, api().getPayInfo(orderId, 11, null).getHeader().getStatus());
        assertEquals(0, api().clientPaid(orderId).getHeader().getStatus());
    }

    /** The visible view under root showing exactly this text, or null. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps the row that shows the text: the nearest clickable view around it, or the list item holding it. */
    public static void tapRow(View root, String text) {
        View v = find(root, text);
        assertNotNull("nothing shows " + text, v);
        while (v.getParent() instanceof View) {
            View parent = (View) v.getParent();
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
            if (parent instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) parent;
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            v = parent;
        }
        throw new AssertionError("no row to tap around " + text);
    }
}
