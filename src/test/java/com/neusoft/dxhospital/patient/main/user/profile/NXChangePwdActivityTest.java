/*
 * Tests the change-password screen, reached from the personal centre through settings or opened
 * directly with the account phone as phone_no. The first test changes the password and uses
 * signInStatus to confirm the new one works. The second runs local input checks, each reported as
 * a toast. It then sends a wrong current password, which the server rejects, leaving the old
 * password valid.
 */
package com.neusoft.dxhospital.patient.main.user.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NXHomeActivity;
import com.neusoft.dxhospital.patient.main.user.setting.NXSettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 5: change the password when signed in. */
public class NXChangePwdActivityTest extends AppTest {
    @Test
    public void changePasswordFromSettings() {
        String phone = signedInAccount("secret123");
        NXHomeActivity home = startApp();
        click(home, R.id.user);
        final View root = home.getWindow().getDecorView();
        // Waits for the masked phone: the first three digits, four asterisks, then everything from
        // index 7, which for an 11-digit phone is the last four.
        waitUntil("the profile", () -> texts(root).contains(phone.substring(0, 3) + "****" + phone.substring(7)));
        // Drops intents queued while the home screen loaded, so the next started activity is the
        // settings screen's.
        org.robolectric.Shadows.shadowOf(home).clearNextStartedActivities();
        click(home, R.id.settings_rl);
        NXSettingActivity settings = open(home, NXSettingActivity.class);
        click(settings, R.id.ll_change_pwd);
        NXChangePwdActivity change = open(settings, NXChangePwdActivity.class);
        type(change, R.id.et_pwd_input, "secret123");
        type(change, R.id.et_new_pwd_input, "better_99");
        type(change, R.id.et_confirm_new_pwd_input, "better_99");
        click(change, R.id.btn_confirm);
        waitUntil("the screen closes", change::isFinishing);
        // Gives the toast posted as the screen finishes time to appear before it is read.
        settle(100);
        assertEquals(change.getString(R.string.pwd_change_success), toast());
        assertEquals(0, signInStatus(phone, "better_99"));
    }

    @Test
    public void inputChecksAndWrongCurrentPassword() {
        String phone = signedInAccount("secret123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NXChangePwdActivity.class).putExtra("phone_no", phone);
        NXChangePwdActivity change = Robolectric.buildActivity(NXChangePwdActivity.class, intent).setup().get();
        // Confirm starts disabled while every field is empty.
        assertFalse(change.findViewById(R.id.btn_confirm).isEnabled());
        // Each row holds current, new and confirm passwords and the expected toast. The faults are
        // an empty field, a mismatched confirmation, a 5-character new password, and a new
        // password containing a hyphen.
        String[][] cases = {
                {"", "abc123", "abc123", change.getString(R.string.current_pwd_hint)},
                {"secret123", "", "abc123", change.getString(R.string.new_pwd_hint)},
                {"secret123", "abc123", "", change.getString(R.string.confirm_new_pwd_hint)},
                {"secret123", "abc123", "abc124", change.getString(R.string.new_pwd_error)},
                {"secret123", "abc12", "abc12", change.getString(R.string.register_pwd_hint)},
                {"secret123", "abc-123", "abc-123", change.getString(R.string.register_pwd_hint)},
        };
        for (String[] c : cases) {
            type(change, R.id.et_pwd_input, c[0]);
            type(change, R.id.et_new_pwd_input, c[1]);
            type(change, R.id.et_confirm_new_pwd_input, c[2]);
            click(change, R.id.btn_confirm);
            assertEquals(c[3], toast());
        }
        type(change, R.id.et_pwd_input, "notmine1");
        type(change, R.id.et_new_pwd_input, "abc123");
        type(change, R.id.et_confirm_new_pwd_input, "abc123");
        click(change, R.id.btn_confirm);
        // A wrong current password is caught by the server, whose message is shown while the
        // screen stays open.
        waitUntil("the server's message", () -> "原密码错误".equals(toast()));
        assertFalse(change.isFinishing());
        assertEquals(0, signInStatus(phone, "secret123"));
    }
}
