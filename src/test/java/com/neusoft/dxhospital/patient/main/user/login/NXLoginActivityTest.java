/*
 * Drives the login screen under Robolectric through three flows: password sign-in, a rejected
 * password, and SMS-code sign-in. It then checks the activity's result code and what
 * NXThriftPrefUtils caches afterwards. The first three tests create an account with
 * signedInAccount and then clear the cached session, so the screen starts signed out. Each server
 * round trip is asynchronous and is awaited with waitUntil before asserting.
 * StubServer.lastAuthCode reads the code the stub server issued for a phone, so the SMS flows need
 * no real message.
 */
package com.neusoft.dxhospital.patient.main.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;
import com.telralor.db.utils.cache.NXThriftPrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/** Jobs 1 and 2: sign in with phone and password, or with an SMS code. */
public class NXLoginActivityTest extends AppTest {
    @Test
    public void signInWithPasswordStoresTheSession() {
        String phone = signedInAccount("secret123");
        // signedInAccount leaves a session cached, and clearing it means the token and phone
        // checked below can only come from this login.
        NXThriftPrefUtils.clearCache(RuntimeEnvironment.getApplication());
        NXLoginActivity login = Robolectric.buildActivity(NXLoginActivity.class).setup().get();
        type(login, R.id.et_userName, phone);
        type(login, R.id.et_password, "secret123");
        click(login, R.id.login_btn);
        waitUntil("login finishes", login::isFinishing);
        // Result code 2 is what the login screen sets on a successful sign-in; the register test
        // expects the same value after it maps result 9.
        assertEquals(2, shadowOf(login).getResultCode());
        assertTrue(NXThriftPrefUtils.getToken(RuntimeEnvironment.getApplication()).length() > 0);
        assertEquals(phone, NXThriftPrefUtils.getPhoneNo(RuntimeEnvironment.getApplication(), ""));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        String phone = signedInAccount("secret123");
        NXThriftPrefUtils.clearCache(RuntimeEnvironment.getApplication());
        NXLoginActivity login = Robolectric.buildActivity(NXLoginActivity.class).setup().get();
        type(login, R.id.et_userName, phone);
        type(login, R.id.et_password, "secret12");
        // The button state follows the password length: 8 characters enable it and 5 do not,
        // checked before the real attempt is typed.
        assertTrue(login.findViewById(R.id.login_btn).isEnabled());
        type(login, R.id.et_password, "12345");
        assertFalse("a 5-char password keeps login off", login.findViewById(R.id.login_btn).isEnabled());
        type(login, R.id.et_password, "wrong999");
        click(login, R.id.login_btn);
        // The toast text comes from the server's reply, so it must match the stub server's wording
        // exactly. The empty token below shows that the failed attempt stored nothing.
        waitUntil("the server's message", () -> "手机号或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        assertEquals("", NXThriftPrefUtils.getToken(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void signInWithSmsCode() {
        String phone = signedInAccount("secret123");
        NXThriftPrefUtils.clearCache(RuntimeEnvironment.getApplication());
        NXLoginActivity login = Robolectric.buildActivity(NXLoginActivity.class).setup().get();
        // tv_change switches the screen to code mode. After that, btn_retry requests an SMS code
        // for the typed phone and login_btn submits the code.
        click(login, R.id.tv_change);
        type(login, R.id.et_userName, phone);
        click(login, R.id.btn_retry);
        waitUntil("the SMS code", () -> StubServer.lastAuthCode(phone) != null);
        type(login, R.id.et_authenticode_input, StubServer.lastAuthCode(phone));
        click(login, R.id.login_btn);
        waitUntil("login finishes", login::isFinishing);
        assertEquals(2, shadowOf(login).getResultCode());
        assertEquals(phone, NXThriftPrefUtils.getPhoneNo(RuntimeEnvironment.getApplication(), ""));
    }

    @Test
    public void codeRequestChecksThePhone() {
        NXLoginActivity login = Robolectric.buildActivity(NXLoginActivity.class).setup().get();
        click(login, R.id.tv_change);
        // This number has eleven digits but still fails the screen's phone check, so the toast is
        // there without any wait, no countdown disables the button, and the stub server records no
        // code.
        type(login, R.id.et_userName, "12345678901");
        click(login, R.id.btn_retry);
        assertEquals(login.getString(R.string.telephone_error_hint), toast());
        assertTrue("no countdown started", login.findViewById(R.id.btn_retry).isEnabled());
        assertNull(StubServer.lastAuthCode("12345678901"));
    }
}
