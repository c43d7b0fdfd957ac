/*
 * Resets a forgotten password through the phone and SMS-code flow and checks the result by signing
 * in against the stub server. verifiedPhone, shared with the register test, enters the phone and
 * the code the server issued, after which the new password is typed twice and confirmed. A reset
 * succeeds only if the code is still valid and both entries pass the local checks; otherwise the
 * screen stays open and the old password still works.
 */
package com.neusoft.dxhospital.patient.main.user.forget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.user.login.NXLoginActivity;
import com.neusoft.dxhospital.patient.main.user.register.NXRegisterActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubs.server.StubServer;

/** Job 4: reset a forgotten password. */
public class NXForgetActivityTest extends AppTest {
    @Test
    public void resetPasswordWithSmsCode() {
        String phone = signedInAccount("secret123");
        NXLoginActivity login = Robolectric.buildActivity(NXLoginActivity.class).setup().get();
        click(login, R.id.btn_forget_pwd);
        NXForgetActivity forget = open(login, NXForgetActivity.class);
        assertEquals(forget.getString(R.string.forget_password), text(forget, R.id.register_title));
        // Leaves the screen with a verified phone, ready for the password fields.
        NXRegisterActivityTest.verifiedPhone(forget, phone);
        type(forget, R.id.et_pwd_input, "newpass_1");
        type(forget, R.id.et_com_pwd_input, "newpass_1");
        click(forget, R.id.btn_confirmation);
        waitUntil("the screen closes", forget::isFinishing);
        assertEquals(forget.getString(R.string.pwd_change_success), toast());
        // signInStatus returns 0 when the server accepts the password and 1 when it refuses it.
        assertEquals(0, signInStatus(phone, "newpass_1"));
        assertEquals(1, signInStatus(phone, "secret123"));
    }

    @Test
    public void refusedResetKeepsTheScreen() {
        String phone = signedInAccount("secret123");
        NXForgetActivity forget = Robolectric.buildActivity(NXForgetActivity.class).setup().get();
        NXRegisterActivityTest.verifiedPhone(forget, phone);
        // the code is used up meanwhile (a reset elsewhere): the server refuses this reset
        assertEquals(0, api().changePwd(phone, "", "other_1", StubServer.lastAuthCode(phone), hospital()).getHeader().getStatus());
        type(forget, R.id.et_pwd_input, "newpass_1");
        type(forget, R.id.et_com_pwd_input, "newpass_1");
        click(forget, R.id.btn_confirmation);
        // Waits for either outcome, so a wrongly accepted reset fails on the assertions below
        // instead of timing out.
        waitUntil("the answer", () -> forget.isFinishing() || "验证码错误或已过期".equals(toast()));
        // Gives a delayed finish or success toast time to appear before the negative checks.
        settle(300);
        assertNotEquals(forget.getString(R.string.pwd_change_success), toast());
        assertFalse(forget.isFinishing());
        // The screen's new password was never applied.
        assertEquals(1, signInStatus(phone, "newpass_1"));
    }

    @Test
    public void codeAndPasswordChecks() {
        String phone = signedInAccount("secret123");
        NXForgetActivity forget = Robolectric.buildActivity(NXForgetActivity.class).setup().get();
        // This number fails the local format check, so no request reaches the server.
        type(forget, R.id.et_phone_input, "10000000000");
        click(forget, R.id.btn_retry);
        assertEquals(forget.getString(R.string.telephone_error_hint), toast());
        // a phone with no account: the server's message
        String stranger = newPhone();
        type(forget, R.id.et_phone_input, stranger);
        click(forget, R.id.btn_retry);
        waitUntil("the server's message", () -> "该手机号尚未注册".equals(toast()));
        // The server issued no code for the unregistered phone.
        assertNull(StubServer.lastAuthCode(stranger));
        // Verifying with an empty code field is refused locally.
        click(forget, R.id.btn_verify);
        assertEquals(forget.getString(R.string.authenticode_error_hint), toast());

        // A new screen starts the password checks with a verified phone again.
        forget = Robolectric.buildActivity(NXForgetActivity.class).setup().get();
        NXRegisterActivityTest.verifiedPhone(forget, phone);
        type(forget, R.id.et_pwd_input, "abc123");
        // The two entries differ in their last character.
        type(forget, R.id.et_com_pwd_input, "abc124");
        click(forget, R.id.btn_confirmation);
        assertEquals(forget.getString(R.string.new_pwd_error), toast());
        // A password containing a space is refused even when both entries match.
        type(forget, R.id.et_pwd_input, "abc 12");
        type(forget, R.id.et_com_pwd_input, "abc 12");
        click(forget, R.id.btn_confirmation);
        assertEquals(forget.getString(R.string.pwd_input_error), toast());
        settle(300);
        assertFalse(forget.isFinishing());
        // Neither refused attempt changed the password.
        assertEquals(0, signInStatus(phone, "secret123"));
    }
}
