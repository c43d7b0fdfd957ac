package com.neusoft.dxhospital.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.main.NXHomeActivity;
import com.neusoft.dxhospital.patient.main.NXSplashActivity;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.models.MenuItem;
import com.neusoft.dxhospital.patient.netconfig.NetServiceImplByThrift_App;
import com.telralor.api1.tf.resp.AddPatientResp;
import com.telralor.api1.tf.resp.PatientDto;
import com.telralor.api1.tf.resp.SignUpResp;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** Base of the app's tests: the app as its user runs it, against the backend stand-in. */
@RunWith(AppTestRunner.class)
public abstract class AppTest {
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 100000));
    private static int serial = (int) (System.nanoTime() % 900);

    /**
     * Each test is a fresh install: the database singleton an earlier test left (it holds that test's database) is
     * dropped, and the backend stand-in is seeded afresh. Then what the splash does at the program's start, so that a screen opened directly finds the app set up.
     */
    @Before
    public void startUpTheApp() throws Exception {
        java.lang.reflect.Field db = com.telralor.db.NXDbManager.class.getDeclaredField("instance");
        db.setAccessible(true);
        db.set(null, null);
        stubs.server.StubServer.startOnce().reset();
        NioxApplication.startUp(RuntimeEnvironment.getApplication());
    }

    /** Lets the main looper run (its clock moving on) until the condition holds, at most 20 s. */
    protected static void waitUntil(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (!Boolean.TRUE.equals(condition.call())) {
                if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run for the given time (animations, delayed posts, replies that come). */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The program's start: the launcher's splash runs NioxApplication.startUp, fades and opens home. */
    protected static NXHomeActivity startApp() {
        NXSplashActivity splash = Robolectric.buildActivity(NXSplashActivity.class).setup().get();
        settle(2500);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("splash opened nothing", next);
        assertEquals(NXHomeActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(NXHomeActivity.class, next).setup().get();
    }

    /**
     * The screen the activity started next, past the permission requests the API class makes from whichever
     * screen first uses it; null when none.
     */
    protected static Intent nextStarted(Activity from) {
        Intent next;
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()));
        return next;
    }

    /**
     * Waits until a screen of that class is started for a result and returns that start, taking the other starts it
     * passes. Robolectric queues these app-wide, newest first, plain starts and permission requests included.
     */
    protected static ShadowActivity.IntentForResult startedForResult(Activity from, Class<? extends Activity> type) {
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        waitUntil(type.getSimpleName() + " started for a result", () -> {
            for (ShadowActivity.IntentForResult r; found[0] == null && (r = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
                if (r.intent.getComponent() != null && type.getName().equals(r.intent.getComponent().getClassName())) found[0] = r;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The screen the activity started next (past permission requests), created and resumed as Android would. */
    protected static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next = nextStarted(from);
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Waits until a screen of that class is started, passing over other starts (permission requests, screens the
     * start opened itself), and returns its intent. Robolectric queues the started screens app-wide.
     */
    protected static Intent started(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        waitUntil(type.getSimpleName() + " started", () -> {
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Whether a screen of that class was started (all started intents so far are taken). */
    protected static boolean wasStarted(Class<? extends Activity> type) {
        boolean found = false;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            found |= i.getComponent() != null && type.getName().equals(i.getComponent().getClassName());
        }
        return found;
    }

    /** A phone number no test has used yet in this run. */
    protected static String newPhone() {
        return "139" + String.format("%08d", (System.currentTimeMillis() / 1000 % 1000) * 100000 + PHONES.incrementAndGet() % 100000);
    }

    protected static NetServiceImplByThrift_App api() {
        return NetServiceImplByThrift_App.getInstance(RuntimeEnvironment.getApplication());
    }

    protected static int hospital() {
        return Integer.parseInt(NioxApplication.HOSPITAL_ID);
    }

    /**
     * A new account signed in, as the register screen leaves it: reqAuthCode, the server's SMS code, signUp
     * through the app's own API class (which stores the token and signing key).
     */
    protected static String signedInAccount(String password) {
        String phone = newPhone();
        api().reqAuthCode(phone, 1, 0, hospital());
        SignUpResp resp = api().signUp(phone, null, StubServer.lastAuthCode(phone), password, null, 0, hospital());
        assertEquals(0, resp.getHeader().getStatus());
        return phone;
    }

    /** The status the server answers a password sign-in with (0: signed in). */
    protected static int signInStatus(String phone, String password) {
        return api().signIn(phone, password, 1, "", hospital()).getHeader().getStatus();
    }

    /** A resident identity card number of that birth date (yyyyMMdd) and sex (1 male), with its check code. */
    protected static String idNo(String birth, int gender) {
        serial = (serial + 1) % 450;
        String body = "110101" + birth + String.format("%03d", serial * 2 + (gender == 1 ? 1 : 0));
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (body.charAt(i) - '0') * w[i];
        return body + "10X98765432".charAt(sum % 11);
    }

    /** An adult patient of the signed-in account, added as the add screen sends it (sex and birth from the ID); its id. */
    protected static long addPatient(String name, String idNo) {
        AddPatientResp r = api().addPatient(name, -1, "13800000000", idNo, 1, null, null, 0);
        assertEquals(r.getHeader().getMsg(), 0, r.getHeader().getStatus());
        return Long.parseLong(r.getPatient().getPatientId());
    }

    /** The patient as the server lists it. */
    protected static PatientDto patientDto(long patientId) {
        return api().queryPatients(patientId, "", "", hospital()).getPatients().get(0);
    }

    /** Binds a card (mark type 1 outpatient, 2 other) to the patient; the server checks the holder's name. */
    protected static void bindCard(long patientId, String markType, String markNo) {
        assertEquals(0, api().bindMedCard(hospital(), patientId, markType, markNo).getHeader().getStatus());
    }

    /** Has the hospital issue the patient a new outpatient card. */
    protected static void newCard(long patientId) {
        assertEquals(0, api().regCardNo(hospital(), (int) patientId).getHeader().getStatus());
    }

    /** Binds an inpatient number (a stay) to the patient. */
    protected static void bindStay(long patientId, String inpatientNo) {
        assertEquals(0, api().bindInpatientNo(hospital(), patientId, inpatientNo).getHeader().getStatus());
    }

    /** Pays the order as the pay screen does once UnionPay reports success. */
    protected static void pay(long orderId) {
        assertEquals(0, api().getPayInfo(orderId, 11, null).getHeader().getStatus());
        assertEquals(0, api().clientPaid(orderId).getHeader().getStatus());
    }

    /** The stand-in server (the runner started it), for the tests that change what the hospital offers. */
    protected static StubServer.Handle server() {
        try {
            return StubServer.startOnce();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The day that is n days from today, in the pattern given. */
    protected static String day(int n, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, n);
        return new SimpleDateFormat(pattern, Locale.US).format(c.getTime());
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("no view " + id, v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Every text the views under root show (visible ones only), in drawing order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** Every text the screen shows. */
    protected static List<String> screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** The visible view under root showing exactly this text, or null. */
    protected static TextView find(View root, String text) {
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

    /**
     * Taps what shows the text under root as a finger would. A list (ListView, GridView, RecyclerView) as root:
     * its row showing the text, scrolled to if need be.
     */
    protected static void tap(View root, String text) {
        if (root instanceof AdapterView || root instanceof RecyclerView) {
            for (int i = 0; i < count(root); i++) {
                View r = row(root, i);
                if (find(r, text) == null) continue;
                if (root instanceof AdapterView) {
                    ((AdapterView<?>) root).performItemClick(r, i, ((AdapterView<?>) root).getItemIdAtPosition(i));
                    shadowOf(Looper.getMainLooper()).idle();
                } else {
                    tap(find(r, text));
                }
                return;
            }
            fail("no row shows " + text + " in " + rows(root));
        }
        View v = find(root, text);
        assertNotNull("nothing shows " + text + " in " + texts(root), v);
        tap(v);
    }

    /** Taps the view: the nearest view around it that takes taps, or the row of the list that holds it. */
    protected static void tap(View v) {
        for (; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.hasOnClickListeners()) {
                v.performClick();
                break;
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                break;
            }
        }
        if (!(v.getParent() instanceof View)) fail("nothing to tap around the view");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the entry with that text in the menu (action sheet) or dialog shown last. */
    protected static void pick(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no menu shown", d);
        tap(d.getWindow().getDecorView(), text);
        settle(100);
    }

    /** The dialog opened last, while it shows; else null. */
    protected static Dialog shownDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The texts of the dialog opened last. */
    protected static List<String> dialogTexts() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Taps the row at position as a finger would (the list's item click). */
    protected static void clickRow(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of every row of a list (ListView or RecyclerView), rows off the small test screen included. */
    protected static List<String> rows(View list) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < count(list); i++) collect(row(list, i), l);
        return l;
    }

    private static int count(View list) {
        if (list instanceof AdapterView) return ((AdapterView<?>) list).getAdapter() == null ? 0 : ((AdapterView<?>) list).getAdapter().getCount();
        return ((RecyclerView) list).getAdapter() == null ? 0 : ((RecyclerView) list).getAdapter().getItemCount();
    }

    /** Row i of the list as its adapter makes it; a RecyclerView is scrolled to it and laid out. */
    protected static View row(View list, int i) {
        if (list instanceof AdapterView) {
            AdapterView<?> a = (AdapterView<?>) list;
            return a.getAdapter().getView(i, null, a);
        }
        RecyclerView r = (RecyclerView) list;
        r.scrollToPosition(i);
        r.measure(View.MeasureSpec.makeMeasureSpec(r.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(r.getHeight(), View.MeasureSpec.EXACTLY));
        r.layout(r.getLeft(), r.getTop(), r.getRight(), r.getBottom());
        RecyclerView.ViewHolder h = r.findViewHolderForAdapterPosition(i);
        if (h == null) fail("no row " + i + " laid out");
        return h.itemView;
    }

    /** The titles of the home page's menu, in the order shown. */
    protected static List<String> menu(NXHomeActivity home) {
        GridView grid = (GridView) home.findViewById(R.id.gridview);
        List<String> l = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) l.add(((MenuItem) grid.getAdapter().getItem(i)).getMenuName());
        return l;
    }

    /** Taps the home page's menu entry with that title. */
    protected static void tapMenu(NXHomeActivity home, String title) {
        GridView grid = (GridView) home.findViewById(R.id.gridview);
        int i = menu(home).indexOf(title);
        if (i < 0) fail("no menu entry " + title + " in " + menu(home));
        grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The program's start, then the home menu's entry with that title once it shows: the screen the entry opens. */
    protected static <T extends Activity> T fromHomeMenu(String title, Class<T> type) {
        NXHomeActivity home = startApp();
        waitUntil("menu entry " + title, () -> menu(home).contains(title));
        tapMenu(home, title);
        return open(home, type);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
