package com.neusoft.dxhospital.patient.main.hospital;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.ui.calendarview.CalendarTaps;
import com.neusoft.dxhospital.patient.ui.calendarview.CalendarView;
import com.telralor.api1.tf.req.GetRecipesReq;
import com.telralor.api1.tf.resp.MedCardDto;
import com.telralor.api1.tf.resp.RecipeDto;
import com.telralor.db.utils.cache.NXThriftPrefUtils;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the check and examination tests: patients and cards they start from, made through the app's own API
 * class (the seed card given back after each test), and taps on rows and days.
 */
public abstract class HospitalFixture extends AppTest {
    /** Seed card of 王五: check recipes of two visits and a physical-exam report. */
    public static final String SEED_CARD = "0000100014";

    /** A patient of the signed-in account with an identity card number, made the current patient. */
    public static long patient(String name) {
        long id = addPatient(name, idNo("19900101", 1));
        NXThriftPrefUtils.putPatientId(RuntimeEnvironment.getApplication(), String.valueOf(id));
        return id;
    }

    /** As patient(), with an outpatient card the hospital issues. */
    public static long patientWithNewCard(String name) {
        long id = patient(name);
        newCard(id);
        return id;
    }

    /** 王五 holding the seed card; releaseCards() gives it back (one patient holds a card at a time). */
    public static long patientWithSeedCard() {
        long id = patient("王五");
        bindCard(id, "1", SEED_CARD);
        return id;
    }

    /** Gives the seed card back after each test: unbinds every card of the signed-in account's patients. */
    @After
    public void releaseCards() {
        if (NXThriftPrefUtils.getToken(RuntimeEnvironment.getApplication(), "").isEmpty()) return;
        for (MedCardDto c : api().getMedCards(-1, hospital(), 1).getMedCards()) api().removeMedCard(c.getCardId());
    }

    /** The check recipe of the signed-in account with that id, as the server holds it now. */
    public static RecipeDto recipe(String id) {
        GetRecipesReq req = new GetRecipesReq();
        req.setHospId(hospital());
        req.setRecipeType(1);
        for (RecipeDto r : api().getRecipes(req).getRecipes()) if (r.getRecipeId().equals(id)) return r;
        throw new AssertionError("no recipe " + id);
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
        tap(v, text);
    }

    /** Tomorrow, yyyyMMdd. */
    public static String tomorrow() {
        return day(1, "yyyyMMdd");
    }

    public static boolean tomorrowInThisMonth() {
        return tomorrow().substring(0, 6).equals(day(0, "yyyyMM"));
    }

    /**
     * On the doctor-ordered check booking screen: taps tomorrow, picks the point for the item in the time
     * dialog, confirms it and books. The screen opens on this month's dates, so when tomorrow is in the next
     * month it tells there is nothing to book: then false.
     */
    public static boolean bookTomorrow(Activity order, String item, String point) {
        final View root = order.getWindow().getDecorView();
        if (!tomorrowInThisMonth()) {
            waitUntil("nothing to book", () -> shownDialog() != null && dialogTexts().contains("无可预约项目"));
            return false;
        }
        waitUntil("items to book", () -> find(root, item) != null);
        CalendarTaps.tap((CalendarView) order.findViewById(R.id.calendarView), tomorrow());
        waitUntil("time dialog", () -> shownDialog() != null && find(shownDialog().getWindow().getDecorView(), point) != null);
        Dialog times = shownDialog();
        tap(times.getWindow().getDecorView(), point);
        times.findViewById(R.id.tv_confirm).performClick();
        click(order, R.id.lly_btn);
        return true;
    }
}
