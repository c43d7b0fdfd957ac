package com.neusoft.dxhospital.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.main.NXHomeActivity;
import com.neusoft.dxhospital.patient.main.NXSplashActivity;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.netconfig.NetServiceImplByThrift_App;
import com.telralor.api1.tf.resp.SignUpResp;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** Base of the app's tests: the app as its user runs it, against the backend stand-in. */
@RunWith(AppTestRunner.class)
public abstract class AppTest {
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 100000));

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
     * The screen the activity started last, created and resumed as Android would (past the permission requests
     * the API class makes from whichever screen first uses it).
     */
    protected static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next;
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()));
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** A phone number no test has used yet in this run. */
    protected static String newPhone() {
        return "139" + String.format("%08d", (System.currentTimeMillis() / 1000 % 1000) * 100000 + PHONES.incrementAndGet() % 100000);
    }

    /**
     * A new account signed in, as the register screen leaves it: reqAuthCode, the server's SMS code, signUp
     * through the app's own API class (which stores the token and signing key).
     */
    protected static String signedInAccount(String password) {
        NioxApplication.startUp(RuntimeEnvironment.getApplication());
        NetServiceImplByThrift_App api = NetServiceImplByThrift_App.getInstance(RuntimeEnvironment.getApplication());
        int hospital = Integer.parseInt(NioxApplication.HOSPITAL_ID);
        String phone = newPhone();
        api.reqAuthCode(phone, 1, 0, hospital);
        SignUpResp resp = api.signUp(phone, null, StubServer.lastAuthCode(phone), password, null, 0, hospital);
        assertEquals(0, resp.getHeader().getStatus());
        return phone;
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
    protected static java.util.List<String> texts(View root) {
        java.util.List<String> out = new java.util.ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, java.util.List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
