/*
 * Tests registration, which runs in two steps on one screen: verify a phone with an SMS code, then
 * set a password. verifiedPhone performs the first step on any screen with the same view ids. The
 * tests cover a full registration that signs in and opens add-patient, the dialog for an already
 * registered phone, and the phone, code and password checks.
 */
package com.neusoft.dxhospital.patient.main.user.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.user.login.NXLoginActivity;
import com.telralor.db.utils.cache.NXThriftPrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** Job 3: register an account from the login screen. */
public class NXRegisterActivityTest extends AppTest {
    /** On the register (or forgotten-password) screen: phone typed, SMS code asked for and typed, Verify: the password step. */
    public static void verifiedPhone(Activity screen, String phone) {
        type(screen, R.id.et_phone_input, phone);
        click(screen, R.id.btn_retry);
        waitUntil("the SMS code", () -> StubServer.lastAuthCode(phone) != null);
        type(screen, R.id.et_authenticode_input, StubServer.lastAuthCode(phone));
        click(screen, R.id.btn_verify);
        // btn_confirmation exists only once verification succeeds; after a wrong code it stays
        // null, as phoneAndCodeChecks asserts.
        waitUntil("the password step", () -> screen.findViewById(R.id.btn_confirmation) != null);
    }

    @Test
    public void registerSignsInAndOpensAddPatient() {
        // Clears any session so the login screen starts signed out.
        NXThriftPrefUtils.clearCache(RuntimeEnvironment.getApplication());
        NXLoginActivity login = Robolectric.buildActivity(NXLoginActivity.class).setup().get();
        click(login, R.id.btn_register);
        // Peeked rather than taken, so the same intent can open the register screen and later
        // receive its result.
        android.content.Intent toRegister = shadowOf(login).peekNextStartedActivity();
        NXRegisterActivity reg = open(login, NXRegisterActivity.class);
        String phone = newPhone();
        verifiedPhone(reg, phone);
        type(reg, R.id.et_pwd_input, "abc_123");
        type(reg, R.id.et_com_pwd_input, "abc_123");
        click(reg, R.id.btn_confirmation);
        waitUntil("register finishes", reg::isFinishing);
        // Result 9 reports a completed registration with the user signed in, and the register
        // screen has also started add-patient.
        assertEquals(9, shadowOf(reg).getResultCode());
        NXAddPatientActivity add = open(reg, NXAddPatientActivity.class);
        // Add-patient has loaded its ID types once the field shows 身份证.
        waitUntil("the ID types", () -> "身份证".equals(text(add, R.id.tv_id_type)));
        assertEquals(phone, NXThriftPrefUtils.getPhoneNo(RuntimeEnvironment.getApplication(), ""));
        assertTrue(NXThriftPrefUtils.getToken(RuntimeEnvironment.getApplication()).length() > 0);
        // result 9 closes the login screen as signed in
        shadowOf(login).receiveResult(toRegister, 9, null);
        assertTrue(login.isFinishing());
        // The login screen turns register result 9 into its own signed-in result 2.
        assertEquals(2, shadowOf(login).getResultCode());
    }

    @Test
    public void registeredPhoneOffersBackToLogin() {
        String phone = signedInAccount("secret123");
        NXRegisterActivity reg = Robolectric.buildActivity(NXRegisterActivity.class).setup().get();
        type(reg, R.id.et_phone_input, phone);
        // For a registered phone, asking for a code brings up a dialog, and confirming it finishes
        // the register screen.
        click(reg, R.id.btn_retry);
        waitUntil("the dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(phone, NXThriftPrefUtils.getPhoneNo(RuntimeEnvironment.getApplication(), ""));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(100);
        assertTrue(reg.isFinishing());
    }

    @Test
    public void phoneAndCodeChecks() {
        NXRegisterActivity reg = Robolectric.buildActivity(NXRegisterActivity.class).setup().get();
        type(reg, R.id.et_phone_input, "1390000");
        // Seven characters keep send disabled. An 11-digit number starting with 12 enables it but
        // fails the phone check, with a toast and no code issued.
        assertFalse("send needs 11 chars", reg.findViewById(R.id.btn_retry).isEnabled());
        type(reg, R.id.et_phone_input, "12000000000");
        click(reg, R.id.btn_retry);
        assertEquals(reg.getString(R.string.telephone_error_hint), toast());
        assertNull(StubServer.lastAuthCode("12000000000"));
        // a wrong code: the server's message, no password step
        String phone = newPhone();
        type(reg, R.id.et_phone_input, phone);
        click(reg, R.id.btn_retry);
        waitUntil("the SMS code", () -> StubServer.lastAuthCode(phone) != null);
        // Picks a 6-digit code that always differs from the one the stub server issued.
        String wrong = StubServer.lastAuthCode(phone).equals("000000") ? "111111" : "000000";
        type(reg, R.id.et_authenticode_input, wrong);
        click(reg, R.id.btn_verify);
        waitUntil("the server's message", () -> "验证码错误或已过期".equals(toast()));
        assertNull(reg.findViewById(R.id.btn_confirmation));
    }

    @Test
    public void passwordChecks() {
        NXRegisterActivity reg = Robolectric.buildActivity(NXRegisterActivity.class).setup().get();
        String phone = newPhone();
        verifiedPhone(reg, phone);
        type(reg, R.id.et_pwd_input, "abc123");
        type(reg, R.id.et_com_pwd_input, "abc12");
        // Confirm stays disabled while the lengths differ (6 against 5). Equal lengths enable it,
        // so abc123 against abc124 reaches the mismatch toast.
        assertFalse("lengths differ", reg.findViewById(R.id.btn_confirmation).isEnabled());
        type(reg, R.id.et_com_pwd_input, "abc124");
        click(reg, R.id.btn_confirmation);
        assertEquals(reg.getString(R.string.new_pwd_error), toast());
        type(reg, R.id.et_pwd_input, "abc-12");
        type(reg, R.id.et_com_pwd_input, "abc-12");
        click(reg, R.id.btn_confirmation);
        // On this screen a hyphen is refused with pwd_input_error, not the register_pwd_hint the
        // change-password screen uses.
        assertEquals(reg.getString(R.string.pwd_input_error), toast());
        // Gives any late finish time to happen before asserting that the screen stayed open.
        settle(300);
        assertFalse(reg.isFinishing());
    }
}
