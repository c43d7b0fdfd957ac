/*
 * Exercises the change-phone screen reached from the profile screen. It covers a successful change
 * with an SMS code sent to the new number, the screen's local checks, and two server rejections.
 * openModify opens the screen the way a user does, and submit fills phone, password and code and
 * taps confirm. Success is judged by the cached phone and by sign-in statuses for the new and old
 * numbers.
 */
package com.neusoft.dxhospital.patient.main.user.modify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;
import com.telralor.db.utils.cache.NXThriftPrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/** Job 6: change the account's phone number. */
public class NXModifyPhoneNumActivityTest extends AppTest {
    /**
     * Taps the phone row on the profile screen and returns the activity it started, so the modify
     * screen receives whatever intent the profile screen builds.
     */
    private static NXModifyPhoneNumActivity openModify() {
        NXUserMessageActivity profile = Robolectric.buildActivity(NXUserMessageActivity.class).setup().get();
        click(profile, R.id.layout_num);
        return open(profile, NXModifyPhoneNumActivity.class);
    }

    private static void submit(NXModifyPhoneNumActivity m, String phone, String pwd, String code) {
        type(m, R.id.et_phone_num, phone);
        // et_code_no takes the account password, not the SMS code; the code goes into
        // et_verify_num.
        type(m, R.id.et_code_no, pwd);
        type(m, R.id.et_verify_num, code);
        click(m, R.id.tv_ensure);
    }

    @Test
    public void changePhoneWithCodeSentToTheNewOne() {
        String old = signedInAccount("secret123");
        NXModifyPhoneNumActivity m = openModify();
        String phone = newPhone();
        type(m, R.id.et_phone_num, phone);
        type(m, R.id.et_code_no, "secret123");
        click(m, R.id.tv_send_verify_code);
        waitUntil("the SMS code", () -> StubServer.lastAuthCode(phone) != null);
        submit(m, phone, "secret123", StubServer.lastAuthCode(phone));
        waitUntil("the screen closes", m::isFinishing);
        assertEquals(m.getString(R.string.modify_success), toast());
        assertEquals(phone, NXThriftPrefUtils.getPhoneNo(RuntimeEnvironment.getApplication()));
        // Status 0 is a successful sign-in, so the account now answers to the new number and no
        // longer to the old one.
        assertEquals(0, signInStatus(phone, "secret123"));
        assertEquals(1, signInStatus(old, "secret123"));
    }

    @Test
    public void sendCodeAndSubmitChecks() {
        String taken = signedInAccount("other123");
        String current = signedInAccount("secret123");
        NXModifyPhoneNumActivity m = openModify();
        // Ten digits fail the phone check. The account's own number is then refused as not new,
        // and neither request sends a code.
        type(m, R.id.et_phone_num, "1380013800");
        click(m, R.id.tv_send_verify_code);
        assertEquals(m.getString(R.string.telephone_error_hint), toast());
        type(m, R.id.et_phone_num, current);
        click(m, R.id.tv_send_verify_code);
        assertEquals(m.getString(R.string.input_new_telephone_error_hint), toast());
        assertNull(StubServer.lastAuthCode(current));

        String phone = newPhone();
        // Each row holds phone, password, code and the expected toast. Each case has one fault: an
        // empty field, a 7-digit phone (phone_num_not), or an 11-digit phone starting with 2
        // (telephone_error_hint).
        String[][] cases = {
                {"", "secret123", "123456", m.getString(R.string.phone_num_tip)},
                {phone, "", "123456", m.getString(R.string.pwd_tip)},
                {phone, "secret123", "", m.getString(R.string.authenticode_error_hint)},
                {"1390000", "secret123", "123456", m.getString(R.string.phone_num_not)},
                {"23800138000", "secret123", "123456", m.getString(R.string.telephone_error_hint)},
        };
        for (String[] c : cases) {
            submit(m, c[0], c[1], c[2]);
            assertEquals(c[3], toast());
        }
        // no code was sent to that phone: the server's message
        submit(m, phone, "secret123", "123456");
        waitUntil("the server's message", () -> "验证码错误或已过期".equals(toast()));
        // a phone another account holds: status 55, its message shown by the screen
        submit(m, taken, "secret123", "123456");
        waitUntil("the taken-phone message", () -> "该手机号已被注册".equals(toast()));
        // Both server rejections leave the screen open and the cached phone unchanged.
        assertFalse(m.isFinishing());
        assertEquals(current, NXThriftPrefUtils.getPhoneNo(RuntimeEnvironment.getApplication()));
    }
}
