package com.neusoft.dxhospital.patient.main.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.netconfig.NetServiceImplByThrift_App;
import com.neusoft.dxhospital.patient.ui.calendarview.CalendarTaps;
import com.neusoft.dxhospital.patient.ui.calendarview.CalendarView;
import com.telralor.api1.tf.resp.MedCardDto;
import com.telralor.db.utils.cache.NXThriftPrefUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Base of the check and examination tests: patients and payments they start from, made through the app's
 * own API class, and taps on rows.
 */
public abstract class HospitalFixture extends AppTest {
    /** Seed card of 王五: check recipes of two visits and a physical-exam report. */
    public static final String SEED_CARD = "0000100014";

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

    /** Clicks the view with the id inside the row (or item) that shows the text. */
    public static void clickNear(View root, String text, int id) {
        View v = find(root, text);
        assertNotNull("nothing shows " + text, v);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        v.findViewById(id).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the text inside the row (or section) that starts with rowText. */
    public static void tapIn(View root, String rowText, String text) {
        View v = find(root, rowText);
        assertNotNull("nothing shows " + rowText, v);
        while (find(v, text) == null) v = (View) v.getParent();
        tapRow(v, text);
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

    /** The dialog opened last, while it shows. */
    public static Dialog shownDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Tomorrow, yyyyMMdd. */
    public static String tomorrow() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(c.getTime());
    }

    public static boolean tomorrowInThisMonth() {
        return tomorrow().substring(0, 6).equals(new SimpleDateFormat("yyyyMM", Locale.US).format(new java.util.Date()));
    }

    /**
     * On the doctor-ordered check booking screen: taps tomorrow, picks the point for the item in the time
     * dialog, confirms it and books. The screen asks for this month's dates only, so when tomorrow is in the
     * next month it tells there is nothing to book: then false.
     */
    public static boolean bookTomorrow(Activity order, String item, String point) {
        final View root = order.getWindow().getDecorView();
        if (!tomorrowInThisMonth()) {
            waitUntil("nothing to book", () -> shownDialog() != null && texts(shownDialog().getWindow().getDecorView()).contains("无可预约项目"));
            return false;
        }
        waitUntil("items to book", () -> find(root, item) != null);
        CalendarTaps.tap((CalendarView) order.findViewById(R.id.calendarView), tomorrow());
        waitUntil("time dialog", () -> shownDialog() != null && find(shownDialog().getWindow().getDecorView(), point) != null);
        Dialog times = shownDialog();
        tapRow(times.getWindow().getDecorView(), point);
        times.findViewById(R.id.tv_confirm).performClick();
        click(order, R.id.lly_btn);
        return true;
    }
}
